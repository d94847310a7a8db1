package com.project.common.view.cityjd.interfaces;

/**
 * Told when an entry that leads to a further level is tapped, so that the caller can load that
 * level; positions of levels not yet chosen are -1.
 */
public interface OnListSelectListener {
    void onSelect(int provincePosition, int cityPosition, int districtPosition);
}
