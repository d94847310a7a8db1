/*
 * Runs a keyword search screen: the hot-question list passed in the launching intent is shown
 * until the user presses Enter in the input box, and then the typed text is posted to the search
 * service and the reply is split into up to three typed groups for one result list. The keyword
 * and the result list are shared by the editor listener, the request callbacks and the adapter,
 * which holds the same list object it was built with. Clearing the input restores the hot-list
 * view, and EventBus events update answer info inside the question group.
 */
package com.project.module_intelligence.infopost.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.SearchInfoHotNewsAdapter;
import com.project.module_intelligence.infopost.adapter.SearchInfoPostAdapter;
import com.project.module_intelligence.infopost.obj.QuestionHotObj;
import com.project.module_intelligence.infopost.obj.SearchInfoPostObj;
import com.project.module_intelligence.infopost.obj.SearchInfoResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索-————我要发布
 */
@Route(path = "/module_intelligence/SearchInfoPostActivity")
public class SearchInfoPostActivity extends BaseActivity implements View.OnClickListener,View.OnLayoutChangeListener{

    private LinearLayout title_bar;
    private TextView btn_cancel;

    private EditText editText;
    /**
     * Set only when Enter is pressed on non-empty text, then read by doSearch for the request body
     * and handed to the adapter after a reply.
     */
    private String keyword = "";

    private RelativeLayout layout_none;
    private TextView hot_info_title;
    private RecyclerView search_hot_post_recycler; //搜索热点
    private LoadingControl loadingControl;

    private RelativeLayout rl_empty;
    private LinearLayout search_info_result_lay;
    private TextView search_result_text;
    private RecyclerView rv_search_result;
    /**
     * Filled only from the "question_hot_list" extra in onCreate; it stays null when the intent
     * has no such key, and then the hot title is hidden.
     */
    private ArrayList<QuestionHotObj> mQuestionHotList;    //热点资讯列表

    private ImmersionBar mImmersionBar;

    private LoadingDialog loadingDialog;
    private Context mContext;

    private SearchInfoHotNewsAdapter mHotNewsAdapter;

    private SearchInfoPostAdapter mSearchAdapter;
    /**
     * The same list object is passed to mSearchAdapter in initUI, so it is only cleared and
     * refilled, never replaced; replacing it would leave the adapter showing a stale list.
     */
    private List<SearchInfoResult> mSearchResultList;
    private SearchInfoPostObj searchInfoPostObj;

