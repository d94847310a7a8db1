/*
 * Shows a search screen. Before any search it lists hot news and hot reporters, fetched page by
 * page from getSearchInfoV8. Once a keyword arrives it posts the keyword to searchContentPlus and
 * hands each returned section to SearchPlusAdapter; the keyword can come from the tag_name extra,
 * the keyboard action or the voice dialog. onCreate builds the views in initUI and
 * initSearchIndex, starts the hot-list request, and calls doSearch at once when a keyword came in
 * the intent. The HTTP callbacks dismiss their own LoadingDialog and switch layout_none, rl_empty
 * and the result list between shown and hidden. PAGE_NO drives hot-list paging and searchPageNo
 * drives result paging, while the Bak lists carry the last non-empty section from one result page
 * to the next.
 */
package com.project.module_home.homesearch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.JournalistObj;
import com.project.common.permission.PermissionsChecker;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.HeaderAndFooterRecyclerView;
import com.project.common.view.loading.LoadingDialog;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.adapter.SearchHotJournalAdapter;
import com.project.module_home.homesearch.adapter.SearchHotNewsAdapterNew;
import com.project.module_home.homesearch.adapter.SearchPlusAdapter;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;
import com.project.module_home.homesearch.bean.HotReporterHeaderData;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;
import com.project.module_home.homesearch.bean.SearchHotNews;
import com.project.module_home.homesearch.bean.SearchHotReporters;
import com.project.module_home.homesearch.dialog.SearchAudioDialog;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果
 */

@Route(path = "/module_home/SearchPlusActivity")
public class SearchPlusActivity extends BaseActivity implements View.OnLayoutChangeListener, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, SearchAudioDialog.AudioDialogDismiss {
    private LinearLayout mRootView;//跟布局

    /**
     * Set up once in onCreate with dark status-bar text and the resize keyboard mode, so the
     * window resizes when the soft keyboard opens.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Result list backed by SearchPlusAdapter; the footer view is always attached, and the
     * encyclopedia header is attached only when isShowBaike is set.
     */
    private HeaderAndFooterRecyclerView recyclerView;
    private LinearLayoutManager manager;
    private SearchPlusAdapter adapter;
    private TextView btn_cancel;
    /**
     * Panel shown while there is no result to show: at start, when the text box becomes empty, and
     * when a search response carries no payload.
     */
    private RelativeLayout layout_none;

    private int screenHeight = 0;//屏幕高度
    /**
     * Set in initUI to screenHeight / 3; on a 1920 px tall screen this gives 640 px.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    /**
     * Current search term, taken from the tag_name extra, from the edit box on the keyboard
     * action, or from the voice dialog. doSearch sends it, and initUI builds the encyclopedia
     * header text from its value at start.
     */
    private String keyword;
    /**
     * Page counter for the hot-news paging in getSearchInfoData.
     */
    private int PAGE_NO = 1;//第一个加载的页面
    /**
     * Page sent by doSearch. Every new keyword resets it to 1.
     */
    private int searchPageNo = 1;
    /**
     * Shared by both requests: sent as pageSize for the hot list and as pagesize for the keyword
     * search.
     */
    private final int PAGE_SIZE = 20;//一页显示条目数
    private EditText editText;
    private RelativeLayout rl_empty;
    private View line_gray;
    /**
     * Journalist section of the latest response; it is replaced only when bigshotListList is
     * present in that response.
     */
    private List<JournalistObj> journalistInSearchObjs = new ArrayList<>();
    /**
     * Each Bak list keeps the last non-empty result for its section. When a later page (searchPageNo >
     * 1) returns that section empty, the adapter gets the Bak list with false instead of the empty
     * one.
     */
    private List<JournalistObj> journalistInSearchObjsBak = new ArrayList<>();
    /**
     * The column, subscribe, information-post and news sections use the same current/Bak pairing
     * as the journalist lists.
     */
    private List<ColumnlistInSearchObj> columnlistInSearchObjs = new ArrayList<>();
    private List<ColumnlistInSearchObj> columnlistInSearchObjsBak = new ArrayList<>();
    private List<SearchSubscribeObj> searchSubscribeObjs = new ArrayList<>();
    private List<SearchSubscribeObj> searchSubscribeObjsBak = new ArrayList<>();
    private List<InformationPostSearchObj> informationPostSearchObjs = new ArrayList<>();
    private List<InformationPostSearchObj> informationPostSearchObjsBak = new ArrayList<>();
    private List<SearchNewsObj> searchNewsObjs = new ArrayList<>();
    private List<SearchNewsObj> searchNewsObjsBak = new ArrayList<>();
    /**
     * Copied from the hide_keyboard extra; initUI uses it to either keep the soft keyboard hidden
     * or show it on entry.
     */
    private boolean hide_keyboard = false;

