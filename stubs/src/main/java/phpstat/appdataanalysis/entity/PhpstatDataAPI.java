// Stand-in for the PHPStat app analytics SDK (phpstat.appdataanalysis, vendor jar): started once after consent; no
// statistics server can be reached, so nothing is sent.
package phpstat.appdataanalysis.entity;

import android.content.Context;

public class PhpstatDataAPI {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
