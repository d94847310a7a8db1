package com.project.common.view.ultraviewpager;

public class UltraViewPager extends android.widget.RelativeLayout {
}
