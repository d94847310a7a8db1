package com.project.common.view;

public class ZoomViewPager extends androidx.viewpager.widget.ViewPager {
}
