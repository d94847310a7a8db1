// Stand-in for LitePal 1.x (org.litepal.LitePalApplication, not served): the application that LitePal's database and
// the code reach through getContext().
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePalApplication is not the application, and initialize() was not called");
        }
        return sContext;
    }
}
