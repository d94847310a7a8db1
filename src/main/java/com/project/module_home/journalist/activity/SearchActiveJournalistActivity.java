/*
 * Searches journalists by keyword, one page at a time, and shows the results in a vertical list.
 * Pressing enter in the search box stores the keyword, resets PAGENO to 1 and calls doSearch.
 * Pulling up to load more increments PAGENO and searches again while isHasMore is true. doSearch
 * posts the keyword, page, page size and type "5". Its callback replaces the list for page 1 and
 * appends for later pages, and clears isHasMore when a page comes back empty or fails, after which
 * load-more is forbidden. Scrolling up the list and each touch-down pass through handling tied to
 * the soft keyboard.
 */
package com.project.module_home.journalist.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingDialog;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.JournalistInSearchObj;
import com.project.module_home.journalist.adapter.SearchNorJournalistAdapterNew;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面
 */

public class SearchActiveJournalistActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private EditText searchEdit;
    private SearchNorJournalistAdapterNew adapter;
    private RelativeLayout search_root_view;

    private LinearLayout title_bar;

    private int screenHeight = 0;
    private int keyHeight = 0;
    private String keyword;
    private LoadingDialog loadingDialog;
    /**
     * PAGENO is 1-based and is reset to 1 for every new keyword; PAGESIZE is sent unchanged with
     * each request.
     */
    private int PAGENO = 1;
    private int PAGESIZE = 10;
    private RecyclerView mRecyclerView;
    private List<JournalistInSearchObj> mDataList;
    /**
     * Set by each response; load-more only advances PAGENO while this is true.
     */
    boolean isHasMore = true;
    BGARefreshLayout bgaRefreshLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_news);
        StatusBarUtil.StatusBarLightMode(this);
        // The status bar is translucent, so the title bar gets a top margin equal to the status
        // bar height below to stay clear of it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        hideTitleBar();
        mDataList = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGACustomRefreshViewHolder customRefreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(customRefreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        title_bar = (LinearLayout) findViewById(R.id.title_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_bar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        title_bar.setLayoutParams(layoutParams);
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.editText);
        search_root_view = (RelativeLayout) findViewById(R.id.search_root_view);
        search_root_view.addOnLayoutChangeListener(this);
        // 1. get a reference to recyclerView
        mRecyclerView = (RecyclerView) findViewById(R.id.search_news_lv);
        // Lets the shared pool keep up to 10 recycled views of view type 0.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.setHasFixedSize(true);
        // 2. set layoutManger
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 3. create an adapter
        adapter = new SearchNorJournalistAdapterNew(this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //表示已经开始滑动
                if (dy > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
            }
        });

        screenHeight = ScreenUtils.getScreenHeight();
        keyHeight = screenHeight / 3;//软件盘弹起后所占高度阀值

        searchEdit.setHint("搜索");
        searchEdit.clearFocus();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only when the text is non-empty and a key event is given with
                // ACTION_DOWN; a null event does nothing here.
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    if (event != null) {
                        // 点击回车键搜索
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            keyword = searchEdit.getText().toString();
                            PAGENO = 1;
                            doSearch();
                        }
                    }
                }

                // Returning false leaves the editor action to its default handling as well.
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            finish();
        }
    }


    /**
     * 查询
     */
    private void doSearch() {
        // Only a first page shows the blocking dialog and calls releaseLoadMore, the counterpart
        // of the forbidLoadMore used when results run out.
        if (PAGENO == 1) {
            loadingDialog.show();
            bgaRefreshLayout.releaseLoadMore();
        }
        // The adapter gets the keyword before the request is sent.
        adapter.setKeyWord(keyword);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword);
            jsonObject.put("pageno", PAGENO);
            jsonObject.put("pagesize", PAGESIZE);
            // The request body is {keyword, pageno, pagesize: 10, type: "5"}.
            jsonObject.put("type", "5");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject jsonObject, String resultMsg) {
                Log.i("getLocalJournalist", "" + jsonObject);
                // Both refresh indicators are stopped on every response, before any branch is
                // taken.
                endRefresh();
                loadingDialog.dismiss();
                String rc = "";
                try {
                    rc = jsonObject.getString("rc");
                    String result = jsonObject.getString("rc");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success needs rc "0"; a missing rc leaves it as "" and falls through to the
                // no-result branch.
                if (TextUtils.equals(rc, "0")) {
                    //说明请求成功
                    String data = GsonTools.removeBeanInfo(jsonObject);
                    // There are three no-result checks: an empty or "[]" data payload, an empty or
                    // "null" reporterlist, or an empty parsed list. In each case a first page
                    // clears the adapter and shows a toast, while a later page keeps its rows
                    // silently.
                    if (CommonAppUtil.isEmpty(data) || data.equals("[]")) {
                        isHasMore = false;
                        if (PAGENO == 1) {
                            if (adapter.getList() != null) {
                                adapter.clear();
                            }
                            ToastTool.showToast("未查到数据");
                        }
                    } else {
                        // The journalist array is read from the "reporterlist" field of the
                        // response.
                        String reporter = GsonTools.removeServerInfo(jsonObject, "reporterlist");

                        if (CommonAppUtil.isEmpty(reporter) || "null".equalsIgnoreCase(reporter)) {
                            isHasMore = false;
                            if (PAGENO == 1) {
                                if (adapter.getList() != null) {
                                    adapter.clear();
                                }
                                ToastTool.showToast("未查到数据");
                            }
                        } else {
                            // This local list shadows the mDataList field, so the field is not
                            // filled.
                            List<JournalistInSearchObj> mDataList = GsonTools.changeGsonToList(reporter, JournalistInSearchObj.class);
                            if (mDataList != null && mDataList.size() > 0) {
                                // Page 1 replaces the adapter contents and later pages append.
                                // Example: page 2 with 10 journalists adds rows 11 to 20.
                                if (PAGENO == 1) {
                                    adapter.setList(mDataList);
                                } else {
                                    adapter.addList(mDataList);
                                }
                                isHasMore = true;
                            } else {
                                isHasMore = false;
                                if (PAGENO == 1) {
                                    if (adapter.getList() != null) {
                                        adapter.clear();
                                    }
                                    ToastTool.showToast("未查到数据");
                                }
                            }
                        }
                    }
                } else {
                    isHasMore = false;
                    if (PAGENO == 1) {
                        if (adapter.getList() != null) {
                            adapter.clear();
                        }
                        ToastTool.showToast("未查到数据");
                    }
                }
                // Once a response ends paging, load-more is forbidden until the next first-page
                // search releases it.
                if (!isHasMore) {
                    bgaRefreshLayout.forbidLoadMore();
                    endRefresh();
                }
            }

            @Override
            public void onError(Exception e, String resultMsg) {
                // An error clears isHasMore without forbidding load-more; the next pull-up then
                // takes the forbid branch in onBGARefreshLayoutBeginLoadingMore.
                isHasMore = false;
                loadingDialog.dismiss();
                endRefresh();
            }

        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(listener);
        builder.create().excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Ends both pull-down refreshing and pull-up loading, whichever is active.
     */
    private void endRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after page 1 returns results, a pull-up sets PAGENO to 2 and requests the next
        // 10.
        if (isHasMore) {
            PAGENO++;
            doSearch();
        } else {
            bgaRefreshLayout.forbidLoadMore();
            endRefresh();
        }
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the focused view and the event are handed to isClickEt before
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            isClickEt(v, ev);
        }

        // The window's views get the event first, and the activity's onTouchEvent handles it only
        // if they do not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        } else {
            return onTouchEvent(ev);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {


    }

}
