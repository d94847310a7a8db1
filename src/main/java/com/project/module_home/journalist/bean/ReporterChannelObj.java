package com.project.module_home.journalist.bean;

import java.util.List;

/**
 * The reporters of one city in a unit's local-journalist page.
 */
public class ReporterChannelObj {

    private String cityName;
    private List<ReporterObj> reporterList;

    public String getCityName() {
        return cityName;
    }

    public List<ReporterObj> getReporterList() {
        return reporterList;
    }
}
