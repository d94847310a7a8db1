package com.cyvirex.module_sunny_manager.zlbb.view.cityjd;

import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.ProvinceBean;

import java.util.ArrayList;

/**
 * Holds the places the city picker offers: the provinces, each with the cities and districts
 * loaded so far.
 */
public class CityParseHelper {
    private ArrayList<ProvinceBean> provinceBeanArrayList = new ArrayList<>();

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    public void setProvinceBeanArrayList(ArrayList<ProvinceBean> provinceBeanArrayList) {
        this.provinceBeanArrayList = provinceBeanArrayList == null ? new ArrayList<>() : provinceBeanArrayList;
    }
}
