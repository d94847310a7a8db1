/*
 * Holds one Olympic schedule entry as four strings: title, id, type and detail URL. Each has a
 * plain getter and setter with no parsing or checks.
 */
package com.project.common.obj;

/**
 * 直播-奥运会日程时间类
 */

public class OlympObj {
    private String olympictitle;
    private String olympicid;
    private String olympictype;
    private String olympicdetailurl;

    public String getOlympictitle() {
        return olympictitle;
    }

    public void setOlympictitle(String olympictitle) {
        this.olympictitle = olympictitle;
    }

    public String getOlympicid() {
        return olympicid;
    }

    public void setOlympicid(String olympicid) {
        this.olympicid = olympicid;
    }

    /**
     * The type is kept as text, and nothing here converts it to a number.
     */
    public String getOlympictype() {
        return olympictype;
    }

    public void setOlympictype(String olympictype) {
        this.olympictype = olympictype;
    }

    public String getOlympicdetailurl() {
        return olympicdetailurl;
    }

    public void setOlympicdetailurl(String olympicdetailurl) {
        this.olympicdetailurl = olympicdetailurl;
    }
}
