/*
 * Shows one report with its comment thread and the actions on it, all in a single RecyclerView.
 * getData zips the report detail and the first comment page into one result. The observer hands
 * that result to BaoliaoDetailAdapter, then fills the header user row, the like and comment badges
 * and the bottom action bar, then loads the follow list and may jump to the comments. Later pages
 * come from getComments, which appends to the shared detaillist and uses PAGE_NO, isHasMore and
 * isLodingMore to keep one load-more in flight at a time. Comment, reply, like, follow-up, close,
 * forward, share and delete actions post JSON requests; on success they either reload through
 * getData or refresh, or change the local list and redraw it. Dialog handlers act on commentObjV7,
 * so a list click must set it before any delete or like runs.
 */
package com.project.module_intelligence.infopost.activity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.adapter.CommentsAdapter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.glide.GlideApp;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.manager.UserIntelligenceManager;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.IntellObj;
import com.project.common.obj.NewsTextObject;
import com.project.common.obj.UserInfo;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.ViewTurnHelp;
import com.project.common.view.CircleImageView;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.dialog.NewsVideoDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.BaoliaoDetailAdapter;
import com.project.module_intelligence.infopost.holder.BaoliaoDetailTopHolder;
import com.project.module_intelligence.infopost.obj.FollowListObj;
import com.project.module_intelligence.infopost.obj.eventbus.AddThreadEvent;
import com.project.module_intelligence.utils.InfoPostDetailUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareAPI;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 报料详情页面
 */
@Route(path = "/module_intelligence/BaoliaoDetailActivity")
public class BaoliaoDetailActivity extends BaseActivity implements View.OnClickListener, LoginListenManager.OnLoginChangeListener, LoginListenManager.OnUnLoginListener {
    //回复评论类型
    private static final int COMMENT_FIRST = 0;
    /**
     * With COMMENT_SECOND, addComment and submitComment take the reply target from the parent's
     * children at positionInCL. With COMMENT_FIRST they use the parent comment itself.
     */
    private static final int COMMENT_SECOND = 1;
    /**
     * getComments removes every entry with this inner id from detaillist after a page arrives and
     * before it appends the new page.
     */
    private static final String LOCAL_SOURCE_ID = "-10000";
    /**
     * The forward page is opened with this request code. onActivityResult reloads the whole page
     * 500 ms after it returns RESULT_OK.
     */
    public static final int REQUESET_CODE_TRNASMIT_INFORMATION = 0x01;
    RelativeLayout container;
    RecyclerView recyclerView;
    BaoliaoDetailAdapter adapter;
    /**
     * This list is shared with the adapter through setItems and setDetaillist. Adapter callbacks
     * pass positions that index into it. getData's zip clears it, and so does page 1 of
     * getComments.
     */
    List<CommentObjV7> detaillist = new ArrayList<>();
    /**
     * Holds the comment picked last in the list. showDeleteDialog and zanComment read this field
     * rather than a parameter, so it must be set before either runs.
     */
    CommentObjV7 commentObjV7;
    IPushCommentsDialog iPushCommentsDialog;
    /**
     * Set to false when a page comes back empty. Only refresh and pull-to-refresh set it back to
     * true.
     */
    boolean isHasMore = true;
    int orderflag = 1;
    int is_official = 0;
    /**
     * Comment page number, starting at 1. Load-more increments it before the request, and a
     * network error in getComments decrements it again while it is above 1.
     */
    int PAGE_NO = 1;
    boolean isEmpty = false;
    /**
     * Guards against overlapping loads. onLoaded clears it on every success and failure path of
     * getData and getComments.
     */
    boolean isLodingMore = false;
    int text = 0;
    String[] infoAttris = {"情报名称", "情报时间"};
    boolean isTrack = false;
    /**
     * Its retry action calls getData, so a failed start can be retried from the loading view.
     */
    LoadingControl loadingControl;
    /**
     * Starts as an empty IntellObj so handlers that run before the first load do not see null. The
     * observer's onNext replaces it with the loaded report.
     */
    IntellObj data = new IntellObj();
    /**
     * initView sets it from the contentid extra, or to "" when the extra is absent. Every request
     * on this page sends it as the content id.
     */
    String id_2;
    private int intelligence_id;
    private String userHeadImage, userName;
    private AppBarLayout appBarLayout;
    private RelativeLayout headerView;
    private RelativeLayout header_user_lay;
    private CircleImageView header_usratvtar;
    private TextView header_user_name;
    private LinearLayout btn_call;
    private LinearLayout close_baoliao_lay;
    private TextView input_follow_btn;
    private ImageView image_share_btn;
    private FrameLayout frameLayout1, frameLayout2;
    private TextView tvCommentCount;
    private RelativeLayout layoutComment;
    private RelativeLayout layout_zan;
    private ImageView iv_zan_image;
    private TextView tv_zan_count;
    private ImageView info_post_mark;
    private boolean fromOuterComment = false;//可能从外部跳入评论区
    private LinearLayout input_journalist_lay, input_normal_user_lay, input_source_lay;
    /**
     * msgId and operaType come from the launch extras. When msgId is non-empty they are reported
     * as read together with id_2.
     */
    private String msgId;
    private String operaType;
    private List<FollowListObj> mFollowDataList;
    private LinearLayout tv_send2other;
    SuperLikeLayout superLikeLayout;
    ClipboardManager clipboardManager;
    /**
     * Static, so the value from the latest launch is shared by every instance of this activity.
     */
    static String flag;
    String is_video;
    SmartRefreshLayout bgaRefreshLayout;

