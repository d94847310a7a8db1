package cn.pelvovan.zonglan.obj;

/**
 * The app's share settings (getShareLogoSummaryInfo): whether sharing shows the logo, and the logo and summary that
 * shares of the app carry.
 */
public class ShareInfoObj {
    private String showFlag;
    private String logoImg;
    private String summary;

    public String getShowFlag() {
        return showFlag;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getSummary() {
        return summary;
    }
}
