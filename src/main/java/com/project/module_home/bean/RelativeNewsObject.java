/*
 * Related-news item, built from a server response. It has getters and setters for snake_case
 * fields that match the response keys. The static parse method accepts a response only when its
 * code reads "200". It then maps the "data" object into a new instance and returns null in every
 * other case. Callers therefore always need to check for null before using the result.
 */
package com.project.module_home.bean;

import android.text.TextUtils;

import com.project.common.utils.GsonTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description  : IDEA.  相关新闻
 */

public class RelativeNewsObject {
    /**
     * The field names keep the underscores of the response keys. Renaming a field changes which
     * key maps to it.
     */
    private String news_id;
    private String news_type;
    private String title;
    private String news_img;
    private String timestr;
    private String source;
    private String detailurl;
    /**
     * The view and comment counts are strings. Parse them before doing any numeric work.
     */
    private String viewcount;
    private String commentcount;

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    private String channel_type;

    /**
     * Returns a new object, or null if the code is not "200" or parsing fails. It never returns a
     * partially filled object built from a failed response.
     */
    public static RelativeNewsObject parse(JSONObject obj){
        RelativeNewsObject tmpobj = null;
        try {
            // Reads the code as text, unlike NewsImageObject.parise, which reads it as a number.
            // The value is compared with the string "200".
            String result = obj.getString("code");
            if (TextUtils.equals("200", result)){
                JSONObject jsonObject = obj.getJSONObject("data");
                if (jsonObject != null){
                    // Converts the JSON text of "data" into a new instance. Keys that have no
                    // matching field are not stored.
                    tmpobj = GsonTools.changeGsonToBean(jsonObject.toString(),RelativeNewsObject.class);
                }
            }
        }catch (JSONException ex){
            // A missing or malformed "code" or "data" ends up here. tmpobj is then still null, so
            // the method returns null.
            ex.printStackTrace();
        }
        return tmpobj;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNews_img() {
        return news_img;
    }

    public void setNews_img(String news_img) {
        this.news_img = news_img;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }
}
