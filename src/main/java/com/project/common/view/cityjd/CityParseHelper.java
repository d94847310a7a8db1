package com.project.common.view.cityjd;

import com.project.common.view.cityjd.bean.ProvinceBean;

import java.util.ArrayList;

/** Holds the picker's first level; the caller fills it (and the levels below) as data arrives. */
public class CityParseHelper {
    private ArrayList<ProvinceBean> provinceBeanArrayList = new ArrayList<>();

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    public void setProvinceBeanArrayList(ArrayList<ProvinceBean> provinceBeanArrayList) {
        this.provinceBeanArrayList = provinceBeanArrayList == null ? new ArrayList<ProvinceBean>() : provinceBeanArrayList;
    }
}
