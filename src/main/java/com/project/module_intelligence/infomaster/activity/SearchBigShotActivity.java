/*
 * Searches journalists by keyword, one page at a time, and lets the user act on a tapped result
 * according to the launch mode in the intent. onCreate reads the extras, binds the views, builds
 * the refresh layout and adapter, then wires the editor and the click listeners, and a keyword
 * passed in by the launcher starts a first search at once. Each search, pull-to-refresh, load-more
 * and reload goes through resetRequest, which posts keyword, page and page size and merges the
 * returned rows into the list the adapter was built with. Tapping a row opens a detail screen,
 * sends an invitation for intelligenceId, or hands the row back to the caller as a result,
 * depending on type.
 */
package com.project.module_intelligence.infomaster.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.ClearEditText;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infomaster.adapter.BigShotItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route path is the key other modules pass to ARouter to open this screen; the class is its
 * own click listener, refresh delegate and row click listener.
 */
@Route(path = "/module_intelligence/SearchBigShotActivity")
public class SearchBigShotActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BigShotItemAdapter.OnItemClickListener {
    private RelativeLayout searchRootView;
    private LinearLayout titleBar;
    private LinearLayout llSearchMode;
    private TextView tvSearchMode;
    private ImageView ivModeFlag;
    private ClearEditText editText;
    private TextView btnCancle;
    private View line;
    private FrameLayout containerLayout;
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView searchNewsLv;
    private ImageView emptyImg;

    private int type;// 1:记者列表  2:邀请回答  3:@一名记者
    private String fromSearch; // 首页传来的搜索关键词
    private String intelligenceId; // 待回答列表点`邀请其他记者回答`后需要传的入参

    /**
     * Set true after a response with rows and false after an empty or failed one. It only decides whether
     * load-more moves to the next page.
     */
    private boolean hasMore;
    /**
     * Page numbers start at 1: a page-1 response replaces the list and any later page is appended.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Null until set from fromSearch or the editor; sent as "content" in every request, so
     * load-more keeps using the last searched keyword.
     */
    private String keyword;
    /**
     * Cleared and refilled in place and never reassigned, so the adapter built from it in initUI
     * sees each change after notifyDataSetChanged.
     */
    private ArrayList<JournalistObj> list = new ArrayList<>();
    private BigShotItemAdapter bigShotItemAdapter;

