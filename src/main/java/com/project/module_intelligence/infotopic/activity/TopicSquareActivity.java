/*
 * Shows one topic, identified by the "innerId" intent extra, as a header plus a paged list of
 * posts loaded from InfomationService.getTopicIntelligenceList. Pull-to-refresh and load-more both
 * go through requestData, which uses PAGE_NO, hasMore and isLoadingMore_ to decide which page to
 * ask for and whether to replace or extend dataList. dataList is shared with SharePostAdapterV9,
 * which sends delete and draft actions back through the Handler built in initData, and EventBus
 * events can remove entries from it. While scrolling, the collapsing app bar offset fades the
 * title bar in and out, and user drags slide the participate button off and back on screen.
 */
package com.project.module_intelligence.infotopic.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.config.Constants;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.manager.ViewHistoryManager;
import com.project.common.obj.IntellObj;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;
import com.project.module_intelligence.infopost.adapter.SharePostAdapterV9;
import com.sum.slike.SuperLikeLayout;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter opens this screen by the route path. The activity is its own click listener and its own
 * refresh and load-more delegate.
 */
@Route(path = "/module_intelligence/TopicSquareActivity")
public class TopicSquareActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout root_view;
    private RecyclerView recyclerView;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Set true when requestData sends a request and false when either callback runs. While it is
     * true, load-more requests are skipped.
     */
    private boolean isLoadingMore_ = false;
    /**
     * Cleared when a page comes back empty or shorter than 15 items. Returned to BGARefreshLayout
     * to say whether more loading is possible.
     */
    boolean hasMore = true;
    /**
     * One-based page number. Load-more raises it before sending, and most failures lower it again
     * so the next attempt asks for the same page.
     */
    private int PAGE_NO = 1;
    private SharePostAdapterV9 infoAdapter;
    /**
     * The adapter gets this same list object. It is changed in place and then handed back through
     * setItems.
     */
    private List<IntellObj> dataList = new ArrayList<>();
    private LoadingControl loadingControl;
    /**
     * Built in initData and given to the adapter. Message what codes 1, 2 and 3 carry an IntellObj
     * in obj.
     */
    private Handler handler = null;
    private AppBarLayout appBarLayout;
    private ImageView btnBack, btn_share;
    private RelativeLayout rl_title_bar;
    private RelativeLayout rlTitleImg;
    private TextView tvTitleName;
    private CircleImageView civ_headimg;
    private RoundedImageView riv_topic;
    private TextView tv_topic_count, tv_topic_creater, tv_view_count, tv_topic_title;
    private LinearLayout ll_participate;

    SuperLikeLayout superLikeLayout;


    /**
     * Each instance of this screen has its own animators and flags. initUI binds the animators to
     * this screen's ll_participate, and onResume/onPause reset the flags to the shown state.
     */
    private ObjectAnimator animIn, animOut;
    /**
     * Stays false until the user drags the list for the first time, so scrolls the user did not
     * cause before that do not move the participate button.
     */
    private boolean isCanScroll = false;
    /**
     * Together with isAnimationOut this is a toggle. moveFooterView always sets one of the pair
     * true and the other false, so hide and show alternate.
     */
    private boolean isAnimationIn = false;
    private boolean isAnimationOut = true;

    /**
     * Null until the first successful response. The share and participate clicks check it before
     * use.
     */
    private IntellObj.TopicInfo topicInfo;
    // 信息发布成功的dlg
    private MessageDialog mTipDlg;

    /**
     * Sent with every list request, and used as the key when saving view history.
     */
    private String innerId;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content view must be set before initUI calls findViewById. initData comes after
        // initUI because it uses recyclerView and root_view.
        StatusBarUtil.StatusBarLightMode1(this);
        setContentView(R.layout.activity_topic_square);
        hideTitleBar();
        hideSupportActionBar();
        initUI();
        initData();
    }

    private void initUI() {
        root_view = findViewById(R.id.root_view);
        rl_title_bar = findViewById(R.id.rl_title_bar);
        appBarLayout = findViewById(R.id.appbar);
        bgaRefreshLayout = findViewById(R.id.audio_news_refreshLayout);

        // setDelegate sends both pull-to-refresh and load-more to the two BGARefreshLayout
        // callbacks below.
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);

        recyclerView = findViewById(R.id.audio_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        btnBack = findViewById(R.id.btn_back);
        btn_share = findViewById(R.id.btn_share);
        btnBack.setOnClickListener(this);
        rlTitleImg = findViewById(R.id.rl_title_img);
        tvTitleName = findViewById(R.id.tv_title_name);

        civ_headimg = findViewById(R.id.civ_headimg);
        riv_topic = findViewById(R.id.head_img);
        tv_topic_count = findViewById(R.id.tv_topic_count);
        tv_topic_creater = findViewById(R.id.tv_topic_creater);
        tv_view_count = findViewById(R.id.tv_view_count);
        tv_topic_title = findViewById(R.id.tv_topic_title);
        ll_participate = findViewById(R.id.ll_participate);
        ll_participate.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        superLikeLayout = findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero or negative, so its absolute value is scaled by 255/500 using
                // integer division. Offset -285 gives 145, the point where alphaTitleBar turns
                // fully opaque. Offset -100 gives 51.
                alphaTitleBar(Math.abs(verticalOffset) * 255 / 500);
            }
        });

        //动画初始化
        animIn = ObjectAnimator.ofFloat(ll_participate, "translationY", 300f, 0f);
        animIn.setRepeatCount(0);
        animIn.setInterpolator(new LinearInterpolator());
        animIn.setDuration(500);

        animOut = ObjectAnimator.ofFloat(ll_participate, "translationY", 0f, 300f);
        animOut.setInterpolator(new LinearInterpolator());
        animOut.setRepeatCount(0);
        animOut.setDuration(500);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a real finger drag turns on the button movement, and it stays on for the
                // rest of the screen's life.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isCanScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isCanScroll) {
                    moveFooterView(dy);
                }
            }
        });
    }

    /**
     * Per-frame moves under 20 px are ignored. Example: dy=25 while isAnimationOut is true hides
     * the button and flips the flags, further positive dy does nothing, and the button comes back
     * only once a step of dy <= -20 arrives.
     */
    private void moveFooterView(int dy) {
        if (Math.abs(dy) < 20) return;
        if (dy > 0 && isAnimationOut) {
            isAnimationOut = false;
            isAnimationIn = true;
            animOut.start();
        } else if (dy < 0 && isAnimationIn) {
            isAnimationIn = false;
            isAnimationOut = true;
            animIn.start();
        }
    }

    private void initData() {
        // The check stops a second registration. onDestroy unregisters. Posted IntellObj events
        // arrive at onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Every case below uses obj, so it is cast once before the switch.
                final IntellObj obj = (IntellObj) msg.obj;
                switch (msg.what) {
                    // After the user confirms, the local draft is deleted by flag id and matching
                    // rows are dropped through updateList.
                    case 2:
                        //弹出删除信息框
                        CommonAppUtil.showAlertDialog(TopicSquareActivity.this, "确定要删除？",
                                new IAlertDialogListener() {

                                    @Override
                                    public void onSubmit() {
                                        InfoPostDraft.delInfoPost(TopicSquareActivity.this, obj.getFlagId());
                                        updateList(obj);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1:
                        // Calls updateInfoDraft with the flag id and the value 2. The list is not
                        // refreshed here.
                        InfoPostDraft.updateInfoDraft(TopicSquareActivity.this, obj.getFlagId(), 2);
                        break;
                    case 3:
                        // After the user confirms, delInfo asks the server to delete the post. The
                        // cancel listener does nothing.
                        CommonAppUtil.showSystemInfoDialog(TopicSquareActivity.this, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //删除
                                delInfo(obj);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        break;
                    default:
                        break;
                }

                // Returning true marks every message as handled, including unknown what codes.
                return true;
            }
        });

        infoAdapter = new SharePostAdapterV9(this, handler, dataList);
        recyclerView.setAdapter(infoAdapter);
        // When a row scrolls out of view, a video that is still playing is stopped.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                int visibility;

                // Rows without the info_video_player view are not video rows and are skipped.
                if (view.findViewById(R.id.info_video_player) == null) { //检查是否是一个视频播放单元
                    return;
                }

                visibility = view.findViewById(R.id.info_video_player).getVisibility();

                if (JCVideoPlayerManager.listener() != null && visibility == View.VISIBLE) {
                    // The video is released only when the global current player reports PLAYING
                    // and this row's start button is INVISIBLE or GONE.
                    int paused = view.findViewById(R.id.start).getVisibility();
                    if (JCVideoPlayerManager.listener() instanceof JCVideoPlayer) {
                        JCVideoPlayer jcVideoPlayer = JCVideoPlayerManager.listener();
                        if (jcVideoPlayer.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING &&
                                (paused == View.INVISIBLE || paused == View.GONE)) {
                            //滑出播放，停止播放状态
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }

            }
        });

        infoAdapter.setAdapterItemListener(new SharePostAdapterV9.AdapterItemListener() {
            // Remembers the row praised last. Tapping a different row releases the like animation
            // layer before a new launch.
            int lastPositon = -1;

            @Override
            public void onPraiseClickListener(int postion, int praiseValue, View v) {
                if (lastPositon != -1 && lastPositon != postion) {
                    superLikeLayout.release();
                }
                lastPositon = postion;
                int[] location = new int[2];
                int[] SLlocation = new int[2];
                //获取点击位置
                v.getLocationOnScreen(location);
                // 获取点赞动画层位置
                superLikeLayout.getLocationOnScreen(SLlocation);
                // x is the horizontal centre of the tapped view on screen. y is its top relative
                // to superLikeLayout plus a third of its height. Example: view top 900, height 60
                // and layout top 100 give y = 800 + 20 = 820.
                int x = location[0] + v.getWidth() / 2;
                int y = (location[1] - SLlocation[1]) + v.getHeight() / 3;

                superLikeLayout.launch(x, y);
            }

            @Override
            public void onUserInfoClickListener() {
            }
        });

        // Must be read before requestData, which sends it.
        innerId = getIntent().getStringExtra("innerId");

        // Retry from the failure view reloads using the current PAGE_NO.
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestData();
            }
        }, true, true);
        // The loading state covers root_view until requestData calls success or fail.
        loadingControl.show();

        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isAnimationIn = false;
        isAnimationOut = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        isAnimationIn = false;
        isAnimationOut = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_share) {
            // Sharing needs the topic loaded. Without it only a toast is shown.
            if (topicInfo == null) {
                ToastTool.showToast("数据为空");
                return;
            }
            // The share link is Constants.INFOTOPIC followed by the topic id. The topic name is
            // used as both the title and the text.
            String url = Constants.INFOTOPIC + topicInfo.getInnerId();
            // 分享
            IAlertShareDialog dlg = new IAlertShareDialog.Builder(this)
                    .setRelayType("3")
                    .setIsHideMenu(false)
                    .setIsHideQzone(true)
                    .setIsHideFontSize(true)
                    .setIsHideReport(true)
                    .setIsHideSub(true)
                    .setIsHideCreateImg(true)
                    .setIsHideQzone(true)
                    .setShareImgUrl(MyApplication.getInstance().getShareImageUrl())
                    .setShare(topicInfo.getTopicName() + "", url, topicInfo.getTopicName() + "")
                    .create();
            dlg.show();
        } else if (id == R.id.ll_participate) {
            // Ignored until the topic is loaded. Otherwise it opens the submit screen with the
            // topic name and the extras isFromTopicDetail and type 2.
            if (topicInfo == null) return;

            Intent intent = new Intent(this, InformationSubmitActivity.class);
            intent.putExtra("isFromTopicDetail", true);
            intent.putExtra("topic_content", topicInfo.getTopicName());
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }

    private void requestData() {
        // Set before sending so that onBGARefreshLayoutBeginLoadingMore does not start a second
        // page while this one is in flight.
        isLoadingMore_ = true;
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("innerId", innerId);
            json.put("pageNo", PAGE_NO);
            // The page size 15 matches the list.size() < 15 test that ends paging.
            json.put("pageSize", "15");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String msg) {
                String rc;
                String des = null;
                isLoadingMore_ = false;
                try {
                    // rc is read as an int, turned into a String, and parsed back in each branch.
                    rc = json.getInt("rc") + "";
                    des = json.getString("des");

                    if (Integer.parseInt(rc) == 0) {
                        // 加载完成，隐藏动画
                        loadingControl.success();

                        String rt_json = GsonTools.removeBeanInfo(json);
                        // A null or "[]" payload counts as no more data. This return skips the
                        // PAGE_NO rollback below.
                        if (rt_json == null || rt_json.equals("[]")) {
                            onLoaded();
                            hasMore = false;
                            return;
                        }

                        IntellObj intellObj = GsonTools.changeGsonToBean(rt_json, IntellObj.class);

                        // The header is rebound on every successful page, load-more pages
                        // included.
                        topicInfo = intellObj.getTopicInfo();

                        Glide.with(TopicSquareActivity.this).load(topicInfo.getTopicImg()).into(riv_topic);
                        Glide.with(TopicSquareActivity.this).load(topicInfo.getTopicImg()).into(civ_headimg);
                        tv_topic_title.setText("#" + topicInfo.getTopicName() + "#");
                        tv_topic_count.setText("跟帖数:" + topicInfo.getAmount() + "条");
                        tv_topic_creater.setText("话题发起人:" + topicInfo.getCreater());
                        // View count is compared as the string "0". When it matches, the line is
                        // hidden instead of showing zero.
                        if ("0".equals(topicInfo.getViewCount())) {
                            tv_view_count.setVisibility(View.GONE);
                        } else {
                            tv_view_count.setVisibility(View.VISIBLE);
                            tv_view_count.setText("阅读量:" + topicInfo.getViewCount());
                        }
                        tvTitleName.setText(topicInfo.getTopicName());

                        List<IntellObj> list = intellObj.getIntelligenceList();
                        if (list.size() > 0) {
                            // Page 1 replaces the whole list, as for a pull-to-refresh or a
                            // reload. Later pages append.
                            if (PAGE_NO == 1) {
                                dataList.clear();
                                dataList.addAll(list);
                            } else {
                                dataList.addAll(list);
                            }
                            infoAdapter.setItems(dataList);
                            // Example: 12 items sets hasMore false. Exactly 15 keeps it true, so
                            // the next load-more asks for PAGE_NO + 1.
                            if (list.size() < 15) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            onLoaded();
                        } else {
                            onLoaded();
                            hasMore = false;
                        }

                        // Saves the topic to view history under innerId, with the code 213, on
                        // every successful response.
                        ViewHistoryManager.saveHistory(innerId, 213, intellObj.getTopicInfo());
                        // Returning here skips the page rollback, so a successful page keeps its
                        // number.
                        return;
                    } else if (Integer.parseInt(rc) == 301) {
                        // The failure view replaces the screen only when nothing has been shown
                        // yet. Otherwise the existing list stays and only a toast is shown.
                        if (PAGE_NO <= 1 && dataList.size() == 0) {
                            loadingControl.fail();
                        }
                        CommonAppUtil.makeText(TopicSquareActivity.this, getString(R.string.wrong_301), Toast.LENGTH_SHORT);
                        onLoaded();
                    } else if (Integer.parseInt(rc) == 404) {
                        if (PAGE_NO <= 1 && dataList.size() == 0) {
                            loadingControl.fail();
                        }
                        CommonAppUtil.makeText(TopicSquareActivity.this, getString(R.string.wrong_404), Toast.LENGTH_SHORT);
                        onLoaded();
                    } else {
                        // Any other non-zero rc only ends the refresh indicators.
                        onLoaded();
                    }
                    // Reached for every non-zero rc. Example: load-more raised PAGE_NO from 2 to
                    // 3, the server answers 404, and PAGE_NO goes back to 2.
                    if (PAGE_NO > 1) {
                        PAGE_NO--; //请求失败 重新拉取原来的PAGE_NO
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (PAGE_NO <= 1 && dataList.size() == 0) {
                        loadingControl.fail();
                    }
                    CommonAppUtil.makeText(TopicSquareActivity.this, des, Toast.LENGTH_SHORT);
                    onLoaded();
                }
            }

            @Override
            public void onError(Exception e, String msg) {
                // On a request error the loading flag is cleared, and PAGE_NO is rolled back the
                // same way as for a non-zero rc.
                isLoadingMore_ = false;
                try {
                    if (PAGE_NO <= 1 && dataList.size() == 0) {
                        loadingControl.fail();
                    }
                    CommonAppUtil.makeText(TopicSquareActivity.this, getString(R.string.volley_error), Toast.LENGTH_SHORT);
                    onLoaded();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (PAGE_NO > 1) {
                    PAGE_NO--; //请求失败 重新拉取原来的PAGE_NO
                }
            }
        });
        builder.setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String msg) {
                // This separate error listener only switches the loading view to its failure
                // state.
                loadingControl.fail();
            }
        });
        // Sends the request. Every result path ends in one of the listeners above.
        builder.create().excute(HttpManagerUtil.createService(InfomationService.class)
                .getTopicIntelligenceList(HttpUtil.getRequestBody(json)));
    }

    /**
     * Ends both the refresh and the load-more indicator after 100 ms. Any response path can call
     * it whichever indicator is active.
     */
    private void onLoaded() {
        //处理延迟
        HandlerUtil.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 100);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Going online resets paging to the first page. When offline, the pull indicator is ended
        // at once with no request.
        if (CommonAppUtil.isNetworkConnected(this)) {
            PAGE_NO = 1;
            hasMore = true;
            requestData();
        } else {
            ToastTool.showToast("网络连接不可用");
            bgaRefreshLayout.endRefreshing();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While a request is in flight nothing is sent, but hasMore is still returned. Returning
        // false tells the layout there is nothing more to load.
        if (hasMore && !isLoadingMore_) {
            PAGE_NO++;
            requestData();
        }
        return hasMore;
    }

    /**
     * Events without the isNeedDel flag are ignored.
     */
    public void onEventMainThread(IntellObj obj) {
        if (obj == null) {
            return;
        }
        if (obj.isNeedDel()) {
            removeItem(obj);
        }
    }

    /**
     * Both guards cover events that arrive before initData has created the adapter. Every entry
     * whose innerId matches the event's is removed.
     */
    public void removeItem(IntellObj obj) {
        if (dataList == null) {
            return;
        }
        if (infoAdapter == null) {
            return;
        }
        Iterator<IntellObj> iter = dataList.iterator();
        while (iter.hasNext()) {
            IntellObj try_live = iter.next();
            if (try_live.getInnerId() == obj.getInnerId()) {
                iter.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * 更新自己发布的文章
     */
    public void updateList(IntellObj obj) {
        // Each listed item's getFlagId() is dereferenced, so every item needs a non-null flag id.
        // All matches are removed, not just the first.
        Iterator<IntellObj> iter = dataList.iterator();
        while (iter.hasNext()) {
            IntellObj try_live = iter.next();
            if (try_live.getFlagId().equals(obj.getFlagId())) {
                iter.remove();
            }
        }
        infoAdapter.setItems(dataList);
    }

    /**
     * Sends the token and the post's innerId as detailid. On rc "0" it toasts and removes the post
     * from the list. Otherwise it shows des when present.
     */
    public void delInfo(final IntellObj obj) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String msg) {
                String rc = null;
                String des = null;
                try {
                    // Read with getString, which org.json also allows for numeric values, so rc 0
                    // compares equal to "0" below.
                    rc = json.getString("rc");
                    des = json.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    showToast("删除成功!");
                    removeItem(obj);
                } else if (des != null) {
                    showToast(des);
                }

            }

            @Override
            public void onError(Exception e, String msg) {
                ToastTool.showToast("网络连接不可用");
            }
        });

        builder.create().excute(HttpManagerUtil.createService(InfomationService.class)
                .getDelMyBaoLiao(HttpUtil.getRequestBody(json)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the presence of the extra is checked, not its value. When the extra is present and
        // the device is online, the first page is reloaded.
        boolean isFromTopicDetail = intent.hasExtra("isFromTopicDetail");
        if (isFromTopicDetail) {
            //刷新界面
            if (CommonAppUtil.isNetworkConnected(this)) {
                PAGE_NO = 1;
                hasMore = true;
                requestData();
            } else {
                ToastTool.showToast("网络连接不可用");
            }
        }

    }

    // 信息发布成功的dlg显示
    private void showSubmitMessage() {
        // Keeps at most one dialog on screen. Both listeners are empty and the cancel button is
        // hidden, so the dialog only closes on the confirm button.
        if (mTipDlg != null && mTipDlg.isShowing())
            return;
        mTipDlg = new MessageDialog.Builder(this)
                .setTitle("发布成功")
                .setMessage("平台审核通过后可见")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create();
        mTipDlg.setConfirmContent("知道了");
        mTipDlg.setCancelBtnGone();
        mTipDlg.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // backEvent runs before every finish, including the one from btn_back.
        backEvent();
        super.finish();
    }

    /**
     * 标题栏颜色渐变
     */
    public void alphaTitleBar(int alpha) {
        // Values at or above 145 snap to 255, and values at or below 5 snap to 0. mutate() keeps
        // the alpha change off any drawable state shared with other views.
        if (alpha >= 145) {
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }
        rl_title_bar.getBackground().mutate().setAlpha(alpha);
        // Below 145 the icons are white and the title is hidden. From 145 on, dark icons show with
        // the title. Example: 100 stays 100 and gives white icons.
        if (alpha < 145) {
            btnBack.setImageResource(R.mipmap.btn_back_w);
            btn_share.setImageResource(R.mipmap.live_share_btn_white);
            rlTitleImg.setVisibility(View.GONE);
            tvTitleName.setVisibility(View.GONE);
        } else {
            btnBack.setImageResource(R.mipmap.btn_back);
            btn_share.setImageResource(R.mipmap.live_share_btn);

            rlTitleImg.setVisibility(View.VISIBLE);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

}
