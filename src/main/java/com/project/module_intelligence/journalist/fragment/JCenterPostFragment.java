/*
 * Shows one user's posted items in a pull-to-refresh RecyclerView, loads them page by page using a
 * cursor, and deletes an item after the user confirms. onCreateView builds the views and calls
 * initData, which sends the token, the userId, and the last loaded item's innerId and recordPos.
 * Page 1 replaces the list and later pages append to it, and isCanLoad2 records whether a full
 * page came back. The handler given to the adapter opens a confirmation dialog on messages with
 * what 3, which leads to delInfo. A confirmed delete, or an IntellObj event marked for deletion,
 * runs removeItem. Refresh resets PAGENO to 1, load-more increments it, and onLoaded ends both
 * spinners.
 */
package com.project.module_intelligence.journalist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.journalist.adapter.InformationPostAdapterV7;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的资讯报料
 *
 */

@SuppressLint("ValidFragment")
public class JCenterPostFragment extends Fragment implements  AdapterView.OnItemClickListener,BGARefreshLayout.BGARefreshLayoutDelegate {

    private RelativeLayout rootView;
    private LoadingControl loadingControl1;
    private RecyclerView rv;
    private BGARefreshLayout bgaRefreshLayout;
    private InformationPostAdapterV7 infoAdapter;

    /**
     * Every item loaded so far, across all pages; the adapter is handed this same list, and its
     * last element is the cursor for the next page.
     */
    private List<IntellObj> list = new ArrayList<>();
    /**
     * Never sent to the server; initData only checks whether it equals 1 to decide between a fresh
     * load (cursor 0) and continuing after the last item.
     */
    private int PAGENO = 1;
    /**
     * Compared with the size of each returned page to decide whether more pages exist; the request
     * sends a literal 15, so the two must be changed together.
     */
    private int PAGESIZE = 15;
    /**
     * True only after a non-empty page of at least PAGESIZE items; load-more is refused while it
     * is false.
     */
    private boolean isCanLoad2 = false;
    /**
     * Stays empty when the no-argument constructor is used.
     */
    private String userId = "";


    public JCenterPostFragment() {
    }

