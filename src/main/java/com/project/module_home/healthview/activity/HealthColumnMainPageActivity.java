/*
 * Shows one column's home page: a header with the column's icon, name, report and view counts and
 * signature, and below it a paged list of News items, both fetched for the think_id taken from the
 * launching Intent. onCreate binds the views, builds the loading view, refresh layout and adapter,
 * wires the listeners and reads the extra. When the device is online it then calls resetRequest,
 * which sends the header request and the first news page side by side. Load-more raises
 * currentPage, failures step it back through correctPage, and showEmpty chooses between the empty
 * image and stopping further load-more. Collapsing the app bar fades in an opaque title bar.
 */
package com.project.module_home.healthview.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.healthview.adapter.HealthColumnMainPageAdapter;
import com.project.module_home.healthview.bean.HealthColumnHeaderBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏目主页
 */

public class HealthColumnMainPageActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, HealthColumnMainPageAdapter.OnItemClickListener {
    private RoundedImageView iconIv;
    private TextView titleTv;
    private TextView numTv;
    private TextView desTv;
    private AppBarLayout appbar;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView columnRecyclerView;

    private RelativeLayout rootView;
    private ImageView ivEmpty;
    private ArrayList<News> list = new ArrayList<>();
    private HealthColumnMainPageAdapter adapter;

    private LoadingControl loadingControl;
    /**
     * Column id read from the Intent extra "think_id"; it is sent as think_id for the header and
     * as columnId for the news list.
     */
    private String think_id;
    private RelativeLayout rlTitleBar;
    private TextView tvTitleName;
    private ImageButton btnBack;

