/*
 * Runs a keyword search against one paged search endpoint and shows either news results or
 * reporter results in a single RecyclerView, depending on which adapter is attached. The mode
 * popup swaps the adapter, and doSearch checks the attached adapter to route each request to the
 * news or the reporter path. Both paths send a JSON body of keyword, page number, page size and
 * type, and read and write the shared fields keyword, PAGENO and isHasMore. Callers must set
 * PAGENO and keyword before calling doSearch, because the request body is built from them at call
 * time. Load-more advances PAGENO, and failure callbacks step it back so the same page is asked
 * for again.
 */
package com.project.module_home.homesearch.activity;

import android.graphics.Color;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.JournalistObj;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.TriangleDrawable;
import com.project.common.view.easypopupwin.EasyPopup;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.adapter.SearchJournalistAdapter;
import com.project.module_home.homesearch.adapter.SearchResultAdapter;
import com.project.module_home.homesearch.bean.SearchSubscribeListObj;
import com.project.module_home.view.manager.SyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under a router path so other modules can open it by path and pass the "keyword"
 * extra. The activity is also the delegate for the refresh layout's load-more callback.
 */
@Route(path = "/module_home/SearchNewsActivity")
public class SearchNewsActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout bgaRefreshLayout;

    RecyclerView recyclerView;

    EditText editText;
    ImageView emptyImg;

    /**
     * One-based page index sent as "pageno". Both search modes share it, and it is reset to 1 by
     * every new search and every mode switch.
     */
    int PAGENO = 1;
    /**
     * Items requested per page. A news page shorter than this ends news paging.
     */
    int PAGESIZE = 10;
    /**
     * News items shown so far. A first-page response replaces this list and later pages append to
     * it. Its size also decides whether a failure shows the fail view or only a toast.
     */
    List<SearchNewsObj> newsLvList = new ArrayList<>();
    SearchResultAdapter searchNewsAdapter;
    LoadingControl loadingControl;
    FrameLayout containerLayout;
    /**
     * Gates load-more. The news path sets it from page length and the reporter path sets it from
     * whether a page came back empty.
     */
    boolean isHasMore = true;
    /**
     * Last submitted query. Each request reads it when its body is built, and the adapters get it
     * through setKeyWord.
     */
    String keyword = null;
    private ImageView ivModeFlag;
    private TextView searchMode;
    private EasyPopup popUpWin;                              // 模式切换
    private RadioButton rbButton1;
    private RadioButton rbButton2;
    private LinearLayout llSearchMode;
    String[] proArrs = new String[]{"关键词", "结果数量"};
    /**
     * Channel list taken from a first-page news response. Later pages reuse it when deciding
     * whether the screen is empty.
     */
    List<SearchSubscribeObj> searchSubscribeObjs ;
    LinearLayout tipView;
    /**
     * Type value passed into doSearchNews. The reporter path sends 4 as a number instead.
     */
    String type = "4";
    SearchJournalistAdapter searchJournalistAdapter;
    /**
     * Empty list handed to the reporter adapter at start-up. Later results reach the adapter
     * through setList and addList, not through this field.
     */
    List<JournalistObj> journalistList = new ArrayList<>();








    /**
     * Reads the "keyword" extra before initUI, because initUI pre-fills the editor from it and may
     * start a reporter search at once.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_news);
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode(SearchNewsActivity.this);
        keyword = getIntent().getStringExtra("keyword");
        initUI();
        initPopUpWin();
    }

    public void initUI() {
        editText = findViewById(R.id.editText);
        tipView = findViewById(R.id.search_tip_view);
        emptyImg = findViewById(R.id.empty_img);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        // Pull-down refresh is switched off, but the delegate stays set so that load-more still
        // reaches onBGARefreshLayoutBeginLoadingMore.
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);//禁止下拉
        recyclerView = (RecyclerView) findViewById(R.id.search_news_lv);
        containerLayout = findViewById(R.id.container_layout);

        /******************** 设置adapter ***********************************/
        LinearLayoutManager layoutManager = new SyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        searchNewsAdapter = new SearchResultAdapter(this);
        searchJournalistAdapter = new SearchJournalistAdapter(this);
        searchJournalistAdapter.setList(journalistList);
        // The reporter adapter is attached first, so the screen starts in reporter mode and
        // doSearch goes to doSearchJournalist until the popup switches to news.
        recyclerView.setAdapter(searchJournalistAdapter);
        searchMode = (TextView) findViewById(R.id.tv_search_mode);
        ivModeFlag = (ImageView) findViewById(R.id.iv_mode_flag);
        llSearchMode = (LinearLayout) findViewById(R.id.ll_search_mode);
        llSearchMode.setOnClickListener(this);


        // Reload reruns page 1. It uses the stored keyword, or falls back to the editor text when
        // no keyword has been set yet. When both are empty, nothing happens.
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
        if (!TextUtils.isEmpty(keyword)) {
            editText.setText(keyword);
        }

        // Searches only when the editor has text and a key event is delivered. Actions that arrive
        // with a null event are ignored.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (!TextUtils.isEmpty(editText.getText().toString()) && keyEvent != null) {
                    // Only ACTION_DOWN starts a search, so a key press whose up event also arrives
                    // here triggers one request, not two.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = editText.getText().toString();
                        PAGENO = 1;
                        loadingControl.show();
                        doSearch(true);
                    }
                }
                // Returning false lets the editor's default action handling go on.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field is cleared, focus returns to it so the user can type a new query.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                }
            }
        });
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        // Reads the same extra a second time. Any non-null value starts a reporter search right
        // away, because the reporter adapter is attached at this point.
        String journalistName = getIntent().getStringExtra("keyword");
        if(journalistName!=null){
            keyword = journalistName;
            loadingControl.show();
            doSearchJournalist();
        }
    }

    /**
     * In journalist mode isShowLoading is not read. Whether the loading view shows is decided by
     * PAGENO inside doSearchJournalist.
     */
    public void doSearch(boolean isShowLoading) {
        if (recyclerView.getAdapter() == searchNewsAdapter) {
            doSearchNews(isShowLoading, type);
        } else {
            doSearchJournalist();
        }
    }

    /**
     * Runs a news search for the current PAGENO. isShowLoading marks a fresh search: the adapter's
     * top, items, header and footer are cleared first, and the channel list is read from the
     * response. The request is retried up to 5 times.
     */
    private void doSearchNews(boolean isShowLoading, String type) {
        if (isShowLoading) {
            loadingControl.show();
            searchNewsAdapter.setTop(null);
            newsLvList.clear();
            searchNewsAdapter.setItems(newsLvList);
            searchNewsAdapter.setHeader(null);
            searchNewsAdapter.setFooter(null);
        }
        searchNewsAdapter.setKeyWord(keyword);
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("keyword", keyword);
            requestObj.put("pageno", PAGENO);
            requestObj.put("pagesize", PAGESIZE);
            requestObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(SearchNewsActivity.this)
                .setRetryCount(5)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String msg) {
                        Logger.d("-------------------搜索结果：" + obj.toString());
                        endRefresh();
                        tipView.setVisibility(View.GONE);
                        try {
                            int rc = obj.getInt("rc");
                            if (rc == 0) {
                                if (loadingControl.isShow()) loadingControl.success();
                                // 头部
                                if (isShowLoading) {
                                    // The channel header is rebuilt only on a fresh search, so
                                    // loading later pages leaves the existing top section in
                                    // place.
                                    String user = GsonTools.removeServerInfo(obj, "channellist");
                                    searchSubscribeObjs = GsonTools.changeGsonToList(user, SearchSubscribeObj.class);
                                    SearchSubscribeListObj searchSubscribeListObj = new SearchSubscribeListObj(searchSubscribeObjs);
                                    searchNewsAdapter.setTop(searchSubscribeListObj);
                                }
                                // 中部
                                String json = GsonTools.removeServerInfo(obj, "newslist");
                                // Example with PAGESIZE 10: page 1 returns 10 items, so isHasMore
                                // is true. Page 2 then returns 4, the list grows to 14, isHasMore
                                // turns false, and a footer is added.
                                if (PAGENO == 1) {
                                    newsLvList = GsonTools.changeGsonToList(json, SearchNewsObj.class);
                                    if (newsLvList.size() < PAGESIZE) {
                                        isHasMore = false;
                                    } else {
                                        isHasMore = true;
                                    }
                                } else {
                                    List<SearchNewsObj> tempList = GsonTools.changeGsonToList(json, SearchNewsObj.class);
                                    newsLvList.addAll(tempList);
                                    if (tempList.size() < PAGESIZE) {
                                        isHasMore = false;
                                    } else {
                                        isHasMore = true;
                                    }
                                }

                                // A placeholder News header is set only when there is at least one
                                // news item.
                                if (newsLvList.size() > 0) {
                                    searchNewsAdapter.setHeader(new News());
                                }
                                // 底部
                                if (newsLvList.size() == 0) {
                                    searchNewsAdapter.setFooter(null);
                                } else {
                                    // The end-of-list footer appears only when no further pages
                                    // are expected. While more pages may follow, the footer is
                                    // cleared.
                                    searchNewsAdapter.setFooter(isHasMore ? null : new CommonFooterData());
                                }
                                searchNewsAdapter.setItems(newsLvList);

                                // The empty image replaces the list only when both the news items
                                // and the channel list are empty. Channels alone still keep the
                                // list visible.
                                if (newsLvList.size() == 0 && searchSubscribeObjs.size()==0) {
                                    emptyImg.setVisibility(View.VISIBLE);
                                    bgaRefreshLayout.setVisibility(View.GONE);
                                }else {
                                    emptyImg.setVisibility(View.GONE);
                                    bgaRefreshLayout.setVisibility(View.VISIBLE);
                                }


                            } else if (rc == 301) {
                                if (newsLvList.size() == 0) {
                                    loadingControl.fail();
                                }
                                // Steps back a failed later page, so the next load-more asks for
                                // it again. For example, a failed page 3 returns PAGENO to 2, and
                                // the next load-more requests 3 again.
                                if (PAGENO > 1) PAGENO--;
                                showToast(getResources().getString(R.string.wrong_301));
                            } else if (rc == 404) {
                                if (newsLvList.size() == 0) {
                                    loadingControl.fail();
                                }
                                if (PAGENO > 1) PAGENO--;
                                showToast(getResources().getString(R.string.wrong_404));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String errorMsg) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String errorMsg) {
                        // A network failure shows the fail view only when no news is on screen,
                        // then rolls back the page and stops the refresh animations.
                        if (newsLvList.size() == 0) {
                            loadingControl.fail();
                        }
                        if (PAGENO > 1) PAGENO--;
                        endRefresh();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(requestObj)));
    }


    /******************** 记者搜索 ***********************************/
    private void doSearchJournalist() {
        // Reporter search on the same endpoint and with the same paging fields. The loading view
        // is shown only for page 1, so load-more keeps the current list visible.
        if (PAGENO == 1) loadingControl.show();
        searchJournalistAdapter.setKeyWord(keyword);
        JSONObject obj = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            obj.put("keyword", keyword);
            obj.put("pageno", PAGENO);
            obj.put("pagesize", PAGESIZE);
            obj.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject obj, String msg) {
                        tipView.setVisibility(View.GONE);
                        loadingControl.success();
                        Logger.d("-------------------搜索结果：" + obj.toString());
                        endRefresh();
                        // rc is read as a string. When the field is missing, rc stays null and the
                        // response falls into the failure branches below.
                        String rc = null;
                        try {
                            rc = obj.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            if (loadingControl.isShow()) loadingControl.success();
                            // A body that is blank or the literal "[]" means no more reporters. On
                            // page 1 this also clears the adapter and shows the empty image.
                            String json = GsonTools.removeBeanInfo(obj);
                            if (CommonAppUtil.isEmpty(json) || json.equals("[]")) {
                                isHasMore = false;
                                if (PAGENO == 1) {
                                    searchJournalistAdapter.setList(new ArrayList<JournalistObj>());
                                    emptyImg.setVisibility(View.VISIBLE);


                                }
                            } else {
                                emptyImg.setVisibility(View.GONE);
                                bgaRefreshLayout.setVisibility(View.VISIBLE);

                                // Reporters come from the "reporterlist" field. Page 1 replaces
                                // the adapter list and later pages append to it.
                                List<JournalistObj> list = GsonTools.changeGsonToList(GsonTools.removeServerInfo(obj, "reporterlist"), JournalistObj.class);
                                if (list.size() > 0) {
                                    if (PAGENO == 1) {
                                        searchJournalistAdapter.setList(list);
                                    } else {
                                        searchJournalistAdapter.addList(list);
                                    }
                                    // Any non-empty page keeps paging on, whatever its length.
                                    // Paging ends only when a page comes back empty. For example,
                                    // page 2 with 3 reporters leaves isHasMore true, and only an
                                    // empty page 3 sets it false.
                                    isHasMore = true;
                                } else {
                                    isHasMore = false;
                                    if (PAGENO == 1) {
                                        searchJournalistAdapter.setList(new ArrayList<JournalistObj>());
                                        emptyImg.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (PAGENO == 1) {
                            searchJournalistAdapter.setList(new ArrayList<JournalistObj>());
                            emptyImg.setVisibility(View.VISIBLE);
                            loadingControl.fail();
                        } else {
                            PAGENO--;
                        }
                    }

                    @Override
                    public void onError(Exception e, String errorMsg) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String errorMsg) {
                        // Only first-page failures switch to the fail view. A failed later page is
                        // stepped back so it is requested again.
                        if (PAGENO == 1) loadingControl.fail();
                        if (PAGENO > 1) PAGENO--;
                        endRefresh();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Ends both the refresh and the load-more states. Every response and error callback calls it,
     * so the layout can start the next load-more.
     */
    private void endRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }


    /**
     * The radio buttons act only when checked after the click. A mode switch resets PAGENO but
     * does not search again. Switching to reporters clears the reporter adapter, while switching
     * to news re-attaches the news adapter with whatever items it still holds.
     */
    @Override
    public void onClick(View view) {
        int Vid = view.getId();

        if (Vid == R.id.btn_cancle) {
            finish();
        } else if (Vid == R.id.ll_search_mode) {
            showPopUpWin(ivModeFlag);
        } else if (Vid == R.id.rb_button1) {
            if (rbButton1.isChecked()) {
                searchMode.setText("记者");
                editText.setHint("搜索记者");
                recyclerView.setAdapter(searchJournalistAdapter);
                searchJournalistAdapter.clear();
                PAGENO = 1;
                popUpWin.dismiss();
            }
        } else if (Vid == R.id.rb_button2) {
            if (rbButton2.isChecked()) {
                searchMode.setText("资讯");
                editText.setHint("搜索文章");
                recyclerView.setAdapter(searchNewsAdapter);
                PAGENO = 1;
                popUpWin.dismiss();
            }
        }
    }


    /**
     * Builds the mode popup once, with a dimmed background and a white triangle arrow. The two
     * radio buttons are taken from its content and send their clicks to this activity's onClick.
     */
    private void initPopUpWin() {
        popUpWin = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop2)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        view.findViewById(R.id.v_arrow_weibo).setBackground(new TriangleDrawable(12, Color.WHITE));
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        rbButton1 = (RadioButton) popUpWin.findViewById(R.id.rb_button1);

        rbButton2 = (RadioButton) popUpWin.findViewById(R.id.rb_button2);
        rbButton1.setText("记者");
        rbButton2.setText("资讯");
        rbButton1.setOnClickListener(this);
        rbButton2.setOnClickListener(this);
    }


    /**
     * Checks the radio button that matches the current mode label, so the popup opens showing the
     * active mode. It is shown at the anchor with a 16dp vertical offset.
     */
    private void showPopUpWin(View view) {
        if ("记者".equals(searchMode.getText().toString())) {
            rbButton1.setChecked(true);
        } else {
            rbButton2.setChecked(true);
        }
        int mOffsetY = CommonAppUtil.dip2px(this, 16);
        popUpWin.showAtAnchorView(view, 2, 0, 0, mOffsetY);
    }

    /**
     * Left empty because pull-down refresh is disabled in initUI.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // PAGENO advances only while isHasMore is true. Load-more requests the next page for
        // whichever adapter is showing.
        if (isHasMore) {
            PAGENO++;
            doSearch(false);
        }
        return false;
    }
}
