package com.project.module_home.view.rangeSeekBar;

/**
 * <p/>
 * You must implement this interface, when it used in RangeSeekBar.
 */

public interface OnRangeChangedListener {
    /**
     * The view or it's subClasses implemented this interface must notify when the range of value changed.
     *
     * @param view     the View or it's subClass's object
     * @param leftValue     left seek block represent value
     * @param rightValue  right seek block represent value
     * @param isFromUser is the change from system or user. if true, it's from user touch.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /**
     * isLeft tells which seek block the touch began on.
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /**
     * isLeft tells which seek block the touch ended on.
     */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
