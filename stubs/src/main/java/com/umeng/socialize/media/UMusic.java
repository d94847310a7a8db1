// Stand-in for Umeng Share (com.umeng.socialize, not served): music to share, with the page it links to.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    public String getmTargetUrl() { return targetUrl; }
}
