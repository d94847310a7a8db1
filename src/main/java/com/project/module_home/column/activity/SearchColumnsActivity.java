/*
 * Searches columns by keyword and shows the results as a paged vertical list. Pressing a key in
 * the search box sets keyword, resets PAGENO to 1 and calls doSearch, which sends keyword, page,
 * page size and type "6" to doSearchNews; pulling up for more increments PAGENO and calls doSearch
 * again while isHasMore is true. The page counter, keyword and isHasMore are shared by the editor
 * listener, the load-more callback and the reply handlers. Each request records its page and
 * keyword, and a reply whose recorded values no longer match the current search is dropped. Page 1
 * replaces the adapter's list and later pages append to it.
 */
package com.project.module_home.column.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.project.module_home.homesearch.adapter.SearchColumnlistAdapter;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh layout's delegate, to receive load-more callbacks, and as the click listener
 * for the cancel button.
 */
public class SearchColumnsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    //加载框
    private LoadingDialog loadingDialog;
    //启动沉浸式
    private ImmersionBar mImmersionBar;
    private LinearLayout title_bar;
    private EditText searchEdit;
    BGARefreshLayout bgaRefreshLayout;
    //// 页码起始位置
    private int PAGENO = 1;
    // 每页显示的行数
    private int PAGESIZE = 10;
    //加载更多
    boolean isHasMore = true;
    /**
     * Set only from the search box when a search is started, so load-more pages always repeat the
     * last submitted keyword, whatever has been typed since.
     */
    private String keyword;

    //reclerview
    private RecyclerView mRecyclerView;
    private SearchColumnlistAdapter adapter;
    private List<ColumnlistInSearchObj> mDataList;
    private ImageView emptyImg;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout is set here in initView, and ImmersionBar is set up before the views are
        // looked up in initUI.
        setContentView(R.layout.activity_search_news);
        mImmersionBar = ImmersionBar.with(this);
        // keyboardEnable together with adjust-resize lets the window resize when the soft keyboard
        // opens, so the results list stays reachable.
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为深色，
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mImmersionBar.init();
        hideSupportActionBar();
        hideTitleBar();
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        mDataList = new ArrayList<ColumnlistInSearchObj>();
        loadingDialog = new LoadingDialog(this);
        title_bar = findViewById(R.id.title_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_bar.getLayoutParams();
        // Moves the title bar down by the status bar height so it sits below the status bar rather
        // than under it.
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        title_bar.setLayoutParams(layoutParams);
        emptyImg = findViewById(R.id.empty_img);
        bgaRefreshLayout = findViewById(R.id.bga_recycler_refresh);
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        searchEdit = findViewById(R.id.editText);
        mRecyclerView = findViewById(R.id.search_news_lv);
        // Keeps up to ten recycled row views of view type 0 for reuse while the list scrolls.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchColumnlistAdapter(this);
        mRecyclerView.setAdapter(adapter);
        //设置编辑框默认值
        searchEdit.setHint("搜索栏目");
        searchEdit.clearFocus();
        //编辑框输入监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts only with non-empty text and a non-null KeyEvent, so an editor
                // action delivered without a key event does nothing here.
                if (!TextUtils.isEmpty(searchEdit.getText().toString()) && event != null) {
                    // Only ACTION_DOWN starts a search, so the matching key-up does not send the
                    // same search a second time.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = searchEdit.getText().toString();
                        // Resetting to page 1 makes the reply replace the list instead of
                        // appending to old results.
                        PAGENO = 1;
                        doSearch();
                    }
                }
                // Returning false leaves the event unconsumed, so the default handling still runs.
                return false;
            }
        });
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // The blocking dialog is shown only for a fresh search; load-more pages are fetched
        // without it.
        if (PAGENO == 1) {
            loadingDialog.show();
        }
        adapter.setKeyWord(keyword);
        JSONObject parm = new JSONObject();
        try {
            parm.put("keyword", keyword);
            parm.put("pageno", PAGENO);
            parm.put("pagesize", PAGESIZE);
            parm.put("type", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page and keyword are saved for this request so the handlers below can tell whether
        // the user has moved on since it was sent.
        final int requestPage = PAGENO;
        final String requestKeyword = keyword;
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String tag) {
                Log.i("getColoumlist", result + "");
                // A reply is dropped when its page is beyond the current one or its keyword
                // differs; after searching a new keyword, PAGENO is 1, so a late page-3 reply for
                // the old keyword is ignored.
                if (requestPage > PAGENO || !TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                loadingDialog.dismiss();
                String rc = null;
                try {
                    // This service reports success as rc equal to "0", unlike the code "200"
                    // checked in AllColumnsActivity.
                    rc = result.getString("rc");
                    result.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    String listJsonStr = GsonTools.removeBeanInfo(result);
                    // Results need two checks: the removeBeanInfo string must be neither empty nor
                    // "[]", and the columnList string must be neither empty nor "null".
                    if (!CommonAppUtil.isEmpty(listJsonStr) && !listJsonStr.equals("[]")) {
                        String columnListJson = GsonTools.removeServerInfo(result, "columnList");
                        if (!CommonAppUtil.isEmpty(columnListJson) && !"null".equalsIgnoreCase(columnListJson)) {
                            List<ColumnlistInSearchObj> listBean = GsonTools.changeGsonToList(columnListJson, ColumnlistInSearchObj.class);
                            if (listBean != null && listBean.size() > 0) {
                                emptyImg.setVisibility(View.GONE);
                                bgaRefreshLayout.setVisibility(View.VISIBLE);
                                // PAGENO is read again here: page 1 replaces the adapter's list
                                // and any later page appends to it.
                                if (PAGENO == 1) {
                                    adapter.setList(listBean);
                                } else {
                                    adapter.addList(listBean);
                                }
                                isHasMore = true;
                            } else {
                                // A page with no items stops further load-more. On page 1 it also
                                // clears the list and shows the empty image; on later pages the
                                // items already shown stay.
                                isHasMore = false;
                                if (PAGENO == 1) {
                                    if (null != adapter.getList()) {
                                        adapter.clear();
                                    }
                                    emptyImg.setVisibility(View.VISIBLE);
                                    bgaRefreshLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            isHasMore = false;
                            if (PAGENO == 1) {
                                if (null != adapter.getList()) {
                                    adapter.clear();
                                }
                                emptyImg.setVisibility(View.VISIBLE);
                                bgaRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        isHasMore = false;
                        if (PAGENO == 1) {
                            if (null != adapter.getList()) {
                                adapter.clear();
                            }
                            emptyImg.setVisibility(View.VISIBLE);
                            bgaRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A failure code is treated like an empty result: paging stops, and a first
                    // page shows the empty image.
                    isHasMore = false;
                    if (PAGENO == 1) {
                        if (null != adapter.getList()) {
                            adapter.clear();
                        }
                        emptyImg.setVisibility(View.VISIBLE);
                        bgaRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Exception e, String tag) {
                if (requestPage > PAGENO || !TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // A network error only stops paging and closes the dialog; the results already
                // shown are kept.
                isHasMore = false;
                loadingDialog.dismiss();
            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(listener).create().excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(parm)));
    }

    /**
     * 上拉加载回调
     *
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isHasMore) {
            // The next page is requested only while the last reply returned items; otherwise the
            // pull-up is ignored.
            PAGENO++;
            doSearch();
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancle) {
            finish();
        }
    }
}
