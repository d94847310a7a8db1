/*
 * Shows the user's notices as a paged vertical list, loading page 1 on open and one more page on
 * each pull-up while more may exist. initUI sets up the refresh layout, list, empty image and
 * loading view, then calls initData unless the device is offline. initData posts the token with
 * pageno and pagesize, and onNext extracts the contentlist entry, converts it with Gson and
 * appends it to lists, which the adapter displays. isCanLoad, set from each page's size, decides
 * whether onBGARefreshLayoutBeginLoadingMore advances PAGENO and fetches again or blocks load
 * more. Success, server-error and network-error paths all close the refresh and load-more
 * indicators.
 */
package com.project.module_mine.mine.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.MessageNotification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知列表
 */
public class NotificationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView rv;
    /**
     * Rows on screen; the adapter receives this list at construction and again through setObjects
     * after each append.
     */
    private List<MessageNotification> lists = new ArrayList<>();
    private MessageNotificationAdapter messageNotificationAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Most recent page from the server, used only for the emptiness and size checks.
     */
    private List<MessageNotification> messageNotifications;//通知
    /**
     * Page number sent as pageno; it starts at 1 and is raised only by load more, never reset.
     */
    private int PAGENO = 1;
    /**
     * Page size sent to the server as pagesize; the size check that ends paging compares against
     * 10, not this value.
     */
    private int PAGESIZE = 15;
    private ImageView noReplay;
    /**
     * Load more requests another page only while this is true; it starts false and each successful
     * response sets it.
     */
    private boolean isCanLoad = false;//是否可以加载
    private LoadingControl loadingControl;

    @Override
    public int setContentView() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("通知");
        setBack();
        initUI();
    }

    /**
     * 页面初始化
     */
    private void initUI() {
        bgaRefreshLayout = findViewById(R.id.bga_notification);
        BGACustomRefreshViewHolder customRefreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(customRefreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        rv = findViewById(R.id.rv_notification);
        // Keeps up to 15 recycled rows of view type 0 ready for reuse.
        rv.getRecycledViewPool().setMaxRecycledViews(0, 15);
        rv.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        messageNotificationAdapter = new MessageNotificationAdapter(this, lists);
        rv.setAdapter(messageNotificationAdapter);

        noReplay = findViewById(R.id.no_replay_notify);
        noReplay.setVisibility(View.GONE);

        // A retry from the loading view rechecks the network, so while offline it fails at once
        // without a request.
        loadingControl = new LoadingControl(bgaRefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(NotificationActivity.this)) {
                    //直接提示
                    loadingControl.fail();
                    return;
                }
                initData();
            }
        });

        // Shown before the first request so onNext can turn it to success while it is still
        // visible.
        loadingControl.show();

        if (!CommonAppUtil.isNetworkConnected(this)) {
            //直接提示
            loadingControl.fail();
        } else {
            initData();
        }
    }

    /**
     * 从服务器请求记录数据
     */
    private void initData() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", MyApplication.getUserToken());//令牌
            // This endpoint's paging keys are lowercase pageno and pagesize, unlike the
            // pushed-message list.
            param.put("pageno", PAGENO);//第几页
            param.put("pagesize", PAGESIZE);//每页几条
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both a URL name and a MineService call go to the builder; the reply arrives in onNext or
        // onError.
        new HttpManagerUtil.Builder(this)
                .setUrl("my_noticeinfo.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String msg) {
                        try {
                            int rc = json.getInt("rc");
                            if (rc == 0) {
                                if (loadingControl.isShow()) {
                                    loadingControl.success();
                                }
                                // removeServerInfo turns the contentlist entry of the reply into a
                                // string for Gson; the result is checked for null as well as for
                                // emptiness below.
                                String contentlist = GsonTools.removeServerInfo(json, "contentlist");
                                messageNotifications = GsonTools.changeGsonToList(contentlist, MessageNotification.class);
                                // A null or empty list keeps the rows already shown and turns
                                // isCanLoad off. Both branches end the refresh and load-more
                                // indicators.
                                if (messageNotifications != null && messageNotifications.size() > 0) {
                                    // Page 1 clears the old rows before adding new ones; any later
                                    // page is appended after them.
                                    if (PAGENO == 1) {
                                        lists.clear();//设置当前页面的初始值
                                    }
                                    lists.addAll(messageNotifications);
                                    messageNotificationAdapter.setObjects(lists);
                                    // Paging stops on a page of under 10 rows: with 15 asked, a
                                    // page of 12 keeps isCanLoad true, so the next pull fetches
                                    // another page, and if that one is empty isCanLoad becomes
                                    // false.
                                    if (messageNotifications.size() < 10) {
                                        isCanLoad = false;
                                    } else {
                                        isCanLoad = true;
                                    }
                                    bgaRefreshLayout.endRefreshing();
                                    bgaRefreshLayout.endLoadingMore();
                                    bgaRefreshLayout.releaseLoadMore();
                                } else {
                                    isCanLoad = false;
                                    bgaRefreshLayout.endRefreshing();
                                    bgaRefreshLayout.endLoadingMore();
                                    bgaRefreshLayout.releaseLoadMore();
                                }

                                // The empty image appears only when no rows have been loaded; an
                                // empty later page leaves the earlier rows showing.
                                if(lists != null && lists.size() > 0){
                                    noReplay.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                } else {
                                    noReplay.setVisibility(View.VISIBLE);
                                    rv.setVisibility(View.GONE);
                                }
                            } else {
                                // Every nonzero rc marks the loading view failed; 301 and 404 also
                                // show their own string.
                                loadingControl.fail();
                                if (rc == 301) {
                                    CommonAppUtil.showCustomToast(NotificationActivity.this, getResources().getString(R.string.wrong_301));
                                } else if (rc == 404) {
                                    CommonAppUtil.showCustomToast(NotificationActivity.this, getResources().getString(R.string.wrong_404));
                                }
                                bgaRefreshLayout.endRefreshing();
                                bgaRefreshLayout.endLoadingMore();
                                bgaRefreshLayout.releaseLoadMore();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String code) {
                        if (loadingControl != null) {
                            loadingControl.fail();
                        }
                        ToastTool.showToast(getString(R.string.network_fail_info));
                        bgaRefreshLayout.endRefreshing();
                        bgaRefreshLayout.endLoadingMore();
                        bgaRefreshLayout.releaseLoadMore();
                    }
                }).create()
                .excute(HttpManagerUtil.createService(MineService.class).getNotifyInfo(HttpUtil.getRequestBody(param)));
    }

    /**
     * Pull-to-refresh triggers nothing here; rows change only through the first load, a retry, or
     * load more.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Returns true either way; the indicator is closed by the response or, when paging has ended,
     * by the delayed message.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isCanLoad) {
            PAGENO = PAGENO + 1;
            initData();
        } else {
            // No more pages: further load-more gestures are blocked and the indicator is closed
            // after a 300 ms delay rather than at once.
            bgaRefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }
}