    private LinearLayout mRootView;
    private int screenHeight = 0;//屏幕高度
    /**
     * Derived in initUI as one third of screenHeight; for a 1920-pixel screen this is 640.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_info_post);
        loadingDialog = new LoadingDialog(this);
        mContext = this;

        mSearchResultList = new ArrayList<>();

        // Resize mode makes the layout shrink when the soft keyboard opens instead of being
        // covered by it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // The isRegistered guard avoids registering this instance twice; it pairs with the
        // unregister call in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //接收传递的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The list must be read before initUI, because initUI decides from it whether the hot
            // adapter and title are shown.
            if (bundle.containsKey("question_hot_list")) {
                mQuestionHotList = bundle.getParcelableArrayList("question_hot_list");
            }
        }

        // Asks for the soft keyboard to be shown when the window opens, so typing can start at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        mRootView = findViewById(R.id.search_root_view);
        mRootView.addOnLayoutChangeListener(this);
        screenHeight = ScreenUtils.getScreenHeight();
        // Example: a 2400-pixel screen gives a threshold of 800 pixels.
        keyHeight = screenHeight / 3; //弹起高度为屏幕高度的1/3

        title_bar = findViewById(R.id.title_bar);
        btn_cancel = findViewById(R.id.btn_cancel);

        editText = findViewById(R.id.editText);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts only when the box is non-empty and a non-null key event with
                // ACTION_DOWN arrives, so the up event of the same key press does not send a
                // second request.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (event != null) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            //回车键
                            keyword = editText.getText().toString();
                            loadingDialog.show();
                            doSearch();
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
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
                // Once the text becomes empty, the previous results are dropped and the hot-list
                // view comes back, with focus kept in the box for the next query.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    editText.requestFocus();
                    backToSearch();
                }
            }
        });

        layout_none = findViewById(R.id.layout_none);
        hot_info_title = findViewById(R.id.hot_info_title);
        search_hot_post_recycler = findViewById(R.id.search_hot_post_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(SearchInfoPostActivity.this);
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        search_hot_post_recycler.setLayoutManager(manager);

        search_info_result_lay = findViewById(R.id.search_info_result_lay);
        search_result_text = findViewById(R.id.search_result_text);
        rv_search_result = findViewById(R.id.rv_search_result);
        LinearLayoutManager manager2 = new LinearLayoutManager(SearchInfoPostActivity.this);
        //设置布局管理器
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search_result.setLayoutManager(manager2);
        // The adapter is bound once here with an empty list; each reply refills that list in place
        // and notifies it.
        mSearchAdapter = new SearchInfoPostAdapter(mContext, mSearchResultList);
        rv_search_result.setAdapter(mSearchAdapter);

        rl_empty = findViewById(R.id.rl_empty);

        // The reload callback is empty, so a reload request from this control changes nothing on
        // screen.
        loadingControl = new LoadingControl(layout_none, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, false);

        btn_cancel.setOnClickListener(this);

        // The hot adapter is attached only when there is at least one item; an empty or missing
        // list leaves the recycler without an adapter and the title invisible, though it still
        // takes up its space.
        if (mQuestionHotList != null && mQuestionHotList.size() > 0) {  //有热点资讯
            mHotNewsAdapter = new SearchInfoHotNewsAdapter(SearchInfoPostActivity.this, mQuestionHotList);
            search_hot_post_recycler.setAdapter(mHotNewsAdapter);
            hot_info_title.setVisibility(View.VISIBLE);
        } else {
            hot_info_title.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a body {"content": keyword}; the loading dialog is already shown by the caller and
     * every callback path below dismisses it.
     */
    private void doSearch() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(SearchInfoPostActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        loadingDialog.dismiss();
                        try {
                            int code = object.getInt("code");
                            // Any other code only dismisses the dialog and leaves the current
                            // views as they are.
                            if (code == 200) {
                                String s = GsonTools.removeBeanInfo(object);
                                Log.i("doSearchResult", "s: " + s);
                                searchInfoPostObj = GsonTools.changeGsonToBean(s, SearchInfoPostObj.class);
                                // A reply that cannot be turned into the object shows the
                                // not-found text instead.
                                if (searchInfoPostObj != null) {
                                    layout_none.setVisibility(View.GONE);
                                    search_info_result_lay.setVisibility(View.VISIBLE);

                                    // Groups are added in a fixed order, reports (type 1),
                                    // questions (type 2) and shares (type 3), and a group is
                                    // skipped when its list is null, so an empty but non-null list
                                    // still gets an entry.
                                    mSearchResultList.clear();

                                    List<IntellObj> exposeResult = searchInfoPostObj.getExposeResult();
                                    List<IntellObj> questionResult = searchInfoPostObj.getQuestionResult();
                                    List<IntellObj> shareResult = searchInfoPostObj.getShareResult();

                                    if (exposeResult != null) {
                                        SearchInfoResult searchInfoResult = new SearchInfoResult();
                                        searchInfoResult.setType(1);
                                        searchInfoResult.setPostList(exposeResult);
                                        mSearchResultList.add(searchInfoResult);
                                    }

                                    if (questionResult != null) {
                                        SearchInfoResult searchInfoResult = new SearchInfoResult();
                                        searchInfoResult.setType(2);
                                        searchInfoResult.setPostList(questionResult);
                                        mSearchResultList.add(searchInfoResult);
                                    }

                                    if (shareResult != null) {
                                        SearchInfoResult searchInfoResult = new SearchInfoResult();
                                        searchInfoResult.setType(3);
                                        searchInfoResult.setPostList(shareResult);
                                        mSearchResultList.add(searchInfoResult);
                                    }

                                    // The adapter also gets the whole object and the keyword;
                                    // notifyDataSetChanged is needed because the list changed in
                                    // place.
                                    mSearchAdapter.setSearchInfoPostObj(searchInfoPostObj);
                                    mSearchAdapter.setKeyword(keyword);
                                    mSearchAdapter.notifyDataSetChanged();

                                    String exposeCount = searchInfoPostObj.getExposeCount();
                                    String questionCount = searchInfoPostObj.getQuestionCount();
                                    String shareCount = searchInfoPostObj.getShareCount();
                                    String nexposeCount ="";
                                    String nquestionCount ="";
                                    String nshareCount ="";
                                    // A count becomes a red HTML fragment only when it is
                                    // non-empty and not "0"; for example "3" gives a red 3
                                    // followed by 条报料.
                                    if(!TextUtils.isEmpty(exposeCount)&&!"0".equals(exposeCount)){
                                        nexposeCount ="<font color='#DE3535'>"+exposeCount+"</font>条报料";
                                    }
                                    if(!TextUtils.isEmpty(questionCount)&&!"0".equals(questionCount)){
                                        nquestionCount ="<font color='#DE3535'>"+questionCount+"</font>条提问";
                                    }
                                    if(!TextUtils.isEmpty(shareCount)&&!"0".equals(shareCount)){
                                        nshareCount ="<font color='#DE3535'>"+shareCount+"</font>条分享";
                                    }

                                    // Fragments are joined in report, question, share order with a
                                    // full-width comma; counts "3", "0", "5" give 共搜索出 plus the
                                    // report part, a comma, then the share part.
                                    String sText = "共搜索出";
                                    if(!TextUtils.isEmpty(nexposeCount)){
                                        sText = "共搜索出"+nexposeCount;
                                        if(!TextUtils.isEmpty(nquestionCount)){
                                            sText +="，"+nquestionCount;
                                        }
                                        if(!TextUtils.isEmpty(nshareCount)){
                                            sText +="，"+nshareCount;
                                        }
                                    }else {

                                        if(!TextUtils.isEmpty(nquestionCount)){
                                            sText = "共搜索出"+nquestionCount;
                                            if(!TextUtils.isEmpty(nshareCount)){
                                                sText +="，"+nshareCount;
                                            }
                                        }else {
                                            if(!TextUtils.isEmpty(nshareCount)){
                                                sText = "共搜索出"+nshareCount;
                                            }
                                        }
                                    }

                                    // If every count was empty or "0", the text was never
                                    // extended, so the not-found message and the empty view are
                                    // shown even when some group lists were added above.
                                    if(sText.equals("共搜索出")){
                                        search_result_text.setText("未找到搜索结果");
                                        rl_empty.setVisibility(View.VISIBLE);
                                    }else {
                                        rl_empty.setVisibility(View.GONE);
                                        search_result_text.setText(Html.fromHtml(sText));
                                    }
                                } else {
                                    search_result_text.setText("未找到搜索结果");
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            search_result_text.setText("未找到搜索结果");
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loadingDialog.dismiss();
                        search_result_text.setText("未找到搜索结果");
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                });
        builder.setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception ex, String msg) {
                loadingDialog.dismiss();
                search_result_text.setText("未找到搜索结果");
                rl_empty.setVisibility(View.VISIBLE);
            }
        });
        // The request is sent without waiting; the outcome comes only through the listeners set
        // above.
        builder.create().excute(HttpManagerUtil.createMSService(Infomation2Service.class)
                .searchInfoPostList(HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            finish();
        }
    }

    /**
     * Resets to the hot-list view and empties the shared result list, notifying the adapter so no
     * old rows stay bound.
     */
    private void backToSearch(){
        layout_none.setVisibility(View.VISIBLE);
        search_info_result_lay.setVisibility(View.GONE);
        rl_empty.setVisibility(View.GONE);
        mSearchResultList.clear();
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture checks the focused view against the touch; the event
        // is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // 判断是否点击了输入框以外的其他地方
            isClickEt(v, ev);
        }
        // Handing the event to the window first, and only falling back to onTouchEvent when it is
        // not consumed, matches the default Activity dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * EventBus calls this method on the main thread for posted IntellObj events while this
     * activity is registered, so the adapter can be notified directly.
     */
    public void onEventMainThread(IntellObj intellObj) {
        if (intellObj == null) {
            return;
        }

        if (intellObj.isNeedUpdateAnswer()) {
            int innerId = intellObj.getInnerId();
            Log.i("SearchQuestionPost", "innerId: " + innerId);
            List<IntellObj> intellObjList = null;
            // Only the first group of type 2 (questions) is searched; if the last reply had no
            // question list, the event changes nothing.
            for (int i = 0; i < mSearchResultList.size(); i++) {
                if (mSearchResultList.get(i).getType() == 2) {
                    intellObjList = mSearchResultList.get(i).getPostList();
                    break;
                }
            }

            if (intellObjList != null) {
                for (IntellObj onlyIntellObj : intellObjList) {
                    // Only the first item with a matching innerId gets the new reply info, and the
                    // method returns at once after refreshing the list.
                    if (onlyIntellObj != null && onlyIntellObj.getInnerId() == innerId) {
                        onlyIntellObj.setQuestionReplyInfo(intellObj.getQuestionReplyInfo());
                        mSearchAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * The listener is attached in initUI, but this callback is empty, so layout changes and the
     * keyboard threshold have no effect on the views here.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