    /**
     * 1-based page of the news list; resetRequest sets it to 1, load-more raises it, and
     * correctPage lowers it again after a failed later page.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    /**
     * False once a successful response carries no items; load-more then asks for the same page
     * again instead of advancing.
     */
    private boolean hasMore = true;
    private HealthColumnHeaderBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_column_mainpage);
        setHideAndTranceScreen();
        // Order matters here: views must be found before initUI uses them, initUI creates the
        // adapter that initListener registers on, and getExtra must set think_id before initData
        // sends it.
        initFindView();
        initUI();
        initListener();
        getExtra();
        initData();
    }

    private void initData() {
        if (!CommonAppUtil.isNetworkConnected(this)) {// 断网处理
            loadingControl.fail();
            return;
        }
        resetRequest();
    }

    /**
     * 重新请求栏目信息和新闻列表
     */
    private void resetRequest() {
        // Both requests run on their own; whichever succeeds first hides the loading view, and a
        // failure in either one shows the failure state.
        currentPage = 1;
        getHeaderInfo();
        requestNewsList();
    }

    private void getHeaderInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("think_id", think_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        String codeNum = null;
                        try {
                            codeNum = object.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(codeNum, "200")) {
                            if (loadingControl.isShow()) {
                                loadingControl.success();
                            }

                            String jsonString = GsonTools.removeBeanInfo(object);
                            if (!CommonAppUtil.isEmpty(jsonString)) {
                                bean = GsonTools.changeGsonToBean(jsonString, HealthColumnHeaderBean.class);
                                Glide.with(HealthColumnMainPageActivity.this).load(bean.getThink_pic()).into(iconIv);
                                titleTv.setText(bean.getThink_name());
                                String report_count = bean.getReport_count();
                                // A count of "0" shows the no-reports label; otherwise the unit is
                                // appended, so report_count "12" with view_count "340" reads
                                // "12份报告·340阅读".
                                if ("0".equals(report_count)) {
                                    report_count = "暂无报告";
                                } else {
                                    report_count += "份报告";
                                }
                                numTv.setText(report_count + "·" + bean.getView_count() + "阅读");
                                desTv.setText(bean.getSignature());

                                tvTitleName.setText(bean.getThink_name());
                            }
                        } else {
                            loadingControl.fail();
                            ToastTool.showToast("加载失败");
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String message) {
                loadingControl.fail();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getThinkTankInfo(HttpUtil.getRequestBody(object)));
    }

    /**
     * 请求栏目新闻列表
     */
    private void requestNewsList() {
        JSONObject object = new JSONObject();
        try {
            object.put("columnId", think_id);
            object.put("pageNo", currentPage);
            object.put("pageSize", pageSize);
            object.put("channelId", "102");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {
                String codeNum = null;
                try {
                    codeNum = object.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(codeNum, "200")) {
                    if (loadingControl.isShow()) {
                        loadingControl.success();
                    }

                    String jsonString = GsonTools.removeBeanInfo(object);

                    // An empty payload or a literal "[]" is treated the same as an empty page.
                    if (!CommonAppUtil.isEmpty(jsonString) && !jsonString.equals("[]")) {
                        List<News> tempNews = GsonTools.changeGsonToList(jsonString, News.class);
                        if (tempNews != null && tempNews.size() > 0) {
                            // Page 1 replaces the list and hides the empty image; later pages
                            // append to it.
                            if (currentPage == 1) {
                                list.clear();
                                list.addAll(tempNews);
                                showEmpty(false);
                            } else {
                                list.addAll(tempNews);
                            }
                            hasMore = true;
                        } else {
                            // A successful but empty page clears hasMore, and currentPage keeps
                            // that empty page's number.
                            showEmpty(true);
                            hasMore = false;
                        }

                    } else {
                        showEmpty(true);
                        hasMore = false;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Gives the failed page back: if page 3 fails, currentPage returns to 2 and
                    // the next load-more asks for 3 again.
                    correctPage();
                    loadingControl.fail();
                    ToastTool.showToast("加载失败");
                }
                // Runs after the success branch and the failure branch alike, so the refresh
                // indicators stop either way.
                onLoaded();
            }

            @Override
            public void onError(Exception e, String message) {
                correctPage();
                loadingControl.fail();
                ToastTool.showLongToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String message) {
                correctPage();
                loadingControl.fail();
                ToastTool.showLongToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getColumnNews(HttpUtil.getRequestBody(object)));
    }

    /**
     * 停止刷新
     */
    private void onLoaded() {
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 100);
    }

    private void correctPage() {
        // Page 1 is the floor, so a failed first page leaves currentPage at 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * For an empty result, page 1 shows the empty image and a later page forbids further
     * load-more. A non-empty first page holding fewer items than pageSize, for example 9 of 15,
     * stops load-more at once, and the empty image is hidden whenever the result is not empty.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            if (currentPage == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                bgaRefreshLayout.forbidLoadMore();
            }
        } else {
            if (currentPage == 1) {
                if (list.size() < pageSize) {
                    bgaRefreshLayout.setStopLoadMore(true);
                }
            }
            ivEmpty.setVisibility(View.GONE);
        }
    }

    private void getExtra() {
        think_id = getIntent().getStringExtra("think_id");
    }

    private void initFindView() {
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        iconIv = (RoundedImageView) findViewById(R.id.iconIv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        numTv = (TextView) findViewById(R.id.numTv);
        desTv = (TextView) findViewById(R.id.desTv);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refreshLayout);
        columnRecyclerView = (RecyclerView) findViewById(R.id.column_recycler_view);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        tvTitleName = (TextView) findViewById(R.id.tv_title_name);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
    }

    private void initListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows negative as it
                // collapses. Its absolute value is scaled so 700 px maps to 255: an offset of -400
                // gives 400*255/700 = 145 with integer division, which alphaTitleBar then snaps to
                // 255.
                alphaTitleBar(Math.abs(i) * 255 / 700);
            }
        });
        btnBack.setOnClickListener(this);
        iconIv.setOnClickListener(this);
        desTv.setOnClickListener(this);
        iconIv.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initUI() {
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Reload re-checks connectivity; when online it starts again from page 1 and sends
                // both requests.
                if (!CommonAppUtil.isNetworkConnected(HealthColumnMainPageActivity.this)) {
                    loadingControl.fail();
                } else {
                    resetRequest();

                }
            }
        }, false);
        loadingControl.show();
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        columnRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthColumnMainPageAdapter(this, list);
        columnRecyclerView.setAdapter(adapter);
    }

    /**
     * alpha的范围为0-255
     */
    public void alphaTitleBar(int alphaValue) {
        // Values at or above 145 snap to fully opaque and values at or below 5 to fully
        // transparent, so the bar does not stay half-faded near either end.
        if (alphaValue >= 145) {
            alphaValue = 255;
        } else if (alphaValue <= 5) {
            alphaValue = 0;
        }

        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other drawables loaded from the same resource.
        rlTitleBar.getBackground().mutate().setAlpha(alphaValue);
        // Below the threshold the bar is see-through over the header, so the white back icon is
        // used and the title is hidden; from 145 up, the dark icon and the column name are shown.
        if (alphaValue < 145) {
            btnBack.setImageResource(R.mipmap.btn_back_w);
            tvTitleName.setVisibility(View.GONE);
        } else {
            btnBack.setImageResource(R.mipmap.btn_back);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * Pull-to-refresh does nothing here; the header and the first page reload only through the
     * loading view's retry.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skips when the layout already reports a load-more in progress. When hasMore is false the
        // page does not advance, so after page 4 came back empty the next load-more asks for page
        // 4 again.
        if (!bgaRefreshLayout.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
            }
            requestNewsList();
        }
        return true;
    }

    @Override
    public void onClick(News item) {
        String detailurl = "";
        // A missing detail URL is passed on as an empty string.
        if (!CommonAppUtil.isEmpty(item.getDetailurl())) {
            detailurl = item.getDetailurl();
        }
        int conentype = -1;
        try {
            // A content type that does not parse as an integer is passed on as -1.
            conentype = Integer.parseInt(item.getConenttype());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        new SkipToNewsDetailUtils(this).skipToDetail(item, conentype, detailurl);
    }
}
