package com.core.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class Viewpager2Utils {

    /**
     * Makes a ViewPager2 less eager to take horizontal drags from nested scrolling children: its
     * inner RecyclerView's touch slop is made four times larger.
     */
    public static void resetViewPager2TouchSlop(ViewPager2 viewPager) {
        try {
            Field rvField = ViewPager2.class.getDeclaredField("mRecyclerView");
            rvField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) rvField.get(viewPager);
            Field slopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            slopField.setAccessible(true);
            int slop = (int) slopField.get(recyclerView);
            slopField.set(recyclerView, slop * 4);
        } catch (Exception ignored) {
            // another ViewPager2 version: keep its own slop
        }
    }
}
