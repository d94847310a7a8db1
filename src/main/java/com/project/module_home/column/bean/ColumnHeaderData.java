/*
 * Holds the channel name, background image, logo and menu list of a column header as plain fields
 * with getters and setters, plus a static parser for a server reply.
 */
package com.project.module_home.column.bean;

import com.project.common.utils.GsonTools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ColumnHeaderData {

    private String channelName;
    private String bgImg;
    private String channelLogo;
    private List<ColumnItemObj> columnMenuList;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public List<ColumnItemObj> getColumnMenuList() {
        return columnMenuList;
    }

    public void setColumnMenuList(List<ColumnItemObj> columnMenuList) {
        this.columnMenuList = columnMenuList;
    }

    /**
     * The result type is ColumnObj. The "data" object's text is handed to GsonTools only when "rc"
     * is 0. Any other code, a missing "rc" or a non-numeric "rc" leaves the result null, so
     * callers must check for null.
     */
    public static ColumnObj parse(JSONObject json){
        ColumnObj columnObj = null;
        try {
            int rc = json.getInt("rc");
            if(rc == 0){
                columnObj = GsonTools.changeGsonToBean(json.getJSONObject("data").toString(), ColumnObj.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return columnObj;
    }

}
