/*
 * Shows a paged list of question posts for one userId, loaded from the server, with
 * pull-to-refresh, load-more and row deletion. Every load goes through requestQuestionData: its
 * callback replaces dataList on page 1 or appends to it on later pages, then onLoaded closes the
 * refresh widget's spinners. currentPage and hasMore are shared by the first load, refresh,
 * load-more and delete paths. Row actions arrive as Handler messages through the Handler given to
 * the adapter. EventBus IntellObj events, registered in onCreate and unregistered in onDestroy,
 * remove or update rows in place.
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
import com.project.module_intelligence.infopost.adapter.QuestionPostAdapterV9;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class SubmitQuestionFragment extends RxFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout rootView;
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView recycleView;
    private ImageView emptyIv;

    private QuestionPostAdapterV9 infoAdapter;

    /**
     * Receives row actions whose msg.obj must be an IntellObj: 1 updates the local draft's state
     * to 2, 2 deletes a local draft after confirmation, and 3 deletes a server record after
     * confirmation.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final IntellObj obj = (IntellObj) msg.obj;
            switch (msg.what) {
                case 1:
                    InfoPostDraft.updateInfoDraft(getContext(), obj.getFlagId(), 2);
                    break;
                case 2:
                    //删除
                    CommonAppUtil.showAlertDialog(getActivity(), "确定要删除？", new IAlertDialogListener() {
                        @Override
                        public void onSubmit() {
                            // A local draft is removed from storage first, then from the on-screen
                            // list by flagId, without a server call.
                            InfoPostDraft.delInfoPost(getContext(), obj.getFlagId());
                            updateList(obj);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
                case 3:
                    CommonAppUtil.showSystemInfoDialog(getContext(), "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A server record goes through delInfo, which reloads the list from
                            // page 1 on success instead of removing the row locally.
                            delInfo(obj);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    break;
            }
            // Returning true marks every message as handled, including unknown what codes, which
            // do nothing.
            return true;
        }
    });

    /**
     * Removes every row whose flagId matches, not just the first, then hands the list back to the
     * adapter.
     */
    public void updateList(IntellObj obj) {
        //更新当前RecyclerView的list
        Iterator<IntellObj> it = dataList.iterator();
        // The Iterator's remove is used so entries can be deleted while looping without a
        // ConcurrentModificationException.
        while (it.hasNext()) {
            if (it.next().getFlagId().equals(obj.getFlagId())) {
                it.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * 删除一条数据
     */
    public void delInfo(IntellObj obj) {
        // Sends the user token and the row's innerId as detailid; a JSONException here only logs,
        // so the request still goes out with whatever was put.
        JSONObject param = new JSONObject();
        try {
            param.put("token", MyApplication.getUserToken());
            param.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(getContext()).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String method) {
                // If "rc" is missing, getString throws before "des" is read, so both stay null,
                // the rc check fails and no toast is shown.
                String rc = null, des = null;
                try {
                    rc = result.getString("rc");//0 正常
                    des = result.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only rc exactly "0" counts as success; for example rc "1" with des "x" shows the
                // toast "x" and leaves the list unchanged.
                if (TextUtils.isEmpty(rc) || !"0".equals(rc)) {
                    if (des != null)
                        ToastTool.showToast(des);
                    return;
                }
                ToastTool.showToast("删除成功!");
                // Resetting to page 1 makes the reload replace dataList, so any pages loaded
                // beyond the first are dropped.
                currentPage = 1;
                requestQuestionData();
            }


            @Override
            public void onError(Exception ex, String method) {
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }

        }).create();

        manager.excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(param)));
    }

    /**
     * 移除条目并更新Adapter
     */
    public void removeItem(IntellObj obj) {

        // Does nothing if the list or the adapter is not yet set up, so it is safe to call before
        // initView runs.
        if (dataList == null)
            return;
        if (infoAdapter == null)
            return;
        Iterator<IntellObj> it = dataList.iterator();
        while (it.hasNext()) {
            // Matches by innerId, an int compared with ==, unlike updateList, which matches by
            // flagId.
            if (it.next().getInnerId() == obj.getInnerId()) {
                it.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }


    /**
     * Shared with the adapter in initView, so load callbacks can change it and then just call
     * notifyDataSetChanged.
     */
    private List<IntellObj> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo; set to 1 by the first load, refresh and delete, and
     * raised only by load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private LoadingControl loadingControl;
    /**
     * True after any non-empty page, even one shorter than pageSize; it only decides whether
     * load-more advances currentPage.
     */
    private boolean hasMore;

    private String userId;

    public SubmitQuestionFragment() {

    }

    /**
     * Also stores userId in the arguments Bundle, because Android recreates fragments through the
     * no-arg constructor, and onCreateView reads userId back from there.
     */
    @SuppressLint("ValidFragment")
    public SubmitQuestionFragment(String userId) {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View oneView = inflater.inflate(R.layout.fragment_submitquestion, container, false);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        initView(oneView);
        // Without a userId, no LoadingControl is created and no request is made, so only the empty
        // image is shown.
        if (!TextUtils.isEmpty(userId)){
            initUI();
            initData();
        }else {
            showEmpty(true);
            hasMore = false;
        }
        return oneView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // When offline, this fails the loading view, which can offer a reload, instead of sending
        // a request.
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
            return;
        }
        currentPage = 1;
        requestQuestionData();
    }

    private void initUI() {
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Reload rechecks the network and requests the current page without resetting it
                // to 1.
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                    return;
                }
                requestQuestionData();
            }
        }, false);
        loadingControl.show();
    }

    private void requestQuestionData() {
        JSONObject param = new JSONObject();
        try {
            // Asks for posts of kind "2" for this userId, pageSize rows at a time.
            param.put("intelKind", "2");
            param.put("pageNo", currentPage);
            param.put("pageSize", pageSize);
            param.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this.getContext()).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject result, String method) {
                Log.i("getQuestionMineData", "" + result);
                String code = null;
                try {
                    // A missing "code" leaves code null, which fails the equality check and ends
                    // in the failure branch.
                    code = result.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success is the string "200"; any other value fails the loading view, stops
                // load-more and shows a toast.
                if (TextUtils.equals(code, "200")) {
                    loadingControl.success();
                    String chatData = GsonTools.removeBeanInfo(result);
                    // An empty string or an empty JSON array counts as no data and goes to
                    // showEmpty.
                    if (CommonAppUtil.isEmpty(chatData) || chatData.equals("[]")) {
                        showEmpty(true);
                        hasMore = false;
                    } else {
                        List<IntellObj> objList = GsonTools.changeGsonToList(chatData, IntellObj.class);
                        if (objList != null && objList.size() > 0) {
                            // Page 1 replaces the list and hides the empty image; later pages are
                            // appended. For example, pages of 10 and then 4 rows give 14 rows.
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
                            // A non-empty string that parses to no objects is treated like an
                            // empty page.
                            showEmpty(true);
                            hasMore = false;
                        }
                    }
                } else {
                    loadingControl.fail();
                    hasMore = false;
                    ToastTool.showToast("加载失败");
                }
                // Runs after every outcome of a received response, so the refresh and load-more
                // spinners always stop.
                onLoaded();
            }

            @Override
            public void onError(Exception ex, String method) {
                // This error path does not clear hasMore, unlike the HttpOnErrorListener below.
                loadingControl.fail();
                ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                onLoaded();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {

            @Override
            public void onError(Exception ex, String method) {
                loadingControl.fail();
                hasMore = false;
                // isAdded guards getResources, which needs the fragment to be attached.
                if (isAdded())
                    ToastTool.showLongToast(getResources().getString(R.string.network_fail_info));
                onLoaded();
            }
        }).createByFragment().excuteByFragment(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceMineList(HttpUtil.getRequestBody(param)));
    }


    private void onLoaded() {
        // Returns early when the fragment is detached, since HandlerUtil needs a Context.
        if (getContext() == null)
            return;
        Handler handler = HandlerUtil.getInstance(getContext());
        if (handler == null)
            return;

        // Both end calls are made after a 100 ms delay, so whichever of refresh or load-more was
        // running is stopped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRecyclerRefresh.endRefreshing();
                bgaRecyclerRefresh.endLoadingMore();
            }
        }, 100);
    }

    /**
     * On page 1, "empty" clears the list and shows the image; on a later page it keeps the rows
     * and only turns off load-more. For example, an empty page 3 leaves the 20 rows of pages 1 and
     * 2 on screen.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            if (currentPage == 1) {
                emptyIv.setVisibility(View.VISIBLE);
                dataList.clear();
                infoAdapter.notifyDataSetChanged();
            } else
                bgaRecyclerRefresh.forbidLoadMore();
        } else {
            emptyIv.setVisibility(View.GONE);
        }
    }


    private void initView(View oneView) {
        rootView = (RelativeLayout) oneView.findViewById(R.id.root_view);
        bgaRecyclerRefresh = (BGARefreshLayout) oneView.findViewById(R.id.bga_recycler_refresh);
        recycleView = (RecyclerView) oneView.findViewById(R.id.recycle_view);
        emptyIv = (ImageView) oneView.findViewById(R.id.emptyIv);

        // The refresh layout gets this fragment as its delegate, so pulling down and pulling up
        // call the two BGA methods below.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        bgaRecyclerRefresh.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);

        // The adapter gets the Handler so its rows can send the action messages handled above.
        infoAdapter = new QuestionPostAdapterV9(getContext(), handler, dataList);
        recycleView.setAdapter(infoAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts at page 1, so the response replaces the list.
        currentPage = 1;
        requestQuestionData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skips a new request while a load-more is already running.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            // With hasMore false the page is not advanced, so a further pull asks for the same
            // page again.
            if (hasMore)
                currentPage++;
            requestQuestionData();
        }
        return true;
    }

    public void onEventMainThread(IntellObj obj) {
        if (obj == null)
            return;
        // A delete request takes priority; an update is applied only when the event is not a
        // delete.
        if (obj.isNeedDel()) {
            removeItem(obj);
        } else if (obj.isNeedUpdateAnswer()) {
            //更新对应条目的回复信息
            int innerId = obj.getInnerId();
            // Copies the new reply info into the first row with the same innerId, refreshes the
            // adapter and stops; no match means no change.
            for (IntellObj infoObj : dataList) {
                if (infoObj != null && innerId == infoObj.getInnerId()) {
                    infoObj.setQuestionReplyInfo(obj.getQuestionReplyInfo());
                    infoAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

}
