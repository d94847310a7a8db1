// Stand-in for com.jst.compinit (an unidentified component-init helper with no public coordinate): the app calls
// initComponents once after consent; there are no components to start.
package com.jst.compinit;

import android.app.Application;

public class ComponentInitializer {
    public static void initComponents(Application application) {
    }
}
