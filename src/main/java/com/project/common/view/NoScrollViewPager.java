package com.project.common.view;

public class NoScrollViewPager extends androidx.viewpager.widget.ViewPager {
}
