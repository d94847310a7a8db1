package com.project.module_home.journalist.bean;

/**
 * A reporters' unit (newspaper, station, ...): one tab of the journalist lists.
 */
public class ReportUnitObj {

    private String unitId;
    private String unit;

    public String getUnitId() {
        return unitId;
    }

    public String getUnit() {
        return unit;
    }
}
