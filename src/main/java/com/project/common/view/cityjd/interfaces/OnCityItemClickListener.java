package com.project.common.view.cityjd.interfaces;

import com.project.common.view.cityjd.bean.CityBean;
import com.project.common.view.cityjd.bean.DistrictBean;
import com.project.common.view.cityjd.bean.ProvinceBean;

/** The picker's answer: the chosen entries (district null when the config shows two levels), or a cancel. */
public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
