package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.adapter.VideoAdapter;

/**
 * The video page of all cities (a city's "video" tab with districts): the video channel's list in
 * large player cards ({@link VideoAdapter}), paged by this page.
 */
public class NewsVideoFragment extends NewsFragment {

    /** The video channel, as the channel list names it. */
    private static final String VIDEO_CHANNEL = "video";

    public static Fragment fragment() {
        Fragment fragment = new NewsVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", VIDEO_CHANNEL);
        bundle.putString("channel_type", VIDEO_CHANNEL);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected NewsAdapter createAdapter() {
        return new VideoAdapter(null, getRecyclerView(), this, 0);
    }
}
