package com.project.common.view.cityjd.bean;

import java.util.ArrayList;

/** One entry of the picker's first level, with the entries of its second level once loaded. */
public class ProvinceBean {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public ArrayList<CityBean> getCityList() { return cityList; }

    public void setCityList(ArrayList<CityBean> cityList) { this.cityList = cityList; }

    @Override
    public String toString() { return name; }
}
