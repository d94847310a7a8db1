/*
 * Searches subscription columns by keyword and lets the user subscribe or unsubscribe from the
 * results. onViewCreated reads the search type and keyword from the arguments, installs an empty
 * adapter and calls search. search cancels earlier requests and runs one SearchArticleTask bound
 * to a load holder; a response with no columns shows the empty view, and any other response fills
 * or refreshes the adapter. toggleSubscribe flips a column's flag at once and posts the new state.
 * On success it broadcasts "subscribe_success" and reports an analytics event; on failure it flips
 * the flag back and shows a toast.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.search.ColumnBean;
import com.core.lib_common.bean.search.SearchParam;
import com.core.lib_common.bean.search.SearchResponse;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.task.search.SearchArticleTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.adapter.search.SubscriptionAdapter;
import com.selrovel.core.recycleView.RecycleViewHelper;
import com.selrovel.core.ui.divider.ListSpaceDivider;

import com.selrovel.core.recycleView.listener.ItemClickListener;

public class SubscriptionFragment extends DailyFragment implements ItemClickListener, RecycleViewHelper.OnRefreshListener, SubscriptionAdapter.OnSubscribeListener {
    private SubscriptionAdapter adapter;

    @BindView(R2.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R2.id.header_bar)
    TextView mTitleView;
    @BindView(R2.id.empty_result)
    TextView mEmptyResultView;

    private Bundle arguments;
    /**
     * Starts at 1 and is overwritten in onViewCreated from the arguments (0 if the key is
     * missing); setupList and getSourceName both read it.
     */
    private int searchType = 1;

    public static final String SEARCH_TYPE_KEY   = "search_type";//搜索类型
    public static final String CHANNEL_NAME_KEY  = "channel_name";//频道名称
    public static final String KEYWORD_KEY       = "keyword";//搜索关键词


    /**
     * Stores the channel name, the keyword and the channel sort key; the sort key is read back in
     * onViewCreated as the search type.
     */
    public static Fragment newInstance(NavData channel, String keyword) {
        Fragment searchPublicNumFragment = new SubscriptionFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CHANNEL_NAME_KEY, channel.getName());
        arguments.putString(KEYWORD_KEY, keyword);
        arguments.putInt(SEARCH_TYPE_KEY, channel.getSortKey());
        searchPublicNumFragment.setArguments(arguments);
        return searchPublicNumFragment;
    }

    private void setupList(SearchResponse data) {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._f0f0f0, 15.0F, true, true));
        // The adapter gets 0 and the current searchType; showResult later passes the same 0 to
        // setData.
        adapter = new SubscriptionAdapter(data, mRecycler,0, searchType);
        adapter.setKeyword(getArguments().getString(KEYWORD_KEY));
        adapter.setOnItemClickListener(this);
        adapter.setOnSubscribeListener(this);
        mRecycler.setAdapter(adapter);
    }

    private void showEmpty() {
        mRecycler.setVisibility(View.GONE);
        mEmptyResultView.setVisibility(View.VISIBLE);
    }

    private void showResult(SearchResponse data) {
        mRecycler.setVisibility(View.VISIBLE);
        mEmptyResultView.setVisibility(View.GONE);
        // The first result builds the adapter; later results reuse it, replacing its data,
        // has_more flag and keyword before calling notifyDataSetChanged.
        if (adapter == null) {
            setupList(data);
        } else {
            adapter.setData(data,0);
            adapter.setHasMore(data.has_more);
            adapter.setKeyword(getArguments().getString(KEYWORD_KEY));
            adapter.notifyDataSetChanged();
        }
        mRecycler.scrollToPosition(0);
    }

    @Override
    public void toggleSubscribe(final ColumnBean column) {
        new APIPostTask<ColumnBean>(new APICallBack<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean data) {
                Intent intent = new Intent("subscribe_success");
                intent.putExtra("subscribe",column.subscribed);
                intent.putExtra("id",column.id);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                if(column.subscribed){//订阅号订阅
                    new Analytics.AnalyticsBuilder(getContext(), "A0014", "SubColumn", false)
                            .setEventName("订阅号订阅")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(column.id))
                            .setColumnName(column.name)
                            .setAction(getSourceName())
                            .setObjectType(ObjectType.C90)
                            .setStyleTag("订阅")
                            .build().report();
                }else{
                    new Analytics.AnalyticsBuilder(getContext(), "A0114", "SubColumn", false)
                            .setEventName("订阅号取消订阅")
                            .setPageType("搜索页")
                            .setColumnId(String.valueOf(column.id))
                            .setColumnName(column.name)
                            .setAction(getSourceName())
                            .setObjectType(ObjectType.C90)
                            .setStyleTag("取消订阅")
                            .build().report();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                // Reverts the early flip. The toast then reads the restored state: if it is true
                // again, the failed request was an unsubscribe, so the unsubscribe-failed message
                // is shown.
                column.subscribed = !(column.subscribed);
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), column.subscribed ? "取消订阅失败!" : "订阅失败!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // Parameters arrive in exe order: the column id first, then the requested
                // subscribe state.
                put("column_id", params[0]);
                put("do_subscribe", params[1]);
            }

            @Override
            public String getApi() {
                return "/api/column/subscribe_action";
            }
        }.setTag(this).exe(column.id, !column.subscribed);
        // Flipping before any response lets the button show the new state at once.
        column.subscribed = !(column.subscribed);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position) {
        if(com.selrovel.core.utils.click.ClickTracker.isDoubleClick())return;
        // Opens the detail path with the column id as a query parameter; for example, id 42 gives
        // "/subscription/detail?id=42".
        Nav.with(this).toPath(Uri.parse("/subscription/detail").buildUpon().appendQueryParameter("id", String.valueOf(((ColumnBean) adapter.getData(position)).id)).build().toString());
        // The analytics event is reported only for ColumnBean items.
        if(adapter.getData(position) instanceof ColumnBean){
            ColumnBean bean = (ColumnBean) adapter.getData(position);
            new Analytics.AnalyticsBuilder(getContext(), "100028", "ToDetailColumn", false)
                    .setEventName("点击订阅号进入详情页")
                    .setPageType("搜索页")
                    .setAction(getSourceName())
                    .setColumnId(String.valueOf(bean.id))
                    .setColumnName(bean.name)
                    .setObjectType(ObjectType.C90)
                    .build()
                    .report();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        arguments = getArguments();
        // The header bar in this layout is hidden in this fragment.
        mTitleView.setVisibility(View.GONE);
        searchType = arguments.getInt(SEARCH_TYPE_KEY);
        String keyword = arguments.getString(KEYWORD_KEY);
        setupList(new SearchResponse());
        // Sorting is fixed at 1 for the first search.
        search(keyword, 1, searchType);
    }



    public void search(final String keyword, int sort, int searchType) {
        APICallManager.get().cancel(this);

        if (adapter != null) {
            adapter.cancelLoadMore();
        }

        SearchParam param = new SearchParam();
        param.keyWord = keyword;
        param.sortBy = sort;
        param.searchType = searchType;

        new SearchArticleTask<>(new APICallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse response) {
                // Only the columns decide whether the result is empty; articles in the response
                // are not checked.
                if (response == null || response.columns == null || response.columns.isEmpty()) {
                    showEmpty();
                } else {
                    showResult(response);
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(mRecycler))
                .exe(param);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_search_author, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh events are ignored here; no reload is started.
     */
    @Override
    public void onRefresh() {
    }



    /**
     * Chooses the action label for analytics: one label when searchType equals
     * SearchSailFragment.SEARCH_TYPE_HEBEI, the subscription label otherwise.
     */
    private String getSourceName(){
        return searchType == SearchSailFragment.SEARCH_TYPE_HEBEI ? "河北号" : "订阅号";
    }
}
