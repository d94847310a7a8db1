/*
 * Specialises the news list fragment for live content: arguments come from a navigation item, list
 * data is fetched through a LiveListTask, and rows are drawn by a VideoAdapter, with the rest of
 * the list behaviour inherited.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.task.articlelist.LiveListTask;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.adapter.VideoAdapter;

public class LiveListFragment extends NewsFragment {
    public static Fragment newInstance(NavData item) {
        Fragment fragment = new LiveListFragment();

        Bundle bundle = new Bundle();
        // Copies the nav item's parameter, name and type into the channel keys, and always turns
        // show_audio on.
        bundle.putString("channel_id", item.getNav_parameter());
        bundle.putString("channel_name", item.getName());
        bundle.putString("channel_type", item.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected APIBaseTask<DataArticleList> createTask(ApiCallback<DataArticleList> callback) {
        return new LiveListTask(callback);
    }

    @NonNull
    @Override
    protected NewsAdapter createAdapter() {
        // Starts with no data (null) and binds to the recycler view the inherited fragment
        // provides.
        return new VideoAdapter(null, getRecyclerView(), this, 2);
    }
}
