/*
 * Shows a paged, pull-to-refresh list of IntellObj posts for one user, fetched from
 * getJournalistAtList, and lets the user delete entries. onCreateView builds the RecyclerView,
 * refresh layout, adapter and loading overlay, then calls initData for the first page. Paging is
 * cursor based: PAGENO only decides between replacing and appending, while the last loaded item's
 * inner id and record position tell the server where to continue. The adapter posts message 3 on
 * the shared handler to ask for a deletion; delInfo calls the server and removeItem then drops
 * matching rows locally. BGARefreshLayout callbacks reset or advance PAGENO and re-enter initData,
 * and onLoaded closes both indicators.
 */
package com.project.module_intelligence.journalist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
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
import com.project.module_intelligence.journalist.adapter.InformationPostAdapterV7;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The suppression covers the constructor that takes a userId; a fragment built through the empty
 * constructor keeps userId as the empty string.
 */
@SuppressLint("ValidFragment")
public class JCenterAtFragment extends Fragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout rootView;
    private BGARefreshLayout bgaRefreshLayout;
    private InformationPostAdapterV7 infoAdapter;
    private RecyclerView rv;
    private LoadingControl loadingControl1;
    /**
     * Single backing list shared by initData (append or replace) and removeItem (delete), and
     * handed to the adapter through setItems after every change.
     */
    private List<IntellObj> list = new ArrayList<>();

    /**
     * 1 means the next response replaces the list; any other value means append and take the
     * cursor from the last item. It is never sent to the server itself.
     */
    private int PAGENO = 1;
    private int PAGESIZE = 15;
    private boolean  isCanLoad2 = false;
    /**
     * Sent as the userId field of every list request.
     */
    private String userId = "";

    public JCenterAtFragment() {}

    public JCenterAtFragment(String userId){
        this.userId = userId;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_jcenter_at, container, false);
        initView(v);
        initData();
        return v;
    }

    private void initView(View view){
        rootView = view.findViewById(R.id.root_view);
        bgaRefreshLayout = view.findViewById(R.id.bga_recycler_refresh);
        rv = view.findViewById(R.id.recycle_view);
        // Keeps up to 15 recycled views of view type 0, the same count as one page of PAGESIZE
        // items.
        rv.getRecycledViewPool().setMaxRecycledViews(0, 15);
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        BGACustomRefreshViewHolder customRefreshViewHolder = new BGACustomRefreshViewHolder(getActivity(), true);
        bgaRefreshLayout.setRefreshViewHolder(customRefreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        // Built before the adapter at the bottom of initView, because the adapter receives this
        // handler as its channel back to the fragment.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The cast runs for every message, but obj is only used when what is 3.
                final IntellObj obj = (IntellObj) msg.obj;

                // what == 3: the adapter asks to delete this item
                if (msg.what == 3){
                    CommonAppUtil.showAlertDialog(getActivity(), "确定要删除？", new IAlertDialogListener() {
                        @Override
                        public void onSubmit() {
                            delInfo(obj);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

                // Returning true marks every message as handled, including ones whose what is not
                // 3.
                return true;
            }
        });

        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player have nothing to release.
                if (view.findViewById(R.id.info_video_player) == null) {
                    return;
                }
                int visibility = view.findViewById(R.id.info_video_player).getVisibility();
                // Releases all videos only when the global player is a JCVideoPlayer in state 2
                // and the detached row's start button is hidden.
                if (JCVideoPlayerManager.listener() != null) {
                    if (visibility == View.VISIBLE) {
                        int startVis = view.findViewById(R.id.start).getVisibility();
                        // state 2: video is playing
                        if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer && JCVideoPlayerManager.listener().currentState == 2 && (startVis == View.INVISIBLE || startVis == View.GONE)) {
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });


        infoAdapter = new InformationPostAdapterV7(getContext(), handler);
        rv.setAdapter(infoAdapter);

        loadingControl1 = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
              // A reload retries with the current PAGENO, so a failed later page is asked for
              // again with the same cursor.
              initData();
            }
        });
        loadingControl1.show();
    }

    public void initData(){
        long LastPos = 0;
        int LastId2  = 0;

        // Example: after a full first page of 15, PAGENO is 2, so the cursor is taken from list
        // item 14. On page 1 both cursor values stay 0.
        if (PAGENO != 1){
            LastId2  = list.get(list.size()-1).getInnerId();
            LastPos = list.get(list.size()-1).getRecordPos();
        }

        JSONObject obj = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            obj.put("token", token);
            obj.put("userId", userId);
            obj.put("lastId", LastId2);
            obj.put("lastPos", LastPos);
            obj.put("pageSize", PAGESIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getContext()).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String msg) {
                if (loadingControl1.isShow()) {
                    loadingControl1.success();
                }
                Log.i("getJournalistAtList", json.toString()+"");
                try {
                    if(json.getInt("rc") == 0) {
                        // Reset first so every rc 0 path that adds no items leaves load-more
                        // disabled.
                        isCanLoad2 = false;
                        String string = GsonTools.removeBeanInfo(json);
                        // An empty string and the literal "[]" both count as no data.
                        if (!CommonAppUtil.isEmpty(string) && !string.equals("[]")) {
                            List<IntellObj> listCus = GsonTools.changeGsonToList(string, IntellObj.class);
                            if(null != listCus && listCus.size() > 0) {
                                // The list is cleared only when new items arrived, so a refresh
                                // that returns nothing keeps the old rows.
                                if (PAGENO == 1) {
                                    list.clear();
                                }
                                list.addAll(listCus);

                                infoAdapter.setItems(list);

                                // Example: 15 items back with PAGESIZE 15 allows another load; 9
                                // items means the end was reached.
                                if (listCus.size()<PAGESIZE){
                                    isCanLoad2 = false;
                                }else {
                                    isCanLoad2 = true;
                                }
                                onLoaded();
                            }else {
                                onLoaded();
                            }
                        }else {
                            onLoaded();
                        }

                        // setTop null shows the rows; the "empty" marker shows the empty state and
                        // also stops load-more.
                        if (null != list && list.size() > 0) {
                            infoAdapter.setTop(null);
                        } else {
                            infoAdapter.setTop("empty");
                            bgaRefreshLayout.setStopLoadMore(true);
                        }
                    } else {
                        // A non-zero rc marks the overlay as failed and shows a toast only while
                        // the fragment is attached.
                        loadingControl1.fail();
                        if(getActivity() != null)
                            CommonAppUtil.showCustomToast(getActivity(), getActivity().getResources().getString(R.string.wrong_301));
                        onLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String msg) {
                loadingControl1.fail();
                if(getActivity() != null)
                    ToastTool.showToast(getString(R.string.network_fail_info));
                onLoaded();
            }
        }).create().excute(HttpManagerUtil.createService(MineService.class).getJournalistAtList(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Closes both the refresh and the load-more indicator after 100 ms, whichever one started; it
     * does nothing once the fragment has no context.
     */
    private void onLoaded(){
        if (getContext() == null) return;
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        },100);
    }
    Handler handler = null;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline: no request is made and PAGENO is unchanged; the indicators are closed after 300
        // ms and a toast is shown.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            Handler handler1 = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            };
            handler1.sendEmptyMessageDelayed(0, 300);
            CommonAppUtil.makeText(getActivity(), getString(R.string.network_fail_check), Toast.LENGTH_SHORT);
            return;
        }
        // Back to the first page, with load-more re-enabled before the fetch so a later full page
        // can page again.
        PAGENO = 1;
        bgaRefreshLayout.releaseLoadMore();
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isCanLoad2 becomes true only after a full page has been added. Until then, load-more is
        // forbidden and its indicator is closed after 300 ms.
        if (isCanLoad2) {
            bgaRefreshLayout.releaseLoadMore();
            // Incremented before initData so its PAGENO != 1 branch reads the cursor from the
            // current last item.
            PAGENO++;
            initData();
        }else {
            // While isCanLoad2 is false, the layout stays in forbidden load-more mode until the
            // next refresh releases it.
            bgaRefreshLayout.forbidLoadMore();

            Handler handler1 = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                     bgaRefreshLayout.endLoadingMore();
                }
            };
            handler1.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }

    /**
     * Asks getDelMyBaoLiao to delete the post, sending the token and the item's inner id as
     * detailid; the local list changes only on success.
     */
    public void delInfo(IntellObj intellObj){
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", MyApplication.getUserToken());
            obj.put("detailid", intellObj.getInnerId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String msg) {
                        // rc is read as a string and compared to "0"; if parsing fails, rc or des
                        // stays null, and a failure without des shows no message.
                        String rc = null, des = null;
                        try {
                            rc = data.getString("rc");
                            des = data.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                            ToastTool.showToast("删除成功!");
                            // Only the local list is updated; no new page is fetched after a
                            // successful delete.
                            removeItem(intellObj);
                        } else if (des != null) {
                            ToastTool.showToast(des);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                }).create().excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(obj)));
    }
    /**
     * Removes every entry whose inner id matches, through the iterator so removal during the loop
     * is allowed, then pushes the list to the adapter again. An emptied list shows the same
     * "empty" state as initData and stops load-more.
     */
    public void removeItem(IntellObj item){
        if(list == null) return;
        if(infoAdapter == null) return;
        Iterator<IntellObj> it = list.iterator();
        int innerId = item.getInnerId();
        while (it.hasNext()){
            IntellObj obj = it.next();
            if (obj.getInnerId() == innerId){
                it.remove();
            }
        }
        infoAdapter.setItems(list);
        if(list.size()==0){
            infoAdapter.setTop("empty");
            bgaRefreshLayout.setStopLoadMore(true);
        }
    }
}
