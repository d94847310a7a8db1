/*
 * Runs a paged journalist search screen. When the user submits a keyword from the keyboard, the
 * search resets to page one and posts a JSON request with type "4" through the shared HTTP helper.
 * The response callback either replaces or appends to the adapter's list, shows or hides the empty
 * image, and sets isHasMore. The refresh layout's load-more callback reads isHasMore before
 * raising PAGENO and fetching the next page. keyword, PAGENO and isHasMore are shared by the
 * editor listener, doSearch, its callbacks and the load-more delegate, so a new search must set
 * keyword and PAGENO before doSearch runs.
 */
package com.project.module_home.journalist.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.loading.LoadingDialog;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.JournalistInSearchObj;
import com.project.module_home.journalist.adapter.SearchJournalistAdapterNew;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchLocalJournalistActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private ImmersionBar mImmersionBar;
    private RelativeLayout search_root_view;
    BGARefreshLayout bgaRefreshLayout;
    private LinearLayout title_bar;
    private int screenHeight = 0;
    /**
     * One third of the screen height, computed in initView; for example, a 1920 px screen gives
     * 640.
     */
    private int keyHeight = 0;
    private EditText searchEdit;
    private ImageView empty_img;
    /**
     * Holds the last submitted query, not the live field text, so load-more keeps paging the same
     * search even if the user has edited the box since.
     */
    private String keyword;
    private RecyclerView mRecyclerView;
    private SearchJournalistAdapterNew adapter;
    /**
     * Page 1 means a fresh search that replaces the list and shows the loading dialog; any higher
     * page appends to what is already shown.
     */
    private int PAGENO = 1;
    private int PAGESIZE = 10;
    // 是否还有更多数据   true:还有更多数据  false:没有更多数据
    boolean isHasMore = true;
    private LoadingDialog loadingDialog;
    private List<JournalistInSearchObj> mDataList;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_news);
        mImmersionBar = ImmersionBar.with(this);
        // With the adjust-resize keyboard mode, the window shrinks when the soft keyboard opens,
        // so the results area is not covered by it.
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        hideSupportActionBar();
        hideTitleBar();
        mDataList=new ArrayList<>();
        loadingDialog=new LoadingDialog(this);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        //优先处理statusBar
        title_bar = (LinearLayout) findViewById(R.id.title_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_bar.getLayoutParams();
        // The top margin equals the status bar height, which pushes the title bar below the status
        // bar so the two do not overlap.
        layoutParams.setMargins(0,ScreenUtils.getStatusBarHeight(this),0,0);
        title_bar.setLayoutParams(layoutParams);
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        searchEdit = findViewById(R.id.editText);
        empty_img = findViewById(R.id.empty_img);
        search_root_view = findViewById(R.id.search_root_view);
        search_root_view.addOnLayoutChangeListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.search_news_lv);
        // Lets the pool keep up to 10 recycled holders for view type 0.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchJournalistAdapterNew(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward later items, so the keyboard is hidden
                // and more results become visible while browsing.
                if (dy>0){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
            }
        });
        screenHeight = ScreenUtils.getScreenHeight();
        keyHeight = screenHeight / 3;
        searchEdit.setHint("搜索记者");
        searchEdit.clearFocus();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Empty text is ignored, and so is a null key event. Of the key events, only
                // ACTION_DOWN starts a search, so one press does not fire twice. Returning false
                // lets the default editor handling still run.
                if(!TextUtils.isEmpty(searchEdit.getText().toString())){
                    if ((keyEvent != null) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                        //完成事件
                        keyword = searchEdit.getText().toString();
                        PAGENO = 1;
                        doSearch();
                    }
                }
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

    private void doSearch() {
        // releaseLoadMore re-enables paging that a previous search may have forbidden; this
        // happens only for a new search and not on later pages.
        if (PAGENO == 1) {
            loadingDialog.show();
            bgaRefreshLayout.releaseLoadMore();
        }
        adapter.setKeyWord(keyword);
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", keyword);
            params.put("pageno", PAGENO);
            params.put("pagesize", PAGESIZE);
            params.put("type", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil
                .Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {
                        // The spinners are stopped before parsing, so they end even when the
                        // response carries no results.
                        endRefresh();
                        Log.i("getLocalJournalist",data+"");
                        loadingDialog.dismiss();
                        // If "rc" is missing, rc stays null, TextUtils.equals returns false, and
                        // the response falls through to the no-results branch at the bottom.
                        String rc=null;
                        try {
                            rc=data.getString("rc");
                            data.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(TextUtils.equals(rc,"0")){
                            String dataInfo = GsonTools.removeBeanInfo(data);
                            // A missing body or an empty JSON array both mean there are no more
                            // pages; on page 1 the old results are cleared and the empty image is
                            // shown.
                            if(CommonAppUtil.isEmpty(dataInfo) || dataInfo.equals("[]")){
                                isHasMore = false;
                                if (PAGENO == 1) {
                                    if (adapter.getList() != null) {
                                        adapter.clear();
                                    }
                                    empty_img.setVisibility(View.VISIBLE);
                                }
                            }else{
                                String reporterInfo = GsonTools.removeServerInfo(data, "reporterlist");
                                // A literal "null" string is treated the same as an absent list.
                                if (CommonAppUtil.isEmpty(reporterInfo) || "null".equalsIgnoreCase(reporterInfo)) {
                                    isHasMore = false;
                                    if (PAGENO == 1) {
                                        if (adapter.getList() != null) {
                                            adapter.clear();
                                        }
                                        empty_img.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    List<JournalistInSearchObj> newsList = GsonTools.changeGsonToList(reporterInfo, JournalistInSearchObj.class);
                                    if (newsList != null && newsList.size() > 0) {
                                        // Any non-empty page keeps isHasMore true, so paging stops
                                        // only once a later page comes back empty. For example,
                                        // with 13 matches and a page size of 10, page 1 gets 10,
                                        // page 2 gets 3, and page 3 returns nothing, which forbids
                                        // further loading.
                                        if (PAGENO == 1) {
                                            adapter.setList(newsList);
                                        } else {
                                            adapter.addList(newsList);
                                        }
                                        empty_img.setVisibility(View.GONE);
                                        isHasMore = true;
                                    } else {
                                        isHasMore = false;
                                        if (PAGENO == 1) {
                                            if (adapter.getList() != null) {
                                                adapter.clear();
                                            }
                                            empty_img.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            }
                        }else{
                            // Any rc other than "0" is handled as an empty result. On later pages
                            // the rows already shown are kept and only further paging stops.
                            isHasMore = false;
                            if (PAGENO == 1) {
                                if (adapter.getList() != null) {
                                    adapter.clear();
                                }
                                empty_img.setVisibility(View.VISIBLE);
                            }
                        }

                        // Once load-more is forbidden here, it stays off until a new page-1 search
                        // calls releaseLoadMore.
                        if(!isHasMore){
                            bgaRefreshLayout.forbidLoadMore();
                            endRefresh();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        // Setting isHasMore to false makes the next load-more gesture forbid
                        // paging instead of fetching. Only a new keyboard search resets the page
                        // and turns paging back on.
                        isHasMore = false;
                        loadingDialog.dismiss();
                        endRefresh();
                        // This undoes the increment made in the load-more callback, so PAGENO
                        // points back at the last page that loaded. For example, if page 3 fails,
                        // PAGENO returns to 2.
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).
                        doSearchNews(HttpUtil.getRequestBody(params)));
    }


    /**
     * Both states are ended because the same response and error paths serve a fresh search and a
     * load-more request alike.
     */
    private void endRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While more pages are expected, the page number is raised before doSearch runs, because
        // doSearch reads PAGENO to build its request and to decide between replacing and
        // appending.
        if (isHasMore) {
            PAGENO++;
            doSearch();
        } else {
            bgaRefreshLayout.forbidLoadMore();
            endRefresh();
        }
        // True is returned in both branches.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the currently focused view and the event are handed to isClickEt
        // before normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            isClickEt(v, ev);
        }
        // The event goes to the window's views first, and the activity's own onTouchEvent runs
        // only when none of them consumes it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
