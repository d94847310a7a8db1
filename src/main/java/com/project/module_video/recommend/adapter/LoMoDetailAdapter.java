/*
 * Supplies pager pages straight from a list of Fragments given at construction, with the page
 * count equal to the list size. A null or empty list gives zero pages, which is also what the
 * one-argument constructor produces, since it leaves the list null.
 */
package com.project.module_video.recommend.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LoMoDetailAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentArrayList;


    public LoMoDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    public LoMoDetailAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
        super(fm);
        this.fragmentArrayList = fragmentArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArrayList != null && fragmentArrayList.size() > 0 ? fragmentArrayList.size() : 0;
    }
}
