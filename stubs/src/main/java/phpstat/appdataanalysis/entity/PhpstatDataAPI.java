// Stand-in for the PHPStat app analytics SDK (phpstat.appdataanalysis, not served): without the analytics service
// nothing is collected or sent.
package phpstat.appdataanalysis.entity;

import android.content.Context;

public class PhpstatDataAPI {
    public static void init(Context context) {
    }
}
