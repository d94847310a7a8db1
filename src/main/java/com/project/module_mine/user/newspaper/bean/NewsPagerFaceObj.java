/*
 * Plain data holder for a paper id, paper data, a sub count and a nested NewsPagerSubInfoObj. It
 * has a getter and setter for each field and a toString that prints all four fields.
 */
package com.project.module_mine.user.newspaper.bean;

/**
 * 数据格式
 */
public class NewsPagerFaceObj {
    private String paperid;
    private String paperdata;
    /**
     * Kept as a string, not a number, so any counting needs parsing first.
     */
    private String subcount;
    private NewsPagerSubInfoObj subinfo;

    public NewsPagerSubInfoObj getSubinfo() {
        return subinfo;
    }

    public void setSubinfo(NewsPagerSubInfoObj subinfo) {
        this.subinfo = subinfo;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public String getPaperdata() {
        return paperdata;
    }

    public void setPaperdata(String paperdata) {
        this.paperdata = paperdata;
    }

    public String getSubcount() {
        return subcount;
    }

    public void setSubcount(String subcount) {
        this.subcount = subcount;
    }

    /**
     * String fields are wrapped in single quotes and subinfo is printed through its own toString.
     * A null field prints as null.
     */
    @Override
    public String toString() {
        return "NewsPagerFaceObj{" +
                "paperid='" + paperid + '\'' +
                ", paperdata='" + paperdata + '\'' +
                ", subcount='" + subcount + '\'' +
                ", subinfo=" + subinfo +
                '}';
    }
}
