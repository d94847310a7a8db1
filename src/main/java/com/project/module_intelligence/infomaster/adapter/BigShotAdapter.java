/*
 * Serves a given list of fragments as pager pages by index; a null list counts as no pages.
 */
package com.project.module_intelligence.infomaster.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the expert list, one fragment per category tab, in tab order.
 */
public class BigShotAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public BigShotAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the visible page is moved to the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
