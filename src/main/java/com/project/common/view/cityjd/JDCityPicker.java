package com.project.common.view.cityjd;

public class JDCityPicker {
}
