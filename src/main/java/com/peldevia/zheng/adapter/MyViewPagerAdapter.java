/*
 * Supplies a two-tab FragmentPagerAdapter whose pages are PageFragment instances and whose titles
 * are read from tabTitles by position.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldevia.zheng.module.fragment.PageFragment;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[]{"分享", "收藏"};
    private Context context;

    public MyViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int i) {
        // The page number passed to PageFragment is one-based, so tab 0 gets 1 and tab 1 gets 2.
        return PageFragment.newInstance(i+1);
    }

 
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must stay below tabTitles.length, which matches PAGE_COUNT of 2.
        return tabTitles[position];
    }

}
