package com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces;

import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.CityBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.DistrictBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.ProvinceBean;

/**
 * What the city picker reports when it closes.
 */
public abstract class OnCityItemClickListener {

    /** The chosen place; a level the choice did not reach is null. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without a choice. */
    public void onCancel() {
    }
}
