// Stand-in for the PHPStat app analytics SDK (phpstat.appdataanalysis, not served): a user's properties.
package phpstat.appdataanalysis.entity;

import java.util.HashMap;

public class UserSet extends HashMap<String, String> {
}
