/*
 * Holds one activity record read from JSON through Gson and builds the H5 page address, carrying
 * the user's credentials as query parameters. Each builder picks "?" or "&" by whether the base
 * URL already has a query after its first character, then fills seven positional slots. Nickname
 * and head picture are URL-encoded and the other values are inserted as given.
 */
package com.project.common.obj;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActivityObject {

    @SerializedName("active_id")
    private String id;
    private String title;
    @SerializedName("head_img")
    private String headImg;
    private String list_img;
    /**
     * The JSON key html_id fills htmlUrl, which is the base address the instance builder extends.
     */
    @SerializedName("html_id")
    private String htmlUrl;
    /**
     * Kept as the raw string; getIsNeedLogin turns it into a flag.
     */
    private String isneedlogin;
    private String active_type;
    private String small_id;

    public String getHtmlIdFormat( UserInfo userinfo ,String newsid,String activeid){
        String url = htmlUrl;
        // 把token mobile better 传入H5
        String formatStr = "%1$s?token=%2$s&mobile=%3$s&nickname=%4$s&head_img=%5$s&newid=%6$s&activeid=%7$s";
        if (url != null) {
            // A "?" at index 0 does not count, so such a URL still gets "?" added.
            if (htmlUrl.indexOf("?") > 0) {
                formatStr = "%1$s&token=%2$s&mobile=%3$s&nickname=%4$s&head_img=%5$s&newid=%6$s&activeid=%7$s";
            }
        }
        if (userinfo == null || htmlUrl == null) {
            return "";
        }
        url = String.format(formatStr, htmlUrl,
                userinfo.getToken(),userinfo.getMobile(),encodeParam(userinfo.getNickname())
                ,encodeParam(userinfo.getHeadpic()),newsid,activeid);
        return url;
    }

    /**
     * Unlike the instance version, this has no null guard, so htmlurl and userinfo must be
     * non-null; the URL is trimmed before the "?" test.
     */
    public static String getHtmlIdFormatDef(String htmlurl, UserInfo userinfo ,String newsid,String activeid) {
        String url = htmlurl.trim();
        // 把token mobile better 传入H5
        String formatStr = "%1$s?token=%2$s&mobile=%3$s&nickname=%4$s&head_img=%5$s&newid=%6$s&activeid=%7$s";
        if (url.indexOf("?") > 0) {
            formatStr = "%1$s&token=%2$s&mobile=%3$s&nickname=%4$s&head_img=%5$s&newid=%6$s&activeid=%7$s";
        }

        url = String.format(formatStr, url,
                userinfo.getToken(),userinfo.getMobile(),encodeParam(userinfo.getNickname())
                ,encodeParam(userinfo.getHeadpic()),newsid,activeid);
        return url;
    }

    /**
     * A null value stays null, which String.format writes as the text "null"; if encoding fails,
     * the raw value is used.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Only the exact string "1" means login is required; null or any other value gives false.
     */
    public boolean getIsNeedLogin() {
        if ("1".equals(isneedlogin)) {
            return true;
        } else {
            return false;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getHeadImg() {
        return headImg;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getIsneedlogin() {
        return isneedlogin;
    }

    public void setIsneedlogin(String isneedlogin) {
        this.isneedlogin = isneedlogin;
    }

    public String getActive_type() {
        return active_type;
    }

    public void setActive_type(String active_type) {
        this.active_type = active_type;
    }

    public String getSmall_id() {
        return small_id;
    }

    public void setSmall_id(String small_id) {
        this.small_id = small_id;
    }
}
