package com.project.common.view.cityjd.bean;

public class CityBean {
}
