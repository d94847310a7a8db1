/*
 * Shows a searchable list inside a pull-to-refresh layout that wraps a vertical RecyclerView, and
 * keeps the search field's current text in keyWords. SunPoliticsSearchViewModel is asked to load
 * data for that text on start, on the search button, on pull-down and on load-more. Rows come back
 * through setData, which replaces the list for page 1 and appends for later pages, then loadFinish
 * closes the indicators after a delay. Pull-down refreshes are throttled to one per five seconds
 * through refreshTime, and a refused refresh still closes its spinner.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunSearchListAdapter;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunPoliticsSearchViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunPoliticsSearchView;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NormalHeader;
import com.peldevia.zheng.util.StatusBarUtils;
import com.selrovel.core.base.BaseActivity;

import java.util.List;

public class SunSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown, View.OnClickListener, TextWatcher, ISunPoliticsSearchView {
    /**
     * Created while the activity is instantiated, so it posts to the main thread's looper. Both
     * the delayed indicator work in loadFinish and the throttled refresh run through it.
     */
    private Handler mHandler = new Handler();
    public BGARefreshLayout bgarefreshLayout;
    private NormalHeader bgHolder;
    EditText sun_search_et;
    TextView sun_search_cancel,sun_search_do;
    RelativeLayout root_view,sun_search_top_lay;
    /**
     * Starts empty, so the first load in onCreate uses an empty keyword. Searches read this cached
     * value rather than the field.
     */
    String keyWords = "";
    RecyclerView sun_rv_new;
    SunSearchListAdapter adapter;
    SunPoliticsSearchViewModel mPresenter;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTextDark(this,true);
        setContentView(R.layout.activity_sun_politics_search);
        bgHolder = new NormalHeader(this, true);
        bgHolder.setHeaderBackground(R.color.white);
        bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);
        sun_search_et = findViewById(R.id.sun_search_et);
        sun_search_cancel = findViewById(R.id.sun_search_cancel);
        sun_search_do = findViewById(R.id.sun_search_do);
        sun_search_top_lay = findViewById(R.id.sun_search_top_lay);
        root_view = findViewById(R.id.root_view);
        sun_rv_new = findViewById(R.id.sun_rv_new);
        LinearLayoutManager rvlayoutManager = new LinearLayoutManager(this);
        rvlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sun_rv_new.setLayoutManager(rvlayoutManager);
        adapter = new SunSearchListAdapter(this);
        sun_rv_new.setAdapter(adapter);

        // Puts a bottom gap of R.dimen.line_space under every row. getDimension returns pixels as
        // a float and the cast truncates it, so 10.7 becomes 10.
        sun_rv_new.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) sun_rv_new.getResources().getDimension(R.dimen.line_space);
            }
        });

        sun_search_do.setOnClickListener(this);
        sun_search_cancel.setOnClickListener(this);
        sun_search_et.addTextChangedListener(this);
        mPresenter = new SunPoliticsSearchViewModel(this);
        mPresenter.loadData(keyWords);
    }

    /**
     * True once at least 5000 ms have passed since refreshTime. With refreshTime still 0, the
     * difference is the whole epoch time, so the first pull-down always passes.
     */
    public boolean canRefresh() {
        return (System.currentTimeMillis() - refreshTime) >= 5 * 1000;
    }
    /**
     * Epoch millis of the last accepted pull-down refresh. Only onBGARefreshLayoutBeginRefreshing
     * sets it, so the search button does not restart the throttle.
     */
    public long refreshTime = 0;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down 3 s after the last accepted one is dropped. loadFinish(10) runs after 300 ms
        // and then waits its own 500 ms to close the spinner. Since 10 is not below 10, load-more
        // stays allowed.
        if (!canRefresh()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFinish(10);
                }
            }, 300);
            return;
        }
        // Stamped when the request is made, so the five seconds count from the request, not from
        // its result.
        refreshTime = System.currentTimeMillis();
        mPresenter.loadData(keyWords);
    }

    @Override
    public void onClick(View view) {
        // Drops taps that ClickTracker reports as a repeat, so one tap cannot start two loads or
        // finish twice.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if(view.getId()==R.id.sun_search_do){
            mPresenter.loadData(keyWords);
        }else if(view.getId() == R.id.sun_search_cancel){
            finish();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Uses the same keyword so the next page matches the current search. The load-more
        // indicator is closed later by loadFinish.
        mPresenter.loadMore(keyWords);
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so keyWords always mirrors the field. Clearing the field makes it
        // the empty string.
        keyWords = editable.toString();
    }

    @Override
    public void setData(List<YGLZMsgData> articleBeanList, int page) {
        // Pages above 1 append to the current rows. Page 1 or lower replaces them, so a new search
        // or a refresh starts the list over.
        if(page > 1){
            adapter.addAll(articleBeanList);
        }else {
            adapter.setItems(articleBeanList);
        }
        // The batch size decides in loadFinish whether load-more is forbidden, not the list total.
        // For example, page 3 returning 4 rows forbids it even with 24 rows on screen.
        int size = articleBeanList.size();
        loadFinish(size);
    }

    /**
     * Runs 500 ms later on mHandler. A batch of fewer than 10 items, an empty one included, also
     * triggers forbidLoadMore().
     */
    private void loadFinish(final int size) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both indicators are ended whichever one was running, so one path serves refresh,
                // load-more and the refused refresh.
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                if(size<10){
                    bgarefreshLayout.forbidLoadMore();
                }
            }
        }, 500);
    }
}
