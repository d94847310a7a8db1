/*
 * Shows keyword search results for one category, chosen by the "type" extra, in a single
 * RecyclerView inside a BGARefreshLayout. onCreate reads the extras and wires the views, and when
 * a keyword was passed in it runs the first search. The edit box's search key, the LoadingControl
 * reload callback and pull-up loading-more all re-enter doSearch, which picks one of four request
 * methods by type. Those methods share keyword, PAGENO, PAGESIZE and isHasMore: page 1 replaces
 * what is shown and later pages append. Each onNext and each error listener ends in onLoaded to
 * stop the refresh layout, and failures go through loadFailState, which moves PAGENO back.
 */
package com.project.module_home.homesearch.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.JournalistInSearchObj;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.homesearch.adapter.InformationPostViewListAdapter;
import com.project.module_home.homesearch.adapter.NewsViewListAdapter;
import com.project.module_home.homesearch.adapter.SearchColumnlistAdapter;
import com.project.module_home.homesearch.adapter.SearchJournalistAdapter;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh layout's delegate so pull-up loading-more reaches
 * onBGARefreshLayoutBeginLoadingMore, and as the click listener of the cancel button.
 */
public class SearchResultActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    private ImmersionBar mImmersionBar;
    private EditText editText;
    private TextView btn_cancle;
    private RelativeLayout layout_none;
    private TextView tv_search_type;
    private LinearLayout title_bar;
    /**
     * Wraps recyclerView; only its load-more path requests further pages, since a pull-down
     * refresh starts no request here.
     */
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout tipView;        // 搜索提示页面
    /**
     * Made visible when a first page comes back with no rows or when the server answers with a
     * non-success code; hidden again once rows arrive.
     */
    private ImageView emptyImg;
    /**
     * Host view handed to LoadingControl, which shows loading, success or failed states over the
     * results.
     */
    private FrameLayout containerLayout;

    private NewsViewListAdapter newsViewListAdapter;  //新闻适配器
    private InformationPostViewListAdapter searchInfoPostListAdapter;  //情报站适配器
    private SearchJournalistAdapter searchJournalistAdapter;      //搜索时记者的适配器
    private SearchColumnlistAdapter searchColumnlistAdapter;      //栏目
    /**
     * Handed once to the information-post adapter and then cleared and appended in place rather
     * than reassigned, with notifyDataSetChanged after each change.
     */
    private List<InformationPostSearchObj> informationPostSearchObjList = new ArrayList<>();
    /**
     * Handed to each new NewsViewListAdapter; it is cleared on a first page and appended on later
     * ones rather than reassigned.
     */
    private List<SearchNewsObj> searchNewsObjList = new ArrayList<>();
    private LoadingControl loadingControl;

    /**
     * One-based page number sent as "pageno"; reset to 1 by a new search or reload, raised by
     * load-more while isHasMore holds, and lowered by loadFailState when a later page fails.
     */
    private int PAGENO = 1;
    /**
     * Page size sent as "pagesize" with each request; it never changes.
     */
    private int PAGESIZE = 10;
    /**
     * Set true when a response brought rows and false when it brought none; load-more only
     * advances PAGENO while it is true.
     */
    private boolean isHasMore = true;
    /**
     * Starts as an empty string, but getExtra can replace it with null when the intent has no
     * "keyword" extra; onReload guards with TextUtils.isEmpty, which accepts null.
     */
    private String keyword = "";
    String type = "4";//4:记者   6:栏目   7:情报站   1,10:资讯   8:视频   9:直播(1,8,9,10都与新闻相关)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        hideTitleBar();
        hideSupportActionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar icons, with the keyboard handled by resizing the window so the input and
        // list stay above it.
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true, 0.2f).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//页面弹出键盘
        // The order matters: initData reads type and keyword set by getExtra, and it needs
        // containerLayout and editText found by initUI.
        getExtra();
        initUI();
        initData();
    }

    private void getExtra() {
        // getStringExtra returns null for a missing extra; a null type matches no branch in
        // initData or doSearch, so no hint is set and no request is sent.
        keyword = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");
    }

    public void initUI() {
        title_bar = findViewById(R.id.title_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_bar.getLayoutParams();
        // Pushes the title bar down by the status-bar height so it sits below the status bar set
        // up by ImmersionBar.
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        title_bar.setLayoutParams(layoutParams);
        editText = findViewById(R.id.editText);
        btn_cancle = findViewById(R.id.btn_cancle);
        layout_none = findViewById(R.id.layout_none);
        // Shown until a search runs; doSearch hides it and clearing the edit box shows it again.
        layout_none.setVisibility(View.VISIBLE);
        tv_search_type = findViewById(R.id.tv_search_type);
        tipView = findViewById(R.id.search_tip_view);
        emptyImg = findViewById(R.id.empty_img);
        bgaRefreshLayout = ((BGARefreshLayout) findViewById(R.id.bga_recycler_refresh));
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        // Set after the delegate, so this activity receives the layout's callbacks.
        bgaRefreshLayout.setStopRefresh(true);
        recyclerView = ((RecyclerView) findViewById(R.id.search_news_lv));
        containerLayout = findViewById(R.id.container_layout);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        // Lets the pool keep up to 10 recycled views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // The journalist and column adapters exist from the start and are re-attached on each
        // response, while the information-post and news adapters are built lazily in their fresh
        // methods.
        searchJournalistAdapter = new SearchJournalistAdapter(this);
        searchColumnlistAdapter = new SearchColumnlistAdapter(this);
        btn_cancle.setOnClickListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key event with text in the box starts a search; an editor action
                // delivered without a KeyEvent (event null) or with ACTION_UP does nothing.
                if (!TextUtils.isEmpty(editText.getText().toString()) && event != null) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = editText.getText().toString();
                        // A typed search restarts paging so the response replaces the rows instead
                        // of appending.
                        PAGENO = 1;
                        doSearch();
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box brings back layout_none and keeps focus in the input; the rows
                // already shown are not cleared.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                    layout_none.setVisibility(View.VISIBLE);
                }
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initData() {
        // Only the hint depends on type here; types 1 and 10 share the same hint and any other
        // value leaves the hint untouched.
        if ("4".equals(type)) {//记者
            editText.setHint("搜索记者");
        } else if ("1".equals(type) || "10".equals(type)) {
            editText.setHint("搜索资讯");
        } else if ("6".equals(type)) {//栏目
            editText.setHint("搜索栏目");
        } else if ("7".equals(type)) {//情报站
            editText.setHint("搜索情报站");
        } else if ("8".equals(type)) {
            editText.setHint("搜索视频");
        } else if ("9".equals(type)) {
            editText.setHint("搜索直播");
        }

        // Reload reruns the current search from page 1, but only when a keyword is known.
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!TextUtils.isEmpty(keyword)) {
                    PAGENO = 1;
                    doSearch();
                }
            }
        });
        // Reads the same extra again into a local that shadows the field; only a non-null value is
        // copied into the field and the box and searched at once, otherwise the page waits for
        // typing.
        String keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            this.keyword = keyword;
            editText.setText(keyword);
            doSearch();
        }
    }

    public void doSearch() {
        // Closes the keyboard and hides layout_none before dispatching, even when type matches no
        // branch.
        hideKeyboard(editText);
        layout_none.setVisibility(View.GONE);
        if ("4".equals(type)) {
            doSearchJournalist();//搜索记者
        } else if ("6".equals(type)) {
            doSearchColumnlist();//搜索栏目
        } else if ("1".equals(type) || "8".equals(type) || "9".equals(type) || "10".equals(type)) {
            doSearchNewslist();//搜索资讯
        } else if ("7".equals(type)) {
            doSearchInfoPostlist();//搜索情报站
        }
    }

    /**
     * 通过关键词查询记者
     */
    private void doSearchJournalist() {
        // The loading view covers the list only for a first page, so loading more keeps the
        // current rows visible.
        if (PAGENO == 1) loadingControl.show();
        // The adapter gets the keyword before the response arrives.
        searchJournalistAdapter.setKeyWord(keyword);
        JSONObject json = new JSONObject();
        try {
            json.put("keyword", keyword);
            json.put("pageno", PAGENO);
            json.put("pagesize", PAGESIZE);
            // The journalist, column and information-post requests all go to doSearchNews; only
            // this numeric "type" field tells them apart.
            json.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).
                setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String method) {
                        tipView.setVisibility(View.GONE);
                        // Loading is marked successful before rc is checked; a non-"0" rc later
                        // switches it to failed.
                        loadingControl.success();
                        String rc = null;
                        try {
                            // When "rc" is missing, rc stays null and TextUtils.equals(null, "0")
                            // is false, so the error branch runs.
                            rc = response.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            if (loadingControl.isShow()) loadingControl.success();
                            String result = GsonTools.removeBeanInfo(response);
                            // A body that is empty or exactly "[]" counts as no results.
                            if (!CommonAppUtil.isEmpty(result) && !result.equals("[]")) {
                                emptyImg.setVisibility(View.GONE);
                                bgaRefreshLayout.setVisibility(View.VISIBLE);
                                // Rows are read from the "reporterlist" key of the response.
                                List<JournalistInSearchObj> journalistInSearchObjList = GsonTools.changeGsonToList(GsonTools.removeServerInfo(response, "reporterlist"), JournalistInSearchObj.class);
                                if (journalistInSearchObjList.size() > 0) {
                                    // Page 1 replaces the adapter's rows; for example with PAGENO
                                    // 2 the ten new rows are appended to the first ten.
                                    if (PAGENO == 1) {
                                        searchJournalistAdapter.setList(journalistInSearchObjList);
                                    } else {
                                        searchJournalistAdapter.addList(journalistInSearchObjList);
                                    }
                                    recyclerView.setAdapter(searchJournalistAdapter);
                                    searchJournalistAdapter.notifyDataSetChanged();
                                    isHasMore = true;
                                } else {
                                    // A non-empty body with an empty list stops advancing pages
                                    // but keeps the rows shown; unlike the column search,
                                    // load-more is not forbidden here.
                                    isHasMore = false;
                                }
                            } else {
                                isHasMore = false;
                                //第一页无数据时，才显示rv空白页
                                if (PAGENO == 1) {
                                    searchJournalistAdapter.setList(new ArrayList<JournalistInSearchObj>());
                                    recyclerView.setAdapter(searchJournalistAdapter);
                                    searchJournalistAdapter.notifyDataSetChanged();
                                    emptyImg.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-success rc clears the list whatever the page, shows the empty
                            // image and switches loading to failed.
                            searchJournalistAdapter.setList(new ArrayList<JournalistInSearchObj>());
                            recyclerView.setAdapter(searchJournalistAdapter);
                            searchJournalistAdapter.notifyDataSetChanged();
                            emptyImg.setVisibility(View.VISIBLE);
                            loadingControl.fail();
                        }
                        onLoaded();
                    }

                    // excute reports a failed request only to the separate error listener below, so
                    // this is never called.
                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        // The network-error listener both runs the failure handling and stops the
                        // refresh spinners.
                        loadFailState();
                        onLoaded();
                    }
                }).create().excute
                (HttpManagerUtil.<NewsService>createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(json)));
    }

    private void freshJournalistAdapter() {
        if (searchJournalistAdapter == null) {
            searchJournalistAdapter = new SearchJournalistAdapter(this);
            searchJournalistAdapter.setKeyWord(keyword);
            recyclerView.setAdapter(searchJournalistAdapter);
        } else {
            searchJournalistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 通过关键词查询栏目
     */
    private void doSearchColumnlist() {
        if (PAGENO == 1) loadingControl.show();
        // The column adapter gets the keyword before the response arrives.
        searchColumnlistAdapter.setKeyWord(keyword);
        JSONObject json = new JSONObject();
        try {
            json.put("keyword", keyword);
            json.put("pageno", PAGENO);
            json.put("pagesize", PAGESIZE);
            // Type 6 selects columns on the shared doSearchNews endpoint.
            json.put("type", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).
                setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String method) {
                        tipView.setVisibility(View.GONE);
                        loadingControl.success();
                        String rc = null;
                        try {
                            rc = response.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            if (loadingControl.isShow()) loadingControl.success();
                            String result = GsonTools.removeBeanInfo(response);
                            if (!CommonAppUtil.isEmpty(result) && !result.equals("[]")) {
                                emptyImg.setVisibility(View.GONE);
                                bgaRefreshLayout.setVisibility(View.VISIBLE);
                                // Rows come from the "columnList" key; the list is null-checked
                                // before use.
                                List<ColumnlistInSearchObj> columnlistInSearchObjList = GsonTools.changeGsonToList(GsonTools.removeServerInfo(response, "columnList"), ColumnlistInSearchObj.class);
                                if (columnlistInSearchObjList != null && columnlistInSearchObjList.size() > 0) {
                                    if (PAGENO == 1) {
                                        searchColumnlistAdapter.setList(columnlistInSearchObjList);
                                    } else {
                                        searchColumnlistAdapter.addList(columnlistInSearchObjList);
                                    }
                                    recyclerView.setAdapter(searchColumnlistAdapter);
                                    searchColumnlistAdapter.notifyDataSetChanged();
                                    isHasMore = true;
                                } else {
                                    // Unlike the journalist search, an empty column page also
                                    // calls forbidLoadMore on the refresh layout.
                                    bgaRefreshLayout.forbidLoadMore();
                                    isHasMore = false;
                                }
                            } else {
                                bgaRefreshLayout.forbidLoadMore();
                                isHasMore = false;
                                //第一页无数据时，才显示rv空白页
                                if (PAGENO == 1) {
                                    searchColumnlistAdapter.setList(new ArrayList<ColumnlistInSearchObj>());
                                    recyclerView.setAdapter(searchColumnlistAdapter);
                                    searchColumnlistAdapter.notifyDataSetChanged();
                                    emptyImg.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-success rc clears the column list on any page and marks
                            // loading as failed.
                            searchColumnlistAdapter.setList(new ArrayList<ColumnlistInSearchObj>());
                            recyclerView.setAdapter(searchColumnlistAdapter);
                            searchColumnlistAdapter.notifyDataSetChanged();
                            emptyImg.setVisibility(View.VISIBLE);
                            loadingControl.fail();
                        }
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                        onLoaded();
                    }
                }).create().excute
                (HttpManagerUtil.<NewsService>createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(json)));
    }

    /**
     * Ends both the pull-down and load-more states 100 ms after a response or error, through the
     * HandlerUtil handler, so neither spinner is left running whichever branch ran.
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

    private void freshColumnAdapter() {
        if (searchColumnlistAdapter == null) {
            searchColumnlistAdapter = new SearchColumnlistAdapter(this);
            searchColumnlistAdapter.setKeyWord(keyword);
            recyclerView.setAdapter(searchColumnlistAdapter);
        } else {
            searchColumnlistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询情报站
     */
    private void doSearchInfoPostlist() {
        if (PAGENO == 1) loadingControl.show();
        JSONObject json = new JSONObject();
        try {
            json.put("keyword", keyword);
            json.put("pageno", PAGENO);
            json.put("pagesize", PAGESIZE);
            // Type 7 selects information posts on the shared doSearchNews endpoint.
            json.put("type", 7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).
                setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String method) {
                        tipView.setVisibility(View.GONE);
                        loadingControl.success();
                        String rc = null;
                        try {
                            rc = response.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //第一页时清空旧数据
                        if (PAGENO == 1) {
                            // The shared list is cleared before rc is checked, so a failed first
                            // page also drops the previous search's rows.
                            informationPostSearchObjList.clear();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            if (loadingControl.isShow()) loadingControl.success();
                            String result = GsonTools.removeBeanInfo(response);
                            if (!CommonAppUtil.isEmpty(result) && !result.equals("[]")) {
                                emptyImg.setVisibility(View.GONE);
                                bgaRefreshLayout.setVisibility(View.VISIBLE);
                                // Rows come from the "intelligenceList" key and are appended to
                                // the shared list the adapter was given.
                                List<InformationPostSearchObj> moreInfoPostInSearchObjList = GsonTools.changeGsonToList(GsonTools.removeServerInfo(response, "intelligenceList"), InformationPostSearchObj.class);
                                if (moreInfoPostInSearchObjList.size() > 0) {
                                    informationPostSearchObjList.addAll(moreInfoPostInSearchObjList);
                                    freshInfoPostAdapter();
                                    isHasMore = true;
                                } else {
                                    isHasMore = false;
                                }
                            } else {
                                isHasMore = false;

                                //第一页无数据时，才显示rv空白页
                                if (PAGENO == 1) {
                                    // On an empty first page the adapter is refreshed over the
                                    // just-cleared list, so the old rows disappear.
                                    freshInfoPostAdapter();
                                    emptyImg.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-success rc refreshes the adapter and marks loading as failed;
                            // on a later page the earlier rows stay in the list.
                            freshInfoPostAdapter();
                            emptyImg.setVisibility(View.VISIBLE);
                            loadingControl.fail();
                        }
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                        onLoaded();
                    }
                }).create().excute
                (HttpManagerUtil.<NewsService>createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(json)));
    }

    /**
     * The adapter is built once, on the first call, over informationPostSearchObjList with the
     * keyword current then; every later call only notifies it, so the list must be changed in
     * place.
     */
    private void freshInfoPostAdapter() {
        if (searchInfoPostListAdapter == null) {
            this.searchInfoPostListAdapter = new InformationPostViewListAdapter(this, informationPostSearchObjList, keyword);
            recyclerView.setAdapter(searchInfoPostListAdapter);
        } else {
            searchInfoPostListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other three searches, this one uses News2Service through createMSService, sends
     * no "type" field and expects a "code" of "200".
     */
    private void doSearchNewslist() {
        if (PAGENO == 1) loadingControl.show();
        JSONObject json = new JSONObject();
        try {
            json.put("keyword", keyword);
            json.put("pageno", PAGENO);
            json.put("pagesize", PAGESIZE);
            // Type 10 sends "information", 8 "video" and 9 "living"; type 1 sends no enum field at
            // all.
            if ("10".equals(type)) {
                json.put("newsSearchObjectEnum", "information");
            } else if ("8".equals(type)) {
                json.put("newsSearchObjectEnum", "video");
            } else if ("9".equals(type)) {
                json.put("newsSearchObjectEnum", "living");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).
                setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String method) {
                        tipView.setVisibility(View.GONE);
                        loadingControl.success();
                        String code = null;
                        try {
                            // When "code" is missing, code stays null and the non-success branch
                            // runs.
                            code = response.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //第一页时清空旧数据
                        if (PAGENO == 1) {
                            // Clearing happens before the code check, so a failed first page also
                            // empties the list.
                            searchNewsObjList.clear();
                        }

                        if (TextUtils.equals(code, "200")) {
                            if (loadingControl.isShow()) loadingControl.success();

                            String result = GsonTools.removeBeanInfo(response);
                            if (!CommonAppUtil.isEmpty(result) && !result.equals("[]")) {
                                bgaRefreshLayout.setVisibility(View.VISIBLE);
                                // Rows come from "records" through removeServerInfoForMS; the list
                                // is null-checked before use.
                                List<SearchNewsObj> moreNewsSearchObjList = GsonTools.changeGsonToList(GsonTools.removeServerInfoForMS(response, "records"), SearchNewsObj.class);
                                if (moreNewsSearchObjList != null && moreNewsSearchObjList.size() > 0) {
                                    // Here the empty image is hidden only once rows really arrive,
                                    // not as soon as the body is non-empty.
                                    emptyImg.setVisibility(View.GONE);
                                    searchNewsObjList.addAll(moreNewsSearchObjList);
                                    freshNewsViewAdapter();
                                    isHasMore = true;
                                } else {
                                    bgaRefreshLayout.forbidLoadMore();
                                    isHasMore = false;
                                    //第一页无数据时，才显示rv空白页
                                    if (PAGENO == 1) {
                                        // On page 1 the adapter is rebuilt over the just-cleared
                                        // list, so the previous rows vanish before the empty image
                                        // shows.
                                        freshNewsViewAdapter();
                                        emptyImg.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                bgaRefreshLayout.forbidLoadMore();
                                isHasMore = false;
                                //第一页无数据时，才显示rv空白页
                                if (PAGENO == 1) {
                                    freshNewsViewAdapter();
                                    emptyImg.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-success code refreshes the adapter and marks loading as failed
                            // on any page.
                            freshNewsViewAdapter();
                            emptyImg.setVisibility(View.VISIBLE);
                            loadingControl.fail();
                        }
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        loadFailState();
                        onLoaded();
                    }
                }).create().excute
                (HttpManagerUtil.<News2Service>createMSService(News2Service.class).doSearchMoreNews(HttpUtil.getRequestBody(json)));
    }


    /**
     * The adapter is built over searchNewsObjList itself on each first page, taking the current
     * keyword, so later pages only notify it; replacing that list object would leave the adapter
     * showing the old one.
     */
    private void freshNewsViewAdapter() {
        if (newsViewListAdapter == null || PAGENO == 1) {
            this.newsViewListAdapter = new NewsViewListAdapter(this, searchNewsObjList, keyword);
            recyclerView.setAdapter(newsViewListAdapter);
        } else {
            newsViewListAdapter.notifyDataSetChanged();
        }
    }

    private void endRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skips the request while the layout already reports a load-more in progress.
        if (!bgaRefreshLayout.ismIsLoadingMore()) {
            // With PAGENO 1 and isHasMore true the next request asks for page 2; when isHasMore is
            // false PAGENO stays, so the page that last came back empty is requested again.
            if (isHasMore) {
                PAGENO++;
            }
            doSearch();
        }
        return true;
    }

    /**
     * Only a first-page failure switches the whole view to the failed state; a failed later page
     * just shows a toast, keeps the rows already loaded and steps the page number back so the
     * next pull-up requests that page again.
     */
    private void loadFailState() {
        // For example, when page 3 fails PAGENO drops to 2, and the next load-more with isHasMore
        // still true raises it to 3 again.
        if (PAGENO == 1) loadingControl.fail();
        else PAGENO--;
        // The toast shows on first-page failures as well as later ones.
        ToastTool.showToast(getString(R.string.network_fail_info));
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.btn_cancle) {
            this.finish();
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view 获取窗口令牌的控件
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is guarded; the window token comes from
        // the given view.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

}
