/*
 * Lists posts that mention a reporter, fetched page by page from
 * Infomation2Service.getIntellgenceAtList and shown through AtMePostAdapterV9 inside a
 * BGARefreshLayout. onCreateView reads the reporter id, binds views, registers for EventBus,
 * builds the loading control and adapter, then requests page 1. currentPage and hasMore are shared
 * by pull-to-refresh, load-more and the response handler: page 1 replaces dataList and later pages
 * append. The adapter is given a Handler whose messages carry an IntellObj and lead to a draft
 * update, a local draft deletion, or a server delete followed by a reload.
 */
package com.project.module_intelligence.journalist.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.journalist.adapter.AtMePostAdapterV9;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提到我的
 */
@SuppressLint("ValidFragment")
public class AtMeFragment extends RxFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Bound to R.id.root_view inside the inflated layout, not to the inflated root itself;
     * LoadingControl attaches to this view.
     */
    private RelativeLayout rootView;
    private BGARefreshLayout bgaRecyclerRefresh;//刷新控件
    private RecyclerView recycleView;
    private String userId;
    private ImageView ivEmpty;
    private LoadingControl loadingControl;
    private AtMePostAdapterV9 infoAdapter;
    /**
     * The adapter shares this list by reference, so changes made here appear after
     * notifyDataSetChanged or setItems.
     */
    private List<IntellObj> dataList = new ArrayList<IntellObj>();
    /**
     * 1-based page index sent as pageNo. It is reset to 1 on the initial load, on refresh, after a
     * server delete and on some EventBus events.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Set true whenever a page returns at least one item, whatever the count, and false on an
     * empty page or a failed request. Load-more advances currentPage only while it is true.
     */
    private boolean hasMore;

    /**
     * The id is also stored in the arguments, so an instance made with the no-argument constructor
     * still reads it back in onCreateView.
     */
    public AtMeFragment(String userId) {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    public AtMeFragment() {
    }

    private void initListener() {
        // The check keeps repeated onCreateView calls from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with initListener, so the subscription lasts until the fragment itself is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Deletes the post on the server by its inner id and the user token. An rc of "0" means
     * success, and page 1 is then fetched again so the list drops the removed row.
     */
    public void delInfo(IntellObj intellObj) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("detailid", intellObj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(getContext()).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String msg) {
                Log.i("deleteSharePost", data + "");
                String rc = null, des = null;
                try {
                    rc = data.getString("rc");
                    des = data.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing fails, rc stays null and the else branch runs. des is shown only if
                // it was read, so a malformed response shows nothing.
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    ToastTool.showToast("删除成功!");
                    currentPage = 1;
                    requestAtMeData();
                } else {
                    if (des != null)
                        ToastTool.showToast(des);
                }
            }

            @Override
            public void onError(Exception e, String errorMsg) {
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * message.what picks the action. 1 updates the local draft by flag id with the value 2. 2 asks
     * for confirmation, deletes the local draft and removes it from the list without a request. 3
     * asks for confirmation and deletes on the server through delInfo.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Every message sent here must carry an IntellObj in obj, or the cast throws.
            final IntellObj intellObj = (IntellObj) message.obj;
            switch (message.what) {
                case 1://草稿
                    InfoPostDraft.updateInfoDraft(getContext(), intellObj.getFlagId(), 2);
                    break;
                case 2://删除
                    CommonAppUtil.showAlertDialog(getActivity(), "确定要删除？", new IAlertDialogListener() {
                        @Override
                        public void onSubmit() {
                            InfoPostDraft.delInfoPost(getContext(), intellObj.getFlagId());
                            updateList(intellObj);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
                case 3://删除
                    CommonAppUtil.showSystemInfoDialog(getContext(), "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delInfo(intellObj);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    break;
            }
            return true;
        }
    });

    /**
     * For fromType 1 or 2 only the page index is reset and no request is sent, so the change shows
     * at the next refresh or load-more. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(IntellObj obj) {
        switch (obj.getFromType()) {
            case 1:
                currentPage = 1;
                break;
            case 2:
                currentPage = 1;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_at_me, container, false);
        // Arguments override the constructor field, which covers recreation through the empty
        // constructor.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // Order matters. Views must be bound before initUI uses rootView and bgaRecyclerRefresh,
        // and initUI must create loadingControl and infoAdapter before initData, whose callbacks
        // use both.
        initView(rootView);
        initListener();
        initUI();
        initData();
        return rootView;
    }

    private void initData() {
        // Offline at start, the failure state is shown, and its reload listener retries later.
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
        } else {
            currentPage = 1;
            requestAtMeData();
        }
    }

    /**
     * Removes every entry with the same flag id, duplicates included; the iterator's remove avoids
     * ConcurrentModificationException during the loop.
     */
    public void updateList(IntellObj obj) {
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj obj1 = iterator.next();
            if (obj1.getFlagId().equals(obj.getFlagId())) {
                iterator.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    private void initUI() {
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // A reload keeps the current page index instead of resetting it to 1.
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                } else {

                    requestAtMeData();
                }
            }
        }, false);
        loadingControl.show();

        bgaRecyclerRefresh.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        // With the fragment as delegate, pull and load-more gestures call the two delegate methods
        // at the end of the class.
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        infoAdapter = new AtMePostAdapterV9(getContext(), handler, dataList);
        recycleView.setAdapter(infoAdapter);
    }

    /**
     * Posts pageNo, pageSize and reporterId as JSON. Example: page 1 with 20 items clears and
     * refills dataList; page 2 with 3 items appends, giving 23; an empty page 2 disables
     * load-more.
     */
    private void requestAtMeData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", currentPage);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("reporterId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String msg) {
                        Log.i("getAtMeList",data+"");
                        String code = null;
                        try {
                            code = data.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            loadingControl.success();
                            // An empty string or "[]" from the response counts as no data.
                            String list = GsonTools.removeBeanInfo(data);
                            if (CommonAppUtil.isEmpty(list) || list.equals("[]")) {
                                showEmpty(true);
                                hasMore = false;
                            } else {
                                List<IntellObj> objList = GsonTools.changeGsonToList(list, IntellObj.class);
                                if (objList != null && objList.size() > 0) {
                                    // Page 1 replaces the list so a refresh never stacks on old
                                    // rows; later pages append.
                                    if (currentPage == 1) {
                                        dataList.clear();
                                        dataList.addAll(objList);
                                        showEmpty(false);
                                    } else {
                                        dataList.addAll(objList);
                                    }
                                    hasMore = true;
                                    infoAdapter.notifyDataSetChanged();
                                } else {
                                    showEmpty(true);
                                    hasMore = false;
                                }
                            }
                        } else {
                            // A non-200 code shows the failure state and clears hasMore, so the
                            // next load-more requests the same page again instead of advancing.
                            loadingControl.fail();
                            hasMore = false;
                            ToastTool.showToast("加载失败");
                        }
                        // Each branch ends in onLoaded so the header and footer indicators stop.
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String errorMsg) {
                        loadingControl.fail();
                        ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    // Unlike the onError above, this one checks getActivity before getResources,
                    // which throws on a detached fragment.
                    @Override
                    public void onError(Exception e, String errorMsg) {
                        loadingControl.fail();
                        hasMore = false;
                        if (getActivity() != null) {
                            ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                        }
                        onLoaded();
                    }
                })
                .createByFragment()
                .excuteByFragment(HttpManagerUtil
                        .createMSService(Infomation2Service.class)
                        .getIntellgenceAtList(HttpUtil.getRequestBody(jsonObject)));
    }

    private void onLoaded() {
        // Skipped when the fragment has no context. Otherwise both indicators are stopped 100 ms
        // later on HandlerUtil's handler, whichever one was running.
        if (getContext() == null) {
            return;
        }
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRecyclerRefresh.endRefreshing();
                bgaRecyclerRefresh.endLoadingMore();
            }
        }, 100);

    }

    /**
     * 展示无数据
     */
    private void showEmpty(boolean isEmpty) {
        // On page 1 the empty image shows and the list is cleared. On a later page the existing
        // rows stay and only load-more is disabled.
        if (isEmpty) {
            if (currentPage == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
                dataList.clear();
                infoAdapter.notifyDataSetChanged();
            } else {
                bgaRecyclerRefresh.forbidLoadMore();
            }
        } else {
            ivEmpty.setVisibility(View.GONE);
        }
    }

    private void initView(View rootView) {
        this.rootView = rootView.findViewById(R.id.root_view);
        this.bgaRecyclerRefresh = rootView.findViewById(R.id.bga_recycler_refresh);
        this.recycleView = rootView.findViewById(R.id.recycle_view);
        ivEmpty = rootView.findViewById(R.id.iv_empty);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1.
        currentPage = 1;
        requestAtMeData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ignored while a load-more is already running. Without hasMore the index is not advanced,
        // so the same page is requested again.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
            }
            requestAtMeData();
        }
        return true;
    }
}
