// Stand-in for the PHPStat app analytics SDK (phpstat.appdataanalysis, vendor jar): page views; no statistics server
// can be reached, so the last page is only kept.
package phpstat.appdataanalysis.entity;

public class PassParameter {
    private static String lastPage;

    public static void setAppPageName(String actName, String title, String nodeId, String contentId, String editor, String publishTime) {
        lastPage = actName + "|" + title + "|" + contentId;
    }

    public static String getLastPage() {
        return lastPage;
    }
}
