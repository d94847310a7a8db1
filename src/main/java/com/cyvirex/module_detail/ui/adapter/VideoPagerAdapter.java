/*
 * Holds a ViewPager's pages as fragments made up front by addFragment, with their titles in a
 * parallel list at the same index. Only the page on screen is resumed; the others stop at started.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a video detail (the video's detail, comments, ...): each a fragment of a class with
 * its arguments and title, made once.
 */
public class VideoPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public VideoPagerAdapter(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public Fragment addFragment(Class<? extends Fragment> cls, String title, Bundle args) {
        // Creates the fragment through its no-argument constructor and attaches args, so the class
        // needs a public no-argument constructor.
        Fragment fragment = Fragment.instantiate(context, cls.getName(), args);
        fragments.add(fragment);
        titles.add(title);
        // Notifies so the pager picks up the new page count.
        notifyDataSetChanged();
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks for an item only when the manager has no fragment for that position yet;
        // the stored instance is returned.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setPageTitle(int position, String title) {
        // The position must already exist; notifying makes the titles be read again.
        titles.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
