/*
 * Runs a keyword search screen whose results come from a presenter and land in a vertical list
 * inside a pull-to-refresh layout. The edit box only records the typed text in keyWords. A search
 * starts once at startup with an empty keyword, and again on a tap of the search button or on a
 * pull-down. The presenter answers through setData or loadFail, and both call loadFinish, which
 * hides the loading overlay and, half a second later, stops the refresh and load-more spinners.
 * Pull-down refreshes are limited to one every five seconds through refreshTime.
 */
package com.project.module_newspaper.ui;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunSearchListAdapter;
import com.project.module_newspaper.api.contract.SunPoliticsSearchContract;
import com.project.module_newspaper.api.presenter.SunPoliticsSearchP;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

@Route(path = "/module_sun/SunSearchActivity")
public class SunSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGALayoutChangeToPullDown, SunPoliticsSearchContract.View, View.OnClickListener, TextWatcher{
    //刷新相关
    private BGACustomRefreshViewHolder bgHolder;
    public BGARefreshLayout bgarefreshLayout;
    private Handler mHandler = new Handler();

    EditText sun_search_et;
    TextView sun_search_cancel;
    TextView sun_search_do;
    RelativeLayout sun_search_top_lay;
    RecyclerView sun_rv_new;
    RelativeLayout root_view;

    SunSearchListAdapter adapter;
    LoadingControl loadingControl;

    SunPoliticsSearchP mPresenter;
    /**
     * Starts empty, so the first load in initView searches with an empty string; afterTextChanged
     * replaces it on every edit.
     */
    String keyWords = "";

    /**
     * Time in milliseconds of the last pull-down refresh that reached the presenter; 0 lets the
     * first pull through.
     */
    public long refreshTime = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sun_politics_search);

        StatusBarUtil.StatusBarLightMode(this);
        hideTitleBar();
        hideSupportActionBar();

        bgHolder = new BGACustomRefreshViewHolder(this, true);
        bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);
        bgarefreshLayout =  findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(bgHolder);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);

        sun_search_et = findViewById(R.id.sun_search_et);
        sun_search_cancel = findViewById(R.id.sun_search_cancel);
        sun_search_do = findViewById(R.id.sun_search_do);
        sun_search_top_lay = findViewById(R.id.sun_search_top_lay);
        root_view = findViewById(R.id.root_view);
        sun_rv_new = findViewById(R.id.sun_rv_new);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sun_rv_new.setLayoutManager(layoutManager);
        adapter = new SunSearchListAdapter(this);
        sun_rv_new.setAdapter(adapter);

        sun_rv_new.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a line_space gap under every item, which spaces the rows apart.
                outRect.bottom = (int) sun_rv_new.getResources().getDimension(R.dimen.line_space);
            }
        });

        //初始化点击事件
        sun_search_do.setOnClickListener(this);
        sun_search_cancel.setOnClickListener(this);
        sun_search_et.addTextChangedListener(this);

        mPresenter = new SunPoliticsSearchP(this, this);
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
            }
        }, 0, R.color.bg_alp_50, false, false);

        // The overlay stays up until loadFinish calls success on it.
        loadingControl.show();
        mPresenter.loadData(keyWords);

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull within five seconds of the last one still ends the spinner after 300 ms so the
        // layout does not stay stuck refreshing; passing 10 keeps load-more enabled.
        if(!canRefresh()){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFinish(10);
                }
            }, 300);
            return;
        }
        if(CommonAppUtil.isNetworkConnected(this)){
            // The timestamp is set only when the network is available, so an offline attempt does
            // not start the five-second window.
            refreshTime = System.currentTimeMillis();
            mPresenter.loadData(keyWords);
        }else{
            loadFinish(10);
            ToastTool.showToast(getResources().getString(R.string.network_fail_info));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout that loading has started; it is ended in loadFinish once
        // setData or loadFail arrives.
        mPresenter.loadMore(keyWords);
        return true;
    }

    @Override
    public void setData(List<YglzNewestBean> shInfos, int pageIndex) {
        // A page index above 1 appends to the list; page 1 or lower replaces its contents.
        if(pageIndex>1){
            adapter.addAll(shInfos);
        }else {
            adapter.setItems(shInfos);
        }
        loadFinish(shInfos.size());
    }

    @Override
    public void loadFail() {
        // a failed request ends refreshing and loading more; load-more stays open for another try
        loadFinish(10);
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {}


    public boolean canRefresh(){
        // True once 5000 ms have passed since refreshTime; with refreshTime at 10000 and a pull at
        // 14000, the gap is 4000, so the refresh is refused.
        return !(System.currentTimeMillis() - refreshTime < (1000 * 5));
    }

    /**
     * actualSize is the number of items in the page just received, checked against a page size of
     * 10; callers with no page pass 10 so load-more stays on.
     */
    private void loadFinish(int actualSize){
        loadingControl.success(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                if(actualSize < 10){
                    // A page of, say, 7 items is taken as the last page, so load-more is forbidden
                    // on the layout.
                    bgarefreshLayout.forbidLoadMore();
                }
            }
        }, 500);
    }


    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession, as judged by ClickUtils.isFastClick, are ignored.
        if (ClickUtils.isFastClick()) return;
        if(view.getId() == R.id.sun_search_do){
            loadingControl.show();
            // A button search does not touch refreshTime, so it is not throttled and does not
            // delay the next pull-down.
            mPresenter.loadData(keyWords);
        }else if(view.getId() == R.id.sun_search_cancel){
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is only stored here; typing by itself never starts a search.
        keyWords = s.toString();
    }
}
