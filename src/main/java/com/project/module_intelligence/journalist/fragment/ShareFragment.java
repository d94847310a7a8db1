/*
 * Shows a user's posted items as a paged list with pull-to-refresh and load-more, and handles
 * draft and delete actions that rows raise. onCreateView builds the views; with a non-empty userId
 * it creates the loading overlay and fetches page 1, otherwise it shows the empty state.
 * requestShareData posts intelKind, pageNo, pageSize, userId and cityId; a code "200" response
 * replaces or extends dataList and sets hasMore, and an empty result goes to showEmpty. The
 * handler passed to the adapter acts on msg.what: 1 updates a local draft's status, 2 confirms and
 * deletes a local draft, and 3 confirms and deletes a published item on the server. EventBus
 * delivers IntellObj events, which can remove items; the fragment registers in onCreate and
 * unregisters in onDestroy.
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
import com.project.module_intelligence.infopost.adapter.SharePostAdapterV9;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ShareFragment extends RxFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView recycleView;
    private ImageView emptyIv;
    private RelativeLayout rootView;

    /**
     * Shared by reference with the adapter; updateList and removeItem change it in place and then
     * pass it back through setItems.
     */
    private List<IntellObj> dataList = new ArrayList<IntellObj>();
    private SharePostAdapterV9 infoAdapter;

    /**
     * One-based page sent as pageNo. It is set to 1 by refresh, by initData and after a successful
     * delete, and load-more raises it only while hasMore is true.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    private LoadingControl loadingControl;

    /**
     * True after a non-empty page; false after an empty page, a non-200 code or the separate error
     * listener. While it is false, load-more requests the current page again instead of the next
     * one.
     */
    private boolean hasMore;
    /**
     * Unlike JCenterVolunteerFragment, the id is not put into the arguments, so a copy made
     * through the no-arg constructor has a null id and shows the empty state.
     */
    private String userId;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message kind expects an IntellObj in msg.obj; returning true marks the message
            // as handled.
            final IntellObj data = (IntellObj) msg.obj;
            switch (msg.what) {
                /**草稿存发布功能*/
                case 1:
                    // Marks the draft with flag id as status 2; the visible list is not reloaded
                    // here.
                    InfoPostDraft.updateInfoDraft(getContext(), data.getFlagId(), 2);
                    break;
                /**草稿删除功能*/
                case 2:
                    // The draft is removed from storage and from dataList only after the user
                    // confirms; cancelling does nothing.
                    CommonAppUtil.showAlertDialog(getActivity(), "确定要删除？", new IAlertDialogListener() {
                        @Override
                        public void onSubmit() {
                            InfoPostDraft.delInfoPost(getContext(), data.getFlagId());
                            updateList(data);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
                /**删除已发布的爆料*/
                case 3:
                    // Only the confirm button calls delInfo; the cancel listener does nothing.
                    CommonAppUtil.showSystemInfoDialog(getContext(), "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delInfo(data);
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

    public ShareFragment() {

    }

    @SuppressLint("ValidFragment")
    public ShareFragment(String userId) {
        this.userId = userId;
    }


    /**
     * Sends the user token and the item's inner id. On rc "0" the list is reloaded from page 1
     * instead of removing the row locally; any other rc shows des when the body carried one.
     */
    public void delInfo(IntellObj info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("detailid", info.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject body, String method) {
                        Log.i("deleteSharePost", body + "");
                        // Both stay null when parsing fails. Because rc is read first, a missing
                        // rc also leaves des null, while a missing des with rc "0" still counts as
                        // success.
                        String rc = null;
                        String des = null;
                        try {
                            rc = body.getString("rc");
                            des = body.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                            ToastTool.showToast("删除成功!");
                            currentPage = 1;
                            requestShareData();
                        } else {
                            if (des != null) {
                                ToastTool.showToast(des);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        // getResources needs an attached fragment, so this toast expects the
                        // fragment to still be added.
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Every entry whose flag id equals the given one is removed, so duplicates all go; the list
     * item's flag id is the receiver of equals.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps the same instance from being registered twice with the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        initView(root);
        // loadingControl is only created on this path; with no id, no request is sent and hasMore
        // is false.
        if (!TextUtils.isEmpty(userId)) {
            initUI();
            initData();
        } else {
            showEmpty(true);
            hasMore = false;
        }
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载网络最新数据
     */
    private void initData() {
        // When offline the overlay shows its failure state, and its reload listener retries later.
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
        } else {
            currentPage = 1;
            requestShareData();
        }
    }

    private void initUI() {
        // A reload asks for currentPage as it stands and does not reset it to 1.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                } else {
                    requestShareData();
                }
            }
        }, false);
        loadingControl.show();
    }

    private void initView(View v) {
        rootView = (RelativeLayout) v.findViewById(R.id.root_view);
        bgaRecyclerRefresh = (BGARefreshLayout) v.findViewById(R.id.bga_recycler_refresh);
        recycleView = (RecyclerView) v.findViewById(R.id.recycle_view);
        emptyIv = v.findViewById(R.id.emptyIv);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(getContext(), true);
        bgaRecyclerRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);

        /**设置adapter*/
        infoAdapter = new SharePostAdapterV9(getContext(), handler, dataList);
        recycleView.setAdapter(infoAdapter);

    }


    private void requestShareData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelKind", "1");
            jsonObject.put("pageNo", currentPage);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userId", userId);
            // Falls back to cityId "3" when the application has no city id.
            if (!CommonAppUtil.isEmpty(MyApplication.getInstance().getCityId())) {
                jsonObject.put("cityId", MyApplication.getInstance().getCityId());
            } else {
                jsonObject.put("cityId", "3");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject body, String method) {
                        Log.i("getShareMineData", body + "");
                        String code = null;
                        try {
                            code = body.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // TextUtils.equals treats a missing code (null) as failure, with no
                        // exception.
                        if (TextUtils.equals(code, "200")) {
                            // Any 200 response dismisses the overlay, even when it carries no
                            // records.
                            loadingControl.success();
                            /**GSON解析工具,解析的对象为IntellObj*/
                            String json = GsonTools.removeBeanInfo(body);

                            // An empty string or a literal "[]" is treated as no data without
                            // parsing.
                            if (!CommonAppUtil.isEmpty(json) && !json.equals("[]")) {
                                List<IntellObj> list = GsonTools.changeGsonToList(json, IntellObj.class);
                                if (list != null && list.size() > 0) {
                                    // Page 1 replaces the rows and hides the empty image; later
                                    // pages append.
                                    if (currentPage == 1) {
                                        dataList.clear();
                                        dataList.addAll(list);
                                        showEmpty(false);
                                    } else {
                                        dataList.addAll(list);
                                    }
                                    hasMore = true;
                                    infoAdapter.notifyDataSetChanged();
                                } else {
                                    // On page 1 this clears the list and shows the empty image; on
                                    // later pages it keeps the rows and forbids load-more.
                                    showEmpty(true);
                                    hasMore = false;
                                }
                            } else {
                                showEmpty(true);
                                hasMore = false;
                            }

                        } else {
                            // A non-200 code shows the overlay failure, stops paging and shows a
                            // fixed toast.
                            loadingControl.fail();
                            hasMore = false;
                            ToastTool.showToast("加载失败");
                        }
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        // This path leaves hasMore unchanged; the separate error listener below
                        // sets it false and checks isAdded before touching resources.
                        loadingControl.fail();
                        ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        loadingControl.fail();
                        hasMore = false;
                        if (isAdded()) {
                            ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                        }
                        onLoaded();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).
                        getIntellgenceMineList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 结束刷新和加载更多
     */
    private void onLoaded() {
        // Once detached there is no context for the shared handler, so the indicators are not
        // ended.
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
     * 设置没有数据的页面
     *
     * @param show true代表显示空页面,false代表隐藏
     */
    private void showEmpty(boolean show) {
        // With currentPage above 1, showing empty keeps the loaded rows and only stops further
        // paging.
        if (show) {
            if (currentPage == 1) {
                emptyIv.setVisibility(View.VISIBLE);
                dataList.clear();
                infoAdapter.notifyDataSetChanged();
            } else {
                bgaRecyclerRefresh.forbidLoadMore();
            }
        } else {
            emptyIv.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh sends the request without a network check and leaves hasMore to the response.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        currentPage = 1;
        requestShareData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Pulls that arrive while a load is already running are ignored. With hasMore false, the
        // same page is asked for again, for example page 2 after page 2 came back empty.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
            }
            requestShareData();
        }
        return true;
    }

    /**
     * 处理EventBus
     *
     * @param intellObj
     */
    public void onEventMainThread(IntellObj intellObj) {
        if (intellObj == null) return;
        // Only events flagged for deletion are acted on; other IntellObj events are ignored.
        if (intellObj.isNeedDel()) {
            removeItem(intellObj);
        }
    }

    /**
     * 移除
     *
     * @param intellObj
     */
    public void removeItem(IntellObj intellObj) {
        if (dataList == null) return;
        if (infoAdapter == null) return;
        Iterator<IntellObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            IntellObj tmp = iterator.next();
            // Unlike updateList, this matches by inner id, not flag id, and removes every match.
            if (tmp.getInnerId() == intellObj.getInnerId()) {
                iterator.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }
}
