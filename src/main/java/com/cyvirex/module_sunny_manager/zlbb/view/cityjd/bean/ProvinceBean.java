package com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean;

import java.util.ArrayList;

/**
 * The first level of the city picker, with the cities under it (empty until they are loaded).
 */
public class ProvinceBean extends PlaceBean {
    private ArrayList<CityBean> cityList = new ArrayList<>();

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }
}
