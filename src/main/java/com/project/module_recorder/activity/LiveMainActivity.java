/*
 * Shows the user's live sessions as a paged, pull-to-refresh list loaded from the server, and
 * sends each tapped item to a push-stream screen, a preview screen or a camera setup screen,
 * chosen by its type and status. initView builds the views and starts the first loadData. The
 * refresh layout's delegate callbacks adjust pageNum and hasMore before calling loadData again.
 * Request callbacks post what-codes to mHandler instead of driving the refresh layout themselves,
 * and mHandler updates the adapter and ends the refresh or load-more animations. onResume
 * schedules a full refresh after 500 ms, and a CloseRecorderEvent posted on EventBus finishes this
 * screen.
 */
package com.project.module_recorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_recorder.R;
import com.project.module_recorder.adapter.LiveListAdapter;
import com.project.module_recorder.bean.LiveHisInfo;
import com.project.module_recorder.bean.PreviewInfo;
import com.project.module_recorder.event.CloseRecorderEvent;
import com.project.module_recorder.view.LiveDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_recorder/LiveMainActivity")
public class LiveMainActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate,View.OnClickListener {
    private static final String TAG = "LiveMainActivity";
    private RelativeLayout live_main_view;
    /**
     * What-codes handled by mHandler. MSG_REFRESHDELAY is posted only from onResume; the others
     * come from the refresh callbacks and the list request.
     */
    protected final static int MSG_UPLIST = 0;
    protected final static int MSG_ONLOADED = 1;
    protected final static int MSG_FORBIDLOAD = 2;
    protected static final int MSG_ENDLOAD = 3;
    protected static final int MSG_REFRESHDELAY = 4;
    private BGARefreshLayout mRefreshLayout;
    private BGACustomRefreshViewHolder bgHolder;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter. loadData replaces this reference when page 1 arrives, so the
     * adapter sees the new list only after MSG_UPLIST passes it to setList.
     */
    private List<LiveHisInfo> liveHisInfos= new ArrayList<>();
    private LiveListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageButton addlive,back,btnClose;
    private LoadingControl loadingControl;
    private MyApplication application;
    /**
     * Sent as "pagesize" with every list request.
     */
    private int PAGE_SIZE = 10;
    /**
     * Sent as "pageno". It is reset to 1 on pull-down refresh and incremented before each
     * load-more, so it always names the page last asked for.
     */
    private int pageNum = 1;
    /**
     * Set to false when a page comes back empty, which makes later load-more calls stop without a
     * request. Refresh and reload set it back to true.
     */
    boolean hasMore =true;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private LoadingDialog loadingDialog;
    private HeartBeatControl heartControl;


