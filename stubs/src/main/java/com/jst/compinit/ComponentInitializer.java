// Stand-in for an unidentified component-init helper (com.jst.compinit, not served, no public coordinate): there are
// no such components here to initialise.
package com.jst.compinit;

import android.app.Application;

public class ComponentInitializer {
    public static void initComponents(Application application) {
    }
}
