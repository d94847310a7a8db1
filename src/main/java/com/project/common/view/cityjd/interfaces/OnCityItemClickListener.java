package com.project.common.view.cityjd.interfaces;

public interface OnCityItemClickListener {
}
