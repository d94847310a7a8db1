/*
 * Footer data built through one of four constructors: an empty one, and three that each fill a
 * single thing (a sub id, a data list, or the empty flag). Only footerText has a setter, so subId,
 * dataList and isEmpty are fixed once the object is built, and whatever a constructor leaves out
 * stays null or false.
 */
package com.project.common.obj;

import java.util.List;

public class CommonFooterData {

    public CommonFooterData() {
    }

    public CommonFooterData(String subId) {
        this.subId = subId;
    }

    public CommonFooterData(List<SubscribeRankingObj> dataList) {
        this.dataList = dataList;
    }

    public CommonFooterData(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    private String subId;
    private String footerText;//文字
    private boolean isEmpty = false;
    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getDataList.
     */
    private List<SubscribeRankingObj> dataList;

    public String getSubId() {
        return subId;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public List<SubscribeRankingObj> getDataList() {
        return dataList;
    }
}
