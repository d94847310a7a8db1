/*
 * Runs a paged keyword search for subscription channels and lists the results in a pull-to-refresh
 * view. A search starts from the intent's keyword, the text field's keyboard action or the loading
 * view's reload. doSearch sends one request per call, and dealSubscribeDate merges the rows of a
 * successful reply into list. Refresh restarts at page 1 and load-more requests the next page,
 * both keeping the rows already shown. searchSeq discards replies from a search that a newer one
 * replaced, and handleFailedPage stops the spinners and steps PAGENO back whenever a request
 * fails.
 */
package com.project.module_home.subscribeview.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.subscribeview.adapter.SubscribeSearchAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeSearchActivity2 extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener{

    LoadingControl              loadingControl;
    BGARefreshLayout            bgaRefreshLayout;
    ImageView                   emptyImg;
    LinearLayout                tipView;
    EditText                    editText;
    RecyclerView                recyclerView;
    SubscribeSearchAdapter2      adapter;
    /**
     * Rows on screen. The callbacks refer to it as SubscribeSearchActivity2.this.list because a
     * local variable there has the same name.
     */
    List<SearchSubscribeObj>    list = new ArrayList<>();
    /**
     * Page the next request asks for. It is reset to 1 by new searches and refresh, raised by
     * load-more and lowered by handleFailedPage.
     */
    int                         PAGENO = 1;  //初始为1
    int                         PAGESIZE = 10;
    FrameLayout                 containerLayout;
    /**
     * Set after each successful page; load-more sends nothing while it is false.
     */
    boolean                     isHasMore = true;
    String                      keyword = "";
    /**
     * Bumped by each fresh search. A reply whose captured value differs is dropped.
     */
    int                         searchSeq = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subscribe_search2);
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode(this);
        // May be null; initUI checks the same extra again before searching.
        keyword = getIntent().getStringExtra("keyword");
        initUI();
    }

    /**
     * true starts a new search: it bumps searchSeq, shows the loading view and empties the
     * adapter. Refresh and load-more pass false and keep the current rows.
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

        JSONObject  paramObject = new JSONObject();

        // Sends PAGENO as it stands, so callers set the page first. A JSONException is only
        // printed and the request still goes out.
        try {
            paramObject.put("keyword", keyword);
            paramObject.put("pageno", PAGENO);
            paramObject.put("pagesize",PAGESIZE);
            paramObject.put("token",MyApplication.getUserToken());
            paramObject.put("type", "2"); //订阅
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // Captured at send time to detect replies from a search that has since been replaced.
        final int seq = searchSeq;
        new HttpManagerUtil
                .Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String msg) {
                if (seq != searchSeq) return;
                try {
                    int rc = object.getInt("rc");
                    if (rc == 0) {  //成功
                        String  jResult = GsonTools.removeServerInfo(object, "channellist"); //取出数据
                        List<SearchSubscribeObj> list = GsonTools.changeGsonToList(jResult,SearchSubscribeObj.class);
                        dealSubscribeDate(list);
                    } else if (rc == 301) {
                        // Every non-zero rc first stops the spinners and steps the page back; the
                        // failure view then appears only if no rows are listed.
                        handleFailedPage();
                        if (SubscribeSearchActivity2.this.list.size() == 0) {
                            loadingControl.fail();
                        }

                        CommonAppUtil.showCustomToast(SubscribeSearchActivity2.this,getResources().getString(R.string.wrong_301));
                    } else if (rc == 404) {
                        handleFailedPage();
                        if (SubscribeSearchActivity2.this.list.size() == 0) {
                            loadingControl.fail();
                        }
                        CommonAppUtil.showCustomToast(SubscribeSearchActivity2.this, getResources().getString(R.string.wrong_404));
                    } else {
                        handleFailedPage();
                        if (SubscribeSearchActivity2.this.list.size() == 0) {
                            loadingControl.fail();
                        }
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
                // Same failure handling as a non-zero rc, followed by a network toast.
                handleFailedPage();
                if (SubscribeSearchActivity2.this.list.size() == 0) {
                    loadingControl.fail();
                }
                com.project.common.utils.ToastTool.showToast(getString(R.string.network_fail_info));

            }
        })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(paramObject)));
    }

    /**
     * Page 1 replaces list and later pages append; for example, 10 shown plus 3 new gives 13. It
     * then stops the spinners, recomputes isHasMore and hands the whole list to the adapter.
     */
    private void dealSubscribeDate(List<SearchSubscribeObj> searchList){
        loadingControl.success();
        if(PAGENO == 1){
            list.clear();
            list.addAll(searchList);
        }else{
            list.addAll(searchList);
        }

        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();

        // With PAGESIZE 10, a page of 10 rows keeps load-more on, while 3 rows turns it off.
        if (null != searchList && searchList.size() >= PAGESIZE) {
            isHasMore = true;
        } else {
            isHasMore = false;
        }

        // Top and footer items are set on every success because a fresh search cleared both to
        // null.
        adapter.setTop(new CommonFooterData());
        adapter.setFooter(new CommonFooterData());
        adapter.setKeyWord(keyword);
        adapter.setItems(list);

        // No rows shows the empty image and hides the list; the tip view is hidden after any
        // success.
        emptyImg.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);

        tipView.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops both spinners and undoes the page step of the failed request. Example: PAGENO 3 fails
     * and becomes 2, so the next load-more asks for 3 again; at 1 it stays 1.
     */
    private void handleFailedPage(){
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
        if (PAGENO > 1) {
            PAGENO -= 1;
        }
    }

    /**
     * Must run after setContentView. It creates adapter and loadingControl before the optional
     * search at its end, since doSearch uses both.
     */
    public void initUI(){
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

        adapter = new SubscribeSearchAdapter2(this);
        recyclerView.setAdapter(adapter);

        // Reload reuses keyword from page 1, or else the field text; if both are empty nothing
        // happens.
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

        // Non-empty field text becomes the keyword for a new page-1 search. Returning false leaves
        // the event unconsumed.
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
                // An emptied field keeps focus so typing can continue.
                if(TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                }
            }
        });
        findViewById(R.id.btn_cancle).setOnClickListener(this);

        // Any non-null extra, even an empty string, triggers an immediate search.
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
     * Refresh asks for page 1 without the loading view; dealSubscribeDate then replaces the list.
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
