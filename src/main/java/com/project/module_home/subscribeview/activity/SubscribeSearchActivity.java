/*
 * Runs a paged keyword search for subscription channels and shows the results in a pull-to-refresh
 * list. A search starts from the launching intent's keyword, the text field's keyboard action or
 * the loading view's reload, and each of these calls doSearch once. The response is parsed into
 * rows and merged by dealSubscribeDate. Pull-to-refresh restarts at page 1 and load-more asks for
 * the next page; both keep the rows already shown. PAGENO, isHasMore, list and searchSeq are
 * shared by every path: searchSeq lets callbacks drop replies from a search that a newer one
 * replaced, and PAGENO steps back when a failed page is still the current one.
 */
package com.project.module_home.subscribeview.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.subscribeview.adapter.SubscribeSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener{

    LoadingControl              loadingControl;
    LinearLayout                title_bar;
    BGARefreshLayout            bgaRefreshLayout;
    ImageView                   emptyImg;
    LinearLayout                tipView;
    EditText                    editText;
    RecyclerView                recyclerView;
    SubscribeSearchAdapter      adapter;
    /**
     * Rows currently shown: page 1 results replace them and later pages append. The response
     * callbacks reach this field as SubscribeSearchActivity.this.list because a local variable of
     * the same name shadows it there.
     */
    List<SearchSubscribeObj>    list = new ArrayList<>();
    /**
     * Page the next request asks for. New searches and refresh set it to 1, load-more raises it,
     * and a failed request for that page lowers it again.
     */
    int                         PAGENO = 1;  //初始为1
    /**
     * Rows requested per page. A page that returns fewer rows than this turns isHasMore off.
     */
    int                         PAGESIZE = 10;
    FrameLayout                 containerLayout;
    /**
     * Whether another page may exist; it is recomputed from the size of each successful page.
     */
    boolean                     isHasMore = true;
    String                      keyword = "";
    /**
     * Counts searches started with isShowDialog true. Each request captures the count and its
     * callbacks return early if it has changed, so an older search cannot overwrite a newer one.
     */
    int                         searchSeq = 0;
    private ImmersionBar mImmersionBar;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subscribe_search);
        hideTitleBar();

        // The status bar is translucent, so content draws under it; that is why initUI adds a top
        // margin of the status bar height to the title bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Gives dark status bar icons and resizes the window for the soft keyboard, so the list
        // stays above the keyboard.
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // May be null when the intent carries no keyword; initUI reads the same extra again to
        // decide whether to search at once.
        keyword = getIntent().getStringExtra("keyword");
        initUI();
    }

    /**
     * isShowDialog true means a fresh search: it invalidates pending replies, shows the loading
     * view and empties the adapter. Refresh and load-more pass false, which keeps the shown rows
     * and the current searchSeq.
     */
    private void doSearch(boolean isShowDialog){
        if(isShowDialog) {
            searchSeq++;
            loadingControl.show();
            adapter.setTop(null);
            list.clear();
            adapter.setItems(list);
            adapter.setFooter(null);
        }
        adapter.setKeyWord(keyword);

        // The body uses PAGENO as it is now, so callers set the page before calling. A
        // JSONException here is only printed, and the request is still sent.
        JSONObject  paramObject = new JSONObject();

        try {
            paramObject.put("keyword", keyword);
            paramObject.put("pageno", PAGENO);
            paramObject.put("pagesize",PAGESIZE);
            paramObject.put("token",MyApplication.getUserToken());
            paramObject.put("type","2"); //订阅
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // seq and page are fixed at send time so the callbacks can compare them with the live
        // fields when the reply arrives.
        final int seq = searchSeq;
        final int page = PAGENO;
        new HttpManagerUtil
                .Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String msg) {
                // A reply belonging to a search that a newer one replaced is ignored completely.
                if (seq != searchSeq) return;
                try {
                    int rc = object.getInt("rc");
                    if (rc == 0) {  //成功
                        String  jResult = GsonTools.removeServerInfo(object, "channellist"); //取出数据
                        List<SearchSubscribeObj> list = GsonTools.changeGsonToList(jResult,SearchSubscribeObj.class);
                        dealSubscribeDate(list);
                    } else if (rc == 301) {
                        if (SubscribeSearchActivity.this.list.size() == 0) {
                            loadingControl.fail();
                        }

                        CommonAppUtil.showCustomToast(SubscribeSearchActivity.this,getResources().getString(R.string.wrong_301));
                    } else if (rc == 404) {
                        if (SubscribeSearchActivity.this.list.size() == 0) {
                            loadingControl.fail();
                        }
                        CommonAppUtil.showCustomToast(SubscribeSearchActivity.this, getResources().getString(R.string.wrong_404));
                    } else if (SubscribeSearchActivity.this.list.size() == 0) {
                        loadingControl.fail();
                    }
                    if (rc != 0) {
                        bgaRefreshLayout.endRefreshing();
                        bgaRefreshLayout.endLoadingMore();
                        // Rolls back only if PAGENO has not moved since sending. Example:
                        // load-more raises it from 2 to 3, page 3 fails, and PAGENO returns to 2,
                        // so the next load-more asks for 3 again. If a refresh reset it to 1 in
                        // the meantime, it stays 1.
                        if (page > 1 && PAGENO == page) PAGENO = page - 1;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String msg) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String msg) {
                if (seq != searchSeq) return;
                // Network errors always toast, then follow the same failure-view, spinner and page
                // rollback rules as a non-zero rc.
                com.project.common.utils.ToastTool.showToast(getString(R.string.network_fail_info));
                if (SubscribeSearchActivity.this.list.size() == 0) {
                    loadingControl.fail();
                }
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                if (page > 1 && PAGENO == page) PAGENO = page - 1;

            }
        })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(paramObject)));
    }

    /**
     * Applies a successful page. Page 1 replaces list and other pages append; for example, 10 rows
     * shown plus 4 new gives 14. It then stops both spinners, recomputes isHasMore and hands the
     * whole list back to the adapter.
     */
    private void dealSubscribeDate(List<SearchSubscribeObj> searchList){
        loadingControl.success();
        if(PAGENO == 1){
            list.clear();
            list.addAll(searchList);
        }else{
            list.addAll(searchList);
        }
        // An empty page turns load-more off on the layout, and a page with rows turns it on again.
        if(null != searchList && searchList.size() > 0){
            bgaRefreshLayout.releaseLoadMore();
        }else{
            bgaRefreshLayout.forbidLoadMore();
        }
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
        // A full page means more may follow. With PAGESIZE 10, a page of 10 rows sets true; a page
        // of 4 sets false, and the next load-more sends nothing.
        if(null != searchList && searchList.size() >= PAGESIZE){
            isHasMore = true;
        }else{
            isHasMore = false;
        }

        // The top item is set again on every success because a fresh search cleared it to null.
        adapter.setTop(new CommonFooterData());
        adapter.setKeyWord(keyword);
        adapter.setItems(list);

        // An empty result shows the empty image in place of the list. The tip view is hidden after
        // any successful reply.
        emptyImg.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        tipView.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds views and listeners. It must run after setContentView, and loadingControl and adapter
     * must exist before the search at its end, since doSearch uses both.
     */
    public void initUI(){
        title_bar     = (LinearLayout) findViewById(R.id.title_bar);
        // The cast requires the title bar's parent to be a RelativeLayout; the margin keeps the
        // bar below the translucent status bar.
        RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams)title_bar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        title_bar.setLayoutParams(layoutParams);

        editText = (EditText) findViewById(R.id.editText);
        tipView = (LinearLayout) findViewById(R.id.search_tip_view);        //搜素标签
        emptyImg = (ImageView) findViewById(R.id.empty_img);

        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this,true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        recyclerView = (RecyclerView) findViewById(R.id.search_news_lv);
        containerLayout = (FrameLayout) findViewById(R.id.container_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled holders of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);//设置view复用

        adapter = new SubscribeSearchAdapter(this);
        recyclerView.setAdapter(adapter);

        // Reload repeats the last keyword from page 1, or else uses the field text; if both are
        // empty it does nothing.
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!TextUtils.isEmpty(keyword)) {
                    PAGENO = 1;
                    doSearch(true);
                } else if (!TextUtils.isEmpty(editText.getText().toString())) {
                    keyword = editText.getText().toString();
                    PAGENO = 1;
                    doSearch(true);
                }
            }
        });

        if(!TextUtils.isEmpty(keyword))
            editText.setText(keyword);

        // The keyboard action starts a new search from page 1 with the field text. Empty text is
        // ignored, and returning false leaves the event unconsumed.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    keyword = editText.getText().toString();
                    PAGENO = 1;
                    doSearch(true);
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field keeps focus in it so typing can continue.
                if(TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                }
            }
        });
        findViewById(R.id.btn_cancle).setOnClickListener(this);

        // Any non-null keyword extra, even an empty one, starts a search immediately.
        String key = getIntent().getStringExtra("keyword");
        if( key != null){
            keyword = key;
            doSearch(true);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            finish();
        }
    }

    /**
     * Reloads page 1 without the loading view; dealSubscribeDate then replaces the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        PAGENO = 1;
        doSearch(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(isHasMore){
            PAGENO += 1;
            doSearch(false);
        }
        return isHasMore;
    }
}
