package com.project.common.view.cityjd.bean;

import java.util.ArrayList;

/** One entry of the picker's second level, with the entries of its third level once loaded. */
public class CityBean {
    private String id;
    private String name;
    private ArrayList<DistrictBean> cityList;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public ArrayList<DistrictBean> getCityList() { return cityList; }

    public void setCityList(ArrayList<DistrictBean> cityList) { this.cityList = cityList; }

    @Override
    public String toString() { return name; }
}