    /**
     * The id is kept only in a field, not in the arguments Bundle, so an instance re-created
     * through the no-argument constructor starts with the empty userId.
     */
    public JCenterPostFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws on a second register of the same subscriber, hence the isRegistered
        // check; this pairs with the unregister in onDestroy.
        registerEventBus();
    }

    private void registerEventBus() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 收到需要删除的报料时，从列表中移除
     */
    public void onEventMainThread(IntellObj informationObj) {
        // EventBus delivers this on the main thread by the onEventMainThread naming rule; events
        // without isNeedDel set are ignored.
        if (informationObj == null){
            return;
        }
        if(informationObj.isNeedDel()){
            removeItem(informationObj);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView means delete events still arrive
        // while the view is gone, and removeItem then works on the retained list and adapter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_jcenter_post, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);

        rv = (RecyclerView) view.findViewById(R.id.recycle_view);
        // Keeps up to 15 recycled holders of view type 0, the same as one page.
        rv.getRecycledViewPool().setMaxRecycledViews(0, 15);
        rv.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        BGACustomRefreshViewHolder bgaViewHolder = new BGACustomRefreshViewHolder(getActivity(), true);
        bgaRefreshLayout.setRefreshViewHolder(bgaViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        //在主线程处理消息
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.obj is cast before what is checked, so every message sent here must carry an
                // IntellObj or null.
                final IntellObj obj = (IntellObj) msg.obj;
                if(msg.what == 3){
                    CommonAppUtil.showAlertDialog(getActivity(), "确定要删除？", new IAlertDialogListener() {
                        @Override
                        public void onSubmit() {
                            // The server delete runs only after confirmation; cancelling does
                            // nothing.
                            delInfo(obj);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                return true;
            }
        });

        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player view are skipped.
                if (view.findViewById(R.id.info_video_player) == null){
                    return;
                }
                int videoPlayerVisibility = view.findViewById(R.id.info_video_player).getVisibility();
                // All videos are released only when the row leaving the screen shows a player, the
                // current global player is in state 2, and this row's start button is hidden, so
                // playback does not continue off screen.
                if (JCVideoPlayerManager.listener() != null && videoPlayerVisibility == View.VISIBLE) {
                    int startButtonVisibility = view.findViewById(R.id.start).getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof  JCVideoPlayer) {
                        JCVideoPlayer videoPlayer = JCVideoPlayerManager.listener();
                        // 2: 正在播放
                        if (videoPlayer.currentState == 2) {
                            if (startButtonVisibility == View.INVISIBLE || startButtonVisibility == View.GONE) {
                                JCVideoPlayer.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });

        infoAdapter = new InformationPostAdapterV7(getContext(),handler);
        rv.setAdapter(infoAdapter);

        // Reload retries initData with the current PAGENO, so a failed load-more retries that same
        // page.
        loadingControl1 = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });
        // The overlay stays up until the first response calls success or fail on it.
        loadingControl1.show();

    }

    public void initData() {
        // A cursor of 0 and 0 asks for the newest items.
        int lastId = 0;
        long lastPos = 0;
        // Precondition: when PAGENO is not 1 the list must be non-empty, or list.get(-1) throws;
        // load-more only allows this after a non-empty page has been added.
        if(PAGENO != 1){
            lastId = list.get(list.size() - 1).getInnerId();
            lastPos = list.get(list.size() - 1).getRecordPos();
        }
        JSONObject param = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            param.put("token", token);
            param.put("userId", userId);
            param.put("lastId",lastId);
            param.put("lastPos",lastPos);
            param.put("pageSize", 15);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String message) {
                // Only the first response dismisses the overlay; later responses find it already
                // hidden.
                if (loadingControl1.isShow()) {
                    loadingControl1.success();
                }
                Logger.d("--------------消息中心评论："+jsonObject.toString());
                try {
                    int rc = jsonObject.getInt("rc");
                    if (rc == 0){
                        String json = GsonTools.removeBeanInfo(jsonObject);
                        // An empty body or "[]" ends the list; on a refresh it also clears the
                        // old items.
                        List<IntellObj>  infomationList  = !CommonAppUtil.isEmpty(json) && !json.equals("[]") ? GsonTools.changeGsonToList(json, IntellObj.class) : null;
                        // Example: 15 items come back, so isCanLoad2 becomes true; 9 items, so it
                        // becomes false and the next load-more is forbidden.
                        if(infomationList != null && infomationList.size() >0){
                            if(PAGENO == 1){
                                list.clear();
                            }
                            list.addAll(infomationList);
                            infoAdapter.setItems(list);
                            if(infomationList.size() < PAGESIZE){
                                isCanLoad2 = false;
                            }else {
                                isCanLoad2 = true;
                            }
                            onLoaded();
                        }else {
                            if(PAGENO == 1){
                                list.clear();
                                infoAdapter.setItems(list);
                            }
                            isCanLoad2 = false;
                            onLoaded();
                        }

                        // An empty list gets the "empty" top marker, and load-more is stopped.
                        if (list != null && list.size() > 0) {
                            infoAdapter.setTop(null);
                        } else {
                            infoAdapter.setTop("empty");
                            bgaRefreshLayout.setStopLoadMore(true);
                        }
                    }else {
                        // A non-zero rc leaves the list and isCanLoad2 as they were; it only fails
                        // the overlay and shows a toast while attached.
                        loadingControl1.fail();
                        if (getActivity() != null) {
                            CommonAppUtil.showCustomToast(getActivity(), getActivity().getResources().getString(R.string.wrong_301));
                        }
                        onLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, String message) {
                // A network failure leaves PAGENO as it was, so the reload button repeats the same
                // cursor request.
                loadingControl1.fail();
                if (getActivity() != null) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }

                onLoaded();
            }
        };

        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(listener)
                .create();

        InfomationService protocolService = HttpManagerUtil.createService(InfomationService.class);
        httpManager.excute(protocolService.getUserIntellInfoList1(HttpUtil.getRequestBody(param)));

    }


    /**
     * Does nothing once detached; otherwise both spinners are ended 100 ms later, whichever of
     * refresh or load-more started the request.
     */
    private void onLoaded() {
        if(getContext() == null){
            return;
        }
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 100);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, no request is made and PAGENO is unchanged; a new main-thread Handler ends
        // the spinners after 300 ms.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
            CommonAppUtil.makeText(getActivity(), getString(R.string.network_fail_check),
                    Toast.LENGTH_SHORT);
            return;
        }

        // Back to page 1, so initData sends cursor 0 and the response replaces the list;
        // releaseLoadMore undoes an earlier forbidLoadMore.
        PAGENO = 1;
        bgaRefreshLayout.releaseLoadMore();

        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true in both branches tells the layout that the load-more event is handled;
        // when no more pages are allowed, the spinner is only ended after 300 ms.
        if (isCanLoad2) {
            bgaRefreshLayout.releaseLoadMore();
            PAGENO++;
            initData();
        } else {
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

    public void delInfo(final IntellObj obj){
        JSONObject param = new JSONObject();
        try {
            param.put("token", MyApplication.getUserToken());
            // detailid is the item's innerId, the same key removeItem matches on.
            param.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String message) {

                // rc is read before des, so a missing rc also leaves des null; success requires rc
                // to be exactly "0", and any other value shows des when present.
                String rc = null;
                String des = null;
                try {
                    rc = jsonObject.getString("rc");
                    des = jsonObject.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(rc) && ("0".equals(rc))) {
                    ToastTool.showToast("删除成功!");
                    // The item is removed locally only after the server reports success.
                    removeItem(obj);
                }else {
                    // 否则提示后台返回的错误内容
                    if (des != null) {
                        ToastTool.showToast(des);
                    }
                }
            }

            @Override
            public void onError(Exception ex, String message) {
                ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            }
        };

        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(listener)
                .create();

        InfomationService protocolService = HttpManagerUtil.createService(InfomationService.class);
        httpManager.excute(protocolService.getDelMyBaoLiao(HttpUtil.getRequestBody(param)));

    }
    /**
     * Removes every entry whose innerId matches, duplicates included, by going through the
     * Iterator so removal during the loop is allowed. It then pushes the list to the adapter.
     * Emptying the list shows the "empty" marker and stops load-more.
     */
    public void removeItem(IntellObj obj){
        if(list == null){
            return;
        }
        // infoAdapter is null until initView runs, so events that arrive before the view exists
        // are dropped.
        if(infoAdapter == null){
            return;
        }
        Iterator<IntellObj> iterator = list.iterator();
        while (iterator.hasNext()){
            IntellObj intellObj = iterator.next();
            if(intellObj.getInnerId() == obj.getInnerId()){
                iterator.remove();
            }
        }
        infoAdapter.setItems(list);
        if(list.size() == 0){
            infoAdapter.setTop("empty");
            bgaRefreshLayout.setStopLoadMore(true);
        }
    }
    /**
     * Assigned in initView and passed to the adapter; it runs on the main thread because it is
     * created there.
     */
    Handler handler = null;


}
