/*
 * Pairs a date string with a list of NewsSectionLabelList entries; the list is stored and returned
 * as the same reference and is null until set.
 */
package com.project.common.obj;

import java.util.List;

public class NewsSection {

    private String date;
    private List<NewsSectionLabelList> newsSectionLabelList;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<NewsSectionLabelList> getNewsSectionLabelList() {
        return newsSectionLabelList;
    }

    public void setNewsSectionLabelList(List<NewsSectionLabelList> newsSectionLabelList) {
        this.newsSectionLabelList = newsSectionLabelList;
    }
}
