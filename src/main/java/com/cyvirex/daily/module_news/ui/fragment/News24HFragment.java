/*
 * Requests the "24h" ranking once the view exists and fills the list with its articles. The list's
 * first row is a header holding the ranking's title and update time. A scroll listener keeps the
 * list's net vertical offset. It turns that offset into an opacity for the hosting activity's
 * title bar. Taps on article rows open the article from this fragment.
 */
package com.cyvirex.daily.module_news.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.task.articlelist.RankTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.activity.News24HActivity;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.selrovel.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 24小时最热: the ranking of the last 24 hours' most read articles, under a header with its title
 * and update time. The page's title bar grows opaque as the header scrolls away.
 */
public class News24HFragment extends DailyFragment {

    /** The ranking this page shows. */
    public static final String RANK_TYPE = "24h";

    /**
     * All view fields are set in onViewCreated, so they are null before it runs and loadData must
     * not be called earlier.
     */
    private RecyclerView recyclerView;
    private View header;
    private TextView tvTitle;
    private TextView tvTime;
    private NewsBaseAdapter adapter;
    /**
     * Sum of every dy the list has reported since the view was created, in pixels; it is never
     * reset.
     */
    private int scrolled;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is discarded; only the inflated layout below is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.module_news_fragment_24h, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new NewsSpaceDivider(14f, 14f));
        // The header is inflated with the list as parent but not attached, so it is sized by the
        // list's layout params and then handed to the adapter as its header row.
        header = LayoutInflater.from(getContext()).inflate(R.layout.module_news_header_24h, recyclerView, false);
        tvTitle = header.findViewById(R.id.tv_title);
        tvTime = header.findViewById(R.id.tv_time);
        adapter = new NewsBaseAdapter(new ArrayList<>());
        adapter.addHeaderView(header);
        // Only ArticleBean items open anything; a tap on any other item type does nothing.
        adapter.setOnItemClickListener((itemView, position) -> {
            Object item = adapter.getData(position);
            if (item instanceof ArticleBean) {
                NewsJumpUtils.openArticleFromFragment(this, (ArticleBean) item);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy is negative when scrolling back up, so the sum follows the list's position
                // rather than the total distance scrolled.
                scrolled += dy;
                // A header height of 0 (before layout) is skipped to avoid dividing by zero. For
                // example, with a 400 px header, 200 px scrolled gives alpha 0.5, and 600 px is
                // capped at 1.
                if (getActivity() instanceof News24HActivity && header.getHeight() > 0) {
                    ((News24HActivity) getActivity()).updateTitleAlpha(Math.min(1f, scrolled / (float) header.getHeight()));
                }
            }
        });
        // Runs on every onViewCreated, so a recreated view requests the ranking again.
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("rank_type", RANK_TYPE);
        // The task is tagged with this fragment and bound to the load holder that replaceLoad
        // builds for the list before exe sends the params.
        new RankTask(new APICallBack<RankResponse>() {
            @Override
            public void onSuccess(RankResponse data) {
                // A null response leaves the header texts and the list as they were.
                if (data == null) return;
                tvTitle.setText(data.title);
                // An update_time of 0 clears the time text; any other value is shown formatted
                // after the prefix.
                tvTime.setText(data.update_time == 0 ? "" : "更新于 " + TimeUtils.formatTime(data.update_time));
                // A missing article list empties the list; otherwise the articles are copied into
                // a new list of Object for the adapter.
                adapter.setData(data.article_list == null ? new ArrayList<>() : new ArrayList<Object>(data.article_list));
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(params);
    }
}