    /**
     * Reads the launch extras, turning missing strings into "". It then builds the UI, which
     * creates the adapter and starts the first load. The adapter listeners can only be attached
     * after that, because initUI is what creates the adapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baoliaopost_detail);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // Registered here so that onAddThreadEvent receives events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mFollowDataList = new ArrayList<>();
        // The animators are created before initUI assigns headerView. This works because their
        // listeners read headerView only when an animation frame runs.
        initHeaderAnimator();
        StatusBarUtil.StatusBarLightMode(this);
        setBack();
        setRight();
        // id_2 must be set before initUI, because initUI calls getData and every request sends
        // id_2 as the content id.
        if (getIntent().getStringExtra("contentid") == null)
            id_2 = "";
        else
            id_2 = getIntent().getStringExtra("contentid");
        if (getIntent().getStringExtra("msgId") == null) {
            msgId = "";
        } else {
            msgId = getIntent().getStringExtra("msgId");
        }
        if (getIntent().getStringExtra("operaType") == null) {
            operaType = "";
        } else {
            operaType = getIntent().getStringExtra("operaType");
        }
        fromOuterComment = getIntent().getBooleanExtra("fromOuterComment", false);
        flag = getIntent().getStringExtra("flag") == null ? "" : getIntent().getStringExtra("flag");
        is_video = getIntent().getStringExtra("is_video") == null ? "" : getIntent().getStringExtra("is_video");
        isLastOneMessage = getIntent().getBooleanExtra("isLastOneMessage", false);
        // adapter is null until this call, so every adapter listener below has to be attached
        // after it.
        initUI();
        adapter.setOnPushCommentBtnListener(new CommentsAdapter.OnPushCommentBtnListener() {
            @Override
            public void onPushCommentBtnClick(int postion, int flag) {
                if (detaillist == null) {
                    return;
                }
                // postion indexes detaillist. Storing the comment in commentObjV7 lets the delete
                // dialog and zanComment act on this same entry.
                commentObjV7 = detaillist.get(postion);
                switch (flag) {
                    case 188://删除评论
                        showDeleteDialog();
                        break;
                    case 170://回复评论
                        addComment(COMMENT_FIRST, detaillist.get(postion), postion);
                        break;
                    case 187://复制评论内容
                        ClipData clipData = ClipData.newPlainText("clip", detaillist.get(postion).getContent());
                        // The copied text is the comment content as held in detaillist, with no
                        // "reply" prefix.
                        clipboardManager.setPrimaryClip(clipData);
                        showToast("已复制到剪贴板");
                        break;
                    case 171://评论点赞
                        // A logged-out like stores "comment_zan" as the pending action and asks
                        // the user to log in. No like request is sent.
                        if (!CommonAppUtil.isLogin()) {
                            needSkipTo("comment_zan");
                            CommonAppUtil.showLoginDialog(BaoliaoDetailActivity.this);
                            return;
                        }
                        // The id comes from commentObjV7, which was set from this position just
                        // above. zanComment checks that same object's liked flag.
                        zanComment(commentObjV7.getInner_id());
                        break;
                }
            }
        });
        // The top holder reports the report's id and the publisher's avatar and name, and they are
        // stored in fields here.
        adapter.setICallListener(new BaoliaoDetailTopHolder.IReplyCommentToCallListener() {
            @Override
            public void onCall(boolean isPermissionGranted, int intelligenceId, String userHeadImage, String userName) {
                intelligence_id = intelligenceId;
                BaoliaoDetailActivity.this.userHeadImage = userHeadImage;
                BaoliaoDetailActivity.this.userName = userName;
            }
        });
        findViewById(R.id.tv_speak).setOnClickListener(this);
        // The read report is sent only when the launch carried a message id.
        if (!CommonAppUtil.isEmpty(msgId)) {
            // 上报信息已读
            super.readMsgInfo(operaType, msgId, id_2);
        }
    }

    /**
     * Any non-null AddThreadEvent delivered on the main thread reloads the follow list for the
     * current report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddThreadEvent(AddThreadEvent event) {
        if (event == null) {
            return;
        }
        getExposeFollowList();
    }

    /**
     * Binds the views and attaches the refresh, load-more, scroll and click listeners. It also
     * creates the adapter and starts the first getData unless the device is offline.
     */
    public void initUI() {
        container = (RelativeLayout) findViewById(R.id.container_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        bgaRefreshLayout = (SmartRefreshLayout) findViewById(R.id.bgaRefresh);
        bgaRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新
        bgaRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载
        // Pull-to-refresh resets paging and reloads the detail and comments together. isLodingMore
        // is set so that a load-more during the refresh is refused until onLoaded clears it.
        bgaRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO = 1;
                isHasMore = true;
                isLodingMore = true;
                BaoliaoDetailActivity.this.getData();
            }
        });
        bgaRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A new page is requested only while more pages exist and none is in flight.
                // Otherwise the indicator is closed at once so it does not keep spinning.
                if (isHasMore && !isLodingMore) {
                    isLodingMore = true;
                    // The page number advances before the request. If the request fails with a
                    // network error, getComments decrements it back.
                    PAGE_NO++;
                    getComments(false);
                } else {
                    bgaRefreshLayout.finishLoadMore();
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaoliaoDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        info_post_mark = findViewById(R.id.info_post_mark);
        header_user_lay = (RelativeLayout) findViewById(R.id.header_user_lay);
        header_usratvtar = findViewById(R.id.header_usratvtar);
        header_user_name = findViewById(R.id.header_user_name);
        headerView = findViewById(R.id.title_bar);
        superLikeLayout=findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));
        // LoadingControl is given getData as its retry action.
        loadingControl = new LoadingControl(container, this::getData, false, true);
        // Offline at start, no request is made and the failure state is shown. Retrying from it
        // calls getData.
        if (!CommonAppUtil.isNetworkConnected(BaoliaoDetailActivity.this)) {
            loadingControl.fail();
        } else {
            loadingControl.show();
            getData();
        }
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        adapter.setAdapterItemListener(new BaoliaoDetailAdapter.AdapterItemListener() {
            @Override
            public void onDeleteClickListener(IntellObj obj) {
                // The negative button handler is empty, so cancelling only closes the dialog.
                CommonAppUtil.showSystemInfoDialog(BaoliaoDetailActivity.this, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteInfo(obj);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
        // position1 is the top-level comment and position2 the child inside it. That top-level
        // comment is passed to addComment, so a successful reply is appended under it.
        adapter.setOnClickComment2ListViewItemListener(new BaoliaoDetailAdapter.OnClickComment2ListViewItemListener() {
            @Override
            public void onClickComment2ListViewItem(int position1, int position2) {
                if (detaillist == null) {
                    return;
                }
                commentObjV7 = detaillist.get(position1);
                addComment(COMMENT_SECOND, commentObjV7, position2);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // verticalOffset is zero or negative while collapsing. Its absolute value is the distance
        // scrolled, which moveHeaderView compares with 40dp.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset <= 0   向上滑动
                Log.i("appbarLayoutOffset", "" + verticalOffset);
                moveHeaderView(Math.abs(verticalOffset));
            }
        });
        header_user_lay.setOnClickListener(this);
        input_journalist_lay = (LinearLayout) findViewById(R.id.input_journalist_lay);
        input_normal_user_lay = (LinearLayout) findViewById(R.id.input_normal_user_lay);
        input_source_lay = (LinearLayout) findViewById(R.id.input_source_lay);
        tv_send2other = (LinearLayout) findViewById(R.id.tv_send2other);
        btn_call = (LinearLayout) findViewById(R.id.btn_call);
        close_baoliao_lay = (LinearLayout) findViewById(R.id.close_baoliao_lay);
        input_follow_btn = (TextView) findViewById(R.id.input_follow_btn);
        image_share_btn = (ImageView) findViewById(R.id.image_share_btn);
        frameLayout1 = findViewById(R.id.frameLayout1);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        layoutComment = findViewById(R.id.layout_comment);
        layout_zan = findViewById(R.id.layout_zan);
        iv_zan_image = findViewById(R.id.iv_zan_image);
        frameLayout2 = findViewById(R.id.frameLayout2);
        tv_zan_count = findViewById(R.id.tv_zan_count);
        input_source_lay.setOnClickListener(this);
        tv_send2other.setOnClickListener(this);
        btn_call.setOnClickListener(this);
        input_follow_btn.setOnClickListener(this);
        close_baoliao_lay.setOnClickListener(this);
        image_share_btn.setOnClickListener(this);
        // Tapping the comment icon reloads comment page 1 with needSmooth true. When the list is
        // not empty, that scrolls to adapter position 2.
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    IntellObj obj = adapter.getTop();
                    if (obj != null) {
                        adapter.setTop(obj);
                        refresh(true);
                    }
                }
            }
        });
        layout_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    needSkipTo("infor_zan");
                    CommonAppUtil.showLoginDialog(BaoliaoDetailActivity.this);
                    return;
                }
                // The like request is sent only when getCurrentLikeLimit is 0. The burst animation
                // below plays on every tap by a logged-in user, liked or not.
                if (data.getCurrentLikeLimit() == 0) {
                    praiseInfo(data, tv_zan_count);
                }
                // The animation starts 70dp in from the right edge and 45dp up from the bottom of
                // the screen.
                int width= ScreenUtils.getScreenWidth()-ScreenUtils.dip2px(70);
                int height=ScreenUtils.getScreenHeight()-ScreenUtils.dip2px(45);
                superLikeLayout.launch(width,height);

            }
        });
    }

    /**
     * Leaves exactly one of the three bottom rows visible. Flow status 8 or 9 always gets the
     * normal row. Otherwise a logged-out user also gets the normal row, the assigned reporter gets
     * the journalist row, the publisher gets the source row, and anyone else gets the normal row.
     */
    private void setBottomMenuState() {

        switch (data.getFlowStatus()) {
            case 8:
            case 9:
                input_journalist_lay.setVisibility(View.GONE);
                input_source_lay.setVisibility(View.GONE);
                input_normal_user_lay.setVisibility(View.VISIBLE);
                break;
            default:
                if (!CommonAppUtil.isLogin() || MyApplication.getInstance().getUserInfo() == null) {
                    input_journalist_lay.setVisibility(View.GONE);
                    input_source_lay.setVisibility(View.GONE);
                    input_normal_user_lay.setVisibility(View.VISIBLE);
                } else {
                    String reporterId = data.getReporterId();//记者id
                    // The reporter check compares with MyApplication.getUserId_2(), while the
                    // publisher check below uses CommonAppUtil.getUserId().
                    if (!TextUtils.isEmpty(reporterId) && reporterId.equals(MyApplication.getUserId_2())) {
                        //是记者则显示记者操作栏
                        input_normal_user_lay.setVisibility(View.GONE);
                        input_source_lay.setVisibility(View.GONE);
                        input_journalist_lay.setVisibility(View.VISIBLE);
                    } else {
                        //不是记者，则检测是不是报料人
                        String userId = CommonAppUtil.getUserId();
                        // The publisher's inner id is turned into text before the compare, for
                        // example 1234 becomes "1234", so it matches a user id string of "1234".
                        String sourceId = data.getPublishInfo().getInnerId() + "";
                        if ((sourceId).equals(userId)) {//是

                            input_journalist_lay.setVisibility(View.GONE);
                            input_normal_user_lay.setVisibility(View.GONE);
                            input_source_lay.setVisibility(View.VISIBLE);
                        } else {//那就是普通用户了
                            input_journalist_lay.setVisibility(View.GONE);
                            input_source_lay.setVisibility(View.GONE);
                            input_normal_user_lay.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }

    }


    /**
     * Shows the header user row once the app bar has scrolled at least 40dp. At a density of 3
     * that is 120px: an offset of 119 hides the row and 120 shows it.
     */
    public void moveHeaderView(int totalDy) {
        Log.i("moveHeaderView", "totalDy:" + totalDy);
        int dy40 = ScreenUtils.dip2px(40);
        if (totalDy >= dy40) {
            header_user_lay.setVisibility(View.VISIBLE);
        } else {
            header_user_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Both animators change only the top padding of headerView.
     */
    ValueAnimator upAnimator, downAnimator;

    /**
     * upAnimator moves the header's top padding from 0 to minus 40dp over 400 ms, sliding it up.
     * downAnimator moves it back from minus 40dp to 0.
     */
    private void initHeaderAnimator() {
        // 向上滚动动画
        int dy = CommonAppUtil.dip2px(this, 40);
        upAnimator = ValueAnimator.ofInt(0, -dy);
        downAnimator = ValueAnimator.ofInt(-dy, 0);
        upAnimator.setDuration(400);
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                headerView.setPadding(0, value, 0, 0);
            }
        });

        // 向下滚动动画
        downAnimator.setDuration(400);
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                headerView.setPadding(0, value, 0, 0);
            }
        });
    }

    /**
     * Builds the share dialog for the report. Nothing opens without publish info, and a status
     * other than "2" shows a toast and returns. The title is the word content cut to 20
     * characters, for example a 35-character text keeps its first 20. The image is the first image
     * of the top item.
     */
    @Override
    protected void doRightButtonEvent() {
        super.doRightButtonEvent();
        if (data == null) {
            return;
        }
        if (data.getPublishInfo() == null) {
            return;
        }
        String shareTitle = "";
        if (data != null) {
            if (!"2".equals(data.getStatus())) {
                ToastTool.showLongToast("该报料正在审核中");
                return;
            }
            if (!TextUtils.isEmpty(data.getWordContent())) {
                if (data.getWordContent().length() > 20) {
                    shareTitle = data.getWordContent().substring(0, 20);
                } else {
                    shareTitle = data.getWordContent();
                }
            }
        }
        String shareImg = "";
        if (adapter.getTop() != null && adapter.getTop().getImgContent().size() > 0) {
            shareImg = adapter.getTop().getImgContent().get(0).getUrl();
        }
        String userId = MyApplication.getUserId_2();
        String createdId = "";
        if (data.getPublishInfo() != null) {
            createdId = data.getPublishInfo().getInnerId() + "";
        }
        Log.i("ShareDialog", "userId: " + userId + ", pbUserId: " + createdId);
        // The bottom menu, which holds the delete action, is hidden unless the current user id
        // equals the publisher's inner id as text.
        boolean isHide = (userId == null || !userId.equals(createdId));
        new IAlertShareDialog.Builder(this)
                .setRelayType("6")
                .setCreatedId(data.getPublishInfo().getInnerId() + "")
                .setContentId(data.getInnerId() + "")
                .setIsHideMenu(false)
                .setNewsId(id_2)
                .setIsHideQzone(true)
                .setIsHideCreateImg(false)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .setIsHideBottomLay(isHide)
                .setShareImg(shareImg)
                .setShare(shareTitle + "", data.getShareUrl(), shareTitle + "")
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                    @Override
                    public void createImage() {
                        NewsTextObject mNewsTextObject;
                        // A report with a video URL gets a video card, titled with the publisher's
                        // nickname and using the cover when there is one. Other reports get an
                        // image card built from the first image.
                        if (data.getVideoContent() != null && !CommonAppUtil.isEmpty(data.getVideoContent().getUrl())) {
                            mNewsTextObject = new NewsTextObject();
                            mNewsTextObject.setTitle(data.getPublishInfo().getNickName());
                            mNewsTextObject.setTxtcontent(data.getWordContent());
                            mNewsTextObject.setSource("");
                            mNewsTextObject.setPublishtime(data.getPublishTime());
                            if (data.getVideoContent().getCover() != null) {
                                mNewsTextObject.setListimg(data.getVideoContent().getCover());
                            }
                            mNewsTextObject.setShare_url(data.getShareUrl());
                            NewsVideoDialog nidn = new NewsVideoDialog(BaoliaoDetailActivity.this);
                            nidn.setNewsObject(mNewsTextObject);
                            nidn.show();
                            return;
                        }
                        Log.i("createImageListener", "click");
                        // This is computed the same way as the outer shareTitle: empty content
                        // stays "", and anything longer than 20 characters is cut to 20.
                        String shareTitle = "";
                        if (TextUtils.isEmpty(data.getWordContent())) {
                        } else if (data.getWordContent().length() > 20) {
                            shareTitle = data.getWordContent().substring(0, 20);
                        } else {
                            shareTitle = data.getWordContent();
                        }
                        mNewsTextObject = new NewsTextObject();
                        mNewsTextObject.setTitle(shareTitle);
                        mNewsTextObject.setTxtcontent(data.getWordContent());
                        mNewsTextObject.setSource("");
                        mNewsTextObject.setPublishtime(data.getPublishTime());
                        if (data.getImgContent() != null && data.getImgContent().size() > 0) {
                            mNewsTextObject.setListimg(data.getImgContent().get(0).getUrl());
                        }
                        mNewsTextObject.setShare_url(data.getShareUrl());
                        NewsImageDialogNew nidn = new NewsImageDialogNew(BaoliaoDetailActivity.this);
                        nidn.setNewsObject(mNewsTextObject);
                        nidn.show();
                    }
                })
                .setBottomMenuListener(new IAlertShareDialog.BottomMenuClickListener() {
                    @Override
                    public void deletePost() {
                        CommonAppUtil.showSystemInfoDialog(BaoliaoDetailActivity.this, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the report currently shown, which is data, not a report
                                // passed in by the adapter.
                                deleteInfo(data);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                })
                .create().show();
    }

    /**
     * Opens a share dialog with the menu hidden that shares the report's invitation URL. It reads
     * the top item's images and data's word content without null checks, so both must be loaded
     * before it is called.
     */
    protected void invite() {
        super.doRightButtonEvent();
        String imageStr = "";
        if (adapter.getTop().getImgContent().size() > 0) {
            imageStr = adapter.getTop().getImgContent().get(0).getUrl();
        }
        String shareTitle = "";
        if (data.getWordContent().length() > 20) {
            shareTitle = data.getWordContent().substring(0, 20);
        } else {
            shareTitle = data.getWordContent();
        }
        new IAlertShareDialog.Builder(this)
                .setIsHideMenu(true)
                .setIsHideQzone(true)
                .setShare(shareTitle, data.getInvitingAssistance(), shareTitle)
                .setShareImg(imageStr)
                .create().show();
    }

    /**
     * Holds the current getData zip. It is unsubscribed before each new load and in onDestroy, so
     * only the latest load can reach the observer.
     */
    Subscription subscription;

    /**
     * Zip waits for both the detail and the first comment list. The combiner fills detaillist and
     * passes the detail on, and the observer runs on the main thread.
     */
    public void getData() {
        // Cancelling the previous zip first stops an older, slower response from overwriting a
        // newer one.
        unsubscribe();
        subscription = Observable.zip(InfoPostDetailUtil.getInstance()
                .getTopData(id_2, this), InfoPostDetailUtil.getInstance().getCommentList(id_2, this), new Func2<IntellObj, List<CommentObjV7>, IntellObj>() {
            @Override
            public IntellObj call(IntellObj s, List<CommentObjV7> resdata1) {
                // A null comment list leaves detaillist empty. onNext then shows the empty footer.
                detaillist.clear();
                if (resdata1 != null)
                    detaillist.addAll(resdata1);
                return s;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Handles the zipped result. onNext fills the whole page. onCompleted follows a successful
     * onNext and starts the follow list and the optional jump to the comments. onError shows the
     * failure state.
     */
    Observer<IntellObj> observer = new Observer<IntellObj>() {
        @Override
        public void onCompleted() {
            // This runs after onNext has replaced data, so getExposeFollowList sends the id of the
            // report just loaded.
            onLoaded();
            getExposeFollowList();
            stepToComment();
        }

        @Override
        public void onError(Throwable e) {
            onLoaded();
            // Switches the loading view to its failure state and hides the base button. onResume
            // shows the button again.
            loadingControl.failByDelete();
            if (button.getVisibility() == View.VISIBLE) {
                button.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNext(IntellObj s) {
            onLoaded();
            data = s;
            if (!isTrack) {
                isTrack = true;
            }

            if (s.getHeadlineFlag() != 1 && CommonAppUtil.isLogin() && data.getPublishInfo() != null) {
                CommonAppUtil.getUserId().equals("" + data.getPublishInfo().getInnerId());
            }
            // The top item, the header text with the comment count, and the list all go to the
            // adapter. The adapter shares the same detaillist instance.
            adapter.setTop(data);
            adapter.setHeader("" + data.getCommentCount());
            adapter.setItems(detaillist);
            adapter.setDetaillist(detaillist);
            // An empty list gets a CommonFooterData built with true. Any comments remove the
            // footer.
            if (detaillist.size() == 0)
                adapter.setFooter(new CommonFooterData(true));
            else
                adapter.setFooter(null);
            IntellObj.PublishInfoBean userInfo = data.getPublishInfo();
            if (userInfo != null) {
                // Chooses the publisher badge. Types 1, 8 and 16 share one image, 4 and 32 share
                // another, 2 has its own, and any other type hides the badge.
                int userType = userInfo.getUserType();
                if (userType == 2) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.info_g_v_red_v9);
                } else if (userType == 4) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.info_q_v_v9);
                } else if (userType == 8) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                } else if (userType == 1) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                } else if (userType == 16) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                } else if (userType == 32) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.info_q_v_v9);
                } else {
                    info_post_mark.setVisibility(View.GONE);
                }
            }
            // Glide delivers the bitmap into the round avatar view. onLoadCleared leaves the last
            // image in place.
            CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    header_usratvtar.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            if (userInfo != null) {
                GlideApp.with(BaoliaoDetailActivity.this).asBitmap().load(data.getPublishInfo().getHeadImg()).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                        .into(customTarget);
                header_user_name.setText(data.getPublishInfo().getNickName());
            }
            setBottomMenuState();
            // The concatenated string is never empty, so only the count matters: 0 hides the
            // comment badge and 7 shows "7".
            if (!CommonAppUtil.isEmpty("" + s.getCommentCount()) && s.getCommentCount() > 0) {
                frameLayout1.setVisibility(View.VISIBLE);
                tvCommentCount.setText(s.getCommentCount() + "");
            } else {
                frameLayout1.setVisibility(View.INVISIBLE);
            }
            // A currentLikeLimit of 1 means already liked and shows the red icon. The count check
            // below can still hide the badge frame when the count is 0.
            if (1 == s.getCurrentLikeLimit()) {
                frameLayout2.setVisibility(View.VISIBLE);
                iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
            } else {
                frameLayout2.setVisibility(View.INVISIBLE);
                iv_zan_image.setImageResource(R.mipmap.icon_zan_grey);
            }
            int praiseCount = s.getLikeCount();
            if (praiseCount == 0) {
                frameLayout2.setVisibility(View.INVISIBLE);
                tv_zan_count.setVisibility(View.GONE);
            } else if (praiseCount > 0 && praiseCount < 9999) {
                frameLayout2.setVisibility(View.VISIBLE);
                tv_zan_count.setVisibility(View.VISIBLE);
                tv_zan_count.setText(praiseCount + "");
            } else {
                frameLayout2.setVisibility(View.VISIBLE);
                tv_zan_count.setVisibility(View.VISIBLE);
                // Counts from 9999 up are shown in units of ten thousand with one decimal. For
                // example 12345 gives 1.2345, formatted as "1.2万".
                float zan = praiseCount / 10000.0f;
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                String p = decimalFormat.format(zan) + "万";
                tv_zan_count.setText(p);
            }
        }
    };


    /**
     * Posts the report's inner id and, on code "200", replaces mFollowDataList with the parsed
     * followList and hands it to the adapter. Every outcome calls loadingControl.success, so this
     * request, started from onCompleted, is what closes the loading view after the first load.
     */
    private void getExposeFollowList() {
        if (data == null) {
            return;
        }
        Log.i("getExposeFollowList", "innerId: " + data.getInnerId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelligenceId", data.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseObj, String method) {
                loadingControl.success();
                try {
                    String rc = responseObj.getString("code");
                    if (rc.equals("200")) {
                        String noBeanRc = GsonTools.removeBeanInfo(responseObj);
                        // The follow list is read after removeBeanInfo. A missing followList key
                        // throws JSONException, which is caught, and the old list stays.
                        String followListStr = (new JSONObject(noBeanRc)).getString("followList");
                        Log.i("getExposeFollowList", "followList: " + followListStr);
                        List<FollowListObj> list = GsonTools.changeGsonToList(followListStr, FollowListObj.class);
                        // The list is cleared before the add, so each call replaces the list
                        // rather than appending to it. A null parse leaves it empty.
                        mFollowDataList.clear();
                        if (list != null) {
                            Log.i("getExposeFollowList", "tempList: " + list.size());
                            mFollowDataList.addAll(list);
                        }
                        if (adapter != null) {
                            adapter.setFollowDataList(mFollowDataList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, String method) {
                loadingControl.success();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception ex, String method) {
                loadingControl.success();
            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).getExposeIntelligenceFollow(
                        HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Requests comment page PAGE_NO, 15 per page. Page 1 replaces the list and later pages append,
     * after local placeholders are removed. An empty page ends paging and shows the end footer.
     * needSmooth scrolls to adapter position 2 once the list has comments.
     */
    public void getComments(final boolean needSmooth) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("innerId", id_2);
            jsonObject.put("pageNo", PAGE_NO);
            jsonObject.put("pageSize", 15);
            jsonObject.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("--------------" + is_official + "--------------" + orderflag);
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject responseObj, String method) {
                onLoaded();
                try {
                    // A missing rc throws before anything else runs. The catch then shows the
                    // response's des text.
                    String rc = responseObj.getString("rc");
                    String commentListStr = GsonTools.removeServerInfo(responseObj, "commentlist");
                    // The empty check comes before the rc check, so a null or "[]" list ends
                    // paging whatever rc is.
                    if (commentListStr == null || commentListStr.equals("[]")) {
                        isHasMore = false;
                        adapter.setFooter(new CommonFooterData());
                        onLoaded();
                        return;
                    }
                    if (TextUtils.equals(rc, "0")) {
                        List<CommentObjV7> l = GsonTools.changeGsonToList(commentListStr, CommentObjV7.class);
                        // Clearing only on page 1 means refresh and pull-to-refresh replace the
                        // list, while load-more appends to it.
                        if (PAGE_NO == 1) {
                            detaillist.clear();
                        }

                        // 过滤本地占位的评论
                        for (Iterator<CommentObjV7> iterator = detaillist.iterator(); iterator.hasNext(); ) {
                            CommentObjV7 commnetObj = iterator.next();
                            if (LOCAL_SOURCE_ID.equals(commnetObj.getInner_id())) {
                                iterator.remove();
                            }
                        }
                        if (l.size() > 0) {
                            detaillist.addAll(l);
                            adapter.setItems(detaillist);
                            adapter.setDetaillist(detaillist);
                            adapter.setFooter(null);
                        } else {
                            isHasMore = false;
                            adapter.setFooter(new CommonFooterData());
                        }
                        if (needSmooth && detaillist.size() >= 1) {
                            recyclerView.scrollToPosition(2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        String des = responseObj.getString("des");
                        showToast(des);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    onLoaded();
                }
            }

            @Override
            public void onError(Exception ex, String method) {
                onLoaded();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception ex, String method) {
                onLoaded();
                // Rolls back the earlier increment. If load-more moved the page from 2 to 3 and
                // then failed, PAGE_NO goes back to 2 and the next load-more asks for page 3
                // again.
                if (PAGE_NO > 1) PAGE_NO--;
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }).create()
                .excute(HttpManagerUtil.createService(InfomationService.class)
                        .getIntellCommentListInfo(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Releases the load-more guard and stops both indicators. Both success and failure paths call
     * it, sometimes more than once.
     */
    public void onLoaded() {
        isLodingMore = false;
        bgaRefreshLayout.finishRefresh();
        bgaRefreshLayout.finishLoadMore();
    }

    /**
     * Pending action to continue after login. needSkipTo sets it, and skipToNext and onUserUnLogin
     * clear it.
     */
    String skipTo;
    boolean isNeedSkip = false;

    /**
     * Sends each bottom-bar and header click to its action. Several branches return early while
     * data or its publish info is missing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_user_lay) {
            if (data == null) {
                return;
            }
            IntellObj.PublishInfoBean mPublishInfo = data.getPublishInfo();
            if (mPublishInfo != null && !TextUtils.isEmpty(mPublishInfo.getInnerId() + "")) {
                // Opens the publisher's user center with their type, id, nickname, avatar and
                // volunteer flag.
                CommonAppUtil.enterUserCenter(this, mPublishInfo.getUserType() + "", mPublishInfo.getInnerId() + "" +
                        "", mPublishInfo.getNickName(), mPublishInfo.getHeadImg(), mPublishInfo.getVolunteer_flag());
            }
        } else if (id == R.id.tv_speak) {
            // Type 0 opens the plain comment dialog, and its text is sent by publishChat.
            speak(false, 0, false);
        } else if (id == R.id.tv_send2other) {//转投
            if (data == null) {
                return;
            }
            // Opens the journalist picker for a forward and waits for a result. onActivityResult
            // reloads the page when it comes back with RESULT_OK.
            ARouter.getInstance().build("/module_home/SelectPostJournalistActivity")
                    .withString("from","transmit")
                    .withString("innerId",data.getInnerId()+"")
                    .navigation(this, REQUESET_CODE_TRNASMIT_INFORMATION);
        } else if (id == R.id.btn_call) {
            //呼叫用户
            if (!CommonAppUtil.isEmpty(data.getPublishInfo().getMobile())) {
                // The dialer opens first. callToUser then tells the backend about the call, and
                // both happen only when a mobile number is present.
                CommonAppUtil.tel(this, data.getPublishInfo().getMobile());
                callToUser(data.getInnerId());
            }
        } else if (id == R.id.input_follow_btn) {
            //跟进
            speak(false, 1, true);
        } else if (id == R.id.close_baoliao_lay) {
            // Type 2 opens the close dialog with the emoji panel hidden. Its text is sent by
            // closeExpose.
            speak(false, 2, true);
        } else if (id == R.id.input_source_lay) {
            if (data == null) {
                return;
            }
            // Extra material can be added only while the status is "2". AddThreadActivity receives
            // the report's inner id.
            if (!"2".equals(data.getStatus())) {
                showToast("正在审核中，暂时无法补充资料");
                return;
            }
            Intent intent = new Intent(this, AddThreadActivity.class);
            intent.putExtra("intelligenceId", data.getInnerId());
            startActivity(intent);
        } else if (id == R.id.image_share_btn) {
            // Builds the same share dialog as doRightButtonEvent, with the same status, title,
            // image and delete-menu rules. A change to one should be made to the other as well.
            super.doRightButtonEvent();
            if (data == null) {
                return;
            }
            if (data.getPublishInfo() == null) {
                return;
            }
            String shareTitle = "";
            if (data != null) {
                if (!"2".equals(data.getStatus())) {
                    ToastTool.showLongToast("该报料正在审核中");
                    return;
                }
                if (!TextUtils.isEmpty(data.getWordContent())) {
                    if (data.getWordContent().length() > 20) {
                        shareTitle = data.getWordContent().substring(0, 20);
                    } else {
                        shareTitle = data.getWordContent();
                    }
                }
            }
            String shareImg = "";
            if (adapter.getTop() != null && adapter.getTop().getImgContent().size() > 0) {
                shareImg = adapter.getTop().getImgContent().get(0).getUrl();
            }
            String userId = MyApplication.getUserId_2();
            String createdId = "";
            if (data.getPublishInfo() != null) {
                createdId = data.getPublishInfo().getInnerId() + "";
            }
            Log.i("ShareDialog", "userId: " + userId + ", pbUserId: " + createdId);
            boolean isHide = (userId == null || !userId.equals(createdId));
            new IAlertShareDialog.Builder(this)
                    .setRelayType("6")
                    .setCreatedId(data.getPublishInfo().getInnerId() + "")
                    .setContentId(data.getInnerId() + "")
                    .setIsHideMenu(false)
                    .setNewsId(id_2)
                    .setIsHideQzone(true)
                    .setIsHideCreateImg(false)
                    .setIsHideFontSize(true)
                    .setIsHideReport(true)
                    .setIsHideSub(true)
                    .setIsHideBottomLay(isHide)
                    .setShareImg(shareImg)
                    .setShare(shareTitle + "", data.getShareUrl(), shareTitle + "")
                    .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                        @Override
                        public void createImage() {
                            NewsTextObject mNewsTextObject;
                            if (data.getVideoContent() != null && !CommonAppUtil.isEmpty(data.getVideoContent().getUrl())) {
                                mNewsTextObject = new NewsTextObject();
                                mNewsTextObject.setTitle(data.getPublishInfo().getNickName());
                                mNewsTextObject.setTxtcontent(data.getWordContent());
                                mNewsTextObject.setSource("");
                                mNewsTextObject.setPublishtime(data.getPublishTime());
                                if (data.getVideoContent().getCover() != null) {
                                    mNewsTextObject.setListimg(data.getVideoContent().getCover());
                                }
                                mNewsTextObject.setShare_url(data.getShareUrl());
                                NewsVideoDialog nidn = new NewsVideoDialog(BaoliaoDetailActivity.this);
                                nidn.setNewsObject(mNewsTextObject);
                                nidn.show();
                                return;
                            }
                            Log.i("createImageListener", "click");
                            String shareTitle = "";
                            if (TextUtils.isEmpty(data.getWordContent())) {
                            } else if (data.getWordContent().length() > 20) {
                                shareTitle = data.getWordContent().substring(0, 20);
                            } else {
                                shareTitle = data.getWordContent();
                            }
                            mNewsTextObject = new NewsTextObject();
                            mNewsTextObject.setTitle(shareTitle);
                            mNewsTextObject.setTxtcontent(data.getWordContent());
                            mNewsTextObject.setSource("");
                            mNewsTextObject.setPublishtime(data.getPublishTime());
                            if (data.getImgContent() != null && data.getImgContent().size() > 0) {
                                mNewsTextObject.setListimg(data.getImgContent().get(0).getUrl());
                            }
                            mNewsTextObject.setShare_url(data.getShareUrl());
                            NewsImageDialogNew nidn = new NewsImageDialogNew(BaoliaoDetailActivity.this);
                            nidn.setNewsObject(mNewsTextObject);
                            nidn.show();
                        }
                    })
                    .setBottomMenuListener(new IAlertShareDialog.BottomMenuClickListener() {
                        @Override
                        public void deletePost() {
                            CommonAppUtil.showSystemInfoDialog(BaoliaoDetailActivity.this, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteInfo(data);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }
                    })
                    .create().show();
        }
    }


    /**
     * 拨打电话之后回调给后台接口
     */
    private void callToUser(int intelligenceId) {
        // Posts the report id after a call has been placed. The response is only logged, and a
        // failed request shows a toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelligenceId", intelligenceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("callToUser", "intelligenceId: " + intelligenceId);
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseObj, String method) {
                Log.i("callToUser", "response: " + responseObj);
            }

            @Override
            public void onError(Exception ex, String method) {
                ToastTool.showToast("请求异常");
            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).exposeGainMobile(
                        HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 回复评论
     *
     * @param type         回复类型 0:一级评论回复  1：二级评论回复
     * @param commentList  父评论
     * @param positionInCL 子评论的位置以便进行回复
     */
    public void addComment(final int type, final CommentObjV7 commentList, final int positionInCL) {
        // Opens the reply dialog prefilled with "回复：" and the target's name. With COMMENT_FIRST
        // the prefix is added only when the parent has a non-empty user name. Submitting requires
        // login and goes to submitComment.
        if (commentList == null) {
            return;
        }
        String inputContent = "";
        if (COMMENT_FIRST == type) {
            if (commentList.getUser_name() != null && !commentList.getUser_name().equals("")) {
                inputContent = "回复：" + commentList.getUser_name();
            }
        } else {
            // For second-level replies the parent must have a children list that holds
            // positionInCL.
            inputContent = "回复：" + commentList.getChildren().get(positionInCL).getUser_name();
        }
        // The page zoom here is undone by turnDeploy when the dialog is dismissed.
        ViewTurnHelp.turnZoom(container);
        iPushCommentsDialog = new IPushCommentsDialog.Builder(this).setTempInfoCacheId(id_2).setIsInformationComment(true).setEditText(inputContent).setOndismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ViewTurnHelp.turnDeploy(container);
            }
        }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {
            @Override
            public void onSubmit(String inputText) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(BaoliaoDetailActivity.this);
                    return;
                }
                submitComment(type, commentList, inputText, positionInCL);
            }
        }).create();
        iPushCommentsDialog.show();
    }

    /**
     * 提交回复，成功后在本地追加一条二级评论
     */
    private void submitComment(int type, CommentObjV7 commentList, String inputText, int positionInCL) {
        // Rejects empty text with a toast. Otherwise it posts the reply against the chosen
        // target's inner id. On rc 0 it appends a locally built child to the parent comment
        // without reloading the list.
        if (inputText.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
        } else {
            String id = "";
            if (COMMENT_FIRST == type) {
                id = commentList.getInner_id();
            } else {
                id = commentList.getChildren().get(positionInCL).getInner_id();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("contentid", id_2);
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("comment_id", id);
                jsonObject.put("content", inputText);
                new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject responseObj, String method) {
                        Logger.d("添加评论-----：" + responseObj.toString());
                        try {
                            int resultCode = responseObj.getInt("rc");
                            String des = responseObj.getString("des");
                            if (resultCode == 0) {
                                //添加评论成功回调本地数据处理
                                UserInfo userInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(
                                        BaoliaoDetailActivity.this, "user_info", ""), UserInfo.class);
                                CommentObjV7.ChildrenBean subCommenteObj = new CommentObjV7.ChildrenBean();
                                subCommenteObj.setContent(inputText);
                                // "-9999" marks a locally built entry. showDeleteDialog skips the
                                // server delete for a comment with this inner id.
                                subCommenteObj.setInner_id("-9999");
                                subCommenteObj.setLev1("-88");
                                subCommenteObj.setUser_name(userInfo.getNickname());
                                subCommenteObj.setUser_id(userInfo.getUserid());
                                subCommenteObj.setParent_id(commentList.getInner_id());
                                // Only a reply to a child records the user being answered, taken
                                // from the child at positionInCL.
                                if (type == COMMENT_SECOND) {
                                    subCommenteObj.setTo_username(commentList.getChildren().get(positionInCL).getUser_name());
                                    subCommenteObj.setTo_userid(commentList.getChildren().get(positionInCL).getUser_id());
                                }
                                // The reply is appended to commentList, the comment it answers.
                                addCommentL2Success(commentList, subCommenteObj);
                                ToastTool.showLongToast("发布成功，等待审核");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception ex, String method) {
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception ex, String method) {
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                }).create()
                        .excute(HttpManagerUtil.createService(InfomationService.class).addSecondComment(HttpUtil.getRequestBody(jsonObject)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 二级评论回复成功
     */
    public void addCommentL2Success(CommentObjV7 parent, CommentObjV7.ChildrenBean child_list) {
        // Appends a locally built reply to parent, creating its child list when it is null,
        // and redraws the whole list.
        child_list.setSub_time("刚刚");
        if (parent.getChildren() == null) {
            List<CommentObjV7.ChildrenBean> mChildList = new ArrayList<>();
            mChildList.add(child_list);
            parent.setChildren(mChildList);
        } else {
            parent.getChildren().add(child_list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after every successful getData, not only the first. When the page was opened with
     * fromOuterComment, it reloads comment page 1 and scrolls to the comments.
     */
    private void stepToComment() {
        if (fromOuterComment) {
            if (adapter != null) {
                IntellObj obj = adapter.getTop();
                if (obj != null) {
                    adapter.setTop(obj);
                    refresh(true);
                }
            }
        }
    }

    /**
     * Opens the input dialog with a hint chosen by type. Any value other than 1 or 2 falls back to
     * the comment hint. On submit, after a login check, type 0 goes to publishChat, 1 to
     * addExposeReply and 2 to closeExpose.
     */
    private void speak(boolean useKeyBord, int type, boolean isGone) {//0:评论 1：跟进 2：结案
        String funcString = "";
        switch (type) {
            case 0:
            default:
                funcString = "友善评论是交流的起点";
                break;
            case 1:
                funcString = "请输入跟进进展";
                break;
            case 2:
                funcString = "请输入结案内容";
                break;
        }
        ViewTurnHelp.turnZoom(container);
        iPushCommentsDialog = new IPushCommentsDialog.Builder(this).setEditText(funcString).setTempInfoCacheId(id_2).
                setEmojGone(isGone).setEmojiKeyBord(useKeyBord).setIsInformationComment(true).
                setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewTurnHelp.turnDeploy(container);
                    }
                }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {
            @Override
            public void onSubmit(String inputText) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(BaoliaoDetailActivity.this);
                    return;
                }
                if (type == 0) {
                    publishChat(inputText);
                } else if (type == 1) {
                    addExposeReply(inputText);
                } else if (type == 2) {
                    closeExpose(inputText);
                }
            }
        }).create();
        iPushCommentsDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the base button again after observer.onError hid it.
        if (button.getVisibility() == View.GONE) {
            button.setVisibility(View.VISIBLE);
        }
    }

    //离开页面时释放视频播放
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Posts a top-level comment. On rc 0 it refreshes comment page 1 with a scroll and notifies
     * UserIntelligenceManager for this content id. When the response says canSeeMobile is "1", it
     * first updates the top item.
     */
    private void publishChat(String inputText) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("sourceid", id_2);
            jsonObject.put("content", inputText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseObj, String method) {
                try {
                    int resultCode = responseObj.getInt("rc");
                    if (resultCode == 0) {
                        String canSeeMobile = GsonTools.removeServerInfo(responseObj, "canSeeMobile");
                        if ("1".equals(canSeeMobile)) {
                            // The adapter's top item is changed in place and set again so the
                            // adapter takes up the new canSeeMobile value.
                            IntellObj intellObj = adapter.getTop();
                            intellObj.setCanSeeMobile(1);
                            adapter.setTop(intellObj);
                        }
                        refresh(true);
                        UserIntelligenceManager.changeIntelligenceCommentList(id_2);
                        ToastTool.showLongToast("发布成功，等待审核");

                        isEmpty = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception ex, String method) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception ex, String method) {
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }).create()
                .excute(HttpManagerUtil.createService(InfomationService.class).addComment(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 添加跟进评论
     */
    private void addExposeReply(String inputText) {
        // Posts follow-up text with id_2 as the intelligence id. Only code 200 counts as success,
        // and it reloads the whole page through getData. Every failure path shows the same toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelligenceId", id_2);
            jsonObject.put("content", inputText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseObj, String method) {
                Log.i("closeExpose", "" + responseObj);
                try {
                    int code = responseObj.getInt("code");
                    if (code == 200) {
                        showToast("跟进成功");
                        getData();
                    } else {
                        showToast("跟进失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("跟进失败，请稍后再试");
                }
            }

            @Override
            public void onError(Exception ex, String method) {
                showToast("跟进失败，请稍后再试");
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception ex, String method) {
                showToast("跟进失败，请稍后再试");
            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).addExposeReply(
                        HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 关闭结案
     */
    private void closeExpose(String inputText) {
        // Same request and handling as addExposeReply, sent to the close endpoint. Success reloads
        // the page so the new flow status resets the bottom bar.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelligenceId", id_2);
            jsonObject.put("content", inputText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject responseObj, String method) {
                Log.i("closeExpose", "" + responseObj);
                try {
                    int code = responseObj.getInt("code");
                    if (code == 200) {
                        showToast("结案成功");
                        getData();
                    } else {
                        showToast("结案失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("结案失败，请稍后再试");
                }
            }

            @Override
            public void onError(Exception ex, String method) {
                showToast("结案失败，请稍后再试");
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception ex, String method) {
                showToast("结案失败，请稍后再试");
            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).closeIntellgenceExpose(
                        HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results go to UMShareAPI first, before the request codes of this page are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode== REQUESET_CODE_TRNASMIT_INFORMATION && resultCode== RESULT_OK){
            // 转投成功，刷新页面
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                   getData();
                }
            },500);
        }
        // A result for request code 255 that returns RESULT_OK reloads the page at once.
        if (requestCode == 255 && resultCode == RESULT_OK) {
            getData();
        }
    }


    /**
     * Reloads only the comments, from page 1 with paging re-enabled. The report detail is not
     * fetched again, and isLodingMore is left unchanged.
     */
    public void refresh(final boolean needsmooth) {
        PAGE_NO = 1;
        isHasMore = true;
        getComments(needsmooth);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Undoes what initView and getData set up: the EventBus registration, the pending zip
        // subscription, the login listeners and any playing video.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unsubscribe();
        LoginListenManager.unRegisterItemState(this);
        LoginListenManager.unRegisterItemState2(this);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the current player reports the state and screen values checked here, the back press
        // goes to the player instead of closing the page.
        if (JCVideoPlayerManager.listener() != null) {
            JCVideoPlayer jcVideoPlayer = JCVideoPlayerManager.listener();
            if (jcVideoPlayer.currentState == 2 && jcVideoPlayer.currentScreen == 1) {
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();

    }

    @Override
    public void onUserLoginChanged() {
        // After a login, skipToNext runs and clears the pending action.
        if (CommonAppUtil.isLogin()) {
            skipToNext();
        }
    }

    /**
     * 退出登录时清除待跳转状态
     */
    @Override
    public void onUserUnLogin() {
        isNeedSkip = false;
        skipTo = null;

    }

    /**
     * 记录登录后需要继续的操作
     */
    public void needSkipTo(String to) {
        isNeedSkip = true;
        skipTo = to;
    }

    /**
     * 登录后继续之前的操作
     */
    public void skipToNext() {
        if (isNeedSkip && skipTo != null) {
            if (skipTo.equals("infor_zan")) {
            } else if (skipTo.equals("comment_zan")) {
            }
        }
        // Pending state is cleared whether or not a stored action matched.
        skipTo = null;
        isNeedSkip = false;
    }

    protected void unsubscribe() {
        // Unsubscribes only a subscription that exists and is still active, so repeated calls do
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 删除我的报料
     */
    public void deleteInfo(final IntellObj obj) {
        // Posts the report id for deletion. On rc "0" it marks obj for removal, posts it on the
        // de.greenrobot EventBus and closes the page. That is a different bus from the
        // org.greenrobot one this activity registers with. Any other reply shows des when there is
        // one.
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("token", MyApplication.getUserToken());
            jsonobject.put("detailid", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject responseObj, String method) {
                String rc = null;
                String des = null;
                try {
                    rc = responseObj.getString("rc");
                    des = responseObj.getString("des");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    ToastTool.showToast("删除成功!");
                    obj.setNeedDel(true);
                    de.greenrobot.event.EventBus.getDefault().post(obj);
                    finish();
                } else if (des != null) {
                    ToastTool.showToast(des);
                }

            }

            @Override
            public void onError(Exception ex, String method) {
                ToastTool.showToast(BaoliaoDetailActivity.this.getResources().getString(R.string.network_fail_info));

            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(jsonobject)));
    }

    /**
     * 详情   评论点赞
     *
     * @param commentid 评论id
     */
    private void zanComment(String commentid) {
        // The liked check uses commentObjV7, so the caller must have set it to the comment whose
        // id is passed.
        if (commentObjV7.getIsZan()) {
            CommonAppUtil.showCustomToast(this, getString(R.string.zan_already));
        } else {
            JSONObject jsonobject = new JSONObject();
            try {
                jsonobject.put("token", MyApplication.getUserToken());
                jsonobject.put("innerId", commentid);

                new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject responseObj, String method) {
                        Log.i("infomationDetailLike", "" + responseObj);
                        String rc = null;
                        try {
                            rc = responseObj.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            UserInfo userInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(
                                    BaoliaoDetailActivity.this, "user_info", ""), UserInfo.class);

                            // On success the comment is marked liked and a praise entry with the
                            // user's avatar is put first in its praise list. The whole list is
                            // then redrawn.
                            commentObjV7.setIsZan(true);
                            CommentObjV7.PraiseListBean bean = new CommentObjV7.PraiseListBean();
                            if (userInfo != null) {
                                bean.setHead_img(userInfo.getHeadpic());
                            }
                            commentObjV7.getPraise_list().add(0, bean);
                            adapter.notifyDataSetChanged();
                        } else {
                            CommonAppUtil.showCustomToast(BaoliaoDetailActivity.this, "您已经赞过了！");

                        }
                    }

                    @Override
                    public void onError(Exception ex, String method) {

                    }
                }).create().excute(HttpManagerUtil.createService(InfomationService.class)
                        .praiseIntellComment(HttpUtil.getRequestBody(jsonobject)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除评论Dialog
     */
    public void showDeleteDialog() {
        // On confirm the comment is removed from detaillist and redrawn at once, without waiting
        // for the server. The server delete is skipped for the "-9999" local marker.
        CommonAppUtil.showSystemInfoDialog(this, "确认删除该评论?", "", "确定",
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!commentObjV7.getInner_id().equals("-9999")) {
                            delComment(commentObjV7.getInner_id());
                        }
                        detaillist.remove(commentObjV7);
                        adapter.notifyDataSetChanged();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * 删除评论
     */
    private void delComment(String inner) {
        // Only shows a toast: "删除成功" on rc 0, or the volley error text on failure. The list was
        // already updated by showDeleteDialog.
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("token", MyApplication.getUserToken());
            jsonobject.put("innerId", inner);

            new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject responseObj, String method) {
                    try {
                        int rc = responseObj.getInt("rc");
                        if (rc == 0) {
                            ToastTool.showToast("删除成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Exception ex, String method) {
                    showToast(getResources().getString(R.string.volley_error));
                }
            }).create().excute(HttpManagerUtil.createService(InfomationService.class)
                    .deleteIntellComment(HttpUtil.getRequestBody(jsonobject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void doLeftButtonEvent() {
        // The left title button closes the page directly and skips onBackPressed's video check.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends a like for the report. On rc "0" the number currently shown in tv is read back as an
     * integer, or taken from the report when it is not a plain number, and increased by one.
     */
    public void praiseInfo(IntellObj baoliao, TextView tv) {
        // If tv shows "12", the new count is 13. If it shows "1.2万", which is not all digits, the
        // report's own like count is used, for example 12345 becomes 12346 and is shown as "1.2万".
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("token", MyApplication.getUserToken());
            jsonobject.put("innerId", baoliao.getInnerId());
            new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject responseObj, String method) {
                    String rc = null;
                    try {
                        rc = responseObj.getString("rc");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                        String old = tv.getText().toString();
                        int zan = !TextUtils.isEmpty(old) && TextUtils.isDigitsOnly(old) ? Integer.parseInt(old) : baoliao.getLikeCount();
                        int zan2 = zan + 1;
                        if (zan2 == 0) {
                            tv_zan_count.setVisibility(View.GONE);
                            frameLayout2.setVisibility(View.INVISIBLE);
                        } else if (zan2 > 0 && zan2 < 9999) {
                            tv_zan_count.setVisibility(View.VISIBLE);
                            tv_zan_count.setText(zan2 + "");
                            iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                            frameLayout2.setVisibility(View.VISIBLE);
                        } else {
                            float zanWan = zan2 / 10000.0f;
                            DecimalFormat decimalFormat = new DecimalFormat("#.0");
                            String p = decimalFormat.format(zanWan) + "万";
                            tv_zan_count.setText(p);
                            tv_zan_count.setVisibility(View.VISIBLE);
                            iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                            frameLayout2.setVisibility(View.VISIBLE);
                        }
                        String praiseCountOld = tv.getText().toString();

                    }
                    // currentLikeLimit is read from every response, whatever rc was. A value of
                    // "1" records the like on the report object so layout_zan does not send it
                    // again.
                    String def = GsonTools.removeServerInfo(responseObj, "currentLikeLimit");
                    if ("1".equals(def)) {
                        baoliao.setCurrentLikeLimit(1);
                        iv_zan_image.setImageResource(R.mipmap.icon_zan_red);
                        frameLayout2.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError(Exception ex, String method) {
                    ToastTool.showToast(BaoliaoDetailActivity.this.getResources().getString(R.string.network_fail_info));
                }
            }).create().excute(HttpManagerUtil.createService(InfomationService.class)
                    .praiseIntellInfo(HttpUtil.getRequestBody(jsonobject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The login callback that takes a string does nothing on this page. Login changes are handled
     * in onUserLoginChanged.
     */
    @Override
    public void onUserLoinChanged(String s) {
    }
}
