/*
 * Runs a combined keyword search screen. The keyword comes from the launching intent or the search
 * box's enter key, and it is posted with a page number and page size to the news service. The
 * reporter, column, channel, information-post and news lists in the response are handed to
 * SearchPlusAdapter as sections of one RecyclerView. onCreate must read the intent extras before
 * initUI, because initUI uses the keyword and both flags. initUI must run before doSearch, which
 * needs the adapter, loadingControl and views it creates. Each section keeps its current list and
 * a backup of its last non-empty list as fields shared across requests.
 */
package com.project.module_home.homesearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.HeaderAndFooterRecyclerView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.adapter.SearchPlusAdapter;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through ARouter by this path; callers can pass tag_name, hide_keyboard and isShowBaike as
 * extras, all read in onCreate.
 */
@Route(path = "/module_home/SearchPlusActivity1")
public class SearchPlusActivity1 extends BaseActivity {


    private LinearLayout mRootView;
    private SearchPlusAdapter adapter;
    private int screenHeight = 0;
    /**
     * Set in initUI to a third of screenHeight, so a 2400 px screen gives 800.
     */
    private int keyHeight = 0;
    private EditText editText;
    private HeaderAndFooterRecyclerView recyclerView;
    private RelativeLayout rl_empty;
    private View line_gray;
    private TextView btn_cancel;
    private RelativeLayout layout_none;
    /**
     * Sent as pageno; each typed search resets it to 1, and onNext uses PAGE_NO == 1 to decide
     * whether an empty section is set as empty or restored from its backup.
     */
    private int PAGE_NO = 1;
    /**
     * Sent as pagesize, and also used as the recycled-view pool limit for view type 0 in initUI.
     */
    private final int PAGE_SIZE = 15;
    // 参数
    private String keyword;
    private List<JournalistObj> journalistInSearchObjs = new ArrayList<>();
    /**
     * Each ...Bak list is assigned the same reference as the last non-empty list of its section,
     * not a copy, so later pages can fall back to it when that section comes back empty.
     */
    private List<JournalistObj> journalistInSearchObjsBak = new ArrayList<>();
    private List<ColumnlistInSearchObj> columnlistInSearchObjs = new ArrayList<>();
    private List<ColumnlistInSearchObj> columnlistInSearchObjsBak = new ArrayList<>();
    private List<SearchSubscribeObj> searchSubscribeObjs = new ArrayList<>();
    private List<SearchSubscribeObj> searchSubscribeObjsBak =  new ArrayList<>();
    private List<InformationPostSearchObj> informationPostSearchObjs = new ArrayList<>();
    private List<InformationPostSearchObj> informationPostSearchObjsBak = new ArrayList<>();
    private List<SearchNewsObj> searchNewsObjs = new ArrayList<>();
    private List<SearchNewsObj> searchNewsObjsBak = new ArrayList<>();
    private LoadingControl loadingControl;
    private LinearLayoutManager manager;
    private LoadingDialog loadingDialog;
    /**
     * Chooses the soft input mode in initUI: true keeps the keyboard hidden, false asks for it to
     * be visible.
     */
    private boolean hide_keyboard = false;
    private View mHeaderView;
    private View mFooterView;
    /**
     * When true, initUI adds the encyclopedia header built from the keyword; otherwise the header
     * is removed.
     */
    private boolean isShowBaike = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_plus1);

        loadingDialog = new LoadingDialog(this);
        //获取上个页面跳转过来的数据
        Intent intent = getIntent();
        // A missing extra leaves keyword null, and the empty check below then skips the initial
        // search.
        keyword = intent.getStringExtra("tag_name");
        hide_keyboard = intent.getBooleanExtra("hide_keyboard", false);
        isShowBaike = getIntent().getBooleanExtra("isShowBaike", false);
        // Called after the extras are read, because the header text and the soft input mode depend
        // on keyword, isShowBaike and hide_keyboard.
        initUI();

        if (!TextUtils.isEmpty(keyword)) {
            editText.setText(keyword);
            // Puts the cursor after the last character; since the text is non-empty,
            // afterTextChanged leaves layout_none unchanged.
            editText.setSelection(keyword.length());
            // Runs with PAGE_NO still at its starting value of 1.
            doSearch(true);
        }
    }

    private void initUI() {
        mRootView = (LinearLayout) findViewById(R.id.search_root_view);
        screenHeight = ScreenUtils.getScreenHeight();
        keyHeight = screenHeight / 3;
        adapter = new SearchPlusAdapter(this);
        editText = (EditText) findViewById(R.id.editText);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank input never starts a search.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // Only a key-down event triggers the search; if the editor action arrives with
                    // a null event, nothing happens.
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = editText.getText().toString();
                        // A new typed query always starts from the first page, so the page-one
                        // rules in onNext apply.
                        PAGE_NO = 1;
                        // The blocking dialog is shown only for typed searches. The search started
                        // from onCreate uses loadingControl alone. The dialog is dismissed in
                        // onNext and in onError.
                        loadingDialog.show();
                        doSearch(true);
                    }
                }
                // Returning false lets the default editor-action handling run as well.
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
                // Clearing the box refocuses it and shows layout_none, the same container
                // loadingControl uses, over the previous results.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                    layout_none.setVisibility(View.VISIBLE);
                }
            }
        });
        if (hide_keyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        recyclerView = (HeaderAndFooterRecyclerView) findViewById(R.id.rv_search_plus);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        line_gray = findViewById(R.id.line_gray);
        mHeaderView = View.inflate(this, R.layout.header_search_result, null);
        mFooterView = View.inflate(this, R.layout.footer_search_result, null);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Lets the shared pool keep up to 15 recycled views of type 0, one page's worth.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, PAGE_SIZE);
        // The adapter content changes, but the recycler's own size is treated as fixed, so content
        // changes skip a re-measure of the view.
        recyclerView.setHasFixedSize(true);
        // The footer is attached once here and stays for every search.
        recyclerView.addFooterView(mFooterView);
        layout_none = (RelativeLayout) findViewById(R.id.layout_none);
        layout_none.setVisibility(View.VISIBLE);

        // header1：百科html
        if (isShowBaike) {
            TextView tvBaikeName = (TextView) mHeaderView.findViewById(R.id.tv_baike_name);
            TextView tvBaikeUrl = (TextView) mHeaderView.findViewById(R.id.tv_baike_url);
            // The header takes the keyword present at creation time; later typed searches do not
            // update its name or address.
            tvBaikeName.setText(keyword);
            TextView tv_more = (TextView) mHeaderView.findViewById(R.id.tv_more);
            tvBaikeUrl.setText("https://baike.baidu.com/item/" + keyword);
            // Clicking the header or the more link opens the same AdActivity route, reading the
            // trimmed address back from tvBaikeUrl.
            mHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", tvBaikeUrl.getText().toString().trim())
                            .withString("title", "百度百科")
                            .withBoolean("backtomain", false)
                            .navigation();
                }
            });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", tvBaikeUrl.getText().toString().trim())
                            .withString("title", "百度百科")
                            .withBoolean("backtomain", false)
                            .navigation();
                }
            });
            recyclerView.addHeaderView(mHeaderView);
        } else {
            // Ensures the recycler has no encyclopedia header when the flag is false.
            recyclerView.removeHeaderView(mHeaderView);
        }

        // loadingControl drives layout_none during requests; its reload callback is empty, so a
        // reload request does nothing.
        loadingControl = new LoadingControl(layout_none, new LoadingReloadListener() {
            @Override
            public void onReload() {
            }
        },false);

        btn_cancel = (TextView) findViewById(R.id.btn_cancle);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel simply closes the screen.
                finish();
            }
        });
    }

    public void doSearch(final boolean isDoSearch) {
        //统计
        CommonAppUtil.burialStatistics(this, "", "11", "", "6", keyword);
        loadingControl.show();
        // The adapter receives the keyword before the response arrives.
        adapter.setKeyWord(keyword);

        //获取服务器数据
        JSONObject object = new JSONObject();
        // The body looks like {"keyword":"news","pageno":1,"pagesize":15}; a JSONException is only
        // printed, so the request is still sent with whatever fields were set.
        try {
            object.put("keyword", keyword);
            object.put("pageno", PAGE_NO);
            object.put("pagesize", PAGE_SIZE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject resultData, String mothedName) {

                Log.i("getSearchPlusData", "" + resultData);
                // The loading state ends on every response, whatever its code.
                loadingControl.success();
                String code = null;
                try {
                    // If code is missing, the exception is printed, code stays null, and the
                    // request is treated as failed below.
                    code = resultData.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // TextUtils.equals accepts null, so a missing code falls to the toast branch
                // instead of throwing.
                if (TextUtils.equals(code, "200")) {
                    //判断响应数据
                    String json = GsonTools.removeBeanInfo(resultData);
                    // Results are processed only when the stripped payload is neither empty nor
                    // "[]"; otherwise layout_none stays visible.
                    if (!CommonAppUtil.isEmpty(json) && !json.equals("[]")) {
                        layout_none.setVisibility(View.GONE);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        //记者
                        String journalList = GsonTools.removeServerInfoForMS(resultData, "bigshotListList");
                        // A null section string leaves the field holding the list from the
                        // previous response.
                        if (journalList != null) {
                            journalistInSearchObjs = GsonTools.changeGsonToList(journalList, JournalistObj.class);
                        }
                        try {
                            // Each count is read as a string from the data object; if the key is
                            // missing, the exception is printed and the adapter keeps its previous
                            // count.
                            String bigshotCount = resultData.getJSONObject("data").getString("bigshotCount");
                            adapter.setBigshotCount(bigshotCount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //专栏
                        String columList = GsonTools.removeServerInfoForMS(resultData, "columnList");
                        if (columList != null) {
                            columnlistInSearchObjs = GsonTools.changeGsonToList(columList, ColumnlistInSearchObj.class);
                        }
                        try {
                            String columnCount = resultData.getJSONObject("data").getString("columnCount");
                            adapter.setColumnCount(columnCount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //频道
                        String searchSubscribeList = GsonTools.removeServerInfoForMS(resultData, "channellist");
                        if (searchSubscribeList != null) {
                            searchSubscribeObjs = GsonTools.changeGsonToList(searchSubscribeList, SearchSubscribeObj.class);
                        }
                        try {
                            String channelCount = resultData.getJSONObject("data").getString("channelCount");
                            adapter.setChannelCount(channelCount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //资讯
                        String informationPostList = GsonTools.removeServerInfoForMS(resultData, "intelligenceList");
                        if (informationPostList != null) {
                            informationPostSearchObjs = GsonTools.changeGsonToList(informationPostList, InformationPostSearchObj.class);
                        }
                        //新闻
                        String searchNewsList = GsonTools.removeServerInfoForMS(resultData, "newslist");
                        if (searchNewsList != null) {
                            searchNewsObjs = GsonTools.changeGsonToList(searchNewsList, SearchNewsObj.class);
                        }
                        try {
                            String newslistCount = resultData.getJSONObject("data").getString("newslistCount");
                            adapter.setNewslistCount(newslistCount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //设置列表
                        //journalist
                        if (journalistInSearchObjs != null && journalistInSearchObjs.size() > 0) {
                            adapter.setJournalList(journalistInSearchObjs, true);
                            // This stores the same list object as the backup.
                            journalistInSearchObjsBak = journalistInSearchObjs;
                            // A fresh section view is inflated for every non-empty result.
                            adapter.addReporterView(LayoutInflater.from(SearchPlusActivity1.this).inflate(R.layout.layout_item_search_plus_reporter_v8, null));
                        } else if (PAGE_NO == 1) {
                            adapter.setJournalList(journalistInSearchObjs, true);
                        } else {
                            adapter.setJournalList(journalistInSearchObjsBak, false);
                        }

                        //column
                        if (columnlistInSearchObjs != null && columnlistInSearchObjs.size() > 0) {
                            columnlistInSearchObjsBak = columnlistInSearchObjs;
                            adapter.setColumnList(columnlistInSearchObjs, true);
                            adapter.addColumnView(LayoutInflater.from(SearchPlusActivity1.this).inflate(R.layout.layout_item_search_plus_column, null));
                        } else if (PAGE_NO == 1) {
                            adapter.setColumnList(columnlistInSearchObjs, true);
                        } else {
                            adapter.setColumnList(columnlistInSearchObjsBak, false);
                        }

                        //channel
                        if (searchSubscribeObjs != null && searchSubscribeObjs.size() > 0) {
                            searchSubscribeObjsBak = searchSubscribeObjs;
                            adapter.setChannelList(searchSubscribeObjs, true);
                            adapter.addChannelView(LayoutInflater.from(SearchPlusActivity1.this).inflate(R.layout.layout_item_search_plus_subcribe_v8, null));
                        } else if (PAGE_NO == 1) {
                            adapter.setChannelList(searchSubscribeObjs, true);
                        } else {
                            adapter.setChannelList(searchSubscribeObjsBak, false);
                        }

                        //information post
                        if (informationPostSearchObjs != null && informationPostSearchObjs.size() > 0) {
                            informationPostSearchObjsBak = informationPostSearchObjs;
                            adapter.setInformationPostList(informationPostSearchObjs, true);
                            adapter.addInformationPostView(LayoutInflater.from(SearchPlusActivity1.this).inflate(R.layout.layout_item_search_plus_informationpost, null));
                        } else if (PAGE_NO == 1) {
                            adapter.setInformationPostList(informationPostSearchObjs, true);
                        } else {
                            adapter.setInformationPostList(informationPostSearchObjsBak, false);
                        }

                        //news
                        if (searchNewsObjs != null && searchNewsObjs.size() > 0) {
                            searchNewsObjsBak =  searchNewsObjs;
                            adapter.setNewsList(searchNewsObjs, true);
                            adapter.addNewsView(LayoutInflater.from(SearchPlusActivity1.this).inflate(R.layout.layout_item_search_plus_news_v8, null));
                        } else if (PAGE_NO == 1) {
                            adapter.setNewsList(searchNewsObjs, true);
                        } else {
                            adapter.setNewsList(searchNewsObjsBak, false);
                        }

                        // Only when all five sections are empty does the screen swap the list and
                        // gray line for rl_empty; one non-empty section is enough to show the
                        // list.
                        if (journalistInSearchObjs.size() == 0
                                && columnlistInSearchObjs.size() == 0
                                && searchSubscribeObjs.size() == 0
                                && informationPostSearchObjs.size() == 0
                                && searchNewsObjs.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            line_gray.setVisibility(View.GONE);
                        } else {
                            rl_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            line_gray.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With an empty payload, layout_none stays visible and the dialog is
                        // dismissed whether or not it was showing.
                        layout_none.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                    }
                } else {
                    // A non-200 code shows a toast and dismisses the dialog, but leaves the
                    // current views as they were.
                    ToastTool.showToast("搜索请求异常");
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Exception ex, String methodName) {
                // A network failure shows the failure text, ends the loading state and dismisses
                // the dialog, leaving earlier results in place.
                ToastTool.showToast(getString(R.string.network_fail_info));
                loadingControl.success();
                loadingDialog.dismiss();
            }
        };
        // Failures reach only the error listener.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(SearchPlusActivity1.this).setOnNextListener(listener)
                .setOnErrorListener(listener::onError);

        HttpManagerUtil httpManager = builder.create();
        NewsService newsService = HttpManagerUtil.createService(NewsService.class);
        // The service interface is created from HttpManagerUtil, and the JSON object is turned
        // into a request body before the call is executed.
        httpManager.excute(newsService.searchContentPlus(HttpUtil.getRequestBody(object)));
    }
}