    /**
     * Horizontal hot-journalist strip and vertical hot-news list, both created in initSearchIndex.
     */
    private RecyclerView hot_journalist_list, search_hot_news_recycler;
    /**
     * mHotNewsDataList is cleared or appended to in getSearchInfoData rather than replaced, so the
     * same list instance is handed to setItems each time.
     */
    private List<SearchHotReporters> mHotJournalDataList;
    private List<SearchHotNews> mHotNewsDataList;
    /**
     * Header holds the encyclopedia row; footer is added to the result list unconditionally in
     * initUI.
     */
    private View mHeaderView, mFooterView;
    /**
     * Wraps the hot-news area; its load-more callback drives PAGE_NO paging, and getSearchInfoData
     * forbids load-more when a page comes back empty.
     */
    private BGARefreshLayout bgaRefreshLayout;
    private SearchHotJournalAdapter mHotJournalAdapter;
    private SearchHotNewsAdapterNew mHotNewsAdapter;
    /**
     * Set true when a hot-news page had items and false when a page was empty; it decides whether
     * the next load-more advances PAGE_NO.
     */
    private boolean hasMore;
    /**
     * ldQueryHot covers the hot-list request and ldDoSearch covers the keyword search; each is
     * dismissed only by its own request's callbacks.
     */
    private LoadingDialog ldQueryHot, ldDoSearch;
    private ImageView iv_cancle;
    /**
     * Read from the isShowBaike extra in onCreate before initUI, because initUI decides from it
     * whether the header is added.
     */
    private boolean isShowBaike = false;

    private ImageView clearBtn, audioBtn;
    private SearchAudioDialog audioShowDialog;
    /**
     * Turned true only inside the page-config callback after both credentials arrived;
     * afterTextChanged checks it before showing the voice button again.
     */
    private boolean isShowAudioBtn;