    private LoadingControl loadingControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_big_shot);
        // The order matters: initUI reads fromSearch and uses the bound views, and initListener
        // calls setOnItemClickListener on the adapter that initUI creates.
        getExtra();
        findview();
        initUI();
        initListener();
    }

    private void getExtra() {
        // Defaults to 0 when the extra is missing; the request then sends showType "1" and
        // OnItemClick matches no case, so taps do nothing.
        type = getIntent().getIntExtra("type", 0);
        fromSearch = getIntent().getStringExtra("fromSearch");
        intelligenceId = getIntent().getStringExtra("intelligenceId");
    }

    private void initUI() {
        bgaRecyclerRefresh.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        searchNewsLv.setLayoutManager(layoutManager);
        bigShotItemAdapter = new BigShotItemAdapter(this, list);
        searchNewsLv.setAdapter(bigShotItemAdapter);

        // The reload callback stays on the loading overlay when there is no network and otherwise
        // searches page 1 again with the current keyword.
        loadingControl = new LoadingControl(searchRootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                    loadingControl.fail();
                } else {
                    currentPage = 1;
                    resetRequest();
                }
            }
        }, false);

        // 处理首页传来的搜索关键词
        if (!TextUtils.isEmpty(fromSearch)) {
            // The keyword is also put in the edit box so the text on screen matches what the first
            // request searches for.
            keyword = fromSearch;
            editText.setText(keyword);
            resetRequest();
        }
    }

    private void resetRequest() {
        // A JSONException while building the body is only printed, so the request is still sent
        // with whatever fields were already put.
        JSONObject json = new JSONObject();
        try {
            json.put("content", keyword);
            // List mode (type 1) asks for showType "2"; every other type, including the default 0,
            // asks for "1".
            if(type == 1) {
                json.put("showType", "2");
            }else {
                json.put("showType", "1");
            }
            json.put("pageNo", currentPage);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String url) {
                        // If the response has no "code", code stays null, TextUtils.equals returns
                        // false and the failure branch runs.
                        String code = null;
                        try {
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            loadingControl.success();
                            String data = GsonTools.removeBeanInfo(result);
                            // An empty payload or a literal "[]" counts as no rows; showEmpty then
                            // shows the empty image on page 1 or stops load-more on later pages.
                            if (CommonAppUtil.isEmpty(data) || data.equals("[]")) {
                                showEmpty(true);
                                hasMore = false;
                            } else {
                                // This local list shadows the field, which is why the field is
                                // reached through SearchBigShotActivity.this below.
                                List<JournalistObj> list = GsonTools.changeGsonToList(data, JournalistObj.class);
                                if (list != null && list.size() > 0) {
                                    // For example, page 1 returning 20 rows replaces the list with
                                    // those 20, and a load-more on page 2 returning 5 rows makes
                                    // it 25.
                                    if (currentPage == 1) {
                                        SearchBigShotActivity.this.list.clear();
                                        SearchBigShotActivity.this.list.addAll(list);
                                        showEmpty(false);
                                    } else {
                                        SearchBigShotActivity.this.list.addAll(list);
                                    }
                                    hasMore = true;
                                } else {
                                    showEmpty(true);
                                    hasMore = false;
                                }
                            }
                            // Runs after every response with code 200, whether or not rows came
                            // back.
                            bigShotItemAdapter.notifyDataSetChanged();
                        } else {
                            loadingControl.fail();
                            hasMore = false;
                            ToastTool.showToast("加载失败");
                        }
                        // Called on every outcome so the pull-to-refresh and load-more indicators
                        // always stop.
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String reason) {
                        // hasMore keeps its previous value on this path, unlike the separate error
                        // listener below.
                        loadingControl.fail();
                        ToastTool.showLongToast(getString(R.string.network_fail_info));
                        onLoaded();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String reason) {
                loadingControl.fail();
                hasMore = false;
                ToastTool.showLongToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getBigShotSearchList(HttpUtil.getRequestBody(json)));
    }


    private void onLoaded() {
        // Ends both the refresh and the load-more state after 100 ms, whichever of the two was
        // started.
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRecyclerRefresh.endRefreshing();
                bgaRecyclerRefresh.endLoadingMore();
            }
        }, 100);
    }

    // 切换空数据图片与列表的显示
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            // Only an empty first page hides the list; an empty later page keeps the rows already
            // shown and just disables further loading.
            if (currentPage == 1) {
                emptyImg.setVisibility(View.VISIBLE);
                searchNewsLv.setVisibility(View.GONE);
                bgaRecyclerRefresh.setStopLoadMore(true);
            } else {
                bgaRecyclerRefresh.forbidLoadMore();
            }
        } else {
            // Reached only for a non-empty page 1, so load-more is enabled again and the list
            // replaces the empty image.
            bgaRecyclerRefresh.setStopLoadMore(false);
            emptyImg.setVisibility(View.GONE);
            searchNewsLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh restarts from page 1 with the same keyword, so the response replaces the
        // list.
        currentPage = 1;
        resetRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // A request is skipped while one load-more is already running; the method returns true
        // either way.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            // When hasMore is false the page number is not advanced, so the same page is asked for
            // again: after an empty page 3, the next load-more requests page 3 once more.
            if (hasMore) {
                currentPage++;
            }
            resetRequest();
        }
        return true;
    }

    private void initListener() {
        btnCancle.setOnClickListener(this);
        bigShotItemAdapter.setOnItemClickListener(this);

        searchNewsLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list content is scrolling up under the finger, and the
                // keyboard is hidden so it does not cover the results.
                if (dy > 0) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });

        editText.setHint("搜索关键字");
        editText.clearFocus();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on a key event with ACTION_DOWN, or on the search action when the
                // event is null. Returning false leaves default editor handling in place.
                if (event == null ? actionId == EditorInfo.IME_ACTION_SEARCH : event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The keyword field is overwritten before the empty check, so an empty entry
                    // still replaces the previous keyword even though no request is sent.
                    keyword = editText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastTool.showToast("请输入关键字");
                        return false;
                    }
                    // The loading overlay is shown only if it is not already visible.
                    if (loadingControl != null && !loadingControl.isShow()) {
                        loadingControl.show();
                    }
                    // Each new search restarts from page 1 so its results replace, rather than
                    // extend, the previous ones.
                    currentPage = 1;
                    resetRequest();
                    CommonAppUtil.hideSoftKeybord(SearchBigShotActivity.this);
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.btn_cancle) {
            finish();
        }
    }

    @Override
    public void OnItemClick(JournalistObj bigShotObj) {
        switch (type){
            case 1: // 查看详情
                // A userType of "32" opens the expert detail screen by reporterId; any other row
                // opens the journalist center only when it has a non-empty clientUserId, and
                // otherwise nothing happens.
                if("32".equals(bigShotObj.getUserType())){
                    ARouter.getInstance().build("/module_home/ExpertDetailActivity")
                            .withString("expert_id", bigShotObj.getReporterId()).navigation(this);
                }else {
                    if(!TextUtils.isEmpty(bigShotObj.getClientUserId())){
                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", bigShotObj.getClientUserId())
                                .withString("userType", bigShotObj.getUserType()).navigation(this);
                    }
                }
                break;
            case 2: // 邀请记者回答
                // intelligenceId comes from the intent and is null if the launcher did not pass
                // it.
                inviteAnswer(intelligenceId, bigShotObj.getClientUserId());
                break;
            case 3: // @一名记者
                // The self-check needs a non-null clientUserId; picking the signed-in user shows a
                // toast and keeps the screen open.
                if(bigShotObj.getClientUserId() != null && bigShotObj.getClientUserId().equals(MyApplication.getInstance().getUserInfo().getUserid())){
                    ToastTool.showToast("不可以@自己");
                    return;
                }
                // The chosen row goes back as a one-element list under "clickitem" with RESULT_OK,
                // and the screen closes.
                ArrayList<Parcelable> tempList = new ArrayList<>();
                tempList.add(bigShotObj);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("clickitem", tempList);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    // 邀请回答
    private void inviteAnswer(String intelligenceId, String inviteUserId){
        // As in resetRequest, a JSONException while building the body is only printed and the
        // request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("intelligenceId", intelligenceId);
            json.put("inviteUserId", inviteUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("inviteAnswer", "intelligenceId: " + intelligenceId + ", inviteUserId: " + inviteUserId);
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String url) {
                        Log.i("inviteAnswer", "response: " + result);
                        try {
                            // Here code is read as an int, while resetRequest compares it as a
                            // string; a missing "code" or "message" throws and shows the failure
                            // toast.
                            int code = result.getInt("code");
                            String message = result.getString("message");
                            // On success the server message is shown and the screen closes with
                            // RESULT_OK and an empty intent; on any failure it stays open.
                            if(code == 200){
                                ToastTool.showToast(message);
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }else{
                                ToastTool.showToast("邀请失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("邀请失败");
                        }
                    }

                    @Override
                    public void onError(Exception e, String reason) {
                        ToastTool.showToast("邀请失败");
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String reason) {
                ToastTool.showToast("邀请失败");
            }
        }).create().excute(HttpManagerUtil.createMSService(Infomation2Service.class).inviteQuestionAnswer(HttpUtil.getRequestBody(json)));
    }

    /**
     * Each cast must match the view type declared for that id in activity_search_big_shot, or
     * startup fails with a ClassCastException.
     */
    private void findview() {
        searchRootView = (RelativeLayout) findViewById(R.id.search_root_view);
        titleBar = (LinearLayout) findViewById(R.id.title_bar);
        llSearchMode = (LinearLayout) findViewById(R.id.ll_search_mode);
        tvSearchMode = (TextView) findViewById(R.id.tv_search_mode);
        ivModeFlag = (ImageView) findViewById(R.id.iv_mode_flag);
        editText = (ClearEditText) findViewById(R.id.editText);
        btnCancle = (TextView) findViewById(R.id.btn_cancle);
        line = findViewById(R.id.line);
        containerLayout = (FrameLayout) findViewById(R.id.container_layout);
        bgaRecyclerRefresh = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        searchNewsLv = (RecyclerView) findViewById(R.id.search_news_lv);
        emptyImg = (ImageView) findViewById(R.id.empty_img);
    }
}
