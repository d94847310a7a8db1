/*
 * Carries the same header fields as ColumnHeaderData plus a channel ID and an isSubColumn value
 * kept as a String, and parses them from a server reply whose status sits under "code" rather than
 * "rc".
 */
package com.project.module_home.column.bean;

import com.project.common.utils.GsonTools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ColumnObj {

    private String channelName;
    private String bgImg;
    private String channelLogo;
    /**
     * Not initialized here, so it stays null unless the parser or setColumnMenuList supplies a
     * list.
     */
    private List<ColumnItemObj> columnMenuList;
    private String channelID;
    private String isSubColumn;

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

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getIsSubColumn() {
        return isSubColumn;
    }

    public void setIsSubColumn(String isSubColumn) {
        this.isSubColumn = isSubColumn;
    }

    /**
     * Reads the integer "code" and, only for 200, hands the "data" object's text to GsonTools with
     * ColumnObj.class. Any other code, or a JSONException from a missing or non-numeric key, is
     * printed and yields null, so every caller must handle a null result.
     */
    public static ColumnObj parse(JSONObject json){
        ColumnObj columnObj = null;
        try {
            int rc = json.getInt("code");
            if(rc == 200){
                columnObj = GsonTools.changeGsonToBean(json.getJSONObject("data").toString(), ColumnObj.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return columnObj;
    }

}
