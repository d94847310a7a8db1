/*
 * Lists the current user's feedback entries in pages of 15, with pull-to-refresh, load-more and a
 * button that opens FeedBack to write a new entry. onCreate wires the views. If the "need" extra
 * asks for a login and the user is not logged in, it shows the login dialog instead of loading;
 * otherwise initData shows the loading view and calls requestFeedBackList. Responses fill the
 * shared list, toggle the footer and the empty layout, and set hasMore, which the load-more
 * callback reports back to the refresh layout. A result from FeedBack triggers a refresh, and a
 * result for request code 1 either loads the data after login or closes the screen.
 */
package com.project.module_mine.user.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nineoldandroids.view.ViewHelper;
import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.adapter.FeedBackListAdapter;
import com.project.module_mine.user.setting.bean.FeedBackObj;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_mine/FeedBackList")
public class FeedBackList extends BottomAnimBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    /**
     * Request code used to open FeedBack; its result triggers a full refresh.
     */
    public static final int ADD = 15;
    List<FeedBackObj> list = new ArrayList<>();

    BGARefreshLayout bgaRefreshLayout;
    RecyclerView recyclerView;
    FeedBackListAdapter adapter;
    RelativeLayout empty_layout;
    RxAppCompatActivity act;
    LoadingControl loadingControl;


    /**
     * title is the large heading inside the page, and tvTitle is the bar title that slides in as
     * the list scrolls.
     */
    TextView title, tvTitle;
    /**
     * All three heights start at 0 and are measured on the first scroll.
     */
    float maxScrollHeight, hearderMaxHeight, titleMaxScrollHeight;
    int mMinHeaderTranslation;

    int PAGE_SIZE = 15;
    int PAGE_NO = 1;
    /**
     * Set from the last successful response: false after an empty page, true otherwise. The
     * load-more callback returns it.
     */
    boolean hasMore = true;
    /**
     * True when the "need" extra requires a login before anything loads.
     */
    boolean isNeedLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_me_feedbacklist);
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.right2).setOnClickListener(this);
        title = (TextView) findViewById(R.id.feedback_title);
        tvTitle = (TextView) findViewById(R.id.title);

        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bgaRefreshLayout);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        empty_layout = (RelativeLayout) findViewById(R.id.empty_layout);

        adapter = new FeedBackListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Starts the bar title 500 px down, out of view, until the scroll listener places it.
        ViewHelper.setTranslationY(tvTitle, 500);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of dy, that is, how far the list has scrolled since the listener was
            // attached. A refresh does not reset it.
            int translationY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                translationY += dy;
                // The heights are read lazily, once layout is done. A value of 0 means not yet
                // measured, so a view that really measures 0 is measured again on every scroll.
                if (titleMaxScrollHeight == 0) {
                    titleMaxScrollHeight = ((View) tvTitle.getParent()).getBottom() - tvTitle.getTop();
                    maxScrollHeight = hearderMaxHeight + titleMaxScrollHeight;
                }
                if (hearderMaxHeight == 0) {
                    hearderMaxHeight = title.getTop();
                    maxScrollHeight = hearderMaxHeight + titleMaxScrollHeight;
                }

                // The bar title slides up as the list scrolls and settles at 0 once the list has
                // scrolled past both heights. With a title top of 200 and a title travel of 60,
                // maxScrollHeight is 260; after 100 px of scroll the offset is 160, and after 300
                // px it is 0.
                ViewHelper.setTranslationY(tvTitle, Math.max(0, maxScrollHeight - translationY));
            }
        });
        // The adapter gets a CommonFooterData top item and the still-empty list before any
        // request.
        adapter.setTop(new CommonFooterData());
        adapter.setItems(list);
        isNeedLogin = this.getIntent().getBooleanExtra("need", false);
        // With "need" set and no login, loading waits for the request-code-1 result in
        // onActivityResult.
        if (isNeedLogin && !CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
        } else {
            initData();
        }
    }


    public void initData() {
        loadingControl = new LoadingControl(bgaRefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(FeedBackList.this)) {
                    onBGARefreshLayoutBeginRefreshing(bgaRefreshLayout);
                } else {
                    if (list.size() > 0) {
                        loadingControl.success();
                    } else {
                        loadingControl.fail();
                    }
                }
            }
        });
        loadingControl.show();
        if (CommonAppUtil.isNetworkConnected(this)) {
            requestFeedBackList();
        } else {
            loadingControl.fail();
        }
        // The caller receives result code 7 when this screen finishes, once loading has been
        // started.
        setResult(7);
    }

    public void requestFeedBackList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", PAGE_NO);
            jsonObject.put("pagesize", PAGE_SIZE);
            jsonObject.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("myfeedback_list.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject resultJson, String resultString) {
                        loadingControl.success();
                        onLoaded();
                        String rc = null;
                        try {
                            rc = resultJson.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.equals(rc, "0")) {
                            String content = GsonTools.removeServerInfo(resultJson, "contentlist");
                            List<FeedBackObj> subList = GsonTools.changeGsonToList(content, FeedBackObj.class);
                            if (PAGE_NO == 1) {
                                list.clear();
                            }
                            list.addAll(subList);
                            adapter.setItems(list);

                            // An empty page marks the end of the data: hasMore turns false and a
                            // CommonFooterData footer is shown. Any non-empty page removes the
                            // footer and allows further load-more.
                            if (subList.size() == 0) {
                                hasMore = false;
                                adapter.setFooter(new CommonFooterData());
                            } else {
                                hasMore = true;
                                adapter.setFooter(null);
                            }
                            // The empty layout and the list swap visibility depending on whether
                            // the accumulated list has any item.
                            empty_layout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // A non-zero or missing rc only shows the server's "des" message. The
                            // list, hasMore and PAGE_NO are left as they were.
                            try {
                                String des = resultJson.getString("des");
                                ToastTool.showToast(des);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // This callback does nothing; request failures are handled by the separate
                    // error listener set just below.
                    @Override
                    public void onError(Exception e, String resultString) {
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String resultString) {
                        // On failure, existing content stays visible, and the error state shows
                        // only when the list is empty. A failed load-more steps PAGE_NO back, so
                        // the same page is requested next time.
                        if (list.size() > 0) {
                            loadingControl.success();
                        } else {
                            loadingControl.fail();
                        }
                        if (PAGE_NO > 1) {
                            PAGE_NO--;
                        }
                        onLoaded();
                    }
                }).create()
                .excute(HttpManagerUtil.createService(MineService.class).getMyFeedBackList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Ends both indicators and releases load-more 300 ms after each response or error.
     */
    public void onLoaded() {
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                bgaRefreshLayout.releaseLoadMore();
            }
        }, 300);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, a refresh stops its indicators at once and shows the network failure toast,
        // without touching PAGE_NO.
        if (CommonAppUtil.isNetworkConnected(this)) {
            PAGE_NO = 1;
            requestFeedBackList();
        } else {
            bgaRefreshLayout.endRefreshing();
            bgaRefreshLayout.endLoadingMore();
            ToastTool.showToast(getString(R.string.network_fail_info));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        if (CommonAppUtil.isNetworkConnected(this)) {
            // PAGE_NO is advanced before the request. An error rolls it back; an empty page or a
            // non-zero rc leaves it advanced.
            PAGE_NO++;
            requestFeedBackList();
        } else {
            bgaRefreshLayout.endRefreshing();
            bgaRefreshLayout.endLoadingMore();
            ToastTool.showToast(getString(R.string.network_fail_info));
        }
        // The request is asynchronous, so the hasMore returned here reflects the previous
        // response, not the page just requested.
        return hasMore;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // For ADD, beginRefreshing(true) routes through onBGARefreshLayoutBeginRefreshing, so the
        // list reloads from page 1 and includes the new entry.
        switch (requestCode) {
            case ADD:
                if (bgaRefreshLayout != null) {
                    bgaRefreshLayout.beginRefreshing(true);
                }
                break;
            // Request code 1 is handled as the return from login. When login was required, the
            // screen loads its data if the user is now logged in and closes otherwise. When login
            // was not required, it returns early and skips super.onActivityResult.
            case 1:
                if (!isNeedLogin) {
                    return;
                }
                if (CommonAppUtil.isLogin()) {
                    initData();
                } else {
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // left closes the screen, and right2 opens FeedBack with ADD so the list refreshes when it
        // returns.
        if (id == R.id.left) {
            finish();
        } else if (id == R.id.right2) {
            startActivityForResult(new Intent(FeedBackList.this, FeedBack.class), ADD);
        }
    }
}
