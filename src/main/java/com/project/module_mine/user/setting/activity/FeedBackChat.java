/*
 * Shows the reply thread of one feedback entry and lets the user add to it; the entry's id arrives
 * as the "feed_id" extra. initView wires the pull-to-refresh layout and the list. initData then
 * shows a loading view and calls requestFeedBackChatList, which posts the page, size, feed id and
 * token and fills the shared list through ReplyAdapter. Pull-to-refresh and load-more both go back
 * to page 1 and fetch again. Tapping the feedback layout opens FeedBack for this id, and a reply
 * it hands back is appended locally.
 */
package com.project.module_mine.user.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivityForVersion6;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.adapter.ReplyAdapter;
import com.project.module_mine.user.setting.bean.FeedBackObj;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackChat extends BaseActivityForVersion6 implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    /**
     * Backing list shared with ReplyAdapter. It is cleared and refilled on page 1, and appended to
     * when a new reply comes back from FeedBack.
     */
    List<FeedBackObj> list = new ArrayList<>();

    BGARefreshLayout bgaRefreshLayout;
    RecyclerView chatListView;
    ReplyAdapter adapter;
    RxAppCompatActivity act;
    LoadingControl loadingControl;


    /**
     * A page size of 1000 lets one request fetch a whole thread of up to 1000 replies, so page 1
     * is the only page this screen asks for.
     */
    int PAGE_SIZE = 1000;
    int PAGE_NO = 1;
    boolean hasMore = true;

    HandlerUtil handler;

    /**
     * Stored as a negative value, so it is the furthest the title view may move upward.
     */
    int mMinHeaderTranslation;

    /**
     * Stays empty when the intent has no "feed_id". It is sent as "feedid" in the request and
     * passed on to FeedBack.
     */
    String id_2 = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        act = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setBack();
        setTitle("反馈详情");

        mMinHeaderTranslation = -getResources().getDimensionPixelSize(R.dimen.min_header_tranlation);

        if (getIntent().hasExtra("feed_id")) {
            id_2 = getIntent().getExtras().getString("feed_id");
        }

        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bgaRefreshLayout);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, false));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        chatListView = (RecyclerView) findViewById(R.id.recyclerView);
        chatListView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        chatListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatListView.setLayoutManager(layoutManager);
        // The title follows the list: scrolling up by distance pixels moves it up by the same
        // amount until it reaches mMinHeaderTranslation. With a limit of -120 px, a distance of 50
        // gives -50, and a distance of 200 is clamped to -120.
        chatListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 手指上推 dy >0 , 手指下拉 dy < 0
                // 算出滚动的距离
                int distance = CommonAppUtil.getRecyclerViewScrollY(recyclerView, moveTitle);

                // 保证视图上移的距离不超过mMinHeaderTranslation
                float translationY = Math.max(-distance, mMinHeaderTranslation);
                // 视图Y方向跟着滚动
                moveTitle.setTranslationY(translationY);
            }
        });
        adapter = new ReplyAdapter(list, this);
        // An empty FeedBackObj is set as the adapter's top item before any data arrives.
        adapter.setTop(new FeedBackObj());
        chatListView.setAdapter(adapter);
        chatListView.scrollToPosition(list.size() - 1);
        initData();
        findViewById(R.id.feedback_layout).setOnClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_me_feedbackchat;
    }

    /**
     * On reload, the loading view retries through a page-1 refresh when online. Offline, it keeps
     * showing content if any is already listed, and otherwise shows the failure state.
     */
    public void initData() {
        loadingControl = new LoadingControl(bgaRefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(FeedBackChat.this)) {
                    onBGARefreshLayoutBeginRefreshing(bgaRefreshLayout);
                } else {
                    if (list.size() > 0) {
                        loadingControl.success();
                    } else {
                        loadingControl.fail();
                    }
                }
            }
        });
        loadingControl.show();
        // Without a network no request is sent, and the failure state is shown at once.
        if (CommonAppUtil.isNetworkConnected(this)) {
            requestFeedBackChatList();
        } else {
            loadingControl.fail();
        }
    }

    public void requestFeedBackChatList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageno", PAGE_NO);
            jsonObject.put("pagesize", PAGE_SIZE);
            jsonObject.put("feedid", id_2);
            jsonObject.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("feedbackreply_list.do ")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject resultJson, String resultString) {
                        // Every response, even one with a non-zero rc, clears the loading view and
                        // schedules the end of the refresh indicators.
                        loadingControl.success();
                        onLoaded();
                        // rc stays null when the key is missing, and TextUtils.equals(null, "0")
                        // is false, so such a response takes the error branch.
                        String rc = null;
                        try {
                            rc = resultJson.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.equals(rc, "0")) {
                            String content = GsonTools.removeServerInfo(resultJson, "contentlist");
                            // The content taken from the response under the "contentlist" key is
                            // parsed into FeedBackObj items.
                            List<FeedBackObj> subList = GsonTools.changeGsonToList(content, FeedBackObj.class);
                            if (PAGE_NO == 1) {
                                list.clear();
                            }
                            list.addAll(subList);
                            adapter.setItems(list);
                            // On a fresh load the list scrolls to the newest reply at the bottom,
                            // but only when there are at least two items.
                            if (PAGE_NO == 1 && list.size() > 1) {
                                chatListView.smoothScrollToPosition(list.size() - 1);
                            }


                            // An empty page steps the page number back, so the next request
                            // repeats the last page that had data. Page 1 is never decremented.
                            if (subList.size() == 0) {
                                //加载更多返回没有更多的数据，page--
                                if (PAGE_NO > 1) {
                                    PAGE_NO--;
                                }
                            }
                        } else {
                            //判断非0的情况下，pageno是否为1，不为1的在--
                            if (PAGE_NO > 1) {
                                // A non-zero rc gets the same rollback, and the server's "des"
                                // message is then shown as a toast.
                                PAGE_NO--;
                            }
                            try {
                                String des = resultJson.getString("des");
                                showToast(des);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String resultString) {
                        // On a failed request the page is rolled back. The loading view shows the
                        // error state only when nothing is listed yet.
                        if (PAGE_NO > 1) {
                            PAGE_NO--;
                        }
                        if (list.size() > 0) {
                            loadingControl.success();
                        } else {
                            loadingControl.fail();
                        }
                        onLoaded();
                    }
                }).create()
                .excute(HttpManagerUtil.createService(MineService.class).getFeedBackReplyList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Ends both the refresh and the load-more indicator three seconds after the response, whatever
     * its outcome.
     */
    public void onLoaded() {
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 3 * 1000);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        PAGE_NO = 1;
        requestFeedBackChatList();
    }

    /**
     * Load-more does not fetch a next page; it reloads page 1 just as a refresh does, and it
     * returns false whatever hasMore holds.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        PAGE_NO = 1;
        requestFeedBackChatList();
        return false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_layout) {
            // The feedback id is passed under the "feedid" key, with addChat as the request code.
            startActivityForResult(new Intent(FeedBackChat.this, FeedBack.class).putExtra("feedid", id_2), addChat);
        }
    }

    /**
     * Used both as the request code for FeedBack and as the result code checked when it returns.
     */
    public static final int addChat = 0x000aa;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reply is appended only when FeedBack returns addChat as its result code and puts a
        // FeedBackObj under its class name. The list is not fetched again; it is only scrolled to
        // the new last item.
        if (resultCode == addChat && data.hasExtra(FeedBackObj.class.getName())) {
            FeedBackObj temp = (FeedBackObj) data.getExtras().get(FeedBackObj.class.getName());
            list.add(temp);
            adapter.setItems(list);
            chatListView.smoothScrollToPosition(list.size() - 1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
