package com.cyvirex.daily.module_home.ui.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.core.lib_common.db.bean.NavData;
import com.cyvirex.daily.module_home.ui.fragment.news.LiveListFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsHomeSecFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a row of channel tabs, one a channel: a channel with sub-channels gets its own row of
 * tabs ({@link NewsHomeSecFragment}); by nav type, the recommend channel ({@link RecommendFragment}),
 * the video channel ({@link NewsVideoFragment}), a live channel ({@link LiveListFragment}); any other
 * an article list ({@link NewsFragment}).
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
        NavData item = data.get(position);
        if (item.getChildren() != null && !item.getChildren().isEmpty()) {
            return NewsHomeSecFragment.newInstance(item);
        }
        switch (String.valueOf(item.getNav_type())) {
            case "recommend":
                return RecommendFragment.newInstance(item);
            case "video":
                return NewsVideoFragment.fragment();
            case "live":
                return LiveListFragment.newInstance(item);
            default:
                return NewsFragment.newInstance(item);
        }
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
