// Stand-in for the OpenInstall SDK's internals (io.openinstall.sdk.av, not served): the hosts of the service's
// wake-up links, separated by '|'.
package io.openinstall.sdk;

public class av {
    public static String c() {
        return "openinstall.io|openlink.cc";
    }
}