    /**
     * Handler on the main looper, so queued UI work runs on the UI thread whatever thread posts
     * it. onDestroy removes its pending messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLIST:
                    // setList is needed because loadData may have swapped liveHisInfos for a new
                    // list that the adapter does not hold.
                    mAdapter.setList(liveHisInfos);
                    break;
                case MSG_FORBIDLOAD:
                    mRefreshLayout.forbidLoadMore();
                    break;
                // Ends both animations and calls releaseLoadMore, which re-enables load-more after
                // an earlier MSG_FORBIDLOAD.
                case MSG_ONLOADED:
                    mRefreshLayout.endRefreshing();//停止刷新动画
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.releaseLoadMore();
                    break;
                // Ends both animations but leaves the load-more state alone, so a MSG_FORBIDLOAD
                // sent alongside it stays in effect.
                case MSG_ENDLOAD:
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    break;
                case MSG_REFRESHDELAY:
                    // Runs the same path as a user pull-down: pageNum back to 1 and a fresh
                    // request.
                    onBGARefreshLayoutBeginRefreshing(mRefreshLayout);
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Registered after the views exist, because the subscriber calls finish; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }
   //关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishCurrent(CloseRecorderEvent event){
        this.finish();
        // Called right after finish so that these animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_bottom_slience,R.anim.slide_bottom_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed messages, such as the 500 ms refresh from onResume, so none touches
        // the refresh layout or adapter after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        setContentView(R.layout.activity_main_live);
        loadingDialog=new LoadingDialog(this);
        live_main_view= (RelativeLayout) findViewById(R.id.live_main_view);
        addlive= (ImageButton) findViewById(R.id.bt_addlive);
        addlive.setOnClickListener(this);
        back= (ImageButton) findViewById(R.id.btn_back);
        btnClose= (ImageButton) findViewById(R.id.btn_close);
        back.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 优化
        mRecyclerView.setHasFixedSize(true);
        // 使用自定义适配器
        mAdapter = new LiveListAdapter(liveHisInfos,LiveMainActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // Routing depends on liveType and status together. Type "1" with status "4" asks for a
        // push URL, type "2" with status "1" asks for a preview URL, and type "2" with status "0"
        // opens setup directly. Every other combination, including type "1" with status "3", does
        // nothing.
        mAdapter.setOnItemClickListener(new LiveListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view,final LiveHisInfo liveHisInfo) {
                final String streamid=liveHisInfo.getStreamid();
                String liveType=liveHisInfo.getLiveType();
                String liveName=liveHisInfo.getTitle();
                if ("1".equals(liveType)) { //arm
                    if(TextUtils.equals(liveHisInfo.getStatus(),"4")){//继续直播
                        // The show guard avoids stacking the dialog on repeated taps. The request
                        // callbacks dismiss it.
                        if (!loadingDialog.isShowing()){
                            loadingDialog.show();
                        }
                        liveContiune(streamid);
                    }else if(TextUtils.equals(liveHisInfo.getStatus(),"3")){//直播封禁
                    }

                }else if("2".equals(liveType)){ //摄像机
                    if("1".equals(liveHisInfo.getStatus())){
                        if (!loadingDialog.isShowing()){
                            loadingDialog.show();
                        }
                        requestPreviewJson(streamid);
                    }else if("0".equals(liveHisInfo.getStatus())){//未开播
                        // No request on this path: the stream id and title go straight to
                        // BuildCameraLiveActivity as extras.
                        Intent intent = new Intent(LiveMainActivity.this,BuildCameraLiveActivity.class);
                        intent.putExtra("stream_id",streamid);
                        intent.putExtra("title",liveName);
                        LiveMainActivity.this.startActivity(intent);
                        overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_bottom_slience);
                    }
                }
            }
        });
        bgHolder=new BGACustomRefreshViewHolder(LiveMainActivity.this,true);
        bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.swiperefresh);
        mRefreshLayout.setRefreshViewHolder(bgHolder);
        mRefreshLayout.setDelegate(this);

        // The loading overlay covers live_main_view. Its reload re-enables load-more and fetches
        // again while keeping the current pageNum, or shows the failure state again if still
        // offline.
        loadingControl = new LoadingControl(live_main_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(LiveMainActivity.this)) {
                    hasMore=true;
                    mRefreshLayout.releaseLoadMore();
                    AsyLoadData();
                } else {
                    loadingControl.fail();
                }
            }
        }, false);
        // First load shows the overlay, then either fails at once when offline or requests page 1.
        loadingControl.show();
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
        } else {
            AsyLoadData();
        }
    }

    //request preview json
    private void requestPreviewJson(final String streamId) {
        // Body carries the token and stream key. A JSONException from put is only logged, and the
        // request is still sent with whatever was added.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("streamKey", streamId);
        }catch (JSONException e){
            e.printStackTrace();
        }

        HttpOnNextListener onNext=new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String code) {

                // rc stays null if the response lacks it. TextUtils.equals(null, "0") is false, so
                // that case takes the failure branch.
                String rc = null;
                try {
                    rc = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(TextUtils.equals(rc,"0")){
                    // The dialog is dismissed before parsing, so a null parse result leaves no
                    // dialog and opens no screen.
                    loadingDialog.dismiss();
                    PreviewInfo previewInfo = GsonTools.changeGsonToBean(jsonObject.toString(), PreviewInfo.class);
                    if(previewInfo!=null){
                        // A false live flag only raises a toast; the preview screen still opens
                        // with the returned playUrl.
                        if (!previewInfo.getData().isLiveFlag()) {
                            ToastTool.showToast("摄像机没有开始推流");
                        }
                        Intent intent = new Intent(LiveMainActivity.this,PreviewActivity.class);
                        intent.putExtra("playUrl", previewInfo.getData().getPlayUrl());
                        intent.putExtra("streamId", streamId);
                        startActivity(intent);
                    }
                }else{
                    loadingDialog.dismiss();
                    ToastTool.showToast("加载失败");
                }


            }

            @Override
            public void onError(Exception e, String code) {

            }
        };
        HttpOnErrorListener onError=new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String code) {
                // Transport failure closes the dialog and shows the network-failure string as a
                // long toast.
                loadingDialog.dismiss();
                ToastTool.showLongToast(getString(R.string.network_fail_info));
            }
        };
        // Each request builds its own manager bound to the two listeners above, then sends the
        // qiniupreview call.
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(this).setOnNextListener(onNext).setOnErrorListener(onError).create();
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        httpManager.excute(service.qiniupreview(HttpUtil.getRequestBody(jsonObject)));
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always re-enables load-more. When offline, pageNum is kept and MSG_ONLOADED is
        // sent after 500 ms only to stop the spinner.
        hasMore=true;
        mRefreshLayout.releaseLoadMore();
        if (CommonAppUtil.isNetworkConnected(this)) {
            pageNum = 1;
            AsyLoadData();
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_ONLOADED, 500);
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value is true on every path. Online with hasMore set, pageNum is incremented
        // and fetched. Online without more pages, the animation ends after 300 ms and load-more is
        // forbidden. Offline, it ends after 500 ms. For example, if page 3 came back empty,
        // pageNum stays 3 and the next pull-up sends no request.
        if (CommonAppUtil.isNetworkConnected(this)) {
            if(hasMore){
                pageNum++;
                AsyLoadData();
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_ENDLOAD, 300);
                mHandler.sendEmptyMessage(MSG_FORBIDLOAD);
            }

        } else {
            mHandler.sendEmptyMessageDelayed(MSG_ONLOADED, 500);
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Thin wrapper that calls loadData directly on the calling thread.
     */
    private void AsyLoadData(){
        loadData();
    }


