/*
 * Holds one think-tank report entry: the report's id, name, picture and creation time, together
 * with the name and picture of the think tank that issued it.
 */
package com.project.common.obj;

/**
 * description：媒体知囊
 */

public class ThinkTankReportServiceBean {

    /**
     * All six fields are strings that start null and pass through the accessors unchanged.
     */
    private String report_id;       // 报告标识
    private String report_name;     // 报告名称
    private String report_pic;      // 报告图片
    /**
     * Not parsed or checked, so its format is whatever the setter received, and comparing two
     * values as strings does not necessarily order them by time.
     */
    private String create_time;     // 发布时间
    private String think_name;      // 知囊名称
    private String think_pic;       // 知囊图片

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getReport_pic() {
        return report_pic;
    }

    public void setReport_pic(String report_pic) {
        this.report_pic = report_pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getThink_name() {
        return think_name;
    }

    public void setThink_name(String think_name) {
        this.think_name = think_name;
    }

    public String getThink_pic() {
        return think_pic;
    }

    public void setThink_pic(String think_pic) {
        this.think_pic = think_pic;
    }
}
