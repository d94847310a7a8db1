/*
 * Reuses NewsFragment's whole list flow (first load, pull-to-refresh, retry, taps) and only swaps
 * the factories: SpecialListTask fetches the pages and NewsSpecialAdapter draws the rows.
 * NewsFragment calls both factories from onViewCreated after its recycler view is set. newInstance
 * passes no arguments, so channelId stays null and null is what each request sends.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.task.articlelist.SpecialListTask;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.adapter.NewsSpecialAdapter;

/**
 * The special topics (NewsSpecialActivity): their list's first page by {@link SpecialListTask},
 * the next ones through {@link NewsSpecialAdapter}; a tap opens the topic.
 */
public class NewsSpecialFragment extends NewsFragment {

    public static Fragment newInstance() {
        return new NewsSpecialFragment();
    }

    @NonNull
    @Override
    protected APIBaseTask<DataArticleList> createTask(ApiCallback<DataArticleList> callback) {
        return new SpecialListTask(callback);
    }

    @NonNull
    @Override
    protected NewsAdapter createAdapter() {
        // getRecyclerView() is not null here because NewsFragment assigns the recycler view before
        // it calls createAdapter.
        NewsSpecialAdapter specialAdapter = new NewsSpecialAdapter(null, getRecyclerView(), false, this);
        specialAdapter.setFragment(this);
        return specialAdapter;
    }
}
