// Stand-in for the PHPStat app analytics SDK (phpstat.appdataanalysis, not served): page views and logins to report;
// without the analytics service nothing is sent.
package phpstat.appdataanalysis.entity;

public class PassParameter {
    public static void setAppPageName(String pageName, String title, String nodeId, String contentId, String editor, String publishTime) {
    }

    public static void loginAccount(UserSet user) {
    }
}
