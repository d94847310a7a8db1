// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): options of init; the default has none set.
package com.fm.openinstall;

public class Configuration {
    private static final Configuration DEFAULT = new Configuration();

    public static Configuration getDefault() {
        return DEFAULT;
    }
}
