package com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean;

import java.util.ArrayList;

/**
 * The second level of the city picker, with the districts under it (empty until they are loaded).
 */
public class CityBean extends PlaceBean {
    private ArrayList<DistrictBean> cityList = new ArrayList<>();

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<DistrictBean> cityList) {
        this.cityList = cityList;
    }
}
