/*
 * Shows a paged, pull-to-refresh list of suggested topics and opens a detail screen for the tapped
 * one. onCreate sets up the recycler and calls initData, which builds the adapter, wires the
 * refresh layout and loading control, and fetches the first page. requestTopicIndexData loads page
 * 1, or offline a cached copy of the last good first page, and replaces the whole list, while
 * requestTopicByPageNumber appends later pages. The pageNumber field is shared between them:
 * load-more raises it before each request and rollBackPage lowers it again when that request
 * fails. An empty topic list from the server clears hasMore, after which load-more is refused.
 */
package com.project.module_intelligence.infotopic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.MeasureLinearLayoutManager;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infotopic.holder.SuggestTopicViewHolder;
import com.project.module_intelligence.infotopic.obj.Topic;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Suggest Topic Class
 *  request SuggestTopicIndex  Data
 *
 */
public class SuggestTopicActivity extends RxAppCompatActivity implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView topicRecycler;

    private TopicListAdapter topicAdapter;
    private LinearLayoutManager manager;
    private MyApplication application;
    /**
     * Backing list of shown topics; the item click listener reads this field at click time, so it
     * sees whatever list requestTopicIndexData last assigned.
     */
    private ArrayList<Topic> topicArrayList;
    private String token = "";
    /**
     * Last page requested; set to 1 by every first-page load, raised by
     * onBGARefreshLayoutBeginLoadingMore before an append request, and lowered by rollBackPage
     * when that request fails.
     */
    private int pageNumber = 1;
    /**
     * Sent as the string "30" in the pagesize field of both request bodies.
     */
    private final int PAGE_SIZE = 30; //默认每页pageSize条
    /**
     * Cleared once an append request returns an empty topic list; only load-more checks it, and
     * nothing in this class sets it back to true.
     */
    private boolean hasMore=true;
    BGARefreshLayout bgarefreshLayout;
    /**
     * Static, so its value is shared by every instance of this screen; onCreate resets it and the
     * back handling turns it into result code 1.
     */
    public static boolean addCredits;
    //=======type========
    private final int TOP_ITEM_TYPE = 0x00; //头部 - Topic例表
    private final int DEFAULT_ITEM_TYPE = 0x01; //默认主频道，无top

    //loading control
    private LoadingControl loadingControl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_topic);
        // Reset at creation so a value left by an earlier instance does not decide this screen's
        // result.
        addCredits=false;
        topicRecycler = (RecyclerView) findViewById(R.id.recycler_topic);
        //setup a recycler view
        topicRecycler.getRecycledViewPool().setMaxRecycledViews(0, 10);
        topicRecycler.setHasFixedSize(true);
        //-----------------divide-------------------------
        topicRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .margin(getResources().getDimensionPixelSize(R.dimen.margin_lv1), getResources().getDimensionPixelSize(R.dimen.margin_lv1))
                .color(Color.parseColor("#E5E5E5")).build());

        // Vertical, non-reversed layout.
        manager = new MeasureLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //默认展示 list
        topicRecycler.setLayoutManager(manager);

        findViewById(R.id.btn_back).setOnClickListener(this);
        initData();
    }
    /**
     *    初始化
     */
    private void initData(){
        // The cast needs the application object to be a MyApplication, otherwise it throws
        // ClassCastException.
        application = (MyApplication) getApplicationContext();

        topicArrayList = new ArrayList<>();
        // Read once here and sent in every request this screen makes.
        token = MyApplication.getUserToken();

        // The adapter starts out holding this same ArrayList instance.
        topicAdapter = new TopicListAdapter(topicArrayList);
        topicRecycler.setAdapter(topicAdapter);
        //click to see detail information
        topicAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(SuggestTopicActivity.this,TopicDetailActivity.class);
                // The list size check skips clicks whose position no longer exists in the current
                // list.
                if(topicArrayList==null)
                    return;
                if(topicArrayList.size()>position){
                    intent.putExtra("topicId",topicArrayList.get(position).topic_id);
                    startActivity(intent);
                }
            }
        });
        //initial the BGARefreshLayout
        bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        //设置下拉刷新和上滑加载更多的代理
        bgarefreshLayout.setDelegate(this);
        //设置下拉刷新
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(application, true);
        bgarefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The reload callback re-runs the first-page request from the loading control's fail
        // state.
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestTopicIndexData();
            }
        });
        // Shown before the first fetch so the loading state covers it until success or fail is
        // called.
        loadingControl.show();
        requestTopicIndexData();
    }

    /**
     * Posts the page number and page size; a non-empty list is appended, an empty one ends paging,
     * and a non-"0" rc, a request error or no network rolls the page number back.
     */
    private void requestTopicByPageNumber(int pageNo){
        //network detect
        if(CommonAppUtil.isNetworkConnected(getApplicationContext())){
            //get the request parameters
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("token", token);
                requestObject.put("pageno", String.valueOf(pageNo));
                requestObject.put("pagesize", String.valueOf(PAGE_SIZE));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.i("requestTopicByPageNumber---------------"+requestObject);
            HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject jsonObject, String message) {
                    Logger.i("Suggest Topic List LoadMore Response json -------- " + jsonObject.toString());
                    String topicListJson = null;
                    String rc = null;
                    try {
                        rc = jsonObject.getString("rc");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // rc must be the string "0"; if reading it fails, rc stays null and the
                    // failure branch runs.
                    if ("0".equals(rc)) {
                        try {
                            topicListJson = jsonObject.getJSONObject("data").getString("topiclist");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Checks the raw JSON text for an empty array before any parsing; this
                        // ends refresh, forbids further load-more and ends the load-more footer
                        // 300 ms later.
                        if(topicListJson.equals("[]")){
                            hasMore=false;
                            bgarefreshLayout.endRefreshing();
                            bgarefreshLayout.forbidLoadMore();
                            new Handler(){
                                @Override
                                public void handleMessage(Message msg) {
                                    bgarefreshLayout.endLoadingMore();
                                }
                            }.sendEmptyMessageDelayed(0, 300);
                        }else{
                            List<Topic> topicList = GsonTools.changeGsonToList(topicListJson, Topic.class);
                            // A page-1 response on this path empties the list first so it does not
                            // duplicate rows.
                            if(pageNo==1){
                                if(topicArrayList.size()!=0){
                                    topicArrayList.clear();
                                }
                            }
                            topicArrayList.addAll(topicList);
                            topicAdapter.setTopicList(topicArrayList);
                            // Only the new rows are announced: with 30 existing rows and 30 new
                            // ones the size is 60, so start is 60 - 30 = 30 and length is 30.
                            int start=topicArrayList.size()-topicList.size();
                            int length=topicList.size();
                            topicAdapter.notifyItemRangeInserted(start,length);
                            bgarefreshLayout.endRefreshing();
                            bgarefreshLayout.endLoadingMore();
                        }
                    } else {
                        // Undoes the increment made before the request so the next load-more asks
                        // for the same page again.
                        rollBackPage(pageNo);
                        bgarefreshLayout.endLoadingMore();
                    }
                }

                @Override
                public void onError(Exception e, String message) {
                    Logger.e("Suggest Topic ----- Load More response error " + e.toString());
                    rollBackPage(pageNo);
                    bgarefreshLayout.endLoadingMore();
                }
            };
            // The error listener forwards to the same onError, so both failure routes roll the
            // page back and end loading more.
            HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this).setOnNextListener(httpOnNextListener).setOnErrorListener(new HttpOnErrorListener() {
                @Override
                public void onError(Exception e, String message) {
                    httpOnNextListener.onError(e, message);
                }
            }).create();
            NewsService newsService = HttpManagerUtil.createService(NewsService.class);
            httpManagerUtil.excute(newsService.getSuggestTopicList(HttpUtil.getRequestBody(requestObject)));
        }
        else
        {
            ToastTool.showToast(getString(R.string.network_fail_info));
            rollBackPage(pageNo);
            // Offline: after the toast and rollback, the footer is ended and load-more released
            // 300 ms later on the Handler of the calling thread.
            new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgarefreshLayout.endLoadingMore();
                    bgarefreshLayout.releaseLoadMore();
                }
            }.sendEmptyMessageDelayed(0,300);
        }
    }

    /**
     * Lowers pageNumber only if it still equals the failed page: page 3 failing with pageNumber 3
     * gives 2, but if a refresh has already reset it to 1, it stays 1.
     */
    private void rollBackPage(int pageNo){
        if(pageNumber==pageNo){
            pageNumber=pageNo-1;
        }
    }

    /**
     * Loads page 1 and replaces the whole list; the raw topic JSON is cached in shared preferences
     * so the screen can be filled offline.
     */
    private void requestTopicIndexData(){
        pageNumber = 1;
        //network detect
        if(CommonAppUtil.isNetworkConnected(getApplicationContext())){
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("token", token);
                requestObject.put("pageno", "1");
                requestObject.put("pagesize", String.valueOf(PAGE_SIZE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject jsonObject, String message) {
                    Logger.i("Suggest Topic List Response json -------- " + jsonObject.toString());
                    String topicListJson = null;
                    String rc = null;
                    try {
                        rc = jsonObject.getString("rc");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if ("0".equals(rc)) {
                        try {
                            topicListJson = jsonObject.getJSONObject("data").getString("topiclist");
                            // The raw topiclist text is stored before parsing; the offline branch
                            // below reads the same key.
                            SharePrefUtil.saveString(SuggestTopicActivity.this, "suggest_topic_cache", topicListJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        List<Topic> topicList = GsonTools.changeGsonToList(topicListJson, Topic.class);
                        // A fresh list is built instead of clearing the old one, and setTopicList
                        // hands the new reference to the adapter.
                        topicArrayList=new ArrayList<>();
                        topicArrayList.addAll(topicList);
                        // The adapter is attached again before the full notifyDataSetChanged.
                        topicRecycler.setAdapter(topicAdapter);
                        topicAdapter.setTopicList(topicArrayList);
                        topicAdapter.notifyDataSetChanged();
                        bgarefreshLayout.endLoadingMore();
                        bgarefreshLayout.endRefreshing();
                        // Moves the loading control out of its loading state; fail is used instead
                        // when rc is not "0" or the request errors.
                        loadingControl.success();
                    } else {
                        loadingControl.fail();
                    }
                }

                @Override
                public void onError(Exception e, String message) {
                    loadingControl.fail();
                    Logger.e("SuggestTopic ----- response error " + e.toString());
                }
            };
            // Unlike the page request, no separate error listener is registered on this builder.
            HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this).setOnNextListener(httpOnNextListener).create();
            NewsService newsService = HttpManagerUtil.createService(NewsService.class);
            httpManagerUtil.excute(newsService.getSuggestTopicList(HttpUtil.getRequestBody(requestObject)));
        }
        else
        {
            // Offline fallback: uses the cached first page if CommonAppUtil.isNull rejects it as
            // not empty, otherwise shows the fail state.
            String cacheTopicListJson = SharePrefUtil.getString(SuggestTopicActivity.this, "suggest_topic_cache", "");
            if(!CommonAppUtil.isNull(cacheTopicListJson)){
                List<Topic> topicList = GsonTools.changeGsonToList(cacheTopicListJson, Topic.class);
                topicArrayList=new ArrayList<>();
                topicArrayList.addAll(topicList);
                topicRecycler.setAdapter(topicAdapter);
                topicAdapter.setTopicList(topicArrayList);
                topicAdapter.notifyDataSetChanged();
                bgarefreshLayout.endLoadingMore();
                bgarefreshLayout.endRefreshing();
                loadingControl.success();
            }
            else
                loadingControl.fail();
        }
    }
    //bgarefreshlayout代理
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh always reloads from page 1 and replaces the list.
        requestTopicIndexData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        if(hasMore){
            // The page number is raised before the request; rollBackPage undoes it if the request
            // fails.
            pageNumber+=1;
            requestTopicByPageNumber(pageNumber);
        }else{
            // With no more pages, load-more is forbidden and the footer is ended 300 ms later
            // instead of making a request.
            bgarefreshLayout.forbidLoadMore();
            new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    bgarefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_back){
            // Result code 1 is set only when the static flag is true; otherwise no result is set
            // before finishing.
            if(SuggestTopicActivity.addCredits){
                setResult(1);
            }
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the back button's click handler so both exits share the
            // same result logic, and returning true consumes the key.
            findViewById(R.id.btn_back).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single view type adapter: each row is inflated from one layout, filled by
     * SuggestTopicViewHolder.fillData and forwards clicks with its position.
     */
    class TopicListAdapter extends RecyclerView.Adapter {

        ArrayList<Topic> topicList;
        RecyclerOnItemClickListener onItemClickListener;

        public TopicListAdapter(ArrayList<Topic> topicList) {
            this.topicList = topicList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_item_topic, parent, false);
            return new SuggestTopicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates SuggestTopicViewHolder.
            final Topic topic = topicList.get(position);
            ((SuggestTopicViewHolder) holder).fillData(topic);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is the one captured when this row was bound, and the
                        // activity's listener checks it against the list size.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return topicList.size();
        }

        public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Only swaps the reference; the caller must send the change notification itself.
         */
        public void setTopicList(ArrayList<Topic> topicList) { this.topicList = topicList;}

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }
}
