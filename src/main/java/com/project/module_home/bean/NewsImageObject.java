/*
 * Photo-gallery news item. It extends NewsObject with a list of image pages and a related-content
 * string. parise turns a server response into an instance only when the response code is 200, and
 * returns null in every other case.
 */
package com.project.module_home.bean;

import android.text.TextUtils;

import com.project.common.obj.NewsObject;
import com.project.common.utils.GsonTools;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description  : IDEA.  图片新闻
 */

public class NewsImageObject extends NewsObject {
    private ArrayList<NewsImagePageObject> imglist;

    public String getRelativeIntelligence() {
        return relativeIntelligence;
    }

    public void setRelativeIntelligence(String relativeIntelligence) {
        this.relativeIntelligence = relativeIntelligence;
    }

    private String relativeIntelligence;

    public static NewsImageObject parise(JSONObject json) {
        NewsImageObject obj = null;
        try {
            // getInt reads the code as a number, and adding "" turns it into text. For example,
            // 200 becomes "200", which then passes the check below.
            String code = json.getInt("code") + "";
            if (TextUtils.equals("200", code)) {
                JSONObject object = json.getJSONObject("data");
                if (object != null) {
                    // Builds a new instance from the JSON text of the "data" object. Fields it
                    // does not fill stay null.
                    obj = GsonTools.changeGsonToBean(object.toString(), NewsImageObject.class);
                }
            }
        } catch (JSONException e) {
            // A missing or malformed "code" or "data" ends up here. obj is then still null, so
            // callers must handle a null result.
            e.printStackTrace();
        }
        return obj;
    }

    public ArrayList<NewsImagePageObject> getImglist() {
        return imglist;
    }

    public void setImglist(ArrayList<NewsImagePageObject> imglist) {
        this.imglist = imglist;
    }
}
