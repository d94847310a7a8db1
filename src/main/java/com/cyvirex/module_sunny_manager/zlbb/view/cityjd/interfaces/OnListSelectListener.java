package com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces;

/**
 * Told on each tap in the city picker, so that the level below the tapped item can be loaded and
 * handed to the picker (JDCityPicker.updateData). A position not chosen yet is -1.
 */
public interface OnListSelectListener {
    void onSelect(int provincePosition, int cityPosition, int countyPosition);
}