    /**
     * Order matters here: extras are read before initUI so hide_keyboard and isShowBaike take
     * effect, and initSearchIndex runs before getSearchInfoData because that request's callback
     * uses mHotNewsAdapter, mHotNewsDataList and bgaRefreshLayout. The keyword is put into the box
     * before doSearch, so the visible text matches what is searched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_plus);

        ldQueryHot = new LoadingDialog(this);
        ldDoSearch = new LoadingDialog(this);
        // The dialog reports its recognised text back through onDismiss, which is registered on
        // the next line.
        audioShowDialog = new SearchAudioDialog(this);
        audioShowDialog.setOnLoadingDismiss(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        keyword = getIntent().getStringExtra("tag_name");
        hide_keyboard = getIntent().getBooleanExtra("hide_keyboard", false);
        isShowBaike = getIntent().getBooleanExtra("isShowBaike", false);
        initUI();
        initSearchIndex();
        // The hot-list loader is shown before the request starts; the request's success, error and
        // separate error callbacks each dismiss it.
        if (ldQueryHot != null) {
            ldQueryHot.show();
        }
        getSearchInfoData();//搜索栏上的界面显示
        // With a tag_name extra the search runs immediately, and the cursor is placed after the
        // last character of the keyword.
        if (!TextUtils.isEmpty(keyword)) {
            editText.setText(keyword);
            editText.setSelection(keyword.length());
            doSearch(true);
        }

        // onClick reads this checker when the voice button is tapped to test for the microphone
        // permission.
        permissionsChecker = new PermissionsChecker(this);

    }

    /**
     * Closes the soft keyboard through the window token of the given view; when the input method
     * service is not available, it does nothing.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Finds and wires the search bar and result list: keyboard action, text watcher, soft-input
     * mode, the optional encyclopedia header, the two close controls and the clear and voice
     * buttons.
     */
    private void initUI() {
        mRootView = (LinearLayout) findViewById(R.id.search_root_view);
        mRootView.addOnLayoutChangeListener(this);

        this.screenHeight = ScreenUtils.getScreenHeight();//获取屏幕高度
        this.keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        adapter = new SearchPlusAdapter(this);
        editText = (EditText) findViewById(R.id.search_top_et);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only on a key-down event with non-empty text, so an editor action delivered
                // without a KeyEvent does nothing here. It captures the keyword, restarts paging
                // at 1, shows the search loader and searches. Returning false leaves the action
                // unconsumed.
                if (!TextUtils.isEmpty(editText.getText().toString()) && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = editText.getText().toString();
                    searchPageNo = 1;
                    ldDoSearch.show();
                    doSearch(true);
                }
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
                // An empty box shows the no-result panel, hides the clear button, and shows the
                // voice button only if the page config enabled it; any text hides the voice button
                // and shows the clear button.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                    layout_none.setVisibility(View.VISIBLE);
                    clearBtn.setVisibility(View.GONE);
                    if (isShowAudioBtn) {
                        audioBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    audioBtn.setVisibility(View.GONE);
                }
            }
        });

        // The extra picks the initial soft-keyboard state: kept hidden, or shown on entry.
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
        // Lets the shared pool keep up to 15 recycled holders of view type 0 for reuse while
        // scrolling.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);
        // Declares that adapter content changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.addFooterView(mFooterView);

        layout_none = (RelativeLayout) findViewById(R.id.layout_none);
        layout_none.setVisibility(View.VISIBLE);
        // Both the header row and its more link open AdActivity with the same URL, formed by
        // appending the keyword to the item path written on the next lines; the URL is read back
        // from tv_baike_url at click time.
        if (isShowBaike) {
            TextView tv_baike_name = mHeaderView.findViewById(R.id.tv_baike_name);
            TextView tv_baike_url = mHeaderView.findViewById(R.id.tv_baike_url);
            TextView tv_more = mHeaderView.findViewById(R.id.tv_more);
            tv_baike_name.setText(keyword);
            tv_baike_url.setText("https://baike.baidu.com/item/" + keyword);
            mHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", tv_baike_url.getText().toString().trim())
                            .withBoolean("backtomain", false)
                            .withString("title", "百度百科")
                            .navigation();
                }
            });
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", tv_baike_url.getText().toString().trim())
                            .withBoolean("backtomain", false)
                            .withString("title", "百度百科")
                            .navigation();
                }
            });
            recyclerView.addHeaderView(mHeaderView);
        } else {
            // Without the flag the header is removed, so the list holds only results and the
            // footer.
            recyclerView.removeHeaderView(mHeaderView);
        }

        // The text cancel button and the back icon below both simply finish the activity.
        btn_cancel = (TextView) findViewById(R.id.btn_cancle);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearBtn = findViewById(R.id.search_top_clear);
        audioBtn = findViewById(R.id.search_top_audio);

        clearBtn.setOnClickListener(this);
        audioBtn.setOnClickListener(this);

        // Runs only when the app config allows voice search; the button itself becomes visible
        // later, in the config request's callback.
        showAudioBtn();

    }

    /**
     * Fetches the voice credentials only when an app config exists and its search-audio setting
     * equals SEARCH_SHOW_RECORD; a null config skips the request.
     */
    private void showAudioBtn() {
        if (MyApplication.getInstance().getAppConfig() != null && MyApplication.getInstance().getAppConfig().getShowSearchAudio() == AppConfigTypeConst.SEARCH_SHOW_RECORD) {
            getSearchAudioParam();
        }
    }

    PermissionsChecker permissionsChecker;

    /**
     * The clear button empties the box, which fires afterTextChanged and restores the empty state.
     * The voice button opens the dialog directly when the record-audio permission is held;
     * otherwise it asks through SoulPermission, then opens the dialog on grant or shows a toast on
     * refusal.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_top_clear) {
            editText.setText("");
        } else if (id == R.id.search_top_audio) {
            if (permissionsChecker.lacksPermissions(Manifest.permission.RECORD_AUDIO)) {
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.RECORD_AUDIO),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                audioShowDialog.show();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                ToastTool.showToast("语音搜索需要麦克风权限，请先授权。");
                            }
                        });
            } else {
                audioShowDialog.show();
            }
        }
    }

    /**
     * Called by SearchAudioDialog with the recognised text; runs the same steps as a keyboard
     * search except that ldDoSearch is not shown.
     */
    @Override
    public void onDismiss(String result) {
        // An empty recognition result is ignored. A new keyword starts again from the first page.
        if (!TextUtils.isEmpty(result)) {
            keyword = result;
            searchPageNo = 1;
            editText.setText(keyword);
            editText.setSelection(keyword.length());
            doSearch(true);
        }
    }

    /**
     * Requests the page config and passes appkey and token to the audio dialog when both are
     * non-empty. A missing key throws and the catch ignores it, so the voice button stays hidden;
     * request errors are only logged.
     */
    private void getSearchAudioParam() {
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object1, String e) {
                try {
                    String appkey = object1.getString("appkey");
                    String token = object1.getString("token");
                    if (!TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(token)) {
                        audioShowDialog.setParam(appkey, token);

                        // The view change and the flag are set together in one runnable on the UI
                        // thread, so the text watcher never sees the flag without the visible
                        // button.
                        GlobalThreadManager.runInUiThread(new Runnable() {
                            @Override
                            public void run() {
                                audioBtn.setVisibility(View.VISIBLE);
                                isShowAudioBtn = true;
                            }
                        });
                    }
                } catch (Exception e1) {

                }
            }

            @Override
            public void onError(Exception e, String resultMsg) {
                Logger.i("Wifi check ---------------- error: " + e.toString());
            }
        };
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(onNextListener)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getPageConfig());
    }

    /**
     * Fetches one hot-news page for PAGE_NO. Page 1 replaces the list and sets the reporter
     * header, and later pages append to the list. An empty page forbids load-more, clears hasMore
     * and sets an empty reporter header. Every outcome ends in onLoaded to stop the pull
     * indicators.
     */
    private void getSearchInfoData() {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", PAGE_NO);
            params.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jo, String e) {
                Log.i("getSearchInfoData", jo + "");
                if (ldQueryHot != null && ldQueryHot.isShowing())
                    ldQueryHot.dismiss();
                // rc stays null when the key is missing, and TextUtils.equals(null, "0") is false,
                // so the update is skipped but onLoaded still runs.
                String rc = null;
                try {
                    rc = jo.getString("rc");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    try {
                        // A missing hotnews or hotreporters key throws and skips the whole update;
                        // hot reporters are parsed only when PAGE_NO is 1.
                        String hotnews = jo.getString("hotnews");
                        String hotreporters = jo.getString("hotreporters");
                        List<SearchHotNews> hotNews = GsonTools.changeGsonToList(hotnews, SearchHotNews.class);
                        if (hotNews != null && hotNews.size() > 0) {
                            if (PAGE_NO == 1) {
                                mHotNewsDataList.clear();
                                mHotNewsDataList.addAll(hotNews);
                                List<SearchHotReporters> hotReporters = GsonTools.changeGsonToList(hotreporters, SearchHotReporters.class);
                                mHotNewsAdapter.setHeader(new HotReporterHeaderData(hotReporters));
                            } else {
                                mHotNewsDataList.addAll(hotNews);
                            }
                            // After a page with items, the next load-more advances PAGE_NO; for
                            // example, page 1 with items makes the next request ask for page 2.
                            hasMore = true;
                            mHotNewsAdapter.setItems(mHotNewsDataList);
                            mHotNewsAdapter.notifyDataSetChanged();
                        } else {
                            bgaRefreshLayout.forbidLoadMore();
                            hasMore = false;
                            List<SearchHotReporters> hotReporters = new ArrayList<>();
                            mHotNewsAdapter.setHeader(new HotReporterHeaderData(hotReporters));
                            mHotNewsAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
                onLoaded();
            }

            // Errors still dismiss the loader and end the refresh animation, the same as after a
            // success.
            @Override
            public void onError(Exception e, String resultMsg) {
                ldQueryHot.dismiss();
                onLoaded();
            }
        };
        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {
                ldQueryHot.dismiss();
                onLoaded();
            }
        };
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(onNextListener)
                .setOnErrorListener(onErrorListener)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getSearchInfoV8(HttpUtil.getRequestBody(params)));
    }

    /**
     * Ends both the refresh and load-more indicators through HandlerUtil after a 100 ms delay.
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

    /**
     * Creates the hot-list backing lists, both hot adapters and the pull layout; it must run
     * before the hot-list callback fires, since that callback uses them.
     */
    private void initSearchIndex() {
        mHotJournalDataList = new ArrayList<>();
        mHotNewsDataList = new ArrayList<>();
        hot_journalist_list = (RecyclerView) findViewById(R.id.hot_journalist_list);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hot_journalist_list.setLayoutManager(mManager);
        mHotJournalAdapter = new SearchHotJournalAdapter(this, mHotJournalDataList);
        hot_journalist_list.setAdapter(mHotJournalAdapter);

        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bgaRefreshLayout);
        BGACustomRefreshViewHolder bgaViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(bgaViewHolder);
        // This activity is the layout's delegate; its begin-refreshing callback is empty, and only
        // load-more triggers requests.
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        search_hot_news_recycler = (RecyclerView) findViewById(R.id.search_hot_news_recycler);
        LinearLayoutManager mManager1 = new LinearLayoutManager(this);
        mManager1.setOrientation(LinearLayoutManager.VERTICAL);
        search_hot_news_recycler.setLayoutManager(mManager1);
        mHotNewsAdapter = new SearchHotNewsAdapterNew(this, mHotNewsDataList);
        search_hot_news_recycler.setAdapter(mHotNewsAdapter);
        search_hot_news_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (dy > 0) of the hot-news list closes the keyboard.
                if (dy > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });


    }

    /**
     * Logs a statistics event, then sends keyword, searchPageNo and PAGE_SIZE to
     * searchContentPlus. On code 200 with a payload it parses each section, hands it to the
     * adapter and toggles the empty view. When only news came back it also opens
     * SearchResultActivity. A code other than 200 shows a request-error toast, and network errors
     * show the network-failure text.
     */
    public void doSearch(boolean reset) {
        CommonAppUtil.burialStatistics(this, "", "11", "", "6", keyword);

        adapter.setKeyWord(keyword);
        JSONObject params = new JSONObject();
        try {
            params.put("keyword", keyword);
            params.put("pageno", searchPageNo);
            params.put("pagesize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jo, String e) {
                Log.i("getSearchPlusData", jo + "");
                String code = null;
                try {
                    code = jo.getString("code");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    // The payload counts as no result when it is empty or the literal "[]"; in
                    // that case layout_none is shown instead.
                    String dataInfo = GsonTools.removeBeanInfo(jo);
                    if (!CommonAppUtil.isEmpty(dataInfo) && !dataInfo.equals("[]")) {
                        layout_none.setVisibility(View.GONE);
                        if (ldDoSearch.isShowing()) {
                            ldDoSearch.dismiss();
                        }

                        //搜记者
                        String bigshotListList = GsonTools.removeServerInfoForMS(jo, "bigshotListList");
                        if (bigshotListList != null) {
                            journalistInSearchObjs = GsonTools.changeGsonToList(bigshotListList, JournalistObj.class);
                        }
                        try {
                            // Counts are read from data as strings; a missing count throws, is
                            // printed, and that count is not passed to the adapter.
                            String reporterCount = jo.getJSONObject("data").getString("bigshotCount");
                            adapter.setBigshotCount(reporterCount);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        //搜栏目
                        String columnList = GsonTools.removeServerInfoForMS(jo, "columnList");
                        if (columnList != null) {
                            columnlistInSearchObjs = GsonTools.changeGsonToList(columnList, ColumnlistInSearchObj.class);
                        }
                        try {
                            String columnCount = jo.getJSONObject("data").getString("columnCount");
                            adapter.setColumnCount(columnCount);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        //搜频道
                        try {
                            String channelCount = jo.getJSONObject("data").getString("channelCount");
                            adapter.setChannelCount(channelCount);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        //搜情报贴
                        String intelligenceList = GsonTools.removeServerInfoForMS(jo, "intelligenceList");
                        if (intelligenceList != null) {
                            informationPostSearchObjs = GsonTools.changeGsonToList(intelligenceList, InformationPostSearchObj.class);
                        }
                        //搜新闻
                        String newslist = GsonTools.removeServerInfoForMS(jo, "newslist");
                        if (newslist != null) {
                            searchNewsObjs = GsonTools.changeGsonToList(newslist, SearchNewsObj.class);
                        }
                        try {
                            String newslistCount = jo.getJSONObject("data").getString("newslistCount");
                            adapter.setNewslistCount(newslistCount);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        // For each section, a non-empty list is sent with true along with a
                        // freshly inflated section view. For example, when page 2 returns no
                        // columns, the adapter keeps getting page 1's columns with false.
                        if (journalistInSearchObjs != null && journalistInSearchObjs.size() > 0) {
                            adapter.setJournalList(journalistInSearchObjs, true);
                            journalistInSearchObjsBak = journalistInSearchObjs;
                            View reporterView = LayoutInflater.from(SearchPlusActivity.this).inflate(R.layout.layout_item_search_plus_reporter_v8, null);
                            adapter.addReporterView(reporterView);
                        } else {
                            if (searchPageNo == 1) {
                                adapter.setJournalList(journalistInSearchObjs, true);
                            } else {
                                adapter.setJournalList(journalistInSearchObjsBak, false);
                            }
                        }
                        if (columnlistInSearchObjs != null && columnlistInSearchObjs.size() > 0) {
                            columnlistInSearchObjsBak = columnlistInSearchObjs;
                            adapter.setColumnList(columnlistInSearchObjs, true);
                            View columnView = LayoutInflater.from(SearchPlusActivity.this).inflate(R.layout.layout_item_search_plus_column, null);
                            adapter.addColumnView(columnView);
                        } else {
                            if (searchPageNo == 1) {
                                adapter.setColumnList(columnlistInSearchObjs, true);
                            } else {
                                adapter.setColumnList(columnlistInSearchObjsBak, false);
                            }
                        }
                        if (searchSubscribeObjs != null && searchSubscribeObjs.size() > 0) {
                            searchSubscribeObjsBak = searchSubscribeObjs;
                            adapter.setChannelList(searchSubscribeObjs, true);
                            View channelView = LayoutInflater.from(SearchPlusActivity.this).inflate(R.layout.layout_item_search_plus_subcribe_v8, null);
                            adapter.addChannelView(channelView);
                        } else {
                            if (searchPageNo == 1) {
                                adapter.setChannelList(searchSubscribeObjs, true);
                            } else {
                                adapter.setChannelList(searchSubscribeObjsBak, false);
                            }
                        }
                        if (informationPostSearchObjs != null && informationPostSearchObjs.size() > 0) {
                            informationPostSearchObjsBak = informationPostSearchObjs;
                            adapter.setInformationPostList(informationPostSearchObjs, true);
                            View informationPostView = LayoutInflater.from(SearchPlusActivity.this).inflate(R.layout.layout_item_search_plus_informationpost, null);
                            adapter.addInformationPostView(informationPostView);
                        } else {
                            if (searchPageNo == 1) {
                                adapter.setInformationPostList(informationPostSearchObjs, true);
                            } else {
                                adapter.setInformationPostList(informationPostSearchObjsBak, false);
                            }
                        }
                        if (searchNewsObjs != null && searchNewsObjs.size() > 0) {
                            searchNewsObjsBak = searchNewsObjs;
                            adapter.setNewsList(searchNewsObjs, true);
                            View channelView = LayoutInflater.from(SearchPlusActivity.this).inflate(R.layout.layout_item_search_plus_news_v8, null);
                            adapter.addNewsView(channelView);
                        } else {
                            if (searchPageNo == 1) {
                                adapter.setNewsList(searchNewsObjs, true);
                            } else {
                                adapter.setNewsList(searchNewsObjsBak, false);
                            }
                        }

                        // When all five current lists are empty, the result list and divider are
                        // hidden and rl_empty is shown; any non-empty list reverses that.
                        if (journalistInSearchObjs.size() == 0 && columnlistInSearchObjs.size() == 0 &&
                                searchSubscribeObjs.size() == 0 && informationPostSearchObjs.size() == 0 && searchNewsObjs.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            line_gray.setVisibility(View.GONE);
                        } else {
                            rl_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            line_gray.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // No payload: the no-result panel comes back and the search loader closes.
                        layout_none.setVisibility(View.VISIBLE);
                        ldDoSearch.dismiss();
                    }


                    // On code 200, when news is non-empty and every other section is null or
                    // empty, SearchResultActivity is opened with the keyword and type "1". This
                    // check uses whatever the fields hold, including when the payload branch was
                    // skipped.
                    if (searchNewsObjs != null && searchNewsObjs.size() > 0) {
                        if ((journalistInSearchObjs == null || journalistInSearchObjs.size() == 0) && (columnlistInSearchObjs == null || columnlistInSearchObjs.size() == 0)
                                && (searchSubscribeObjs == null || searchSubscribeObjs.size() == 0) && (informationPostSearchObjs == null || informationPostSearchObjs.size() == 0)) {
                            Intent mIntent = new Intent(SearchPlusActivity.this, SearchResultActivity.class);
                            mIntent.putExtra("keyword", keyword);
                            mIntent.putExtra("type", "1");
                            SearchPlusActivity.this.startActivity(mIntent);
                        }
                    }
                } else {
                    ToastTool.showToast("搜索请求异常");
                    ldDoSearch.dismiss();
                }
            }

            // This error hook of the success listener only shows the toast; the separate error
            // listener below also closes the search loader.
            @Override
            public void onError(Exception e, String resultMsg) {
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        };
        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {
                ldDoSearch.dismiss();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        };
        // The search uses the createMSService factory, while the hot list and page config use
        // createService.
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(onNextListener)
                .setOnErrorListener(onErrorListener)
                .create().excute(HttpManagerUtil.createMSService(News2Service.class).searchContentPlus(HttpUtil.getRequestBody(params)));

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    /**
     * On each ACTION_DOWN, the focused view and the event go to isClickEt before normal dispatch.
     * The window gets the event first, and onTouchEvent runs only when no view consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            isClickEt(v, ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Load-more from BGARefreshLayout is ignored while a load is already in progress. Otherwise
     * PAGE_NO advances only when hasMore is true, and the hot list is fetched again; for example,
     * with hasMore true at PAGE_NO 2, page 3 is requested. The method returns true in every case.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!bgaRefreshLayout.ismIsLoadingMore()) {
            if (hasMore) {
                PAGE_NO++;
            }
            getSearchInfoData();
        }
        return true;
    }

    /**
     * After the base teardown, the voice dialog gets a chance to release what it holds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioShowDialog != null) {
            audioShowDialog.release();
        }
    }

}
