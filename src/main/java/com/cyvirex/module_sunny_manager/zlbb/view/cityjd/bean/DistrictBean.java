package com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean;

/**
 * The third level of the city picker.
 */
public class DistrictBean extends PlaceBean {
}
