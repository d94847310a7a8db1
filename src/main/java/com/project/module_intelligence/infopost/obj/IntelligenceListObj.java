/*
 * Wraps one page of headlines and the two totals that go with it. An int count that is never set
 * stays 0. intelligenceList is null rather than empty whenever no list is assigned.
 */
package com.project.module_intelligence.infopost.obj;

import com.project.common.obj.IntelligenceList;

import java.util.List;

/**
 * One page of the info headlines with the running totals shown above it.
 */
public class IntelligenceListObj {
    private int totalCount;
    private int todayCount;
    private List<IntelligenceList> intelligenceList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public List<IntelligenceList> getIntelligenceList() {
        return intelligenceList;
    }

    public void setIntelligenceList(List<IntelligenceList> intelligenceList) {
        this.intelligenceList = intelligenceList;
    }
}
