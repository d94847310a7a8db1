package com.cyvirex.daily.module_home.ui.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.core.lib_common.db.bean.NavData;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a row of channel tabs: one article list ({@link NewsFragment}) a channel.
 * {@link #getFragment(int)} finds a page the pager shows or keeps (its tag is "f" and its item id).
 */
public class NewsPagerAdapter extends FragmentStateAdapter {

    private final FragmentManager fragmentManager;
    private List<NavData> data = new ArrayList<>();

    public NewsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
    }

    public NewsPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        fragmentManager = activity.getSupportFragmentManager();
    }

    public List<NavData> getData() {
        return data;
    }

    public void setData(List<NavData> data) {
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return NewsFragment.newInstance(data.get(position));
    }

    public Fragment getFragment(int position) {
        return fragmentManager.findFragmentByTag("f" + getItemId(position));
    }

    /** Hands a result on to the pages the pager shows or keeps. */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
