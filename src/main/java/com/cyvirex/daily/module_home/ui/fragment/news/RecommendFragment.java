/*
 * NewsFragment channel list that also reloads when a local broadcast with ACTION_REFRESH arrives.
 * The receiver is registered from onCreate to onDestroy, longer than the view lives. A broadcast
 * before the first view exists is ignored, because refresh() returns when the recycler view is
 * still null.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.db.bean.NavData;

/**
 * The home's 推荐 (recommend) channel: its article list, refreshed again when the home opens it on
 * request (the "refresh_recommend_data" broadcast HomeFragment sends).
 */
public class RecommendFragment extends NewsFragment {

    public static final String ACTION_REFRESH = "refresh_recommend_data";

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public static Fragment newInstance(NavData item) {
        return withChannel(new RecommendFragment(), item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate has read the channel arguments. LocalBroadcastManager
        // only delivers intents sent inside this app's process.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps requireContext() valid and pairs with the
        // registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
