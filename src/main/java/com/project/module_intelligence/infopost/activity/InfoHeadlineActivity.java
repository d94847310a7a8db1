/*
 * Shows a paginated two-column feed of intelligence headlines with animated total and today
 * counters, and a title bar that fades in as the header collapses. initView builds the views, then
 * getIntelligenceData fetches page 1. Pull-to-refresh reloads page 1, and pull-up loading asks for
 * the next page through the same method. That method merges each result into mDataList, the list
 * shared with InfoHeadlineAdapter. pageNo, IS_HAS_MORE and isLoadingMore together decide whether
 * another page may be requested, and a blank first list entry stands for the submit tile, so feed
 * items start at adapter position 1.
 */
package com.project.module_intelligence.infopost.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntelligenceList;
import com.project.common.utils.GsonTools;
import com.project.common.utils.NumAnim;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infopost.adapter.InfoHeadlineAdapter;
import com.project.module_intelligence.infopost.obj.IntelligenceListObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息头条列表页
 */
@Route(path ="/module_intelligence/InfoHeadlineActivity")
public class InfoHeadlineActivity extends BaseActivity implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private Context mContext;
    private InfoHeadlineAdapter mAdapter;
    private List<IntelligenceList> mDataList;
    private RelativeLayout layout_info_head_bar_lay;
    private ImageView layout_info_head_bar;
    private AppBarLayout appBarLayout;
    private RelativeLayout info_headline_rootview;

    private TextView total_count_text;
    private TextView today_count_text,tvTitleName;

    private int totalCount,todayCount;
    private LoadingControl loadingControl;
    /**
     * Set while a next-page request is under way, so repeated pull-up gestures do not stack
     * requests; both response callbacks clear it.
     */
    boolean isLoadingMore = false;

    /**
     * True only after the last response brought a non-empty page; load-more is refused while it is
     * false.
     */
    private boolean IS_HAS_MORE = false;
    private int pageNo = 1;//开始页数
    private int pageSize = 20;//每页条数

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info_headline);
        isLoadingMore = false;

        mContext = this;
        // Created before initUI, which hands this same list to the adapter; later loads change it
        // in place and then notify the adapter.
        mDataList = new ArrayList<>();
        hideTitleBar();

        //修改状态栏为全透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        //状态栏亮色模式，设置状态栏黑色文字、图标
        StatusBarUtil.StatusBarLightMode(this);
        initUI();

        // Runs after initUI because the response callback writes to the counter views, the loading
        // control and the refresh layout.
        getIntelligenceData(true);
    }

    private void initUI() {
        info_headline_rootview = (RelativeLayout) findViewById(R.id.info_headline_rootview);
        layout_info_head_bar_lay = (RelativeLayout) findViewById(R.id.layout_info_head_bar_lay);
        layout_info_head_bar = (ImageView) findViewById(R.id.layout_info_head_bar);
        appBarLayout = (AppBarLayout)findViewById(R.id.appBarLayout);

        total_count_text = (TextView) findViewById(R.id.total_count_text);
        today_count_text = (TextView) findViewById(R.id.today_count_text);

        tvTitleName = (TextView) findViewById(R.id.tv_name);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // The status bar is made translucent above, so content draws beneath it; pushing the back
        // button and title down by its height plus 15dp keeps them below it.
        int marginTop = statusBarHeight + ScreenUtils.dip2px(15);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layout_info_head_bar.getLayoutParams();
        params1.setMargins(0, marginTop, 0, 0);
        layout_info_head_bar.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvTitleName.getLayoutParams();
        params2.setMargins(0, marginTop, 0, 0);
        tvTitleName.setLayoutParams(params2);

        layout_info_head_bar.setOnClickListener(this);

        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        //创建下拉刷新和上拉加载的适配器
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(mContext, true));
        bgaRefreshLayout.setDelegate(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_infos);
        // Keeps up to 10 recycled holders for view type 0 in the shared pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        //设置适配器setAdapter
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new InfoHeadlineAdapter(InfoHeadlineActivity.this, mDataList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new InfoHeadlineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 holds the blank placeholder added on refresh, so real items are read
                // from position 1 onward.
                if (position == 0) {//投搞截图
                    Intent intent = new Intent(InfoHeadlineActivity.this, InformationSubmitActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("isFromInfoHeadline", true);
                    startActivity(intent);
                } else {//跳转详情页
                    SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(InfoHeadlineActivity.this.mContext);
                    skipToNewsDetailUtils.skipInfoByKind(mDataList.get(position).getInner_id());
                }

            }
        });

        //给状态栏填充慢慢的色值，并设置滑动状态栏变色渐变效果
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps collapse distance to alpha over the first 500 px of offset, e.g. an offset
                // of -300 gives 300*255/500 = 153; alphaTitleBar then clamps the value.
                int alpha = Math.abs(verticalOffset)*255/500;
                alphaTitleBar(alpha);
            }
        });

        // Covers the root view until the first response arrives; its reload action repeats a full
        // refresh from page 1.
        loadingControl = new LoadingControl(info_headline_rootview, new LoadingReloadListener() {
            @Override
            public void onReload() {
                getIntelligenceData(true);
            }
        }, false);
        loadingControl.show();
    }

    /**
     * 获取情报头条列表数据
     */
    private void getIntelligenceData(final boolean isRefresh) {
        // A refresh restarts at page 1, while a load-more call arrives with pageNo already
        // advanced by onBGARefreshLayoutBeginLoadingMore.
        if (isRefresh) {
            pageNo = 1;
        }
        Log.i("IntelligencePage",pageNo+"");
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("pageSize", pageSize);
            params.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        HttpManagerUtil manager = builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String call) {
                Log.i("GetIntelligenceList",json + "");
                isLoadingMore = false;
                String rcInf = null;
                try {
                    rcInf = json.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // rcInf stays null when the response has no rc field, which fails this check just
                // like a nonzero code.
                if (TextUtils.equals(rcInf,"0")) {
                    IntelligenceListObj obj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(json), IntelligenceListObj.class);
                    if (obj != null) {
                        totalCount = obj.getTotalCount();
                        todayCount = obj.getTodayCount();
                        // Zero or negative counts are written as a plain "0" instead of being
                        // animated.
                        if (totalCount > 0) {
                            NumAnim.startAnim(total_count_text,totalCount,1000);
                        } else {
                            total_count_text.setText("0");
                        }
                        if (todayCount > 0) {
                            NumAnim.startAnim(today_count_text,todayCount,1000);
                        } else {
                            today_count_text.setText("0");
                        }

                        List<IntelligenceList> datas = obj.getIntelligenceList();
                        if (datas != null && datas.size() > 0) {
                            // On refresh the old items are dropped and a new empty entry is put
                            // first for the submit tile; an empty page skips this, so the previous
                            // list stays on screen.
                            if (isRefresh) {
                                mDataList.clear();

                                IntelligenceList itemObj = new IntelligenceList();
                                mDataList.add(itemObj);
                            }
                            mDataList.addAll(datas);
                            // Any non-empty page allows another load-more, even one with fewer
                            // than pageSize items; only an empty page stops paging.
                            IS_HAS_MORE = true;
                        } else {
                            IS_HAS_MORE = false;
                        }
                    } else {
                        IS_HAS_MORE = false;
                        // A failed or unparseable next page rolls pageNo back, so the next pull-up
                        // asks for the same page again; e.g. pageNo 3 drops to 2 and the following
                        // load-more requests page 3 again.
                        if (!isRefresh) {
                            pageNo--;
                        }
                    }
                } else if (!isRefresh) {
                    pageNo--;
                }
                // Reached for every onNext outcome, so the loading overlay, both refresh
                // indicators and the list are settled even when rc was not "0".
                loadingControl.success();
                mAdapter.notifyDataSetChanged();
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }

            @Override
            public void onError(Exception e, String call) {
                // Any request error stops further load-more until a refresh returns data.
                IS_HAS_MORE = false;
                isLoadingMore = false;
                loadingControl.fail();
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }).create();
        NewsService newsService = HttpManagerUtil.createService(NewsService.class);
        manager.excute(newsService.getIntelligenceHeadlineList(HttpUtil.getRequestBody(params)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_info_head_bar) {//返回
            finish();
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getIntelligenceData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true only when a request for the next page was started; the page number is
        // advanced first so getIntelligenceData sends the new value.
        if (IS_HAS_MORE && !isLoadingMore) {
            pageNo++;
            getIntelligenceData(false);
            isLoadingMore = true;
            return true;
        }
        return false;
    }

    /**
     * 改变状态栏透明度
     */
    public void alphaTitleBar(int alpha){
        // 保证范围的正确性
        if (alpha >= 200) {
            // Snaps near-opaque values to fully opaque and near-clear ones to transparent; e.g. an
            // offset of -393 gives 200 and becomes 255, while -9 gives 4 and becomes 0.
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }
        // mutate() gives this view its own drawable state, so changing the alpha does not alter
        // other views that use the same background resource.
        layout_info_head_bar_lay.getBackground().mutate().setAlpha(alpha);
        // The white back icon and hidden title go with the see-through bar; from alpha 200, which
        // is an offset of about 393 px, the dark icon and the title show against the opaque bar.
        if (alpha < 200) {
            layout_info_head_bar.setImageResource(R.mipmap.btn_back_w);
            tvTitleName.setVisibility(View.GONE);
        } else {
            layout_info_head_bar.setImageResource(R.mipmap.btn_back);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

}
