/*
 * Lets the user pick a topic from a paged server list and hands the choice back to the calling
 * screen. At start it checks the network and loads recommended topics (flag "1"). Pressing the
 * keyboard action with text switches to keyword search (flag "2") from page 1. searchTopic reads
 * the shared fields PAGE_NO, flagStatus and keywordStr, so callers set them first. Its response
 * handler replaces the list on page 1, appends on later pages, toggles the empty-state image and
 * updates IS_HAS_MORE. Pull-to-refresh and load-more reuse the current flagStatus, and tapping a
 * row returns RESULT_OK with the topic id and title.
 */
package com.project.module_intelligence.infotopic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.MeasureLinearLayoutManager;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infotopic.adapter.TopicSuggestionListAdapter;
import com.project.module_intelligence.infotopic.obj.TopicSuggestionObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:话题推荐
 */
@Route(path = "/module_intelligence/TopicSuggestionActivity")
public class TopicSuggestionActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private EditText editText;//关键词
    private ArrayList<TopicSuggestionObj> topicArrayList;//Topic list data
    private TopicSuggestionListAdapter topicAdapter;//话题列表适配器
    private static final int PAGE_SIZE = 15; //分页数
    /**
     * One-based page sent to the server; keyword search and refresh reset it to 1 and load-more
     * adds 1. The response handler replaces the list when it is 1 and appends otherwise, so it
     * must be set before searchTopic runs.
     */
    private int PAGE_NO = 1; //当前页数
    /**
     * Set to true whenever a page brings back rows and to false on an empty page or a failed rc. A
     * short page such as 7 of 15 rows still leaves it true, so the next load-more asks for one
     * more page, which comes back empty.
     */
    private boolean IS_HAS_MORE = true;//是否有更多数据
    private ImageView iv_no_data;//无数据展示
    /**
     * Kept after a keyword search, so later refresh and load-more calls stay in keyword mode; only
     * the reload listener sets it back to "1".
     */
    private String flagStatus = "1";//1:直接查询推荐话题;2:根据关键字查询话题;
    private BGARefreshLayout bgarefreshLayout;//下拉刷新view
    private RecyclerView topicRecycler;//话题列表
    /**
     * Stays null until the first keyword search and is later sent as topicName even in flag "1"
     * requests.
     */
    private String keywordStr; // 关键词

    private ImageView btnBack;
    private TextView btnCancel;


    /**
     * Created in initData, after initUI has set up the editor listener, which only uses it when a
     * key event arrives.
     */
    private LoadingControl loadingControl;

    private LinearLayoutManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_suggestion);
        initUI();
        initData();
    }

    private void initUI() {
        btnBack = (ImageView) findViewById(R.id.btn_back);
        editText = (EditText) findViewById(R.id.editText);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);

        iv_no_data = (ImageView) findViewById(R.id.iv_no_data);
        bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        topicRecycler = (RecyclerView) findViewById(R.id.recycler_topic);
        // Keeps up to 10 detached rows of view type 0 for reuse.
        topicRecycler.getRecycledViewPool().setMaxRecycledViews(0, 10);
        topicRecycler.setHasFixedSize(true);
        manager = new MeasureLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        topicRecycler.setLayoutManager(manager);

        btnBack.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        //输入框键盘监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Requires non-empty text and a real key event. Acting only on ACTION_DOWN stops
                // the key-up of the same press from sending a second request.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (null != event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            //网络请求的代码
                            keywordStr = editText.getText().toString();
                            //重置分页参数值
                            PAGE_NO = 1;
                            flagStatus = "2";
                            loadingControl.show();
                            //根据关键字请求话题
                            searchTopic(flagStatus);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private void initData() {
        topicArrayList = new ArrayList<>();
        topicAdapter = new TopicSuggestionListAdapter(topicArrayList);
        topicRecycler.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is shared with the adapter, so an empty list means there is no row to
                // return.
                if (topicArrayList != null && topicArrayList.size() > 0) {
                    Intent intent = new Intent();
                    // The caller reads the result from the "topic_id" and "topic_title" extras.
                    intent.putExtra("topic_id", topicArrayList.get(position).getTopicId()); // 返回话题Id
                    intent.putExtra("topic_title", topicArrayList.get(position).getTopicName()); // 返回标题
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));

        //设置view状态管理
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                flagStatus = "1";
                //请求话题列表
                searchTopic(flagStatus);
            }
        });

        loadingControl.show();
        // With no network, the fail state is shown and no request is sent until the user reloads.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        //请求话题列表
        searchTopic(flagStatus);
    }

    /**
     * 查询话题
     *
     * @param flagStr：标识参数
     */
    public void searchTopic(String flagStr) {
        JSONObject json = new JSONObject();
        try {
            json.put("flag", flagStr);// 1:直接查询推荐话题;2:根据关键字查询话题;
            json.put("pageNo", PAGE_NO);
            json.put("pageSize", PAGE_SIZE);
            // Android's JSONObject.put drops the key when the value is null, so topicName is left
            // out until a keyword has been entered.
            json.put("topicName", keywordStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                Log.i("getSearchPlusData", jsonObject + "");
                // The loading overlay is cleared for any reply, including one whose rc is not "0".
                loadingControl.success();
                String rc = null;
                try {
                    // A reply without "rc" leaves rc null, which falls to the error branch below.
                    rc = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {// 说明是成功了
                    String str = GsonTools.removeBeanInfo(jsonObject);
                    // An empty string, "[]" or "[{}]" all mean the page has no rows.
                    if (CommonAppUtil.isEmpty(str) || str.equals("[]") || str.equals("[{}]")) {
                        // Only the first page clears the list and shows the empty image; an empty
                        // later page keeps the rows already loaded and just stops paging.
                        if (PAGE_NO == 1 && topicArrayList != null) {
                            topicArrayList.clear();
                            topicAdapter.notifyDataSetChanged();
                            iv_no_data.setVisibility(View.VISIBLE);
                            topicRecycler.setVisibility(View.GONE);
                            ToastTool.showToast("没有话题数据");
                        }
                        IS_HAS_MORE = false;
                    } else {
                        List<TopicSuggestionObj> listData = GsonTools.changeGsonToList(str, TopicSuggestionObj.class);
                        if (listData != null && listData.size() > 0) {
                            // Page 1 replaces the list, for example after a refresh; page 3
                            // appends its 15 rows to the 30 already shown, giving 45.
                            if (PAGE_NO == 1) {
                                topicArrayList.clear();
                            }
                            topicArrayList.addAll(listData);
                            topicAdapter.notifyDataSetChanged();
                            iv_no_data.setVisibility(View.GONE);
                            topicRecycler.setVisibility(View.VISIBLE);
                            IS_HAS_MORE = true;
                        } else {
                            if (PAGE_NO == 1 && topicArrayList != null) {
                                topicArrayList.clear();
                                topicAdapter.notifyDataSetChanged();
                                iv_no_data.setVisibility(View.VISIBLE);
                                topicRecycler.setVisibility(View.GONE);
                                ToastTool.showToast("没有话题数据");
                            }
                            IS_HAS_MORE = false;
                        }
                    }
                } else {
                    if (PAGE_NO == 1 && topicArrayList != null) {
                        topicArrayList.clear();
                        topicAdapter.notifyDataSetChanged();
                        iv_no_data.setVisibility(View.VISIBLE);
                        topicRecycler.setVisibility(View.GONE);
                    }
                    IS_HAS_MORE = false;
                    ToastTool.showToast("搜索请求异常");
                }
                // Both indicators are ended because the same handler serves refresh, load-more and
                // search.
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
            }

            @Override
            public void onError(Exception e, String msg) {
                // The list is left unchanged on failure; only the overlay and the refresh
                // indicators are reset.
                loadingControl.fail();
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        };
        // This local manager is the HTTP manager and hides the layout-manager field of the same
        // name.
        HttpManagerUtil manager = new HttpManagerUtil.Builder(TopicSuggestionActivity.this).setOnNextListener(onNextListener).create();
        InfomationService service = HttpManagerUtil.createService(InfomationService.class);
        manager.excute(service.selectTopicList(HttpUtil.getRequestBody(json)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back || id == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Old rows are cleared before the request, so the list is empty while page 1 loads.
        if (topicArrayList != null && topicArrayList.size() > 0) {
            topicArrayList.clear();
            topicAdapter.notifyDataSetChanged();
        }
        //设置分页参数
        PAGE_NO = 1;
        // 刷新数据
        searchTopic(flagStatus);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Once a page has come back empty, further pulls only show a toast and send no request.
        if (IS_HAS_MORE) {
            //是由更多数据
            //设置分页参数
            PAGE_NO = PAGE_NO + 1;
            // 刷新数据
            searchTopic(flagStatus);
        } else {
            ToastTool.showToast("无更多话题");
        }
        return false;
    }
}