    private void loadData(){
        // When the user is not logged in this returns without posting any message, so a running
        // refresh animation and the loading overlay stay as they are.
        if (!CommonAppUtil.isLogin()) {
            return;
        }

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("pageno",pageNum);
            jsonObject.put("pagesize",PAGE_SIZE);
        }catch (JSONException e){
            e.printStackTrace();
        }

        HttpOnNextListener onNext=new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String code) {
                try {
                    String rc=jsonObject.getString("rc");
                    if(TextUtils.equals(rc,"0")){
                        loadingControl.success();
                        // Takes the "records" part of the response. A null, empty or "[]" value is
                        // treated as the end of the data.
                        String list= GsonTools.removeServerInfo(jsonObject,"records");
                        if(!CommonAppUtil.isEmpty(list)&&!list.equals("[]")){
                            // Page 1 replaces the list and later pages append to it. For example,
                            // a second page of 10 records grows a 10-item list to 20.
                            if(pageNum==1){
                                liveHisInfos=GsonTools.changeGsonToList(list,LiveHisInfo.class);
                            }else{
                                liveHisInfos.addAll(GsonTools.changeGsonToList(list,LiveHisInfo.class));
                            }
                            mHandler.sendEmptyMessage(MSG_UPLIST);
                            mHandler.sendEmptyMessageDelayed(MSG_ONLOADED, 500);
                            if(liveHisInfos.size()==0){
                                ToastTool.showToast("没有数据");
                            }
                        }else{
                            // An empty page marks the end. On page 1 the list is cleared so the
                            // adapter shows nothing, then the animations end after 300 ms and
                            // load-more is forbidden.
                            hasMore=false;
                            if(pageNum==1){
                                liveHisInfos=new ArrayList<>();
                                mHandler.sendEmptyMessage(MSG_UPLIST);
                            }
                            mHandler.sendEmptyMessageDelayed(MSG_ENDLOAD,300);
                            mHandler.sendEmptyMessage(MSG_FORBIDLOAD);
                        }
                    }else{
                        // A non-zero rc stops the animations after 500 ms, shows the server's
                        // "des" text and switches the overlay to its failure state.
                        mHandler.sendEmptyMessageDelayed(MSG_ONLOADED, 500);
                        ToastTool.showToast(jsonObject.getString("des"));
                        loadingControl.fail();
                    }

                }catch (Exception e){
                    // Any exception here, for example a missing "rc", is only logged, and no
                    // handler message is sent for it.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, String code) {

            }
        };
        HttpOnErrorListener onError=new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String code) {
                // A transport error gets the same handling as a non-zero rc, with a fixed network
                // message in place of "des".
                mHandler.sendEmptyMessageDelayed(MSG_ONLOADED, 500);
                ToastTool.showToast("请求失败，请检查网络状况！");
                loadingControl.fail();
            }
        };
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(this).setOnNextListener(onNext).setOnErrorListener(onError).create();
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        httpManager.excute(service.qiniuLiveList(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Asks the server for a push URL for the given stream key. It opens
     * NewSWCameraStreamingActivity only when rc is "0" and the "pulishurl" value is non-empty.
     */
    private void liveContiune(final String liveID) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("streamKey", liveID);
        }catch (JSONException e){
            e.printStackTrace();
        }

        HttpOnNextListener onNext=new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String code) {
                try {
                    String rc = jsonObject.getString("rc");
                    if(TextUtils.equals(rc,"0")){
                        loadingDialog.dismiss();
                        String liveFulowUrl = GsonTools.removeServerInfo(jsonObject, "pulishurl");
                        if(!CommonAppUtil.isEmpty(liveFulowUrl)){
                            Intent intent=new Intent(LiveMainActivity.this,NewSWCameraStreamingActivity.class);
                            intent.putExtra("pulish_url",liveFulowUrl);
                            // The stream id goes along with the URL under the "streamid" key.
                            intent.putExtra("streamid",liveID);
                            startActivity(intent);
                        }else{
                            ToastTool.showToast("连接失败！");
                            loadingDialog.dismiss();
                        }
                    }else{
                        String des=jsonObject.getString("des");
                        ToastTool.showToast(des);
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    // A missing "rc" or "des" lands here. Every path through onNext dismisses the
                    // loading dialog.
                    e.printStackTrace();
                    ToastTool.showToast("请求失败");
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onError(Exception e, String code) {

            }
        };
        HttpOnErrorListener onError=new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String code) {
                loadingDialog.dismiss();
                ToastTool.showToast("请求失败，请检查网络状况！");
            }
        };
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(this).setOnNextListener(onNext).setOnErrorListener(onError).create();
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        httpManager.excute(service.getQNPushUrl(HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_addlive) {
            // The dialog reports a button id. Id 17 opens NewSWCameraStreamingActivity and id 19
            // opens BuildCameraLiveActivity, both with no extras. Any other id opens
            // BuidThirdActivity.
            LiveDialog dialog = new LiveDialog(this, new LiveDialog.IReportListener() {
                @Override
                public void onReport(int reportBtnId) {
                    if(reportBtnId==17){
                        Intent intent =new Intent(LiveMainActivity.this,NewSWCameraStreamingActivity.class);
                        startActivity(intent);
                    }else if(reportBtnId==19){
                        startActivity(new Intent(LiveMainActivity.this, BuildCameraLiveActivity.class));
                    }else {
                        startActivity(new Intent(LiveMainActivity.this, BuidThirdActivity.class));
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.btn_back) {
            finish();
            overridePendingTransition(R.anim.slide_bottom_slience,R.anim.slide_right_out);
        } else if (id == R.id.btn_close) {
            // Close does not finish directly. It posts the event that finishCurrent receives, and
            // any other registered subscriber receives it too.
            EventBus.getDefault().post(new CloseRecorderEvent());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same finish and transition as the back button and is consumed by
        // returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_bottom_slience,R.anim.slide_right_out);
            return true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. On first open the list is
        // therefore requested twice: once from initView and again 500 ms later.
        mHandler.sendEmptyMessageDelayed(MSG_REFRESHDELAY, 500);
    }

}
