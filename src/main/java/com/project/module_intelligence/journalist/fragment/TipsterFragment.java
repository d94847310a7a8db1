/*
 * Shows a paged list of one user's posts fetched from the server, with pull-to-refresh, load-more,
 * an empty image and a loading/retry view. requestBaoLiaoData is the one fetch path: currentPage
 * chooses between replacing and appending to dataList, and hasMore decides whether load-more moves
 * to the next page. The adapter shares dataList and the handler, and sends row actions back
 * through the handler: edit a draft, delete a draft locally, or delete a post on the server and
 * then reload page one. EventBus events flagged for deletion remove rows by inner id.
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

import androidx.fragment.app.Fragment;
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
import com.project.module_intelligence.infopost.adapter.BaoliaoPostAdapterV9;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The suppression covers the constructor that takes an argument; a fragment built through the
 * no-argument constructor has no userId, so onCreateView shows the empty state and never requests
 * data.
 */
@SuppressLint("ValidFragment")
public class TipsterFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView recycleView;
    private RelativeLayout rootView;
    private ImageView ivEmpty;
    private LoadingControl loadingControl;
    private BaoliaoPostAdapterV9 infoAdapter;
    private String userId;
    /**
     * Set true after a page returns items and false on an empty or failed page; load-more only
     * advances currentPage while this is true, otherwise it requests the same page again.
     */
    private boolean hasMore;

    public TipsterFragment() {
        super();
    }

    public TipsterFragment(String userId) {
        this.userId = userId;
    }


    /**
     * Receives messages from the adapter: what picks the action and obj is the row's IntellObj.
     * Returning true marks every message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final IntellObj obj = (IntellObj) msg.obj;
            switch (msg.what) {
                case 1://修改
                    InfoPostDraft.updateInfoDraft(getContext(), obj.getFlagId(), 2);
                    break;
                case 2://删除
                    // A local draft is deleted by flagId, then updateList drops matching rows, so
                    // the list changes without any server call.
                    CommonAppUtil.showAlertDialog(getActivity(), "确定要删除？", new IAlertDialogListener() {
                        @Override
                        public void onSubmit() {
                            InfoPostDraft.delInfoPost(getContext(), obj.getFlagId());
                            updateList(obj);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                case 3://删除线上数据
                    // Server deletion goes through delInfo by innerId only after confirmation; the
                    // negative button does nothing.
                    CommonAppUtil.showSystemInfoDialog(getContext(), "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delInfo(obj);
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
     * This same list instance is given to the adapter, so clear/addAll followed by
     * notifyDataSetChanged updates the view; assigning a new list here would detach it from the
     * adapter.
     */
    private List<IntellObj> dataList = new ArrayList<>();
    private int currentPage = 1; //当前页码
    private int pageSize = 10;//每页显示条数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps onCreate from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tipster, container, false);
        // initView must run first: it creates the adapter, and initUI attaches LoadingControl to
        // rootView found there.
        initView(view);
        if (!TextUtils.isEmpty(userId)) {
            initUI();
            initData();
        } else {
            // Because currentPage is still 1, showEmpty takes its page-one branch: it shows the
            // image and clears the list.
            showEmpty(true);
            hasMore = false;
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // When offline, the loading view shows failure; its reload callback in initUI retries once
        // the network is back.
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
            return;
        }
        currentPage = 1;
        requestBaoLiaoData();
    }

    /**
     * On rc "0" the list reloads from page one so the deleted post disappears; otherwise des is
     * shown. If the reply lacks rc, rc stays null, the else branch runs, and a null des shows no
     * toast.
     */
    public void delInfo(final IntellObj obj) {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(getContext());
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String message) {
                String rc = null;
                String des = null;
                try {
                    rc = jsonObject.getString("rc");
                    des = jsonObject.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    ToastTool.showToast("删除成功!");
                    currentPage = 1;
                    requestBaoLiaoData();

                } else {
                    if (des != null) {
                        ToastTool.showToast(des);
                    }
                }
            }

            @Override
            public void onError(Exception exception, String message) {
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        });
        HttpManagerUtil manager = builder.create();
        InfomationService protocol = HttpManagerUtil.createService(InfomationService.class);
        manager.excute(protocol.getDelMyBaoLiao(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * EventBus delivers IntellObj events on the main thread to this method by its name; only
     * events with isNeedDel set remove rows.
     */
    public void onEventMainThread(IntellObj intellObj) {

        if (intellObj == null) return;
        if (intellObj.isNeedDel()) {
            removeItem(intellObj);
        }
    }

    /**
     * Uses the iterator's remove so deleting while looping does not throw; every entry whose
     * innerId matches is removed, not just the first.
     */
    public void removeItem(IntellObj obj) {
        if (dataList == null) return;
        if (infoAdapter == null) return;
        Iterator<IntellObj> it = dataList.iterator();
        while (it.hasNext()) {
            IntellObj entity = it.next();
            if (entity.getInnerId() == obj.getInnerId()) {
                it.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    private void initUI() {
        // Unlike initData, the reload callback keeps currentPage, so it retries the page that
        // failed.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                    return;
                }
                requestBaoLiaoData();
            }
        }, false);
        loadingControl.show();
    }

    /**
     * Matches on flagId, the key used for local drafts, whereas removeItem matches on innerId.
     */
    public void updateList(IntellObj entity) {
        Iterator<IntellObj> it = dataList.iterator();
        while (it.hasNext()) {
            IntellObj obj = it.next();
            if (obj.getFlagId().equals(entity.getFlagId())) {
                it.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * 查询爆料列表
     */
    private void requestBaoLiaoData() {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("intelKind", "3");
            jsonobj.put("pageNo", currentPage);
            jsonobj.put("pageSize", pageSize);
            jsonobj.put("userId", userId);
            // Falls back to cityId "3" when the application has no city set.
            if (!CommonAppUtil.isEmpty(MyApplication.getInstance().getCityId())) {
                jsonobj.put("cityId", MyApplication.getInstance().getCityId());
            } else {
                jsonobj.put("cityId", "3");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(getContext());
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String message) {
                Log.i("getTipsterData", jsonObject + "");
                String code = null;
                try {
                    code = jsonObject.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only code "200" counts as success; any other or missing code marks the load
                // failed, stops paging and shows a toast.
                if (TextUtils.equals(code, "200")) {
                    loadingControl.success();
                    String list = GsonTools.removeBeanInfo(jsonObject);
                    // An empty string or "[]" from the response counts as no data, as does a list
                    // that parses to null or zero items.
                    if (!CommonAppUtil.isEmpty(list) && !list.equals("[]")) {
                        List<IntellObj> temp = GsonTools.changeGsonToList(list, IntellObj.class);
                        if (temp != null && temp.size() > 0) {
                            // Page one replaces the list and later pages append: with ten items
                            // per page, page one gives 10 rows and a load-more then requests page
                            // 2, giving 20.
                            if (currentPage == 1) {
                                dataList.clear();
                                dataList.addAll(temp);
                                showEmpty(false);
                            } else {
                                dataList.addAll(temp);
                            }
                            hasMore = true;
                            infoAdapter.notifyDataSetChanged();
                        } else {
                            // On a later page showEmpty only forbids further load-more and keeps
                            // the rows already shown; on page one it clears them.
                            showEmpty(true);
                            hasMore = false;
                        }
                    } else {
                        showEmpty(true);
                        hasMore = false;
                    }
                } else {
                    loadingControl.fail();
                    hasMore = false;
                    ToastTool.showToast("加载失败");
                }
                // Called on every outcome, success, empty or failure, so the refresh and load-more
                // indicators always stop.
                onLoaded();
            }

            @Override
            public void onError(Exception exception, String message) {
                // This path leaves hasMore unchanged, while the separate error listener below also
                // clears it.
                loadingControl.fail();
                ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                onLoaded();
            }
        });
        builder.setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception exception, String message) {
                loadingControl.fail();
                hasMore = false;
                // getResources throws once the fragment is detached, so the toast is shown only
                // while it is added.
                if (TipsterFragment.this.isAdded()) {
                    ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                }
                onLoaded();
            }
        });
        HttpManagerUtil manager = builder.createByFragment();
        Infomation2Service protocol = HttpManagerUtil.createMSService(Infomation2Service.class);
        manager.excuteByFragment(protocol.getIntellgenceMineList(HttpUtil.getRequestBody(jsonobj)));
    }

    private void onLoaded() {
        // Without a context the indicators are left as they are, since the handler cannot be
        // obtained.
        if(this.getContext() == null) return;
        Handler handler = HandlerUtil.getInstance(getContext());
        if (handler != null) {
            // Both indicators end after a 100 ms delay; ending both is harmless whichever one is
            // running.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgaRecyclerRefresh.endRefreshing();
                    bgaRecyclerRefresh.endLoadingMore();
                }
            }, 100);
        }
    }

    private void showEmpty(boolean isShow) {
        if (isShow) {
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

    private void initView(View view) {
        rootView = view.findViewById(R.id.root_view);
        bgaRecyclerRefresh = view.findViewById(R.id.bga_recycler_refresh);
        recycleView = view.findViewById(R.id.recycle_view);
        ivEmpty = view.findViewById(R.id.iv_empty);
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(getContext(), true);
        bgaRecyclerRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the shared dataList and the handler, which is how row actions reach
        // handleMessage above.
        infoAdapter = new BaoliaoPostAdapterV9(getContext(), handler,  dataList);
        recycleView.setAdapter(infoAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts at page one so the response replaces the list.
        currentPage = 1;
        requestBaoLiaoData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skips the call while a load-more is already running, so one gesture does not send two
        // requests. Example: page 3 came back empty, hasMore is false and currentPage stays 3, so
        // the next load-more asks for page 3 again.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
            }
            requestBaoLiaoData();
        }
        // Always returns true, letting the layout enter its loading-more state, which onLoaded
        // ends.
        return true;
    }
}
