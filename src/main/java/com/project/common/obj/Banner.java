/*
 * Extends News with a source id and an image string, and both start as empty strings, so their
 * getters return "" until set. toString prints only these two fields, not anything inherited from
 * News.
 */
package com.project.common.obj;

public class Banner extends News{

    String sourceid = "";
    String conentimg = "";


    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getConentimg() {
        return conentimg;
    }

    public void setConentimg(String conentimg) {
        this.conentimg = conentimg;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "sourceid='" + sourceid + '\'' +
                ", conentimg='" + conentimg + '\'' +
                '}';
    }
}
