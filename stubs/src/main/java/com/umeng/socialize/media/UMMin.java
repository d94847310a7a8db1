// Stand-in for Umeng Share (com.umeng.socialize, not served): a WeChat mini program to share (web page fallback url).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) { this.path = path; }
    public String getPath() { return path; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserName() { return userName; }
}
