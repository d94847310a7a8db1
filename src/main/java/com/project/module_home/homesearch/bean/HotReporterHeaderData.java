/*
 * Wraps a list of SearchHotReporters and keeps the reference it is given, so later changes to that
 * list show through the getter; the no-argument constructor leaves it null.
 */
package com.project.module_home.homesearch.bean;

import java.util.List;

public class HotReporterHeaderData {

    private List<SearchHotReporters> hotReporterList;


    public HotReporterHeaderData() {
    }

    public HotReporterHeaderData(List<SearchHotReporters> hotReporterList) {
        this.hotReporterList = hotReporterList;
    }

    public List<SearchHotReporters> getHotReporterList() {
        return hotReporterList;
    }

    public void setHotReporterList(List<SearchHotReporters> hotReporterList) {
        this.hotReporterList = hotReporterList;
    }
}
