/*
 * Shows one question post with its answers and lets the user answer, reply to answers, like, copy,
 * delete or accept answers, follow the question, and share or invite others. getData zips two
 * requests, the question and its first page of comments, into the shared observer, which fills the
 * adapter, the collapsed user bar, the badge and the follow button. Later pages come from
 * getComments, which appends into detaillist, the same list object the adapter is handed. PAGE_NO,
 * isHasMore and isLodingMore are shared by pull-to-refresh, load-more, refresh() and onLoaded().
 * Row taps store the tapped row in commentObjV7, which the delete, like and reply paths read
 * afterwards.
 */
package com.project.module_intelligence.infopost.activity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.adapter.CommentsAdapter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.manager.UserIntelligenceManager;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.IntellObj;
import com.project.common.obj.NewsTextObject;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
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
import com.project.module_intelligence.infopost.adapter.QuestionDetailAdapter;
import com.project.module_intelligence.infopost.holder.QuestionDetailTopHolder;
import com.project.module_intelligence.utils.InfoPostDetailUtil;
import com.project.module_intelligence.view.InviteAnswerShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Registered with ARouter under this path so other modules can open it by path; initView reads the
 * extras contentid, msgId, operaType, fromOuterComment, flag, is_video and isLastOneMessage from
 * the launching intent.
 */
@Route(path = "/module_intelligence/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener , LoginListenManager.OnLoginChangeListener, LoginListenManager.OnUnLoginListener {


    /**
     * Created in initUI; it holds the question (setTop), the comment-count header, the comment
     * rows and the footer state set by this activity.
     */
    QuestionDetailAdapter adapter;
    SmartRefreshLayout bgaRefreshLayout;
    /**
     * The comment rows on screen. This same list object is passed to adapter.setItems and
     * setDetaillist, so in-place clear, add and remove calls show up after notifyDataSetChanged.
     * Positions from adapter callbacks index straight into it.
     */
    List<CommentObjV7> detaillist = new ArrayList<>();
    /**
     * Per instance, so each screen loads, comments on and shares the question it was opened with.
     */
    String contentId;

    /**
     * Input dialog built by addComment or speak; each call replaces the previous one.
     */
    IPushCommentsDialog iPushCommentsDialog;

    static String flag;
    /**
     * Reply level passed through addComment to submitComment: COMMENT_FIRST replies to the row's
     * comment itself, COMMENT_SECOND to the child at the given position in that comment's children
     * list.
     */
    private final static int COMMENT_FIRST = 0;
    private final static int COMMENT_SECOND = 1;

    /**
     * Rows whose inner id equals this value are stripped from detaillist each time a comment page
     * is applied in getComments.
     */
    private final static String LOCAL_SOURCE_ID = "-10000";
    RelativeLayout container;

    /**
     * The row last tapped in the list. The adapter callbacks set it before showDeleteDialog,
     * zanComment or addComment run, and those methods read the field again when the dialog is
     * confirmed or the response arrives.
     */
    CommentObjV7 commentObjV7;

    /**
     * When true, stepToComment reloads the first comment page and scrolls to the comments after
     * each completed question load.
     */
    private boolean fromOuterComment = false;
    /**
     * The question from the latest onNext. It starts as an empty object so click handlers get past
     * their null checks before loading finishes; onNext may set it to null.
     */
    IntellObj data = new IntellObj();
    ClipboardManager clipboardManager;

    /**
     * 是否有下一页
     */
    boolean isHasMore = true;

    //默认评论列表排序规则
    int orderflag = 1;
    /**
     * Together with orderflag, decides where addCommentSuccess puts a new comment: is_official 0
     * with orderflag 1 inserts at index 0, is_official 0 with orderflag 2 appends at the end, and
     * any other combination inserts nothing.
     */
    int is_official = 0;
    /**
     * One-based page number sent as pageNo. Pull-to-refresh and refresh() reset it to 1, load-more
     * raises it by one, and the network error listener lowers it again only while it is above 1.
     */
    int PAGE_NO = 1;
    RecyclerView recyclerView;

    boolean isEmpty = false;

    /**
     * Both animate headerView's top padding between 0 and minus 40dp over 400ms; see
     * initHeaderAnimator.
     */
    ValueAnimator downAnimator;
    ValueAnimator upAnimator;

    LoadingControl loadingControl;
    /**
     * True while a page request is running, which blocks load-more; only onLoaded clears it.
     */
    boolean isLodingMore = false;

    int text = 0;
    private RelativeLayout headerView;
    private RelativeLayout header_user_lay;
    private CircleImageView header_usratvtar;
    private TextView header_user_name;
    String[] infoAttris = new String[]{"情报名称", "情报时间"};
    String is_video;
    boolean isTrack = false;
    /**
     * isNeedSkip and skipTo record an action to resume after login; needSkipTo sets them, and
     * skipToNext or onUserUnLogin clears them.
     */
    boolean isNeedSkip = false;
    String skipTo;
    private ImageView info_post_mark;
    Subscription subscription;
    /**
     * intelligence_id, userHeadImage and userName are filled by the top holder's call listener
     * registered in initView.
     */
    private int intelligence_id;
    private TextView focus_question_btn;
    private String userHeadImage;
    private String userName;
    /**
     * True only when the logged-in user id equals the publisher id, i.e. the question owner is
     * viewing; passed to the adapter to show the accept button.
     */
    private boolean isShowAccept = false;
    /**
     * Set true when an answer is accepted here; finish() then posts data with replyInfo on
     * EventBus. Reset to false in initView.
     */
    private boolean isNeedUpdateAnswer = false;
    /**
     * Author name and content of the accepted answer, filled by adoptionAnswer; created in
     * initView.
     */
    private IntellObj.QuestionReplyInfo replyInfo;
    /**
     * 1 when the user follows the question. It is set from isInterest in onNext, flipped after a
     * successful focusQuestion, and decides which value focusQuestion sends.
     */
    private int isLike = 0;
    private AppBarLayout appBarLayout;
    /**
     * When msgId is non-empty, initView passes msgId and operaType to readMsgInfo.
     */
    private String msgId;
    private String operaType;


    /**
     * Entry point: inflates the layout, builds the header animators, reads the intent extras, then
     * calls initUI, which creates the adapter and starts the first load before the row listeners
     * below are attached.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_post_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The animator listeners only use headerView when they run, so they can be built before
        // initUI assigns it.
        initHeaderAnimator();
        StatusBarUtil.StatusBarLightMode(this);
        setBack();
        setRight();
        // Each string extra falls back to "" so later equals and isEmpty calls need no null check.
        contentId = getIntent().getStringExtra("contentid") == null ? "" : getIntent().getStringExtra("contentid");
        msgId = getIntent().getStringExtra("msgId") == null ? "" : getIntent().getStringExtra("msgId");
        operaType = getIntent().getStringExtra("operaType") == null ? "" : getIntent().getStringExtra("operaType");
        fromOuterComment = getIntent().getBooleanExtra("fromOuterComment", false);
        flag = getIntent().getStringExtra("flag") == null ? "" : getIntent().getStringExtra("flag");
        is_video = getIntent().getStringExtra("is_video") == null ? "" : getIntent().getStringExtra("is_video");
        isLastOneMessage = getIntent().getBooleanExtra("isLastOneMessage", false);
        // Must come before the adapter.set... calls below, because initUI is where the adapter is
        // created; getData runs asynchronously, so its results arrive after these listeners are
        // attached.
        initUI();
        adapter.setOnPushCommentBtnListener(new CommentsAdapter.OnPushCommentBtnListener() {
            @Override
            public void onPushCommentBtnClick(int itemPostion, int commentBtnType) {
                if (detaillist == null) return;
                // Stored in the field, not passed on, because showDeleteDialog and zanComment read
                // commentObjV7 themselves.
                commentObjV7 = detaillist.get(itemPostion);
                switch (commentBtnType) {
                    case 0xbc://删除
                        showDeleteDialog();
                        break;
                    case 0xab://点赞
                        // Without login, the like is recorded as a pending "comment_zan" action
                        // before the login dialog; onUserLoginChanged later calls skipToNext.
                        if (!CommonAppUtil.isLogin()) {
                            needSkipTo("comment_zan");
                            CommonAppUtil.showLoginDialog(QuestionDetailActivity.this);
                            return;
                        }
                        zanComment(commentObjV7.getInner_id());
                        break;
                    case 0xaa://回复
                        // A first-level reply: the row's own position is passed as the third
                        // argument, but for COMMENT_FIRST neither addComment nor submitComment
                        // indexes children with it.
                        addComment(COMMENT_FIRST, detaillist.get(itemPostion), itemPostion);
                        break;
                    case 0xbb://复制
                        // Copies the row's comment text to the clipboard as plain text under the
                        // label "clip".
                        ClipData clipData = ClipData.newPlainText("clip", detaillist.get(itemPostion).getContent());
                        clipboardManager.setPrimaryClip(clipData);
                        showToast("已复制到剪贴板");
                        break;
                }

            }
        });
        // The top holder reports the question id, the publisher avatar and the name, which are
        // kept in fields.
        adapter.setICallListener(new QuestionDetailTopHolder.IReplyCommentToCallListener() {
            @Override
            public void onCall(boolean isAdd, int intelligenceId, String userHeadImg, String userName) {
                intelligence_id = intelligenceId;
                userHeadImage = userHeadImg;
                QuestionDetailActivity.this.userName = userName;
            }
        });
        findViewById(R.id.tv_speak).setOnClickListener(this);
        findViewById(R.id.tv_invite).setOnClickListener(this);
        // Only when the screen was opened with a message id does the base class mark that message
        // read, using operaType, msgId and contentId.
        if (!CommonAppUtil.isEmpty(msgId)) {
            super.readMsgInfo(operaType, msgId, contentId);
        }
        // Starts with no accepted answer, so finish() posts nothing unless an answer is accepted
        // on this screen.
        isNeedUpdateAnswer = false;
        replyInfo = new IntellObj.QuestionReplyInfo();
    }

    /**
     * Finds the views, wires refresh and load-more, creates the adapter and its listeners, and
     * starts the first load or shows the offline state.
     */
    public void initUI() {
        container = (RelativeLayout) findViewById(R.id.container_layout);
        appBarLayout = findViewById(R.id.appbar);
        bgaRefreshLayout = (SmartRefreshLayout) findViewById(R.id.bgaRefresh);
        bgaRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        bgaRefreshLayout.setEnableLoadMore(true);//是否启用加载更多功能
        bgaRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the question and the first page through getData. Setting
                // isLodingMore true blocks load-more until onLoaded clears it on completion or
                // error.
                PAGE_NO = 1;
                isHasMore = true;
                isLodingMore = true;
                getData();
                bgaRefreshLayout.setEnableLoadMore(true);
            }
        });
        bgaRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only one page request runs at a time. PAGE_NO is raised before the call and is
                // rolled back on a network failure, so a failed page is requested again next time.
                if (isHasMore && !isLodingMore) {
                    isLodingMore = true;
                    PAGE_NO++;
                    getComments(false);
                } else {
                    bgaRefreshLayout.finishLoadMore();
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Lets the pool keep up to 10 recycled views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        info_post_mark = (ImageView) findViewById(R.id.info_post_mark);
        header_user_lay = (RelativeLayout) findViewById(R.id.header_user_lay);
        header_usratvtar = (CircleImageView) findViewById(R.id.header_usratvtar);
        header_user_name = (TextView) findViewById(R.id.header_user_name);
        headerView = (RelativeLayout) findViewById(R.id.title_bar);
        focus_question_btn = (TextView) findViewById(R.id.focus_question_btn);
        // The loading overlay covers container; tapping reload in the failure state calls getData
        // again.
        loadingControl = new LoadingControl(container, new LoadingReloadListener() {
                    @Override
                    public void onReload() {
                        getData();
                    }
                },
                false,
                true);
        // Offline: the failure state is shown with no request sent, and loading starts only
        // through the overlay's reload.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
        } else {
            loadingControl.show();
            getData();
        }

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Item actions from the question card: delete asks for confirmation and then calls
        // deleteInfo; accept calls adoptionAnswer when both objects are non-null.
        adapter.setAdapterItemListener(new QuestionDetailAdapter.AdapterItemListener() {
            @Override
            public void onDeleteClickListener(IntellObj intellObj) {
                CommonAppUtil.showSystemInfoDialog(QuestionDetailActivity.this, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteInfo(intellObj);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

            }

            @Override
            public void onAcceptClickListener(IntellObj intellObj, CommentObjV7 commentObjV7, final int position) {
                //采纳
                if (intellObj == null) return;
                if (commentObjV7 == null) return;
                // The numeric question id is sent as a string through string concatenation.
                String intellIngenceId = intellObj.getInnerId() + "";
                adoptionAnswer(intellIngenceId, commentObjV7, position);

            }
        });
        adapter.setOnClickComment2ListViewItemListener(new QuestionDetailAdapter.OnClickComment2ListViewItemListener() {
            @Override
            public void onClickComment2ListViewItem(int position, int childPosition) {
                // position picks the parent row, and childPosition is forwarded as the position,
                // so addComment and submitComment index the parent's children with it.
                if (detaillist == null) return;
                commentObjV7 = detaillist.get(position);
                addComment(COMMENT_SECOND, commentObjV7, childPosition);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是负数
                Log.i("appbarLayoutOffset", verticalOffset + "");
                // The offset is negative while the app bar collapses, so its absolute value is the
                // distance scrolled.
                moveHeaderView(Math.abs(verticalOffset));
            }
        });
        header_user_lay.setOnClickListener(this);
        focus_question_btn.setOnClickListener(this);
    }

    /**
     * Accepts an answer by posting intelligenceId and commentId. Only response code 200 counts as
     * success; any other code, a parse error or either error callback shows the same failure toast
     * and changes nothing.
     */
    private void adoptionAnswer(String intelligenceId, CommentObjV7 commentObjV7, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelligenceId", intelligenceId);
            jsonObject.put("commentId", commentObjV7.getInner_id());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String reqCode) {
                        try {
                            int code = response.getInt("code");
                            if (code == 200) {
                                showToast("采纳成功");
                                // Only the row at position is marked accepted and all others are
                                // cleared, so one accepted answer shows at a time. Example:
                                // position 2 of 4 rows gives flags 0, 0, 1, 0.
                                for (int i = 0; i < detaillist.size(); i++) {
                                    if (i == position) {
                                        detaillist.get(i).setIsAdoption(1);
                                    } else {
                                        detaillist.get(i).setIsAdoption(0);
                                    }
                                }
                                // Remembers the accepted answer so finish() can report it back
                                // through EventBus.
                                if (data != null) {
                                    isNeedUpdateAnswer = true;
                                    replyInfo.setReplyTor(commentObjV7.getUser_name());
                                    replyInfo.setContent(commentObjV7.getContent());
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast("采纳失败，请稍后再试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("采纳失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Exception e, String reqCode) {
                        showToast("采纳失败，请稍后再试");
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String reqCode) {
                        showToast("采纳失败，请稍后再试");
                    }
                }).create();
        manager.excute(HttpManagerUtil.createMSService(Infomation2Service.class).adoptionAnswer(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * Shows the publisher bar once the app bar has scrolled at least 40dp. Example: where 40dp is
     * 120px, an offset of minus 150 gives 150, which is at least 120, so the bar shows; minus 100
     * hides it.
     */
    public void moveHeaderView(int position) {
        //需要显示
        if (position >= ScreenUtils.dip2px(40)) {
            header_user_lay.setVisibility(View.VISIBLE);
        } else {
            header_user_lay.setVisibility(View.GONE);
        }
    }

    /**
     * upAnimator moves headerView's top padding from 0 to minus 40dp and downAnimator moves it
     * back, each over 400ms; both write the same padding property.
     */
    private void initHeaderAnimator() {
        int padding = CommonAppUtil.dip2px(this, 40);
        upAnimator = ValueAnimator.ofInt(0, -padding);
        downAnimator = ValueAnimator.ofInt(-padding, 0);

        upAnimator.setDuration(400);
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                headerView.setPadding(0, curValue, 0, 0);
            }
        });
        downAnimator.setDuration(400);
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                headerView.setPadding(0, curValue, 0, 0);
            }
        });
    }

    /**
     * Opens the share sheet for the question. It needs publisher info and status "2"; any other
     * status shows a review toast and returns before anything is built.
     */
    @Override
    protected void doRightButtonEvent() {
        super.doRightButtonEvent();
        if (data == null) return;
        if (data.getPublishInfo() == null) return;
        String title_str = "";
        if (data != null) {
            if (!"2".equals(data.getStatus())) {
                ToastTool.showLongToast("该提问正在审核中");
                return;
            }
            if (!TextUtils.isEmpty(data.getWordContent())) {
                // The share title is the first 20 characters of the text. Example: a 30-character
                // question gives characters 0 to 19; a 12-character one is used whole.
                if (data.getWordContent().length() > 20) {
                    title_str = data.getWordContent().substring(0, 20);
                } else {
                    title_str = data.getWordContent();
                }
            }
        }

        String logo = "";
        // The share image is the first image of the question held by the adapter, or "" when there
        // is none.
        if (adapter.getTop() != null && adapter.getTop().getImgContent().size() > 0) {
            logo = adapter.getTop().getImgContent().get(0).getUrl();
        }


        String publisId = data.getPublishInfo().getInnerId() + "";
        boolean isHideBottomLayout = false;
        // The delete entry stays hidden unless the user is logged in and their id equals the
        // publisher id as a string.
        if (!CommonAppUtil.isLogin() || !publisId.equals(CommonAppUtil.getUserId())) {
            isHideBottomLayout = true;
        }
        IAlertShareDialog.Builder dialog = new IAlertShareDialog.Builder(QuestionDetailActivity.this).setRelayType("6").setCreatedId(data.getPublishInfo().getInnerId() + "")
                .setContentId(data.getInnerId() + "").setIsHideMenu(false)
                .setIsHideQzone(true)           // 设置隐藏QZone
                .setIsHideCreateImg(false)      // 设置隐藏生成图片
                .setNewsId(contentId)   // 新闻ID
                .setIsHideFontSize(true)        // 设置隐藏字号
                .setIsHideReport(true)       // 设置隐藏举报
                .setIsHideSub(true)          // 设置隐藏关注
                .setIsHideBottomLay(isHideBottomLayout) //设置隐藏删除
                .setShareImg(logo).setShare("" + title_str, data.getShareUrl(), "" + title_str)
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                    @Override
                    public void createImage() {

                        // For a question with a video URL, the generated card is a video card
                        // using the cover; otherwise it is an image card using the first image, if
                        // any.
                        if (data.getVideoContent() != null && !CommonAppUtil.isEmpty(data.getVideoContent().getUrl())) {
                            NewsTextObject textObject = new NewsTextObject();
                            textObject.setTitle(data.getPublishInfo().getNickName());
                            textObject.setTxtcontent(data.getWordContent());
                            textObject.setSource("");
                            textObject.setPublishtime(data.getPublishTime());
                            if (data.getVideoContent().getCover() != null) {
                                textObject.setListimg(data.getVideoContent().getCover());
                            }
                            textObject.setShare_url(data.getShareUrl());
                            NewsVideoDialog dialog = new NewsVideoDialog(QuestionDetailActivity.this);
                            dialog.setNewsObject(textObject);
                            dialog.show();
                        } else {
                            //分享
                            Log.i("createImageListener", "click");
                            NewsTextObject textObject = new NewsTextObject();
                            textObject.setTitle(data.getPublishInfo().getNickName());
                            textObject.setTxtcontent(data.getWordContent());
                            textObject.setSource("");
                            textObject.setPublishtime(data.getPublishTime());
                            if (data.getImgContent() != null && data.getImgContent().size() > 0) {
                                textObject.setListimg(data.getImgContent().get(0).getUrl());
                            }
                            textObject.setShare_url(data.getShareUrl());
                            NewsImageDialogNew nidn = new NewsImageDialogNew(QuestionDetailActivity.this);
                            nidn.setNewsObject(textObject);
                            nidn.show();
                        }
                    }
                });
        dialog.setBottomMenuListener(new IAlertShareDialog.BottomMenuClickListener() {
            @Override
            public void deletePost() {
                // Deleting from the share sheet deletes this question; on success deleteInfo posts
                // the object and closes the screen.
                CommonAppUtil.showSystemInfoDialog(QuestionDetailActivity.this, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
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
        });
        dialog.create().show();
    }

    /**
     * Builds a share sheet with the menu hidden whose link is data.getInvitingAssistance(), using
     * the same 20-character title cut and first-image logo as doRightButtonEvent.
     */
    protected void invite() {
        super.doRightButtonEvent();
        String logo = "";
        logo = adapter.getTop().getImgContent().size() > 0 ? adapter.getTop().getImgContent().get(0).getUrl() : "";
        String title_str = "";
        if (data.getWordContent().length() > 20) {
            title_str = data.getWordContent().substring(0, 20);
        } else {
            title_str = data.getWordContent();
        }
        new IAlertShareDialog.Builder(QuestionDetailActivity.this).setIsHideMenu(true)
                .setIsHideQzone(true)           // 设置隐藏QZone
                .setShare(title_str, data.getInvitingAssistance(), title_str)
                .setShareImg(logo).create().show();
    }

    /**
     * 获取提问的数据
     */
    public void getData() {
        // Drops any load still in flight so a previous request can't deliver into the observer
        // after a reload.
        unsubscribe();
        // zip waits for both sources and emits once, pairing the question with the comment list;
        // the observer then gets the question. If either source errors, zip errors and
        // observer.onError runs. Subscription is on the io scheduler and results are observed on
        // the main thread because the observer touches views.
        subscription = Observable.zip(
                InfoPostDetailUtil.getInstance().getTopData(contentId, QuestionDetailActivity.this),
                InfoPostDetailUtil.getInstance().getCommentList(contentId, this),
                new Func2<IntellObj, List<CommentObjV7>, IntellObj>() {
                    @Override
                    public IntellObj call(final IntellObj intellObj, List<CommentObjV7> comments) {
                        // Both sources deliver on the main thread (HttpManagerUtil observes there), so
                        // detaillist is replaced there; a null comment list leaves it empty.
                        detaillist.clear();
                        if (comments != null) {
                            detaillist.addAll(comments);
                        }
                        return intellObj;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取评论
     *
     * @param isNeedSmooth 是否需要滚动到第一条
     */
    public void getComments(final boolean isNeedSmooth) {
        // Requests one page of 15 comments for contentId at PAGE_NO, with the user token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("innerId", contentId);
            jsonObject.put("pageNo", PAGE_NO);
            jsonObject.put("pageSize", 15);
            jsonObject.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("--------------" + is_official + "--------------" + orderflag);
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String reqCode) {
                        // Called first so the loading flag and both refresh animations stop
                        // whatever the response holds.
                        onLoaded();
                        try {
                            String rc = response.getString("rc");
                            // The comment array is taken out as a string. Null or "[]" means no
                            // more pages: isHasMore goes false and an end footer is set, without
                            // looking at rc.
                            String content = GsonTools.removeServerInfo(response, "commentlist");
                            if (content == null || content.equals("[]")) {
                                isHasMore = false;
                                adapter.setFooter(new CommonFooterData());
                                onLoaded();
                                return;
                            }
                            // Only rc "0" changes the list; any other code leaves the rows as they
                            // were.
                            if (TextUtils.equals(rc, "0")) {
                                List<CommentObjV7> list = GsonTools.changeGsonToList(content, CommentObjV7.class);
                                // Page 1 replaces the rows and later pages append. Example: with
                                // PAGE_NO 3, the 30 rows from pages 1 and 2 stay and up to 15 more
                                // are added.
                                if (PAGE_NO == 1) {
                                    detaillist.clear();
                                }
                                // Removal goes through the iterator so the list can change during
                                // traversal without a ConcurrentModificationException.
                                Iterator<CommentObjV7> dataItera = detaillist.iterator();
                                while (dataItera.hasNext()) {
                                    if (LOCAL_SOURCE_ID.equals(dataItera.next().getInner_id())) {
                                        dataItera.remove();
                                    }
                                }
                                // A parsed page with no rows ends paging exactly like an empty
                                // array.
                                if (list.size() > 0) {
                                    detaillist.addAll(list);
                                    adapter.setItems(detaillist);
                                    adapter.setDetaillist(detaillist);
                                    adapter.setFooter(null);
                                } else {
                                    isHasMore = false;
                                    adapter.setFooter(new CommonFooterData());
                                }
                                // When asked and at least one comment exists, the list jumps to
                                // adapter position 2 (1 + 1).
                                if (isNeedSmooth && detaillist.size() >= 1) {
                                    recyclerView.scrollToPosition(1 + 1);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing field ends up here: the server's "des" message is shown if
                            // present.
                            e.printStackTrace();
                            try {
                                String des = response.getString("des");
                                showToast(des);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            onLoaded();
                        }
                    }

                    @Override
                    public void onError(Exception e, String reqCode) {
                        onLoaded();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String reqCode) {
                        // Rolls back the page raised by load-more so the same page is asked for
                        // next time; page 1 is never lowered.
                        if (PAGE_NO > 1) {
                            PAGE_NO--;
                        }
                        onLoaded();
                        ToastTool.showToast(getString(R.string.network_fail_info));
                    }
                })
                .create();
        manager.excute(HttpManagerUtil.createService(InfomationService.class).getIntellCommentListInfo(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 当成功返回数据后
     */
    public void onLoaded() {
        // Reached from every completion path of getData and getComments; clearing isLodingMore
        // re-enables load-more.
        isLodingMore = false;
        bgaRefreshLayout.finishRefresh();
        bgaRefreshLayout.finishLoadMore();
    }

    /**
     * Routes the four click targets. Every action except opening the publisher's profile requires
     * status "2", and invite and follow also require login.
     */
    @Override
    public void onClick(View v) {
        // The publisher bar opens the user center with the publisher's type, id, nickname, avatar
        // and volunteer flag.
        if (v.getId() == R.id.header_user_lay) {
            if (data == null) return;
            IntellObj.PublishInfoBean publishInfo = data.getPublishInfo();
            if (publishInfo == null || TextUtils.isEmpty(publishInfo.getInnerId() + "")) return;
            CommonAppUtil.enterUserCenter(QuestionDetailActivity.this, publishInfo.getUserType() + "", publishInfo.getInnerId() + "", publishInfo.getNickName(), publishInfo.getHeadImg(), publishInfo.getVolunteer_flag());
        } else if (v.getId() == R.id.tv_speak) {
            //回答
            if (data == null) return;
            // Answering is allowed only at status "2"; any other status, including null, shows the
            // review toast.
            String status = data.getStatus();
            if (status != null && status.equals("2")) {
                speak(false);
            } else {
                showToast("正在审核中，暂时无法进行回答");
            }

        } else if (v.getId() == R.id.tv_invite) {
            //邀请
            if (!(CommonAppUtil.isLogin())) {
                CommonAppUtil.showLoginDialog(QuestionDetailActivity.this);
                return;
            }
            if (data == null) return;
            // The question counts as answered when any loaded row has isAdoption 1; only the pages
            // loaded so far are checked.
            boolean isQuestionFinish = false;
            if (detaillist != null) {
                for (int i = 0; i < detaillist.size(); i++) {
                    if (detaillist.get(i).getIsAdoption() == 1) {
                        isQuestionFinish = true;
                        break;
                    }
                }
            }
            if (isQuestionFinish) {
                showToast("该问题已解答");
            } else {
                String status = data.getStatus();
                if (status != null && status.equals("2")) {
                    // Title: the user's nickname, the invite text and the first 20 characters of
                    // the question; an empty question text gives an empty title.
                    share(TextUtils.isEmpty(data.getWordContent()) ? "" : data.getWordContent().length() > 20 ? MyApplication.getInstance().getUserInfo().getNickname() + "  邀请你回答：" + data.getWordContent().substring(0, 20) : MyApplication.getInstance().getUserInfo().getNickname() + "  邀请你回答：" + data.getWordContent());
                } else {
                    showToast("正在审核中，暂时无法邀请回答");
                }
            }

        } else if (v.getId() == R.id.focus_question_btn) {
            //关注问题
            if (!(CommonAppUtil.isLogin())) {
                CommonAppUtil.showLoginDialog(QuestionDetailActivity.this);
                return;
            }
            if (data == null) return;
            String status = data.getStatus();
            if (status != null && status.equals("2")) {
                focusQuestion(data.getInnerId());
            } else {
                showToast("正在审核中，暂时无法关注问题");
            }

        }
    }

    /**
     * Shows the invite-answer sheet with the given title and the question's share URL.
     */
    private void share(String title_str) {
        InviteAnswerShareDialog dialog = new InviteAnswerShareDialog.Builder(this)
                .setShareTitle(title_str)
                .setShareUrl(data.getShareUrl())
                .create();
        dialog.show();
    }

    /**
     * Toggles following: isLike 0 sends 1 and isLike 1 sends 0.
     */
    private void focusQuestion(int innerId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("intelligenceId", innerId);
            if (isLike == 0) {
                jsonObject.put("isLike", 1);
            } else {
                jsonObject.put("isLike", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("questionInterest", jsonObject.toString() + "");
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String reqCode) {
                        Log.i("questionInterest", response + "");
                        try {
                            int code = response.getInt("code");
                            // Only code 200 flips isLike and swaps the icon and label to match;
                            // other codes and errors leave the button unchanged.
                            if (code == 200) {
                                if (isLike == 0) {
                                    isLike = 1;
                                    focus_question_btn.setCompoundDrawablesWithIntrinsicBounds(
                                            null, getResources().getDrawable(R.mipmap.question_focused_btn), null, null);
                                    focus_question_btn.setText("取消关注");
                                }else {
                                    isLike = 0;
                                    focus_question_btn.setCompoundDrawablesWithIntrinsicBounds(
                                            null, getResources().getDrawable(R.mipmap.question_focus_btn), null, null);
                                    focus_question_btn.setText("关注问题");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String reqCode) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String reqCode) {

                    }
                }).create();
        manager.excute(HttpManagerUtil.createMSService(Infomation2Service.class).questionInterest(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 添加评论
     */
    public void addComment(final int level, CommentObjV7 commentObject, final int position) {
        // Opens the reply dialog prefilled with the reply prefix and a name: COMMENT_FIRST uses
        // the comment's author (left blank when the name is null or empty), COMMENT_SECOND uses
        // the author of the child at position.
        if (commentObject == null) return;
        String edittext_content = "";
        if (level == COMMENT_FIRST) {
            if (commentObject.getUser_name() != null && !commentObject.getUser_name().equals("")) {
                edittext_content = "回复：" + commentObject.getUser_name();
            }
        } else {
            edittext_content = "回复：" + commentObject.getChildren().get(position).getUser_name();
        }
        final CommentObjV7 intellCommentObjV7 = commentObject;
        // The container is zoomed while the dialog is open and restored in onDismiss.
        ViewTurnHelp.turnZoom(container);

        // Draft text is cached under contentId, so drafts are kept per question.
        iPushCommentsDialog = new IPushCommentsDialog.Builder(this)
                .setTempInfoCacheId(contentId)
                .setIsInformationComment(true)
                .setEditText(edittext_content)
                .setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewTurnHelp.turnDeploy(container);
                    }
                })
                // 评论提交监听
                .setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Login is checked when the reply is submitted, not when the dialog opens.
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(QuestionDetailActivity.this);
                            return;
                        }
                        submitComment(level, intellCommentObjV7, content, position);
                    }
                }).create();
        iPushCommentsDialog.show();
    }

    /**
     * 提交评论
     */
    private void submitComment(final int level, final CommentObjV7 commentObjectV7, final
    String content, final int position) {
        // Empty text is refused with a toast and no request is sent.
        if (content.isEmpty()) {
            showToast(getString(R.string.comment_not_empty));
            return;
        }
        final String comment_id;
        // The server gets the id of the comment replied to: the row's own id for COMMENT_FIRST,
        // the child's id for COMMENT_SECOND.
        if (level == COMMENT_FIRST) { //回复
            comment_id = commentObjectV7.getInner_id();
        } else { //回复二级评论
            comment_id = commentObjectV7.getChildren().get(position).getInner_id();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentid", contentId);
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("comment_id", comment_id);
            jsonObject.put("content", content);

            HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject response, String reqCode) {
                            Logger.d("添加评论-----：" + response.toString());
                            try {
                                int rc = response.getInt("rc");
                                String des = response.getString("des");
                                if (rc == 0) {
                                    // The local echo uses the user info saved in preferences under
                                    // "user_info".
                                    String userInfoString = SharePrefUtil.getString(QuestionDetailActivity.this, "user_info", "");
                                    UserInfo userInfo = GsonTools.changeGsonToBean(userInfoString, UserInfo.class);
                                    CommentObjV7.ChildrenBean childrenBean = new CommentObjV7.ChildrenBean();
                                    childrenBean.setContent(content);
                                    // The local child row carries fixed placeholder ids until the
                                    // list is reloaded from the server. Its parent is always the
                                    // row's top-level comment, even for a reply to a child.
                                    childrenBean.setInner_id("-9999");
                                    childrenBean.setLev1("-88");
                                    childrenBean.setUser_name(userInfo.getNickname());
                                    childrenBean.setUser_id(userInfo.getUserid());
                                    childrenBean.setParent_id(commentObjectV7.getInner_id());

                                    // Level 1 is COMMENT_SECOND; the child replied to becomes the
                                    // addressee of the new child.
                                    if (level == 1) {
                                        childrenBean.setTo_username(commentObjectV7.getChildren().get(position).getUser_name());
                                        childrenBean.setTo_userid(commentObjectV7.getChildren().get(position).getUser_id());
                                    }

                                    // Appends to the replied-to comment passed in.
                                    addCommentL2Success(commentObjectV7, childrenBean);
                                    ToastTool.showLongToast("发布成功，等待审核");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String reqCode) {
                        }
                    })
                    .create();

            manager.excute(HttpManagerUtil.createService(InfomationService.class).addSecondComment(HttpUtil.getRequestBody(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds the new child to the parent's children with the just-now time label, creating the
     * children list when it is null, then redraws the whole adapter.
     */
    public void addCommentL2Success(CommentObjV7 parent, CommentObjV7.ChildrenBean childrenBean) {
        childrenBean.setSub_time("刚刚");
        if (parent.getChildren() == null) {
            List<CommentObjV7.ChildrenBean> childrenBeanArrayList = new ArrayList<>();
            childrenBeanArrayList.add(childrenBean);
            parent.setChildren(childrenBeanArrayList);
        } else {
            parent.getChildren().add(childrenBean);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从外部评论进入提问详情时,直接跳转到评论区
     */
    private void stepToComment() {
        // Runs after each completed question load, including pull-to-refresh, but acts only when
        // the screen was opened from an outside comment and the question is loaded.
        if (fromOuterComment) {
            if (adapter == null) return;
            IntellObj top = adapter.getTop();
            if (top == null) return;
            adapter.setTop(top);
            refresh(true);//刷新评论并滚动到评论区
        }
    }

    /**
     * Opens the answer dialog prefilled with the answer hint; a submit from a logged-in user goes
     * to publishChat.
     */
    private void speak(boolean isShowEmojiKeyBord) {
        ViewTurnHelp.turnZoom(container);
        iPushCommentsDialog = new IPushCommentsDialog.Builder(QuestionDetailActivity.this).setTempInfoCacheId(contentId)
                .setEmojiKeyBord(isShowEmojiKeyBord)
                .setIsInformationComment(true)
                .setEditText("写回答...").setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewTurnHelp.turnDeploy(container);
                    }
                }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {

                    @Override
                    public void onSubmit(String content) {
                        if (!(CommonAppUtil.isLogin())) {
                            CommonAppUtil.showLoginDialog(QuestionDetailActivity.this);
                            return;
                        }
                        publishChat(content);
                    }
                }).create();

        iPushCommentsDialog.show();
    }

    /**
     * Shows the base class's button again if the observer's error path had hidden it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (button.getVisibility() == View.GONE) {
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and releases any playing video.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 提交聊天
     */
    private void publishChat(String content) {
        // Posts a top-level answer with token, sourceid and content; only rc 0 updates the screen,
        // and any failure in the handler is caught and logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("sourceid", contentId);
            jsonObject.put("content", content);
            HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject response, String reqCode) {
                            try {
                                if (response.getInt("rc") == 0) {
                                    String userInfoString = SharePrefUtil.getString(QuestionDetailActivity.this, "user_info", "");
                                    //回答成功，并且这个回答有手机号，更新查看我电话的按钮
                                    String canSeeMobile = GsonTools.removeServerInfo(response, "canSeeMobile");
                                    // When the server reports canSeeMobile "1", the question in
                                    // the adapter is updated to show the phone option.
                                    if ("1".equals(canSeeMobile)) {
                                        IntellObj top = adapter.getTop();
                                        top.setCanSeeMobile(1);
                                        adapter.setTop(top);
                                    }
                                    // Reloads comment page 1 and scrolls to the comments, then
                                    // tells UserIntelligenceManager that this question has a new
                                    // answer.
                                    refresh(true);//回答问题成功后重新获取下回答列表的数据
                                    UserIntelligenceManager.changeIntelligenceCommentList(contentId);//去改变一条被回答过的数据
                                    ToastTool.showLongToast("发布成功，等待审核");
                                    isEmpty = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String reqCode) {
                        }
                    })
                    .create();
            manager.excute(HttpManagerUtil.createService(InfomationService.class).addComment(HttpUtil.getRequestBody(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加评论成功后的操作
     *
     * @param commentObjectV7
     */
    private void addCommentSuccess(CommentObjV7 commentObjectV7) {
        // Inserts a new comment without reloading, at the head or the tail depending on
        // is_official and orderflag. Example: orderflag 2 with 5 rows puts it at index 5.
        adapter.setFooter(null);
        if (is_official == 0 && orderflag == 1) {
            detaillist.add(0, commentObjectV7);
            adapter.setItems(detaillist);
            adapter.setDetaillist(detaillist);
            adapter.notifyDataSetChanged();
        } else if (is_official == 0 && orderflag == 2) {
            int size = detaillist.size();
            detaillist.add(size, commentObjectV7);
            adapter.setItems(detaillist);
            adapter.setDetaillist(detaillist);
            adapter.notifyDataSetChanged();
        }
        recyclerView.requestLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to UMShareAPI so share callbacks arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1 or 255 reloads the question and comments.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }
        if (requestCode == 255 && resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * Reloads comment page 1 only, not the question; unlike pull-to-refresh it leaves isLodingMore
     * as it is.
     */
    public void refresh(boolean isNeedSmooth) {
        PAGE_NO = 1;
        isHasMore = true;
        getComments(isNeedSmooth);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both LoginListenManager listener registrations, then
        // releases any video.
        LoginListenManager.unRegisterItemState(this);
        LoginListenManager.unRegisterItemState2(this);
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // While the registered player is in the state and screen values checked below, back goes
        // to the player instead of closing the screen.
        if (JCVideoPlayerManager.listener() != null) {
            JCVideoPlayer vcp = JCVideoPlayerManager.listener();
            if (vcp.currentState == 2 && vcp.currentScreen == 1) {
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Shared by every getData call; all three callbacks call onLoaded first so the refresh
     * animations and loading flag reset.
     */
    Observer<IntellObj> observer = new Observer<IntellObj>() {
        @Override
        public void onCompleted() {
            // Clears the loading overlay, then may jump to the comments.
            onLoaded();
            loadingControl.success();
            stepToComment();
        }

        @Override
        public void onError(Throwable e) {
            // Shows the overlay's deleted-content failure state and hides the base class's button.
            onLoaded();
            loadingControl.failByDelete();
            if (button.getVisibility() == View.VISIBLE) {
                button.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNext(IntellObj obj) {
            onLoaded();
            // data is replaced even when null; a null question returns before the adapter is
            // touched.
            data = obj;
            if (obj == null) {
                return;
            }
            String userId = MyApplication.getInstance().getUserInfo().getUserid();
            String publisherId = data.getPublishInfo() == null ? "" : "" + data.getPublishInfo().getInnerId();

            // Owner mode: the accept button shows only when the logged-in user published the
            // question.
            if (userId != null && userId.equals(publisherId)) {//提问者模式
                isShowAccept = true;

            } else {
                isShowAccept = false;
            }
            adapter.setShowAcceptBtn(isShowAccept);
            adapter.setQuestionData(data);
            if (!isTrack) {
                isTrack = true;
            }

            if (data.getHeadlineFlag() != 1) {
                if (CommonAppUtil.isLogin() && CommonAppUtil.getUserId().equals("" + data.getPublishInfo().getInnerId())) {

                }
            }
            // The adapter gets the question, the comment count as its header, and the detaillist
            // that the zip function just filled.
            adapter.setTop(obj);
            adapter.setHeader(obj.getCommentCount() + "");//设置评论个数
            adapter.setItems(detaillist);
            adapter.setDetaillist(detaillist);
            // An empty list gets the empty-state footer; otherwise there is no footer.
            if (detaillist.size() == 0) {
                adapter.setFooter(new CommonFooterData(true));
            } else {
                adapter.setFooter(null);
            }
            IntellObj.PublishInfoBean publisher = data.getPublishInfo();
            if (publisher != null) {
                // The badge follows the publisher's userType: 2 has its own icon, 4 and 32 share
                // one icon, 1, 8 and 16 share another, and any other value hides the badge.
                int mark = publisher.getUserType();

                // 根据发布者的userType显示标识
                if (mark == 2) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.info_g_v_red_v9);
                } else if (mark == 4) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.info_q_v_v9);
                } else if (mark == 8 || mark == 1 || mark == 16) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                } else if (mark == 32) {
                    info_post_mark.setVisibility(View.VISIBLE);
                    info_post_mark.setImageResource(R.mipmap.info_q_v_v9);
                } else {
                    info_post_mark.setVisibility(View.GONE);
                }
            }

            int hasLiked = data.getHasLiked();
            int likeCount = obj.getLikeCount();

            if (hasLiked == 0) {
                HandlerUtil.getInstance(QuestionDetailActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
            //加载头像
            Glide.with(QuestionDetailActivity.this).load(data.getPublishInfo().getHeadImg())
                    .placeholder(R.mipmap.user_mine_default)
                    .error(R.mipmap.user_mine_default)
                    .into(new DrawableImageViewTarget(header_usratvtar) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            header_usratvtar.setImageDrawable(resource);
                        }
                    });
            // The avatar loaded above and this name fill the collapsed publisher bar that
            // moveHeaderView shows.
            header_user_name.setText(data.getPublishInfo().getNickName());
            //是否关注过该问题
            String isInterest = data.getIsInterest();
            // isInterest "1" means already followed; this syncs isLike so the next tap sends the
            // opposite value.
            if (isInterest != null && isInterest.equals("1")) {
                isLike = 1;
                focus_question_btn.setCompoundDrawablesWithIntrinsicBounds(
                        null, getResources().getDrawable(R.mipmap.question_focused_btn), null, null);
                focus_question_btn.setText("取消关注");
            } else {
                isLike = 0;
                focus_question_btn.setCompoundDrawablesWithIntrinsicBounds(
                        null, getResources().getDrawable(R.mipmap.question_focus_btn), null, null);
                focus_question_btn.setText("关注问题");
            }


        }
    };

    @Override
    public void onUserLoinChanged(String message) {

    }

    @Override
    public void onUserLoginChanged() {

        // After a login, any pending action recorded by needSkipTo is resolved.
        if (CommonAppUtil.isLogin()) {
            skipToNext();
        }
    }

    @Override
    public void onUserUnLogin() {
        // On logout, the pending post-login action is dropped.
        isNeedSkip = false;
        skipTo = null;
    }

    /**
     * Records which action to resume once login succeeds.
     */
    public void needSkipTo(String str) {
        isNeedSkip = true;
        skipTo = str;
    }

    public void skipToNext() {
        if (isNeedSkip && skipTo != null) {
            if (skipTo.equals("infor_zan")) {
            } else if (skipTo.equals("comment_zan")) {
            }
        }
        // Both fields are cleared whether or not an action matched, so a pending action runs at
        // most once.
        skipTo = null;
        isNeedSkip = false;
    }

    protected void unsubscribe() {
        // Unsubscribes only a live subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Deletes a question by detailid. On rc "0" it marks the object for removal, posts it on
     * EventBus and finishes; otherwise the server's "des" message is shown when present.
     */
    public void deleteInfo(final IntellObj intellobj) {
        JSONObject jsong = new JSONObject();
        try {
            jsong.put("token", MyApplication.getUserToken());
            jsong.put("detailid", intellobj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String reqCode) {
                        String rc = null;
                        String des = null;
                        try {
                            rc = response.getString("rc");
                            des = response.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If parsing failed, rc stays null and this counts as failure.
                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                            ToastTool.showToast("删除成功!");
                            intellobj.setNeedDel(true);
                            EventBus.getDefault().post(intellobj);
                            finish();
                        } else if (des != null) {
                            ToastTool.showToast(des);
                        }

                    }

                    @Override
                    public void onError(Exception e, String reqCode) {
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                }).create();
        manager.excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(jsong)));

    }


    /**
     * 点赞
     */
    public void praiseInfo(final IntellObj intellObj, final TextView circlecommendText) {
        // Likes a question. currentLikeLimit "1" in the response sets the limit flag on the
        // object, whatever rc says.
        JSONObject jsong = new JSONObject();
        try {
            jsong.put("token", MyApplication.getUserToken());
            jsong.put("innerId", intellObj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String reqCode) {
                        String rc = null;
                        try {
                            rc = response.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                        }
                        String currentLikeLimit = GsonTools.removeServerInfo(response, "currentLikeLimit");
                        if ("1".equals(currentLikeLimit)) {
                            intellObj.setCurrentLikeLimit(1);
                        }

                    }

                    @Override
                    public void onError(Exception e, String reqCode) {
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    }
                }).create();
        manager.excute(HttpManagerUtil.createService(InfomationService.class).praiseIntellInfo(HttpUtil.getRequestBody(jsong)));
    }

    /**
     * add zan 评论点赞
     */

    private void zanComment(String id) {
        // A comment already liked locally is refused without a request.
        if (commentObjV7.getIsZan()) {
            CommonAppUtil.showCustomToast(QuestionDetailActivity.this, getString(R.string.zan_already));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("innerId", id);
            HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject response, String reqCode) {
                            Log.i("infomationDetailLike", response + "");
                            String rc = null;
                            try {
                                rc = response.getString("rc");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // On rc "0" the row is marked liked and a praise entry with the user's
                            // avatar is added; any other rc is shown as already liked.
                            if (TextUtils.equals(rc, "0")) {
                                String userInfoString = SharePrefUtil.getString(QuestionDetailActivity.this, "user_info", "");
                                UserInfo userInfo = GsonTools.changeGsonToBean(userInfoString, UserInfo.class);
                                commentObjV7.setIsZan(true);
                                CommentObjV7.PraiseListBean p = new CommentObjV7.PraiseListBean();
                                if (userInfo != null) {
                                    p.setHead_img(userInfo.getHeadpic());
                                }
                                // The new entry goes at index 0 so the user's avatar appears first
                                // in the praise list.
                                commentObjV7.getPraise_list().add(0, p);
                                adapter.notifyDataSetChanged();
                            } else {
                                CommonAppUtil.showCustomToast(QuestionDetailActivity.this, "您已经赞过了！");
                            }
                        }

                        @Override
                        public void onError(Exception e, String reqCode) {
                        }
                    })
                    .create();
            manager.excute(HttpManagerUtil.createService(InfomationService.class).praiseIntellComment(HttpUtil.getRequestBody(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirms and deletes the answer in commentObjV7.
     */
    public void showDeleteDialog() {
        CommonAppUtil.showSystemInfoDialog(QuestionDetailActivity.this, "确认删除该回答?", "", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A row with the placeholder id "-9999" is only removed locally; any other id is
                // also deleted on the server.
                if (!commentObjV7.getInner_id().equals("-9999")) {
                    delComment(commentObjV7.getInner_id());
                }
                // The row is removed right away without waiting for the server response.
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
     * Deletes a comment by innerId; only rc 0 shows the success toast, and a network error shows
     * the error text.
     */
    private void delComment(String id) {
        JSONObject jsong = new JSONObject();
        try {
            jsong.put("token", MyApplication.getUserToken());
            jsong.put("innerId", id);

            HttpManagerUtil manager = new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject response, String reqCode) {
                            try {
                                int rc = response.getInt("rc");
                                if (rc == 0) {
                                    ToastTool.showToast("删除成功");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String reqCode) {
                            showToast(getResources().getString(R.string.volley_error));
                        }
                    })
                    .create();
            manager.excute(HttpManagerUtil.createService(InfomationService.class).deleteIntellComment(HttpUtil.getRequestBody(jsong)));
        } catch (JSONException o) {
            o.printStackTrace();
        }

    }


    @Override
    protected void doLeftButtonEvent() {
        // The title bar's back button closes the screen through finish().
        finish();
    }

    /**
     * After closing, posts the question with the accepted answer when one was accepted here, so an
     * EventBus subscriber for IntellObj can update its copy.
     */
    @Override
    public void finish() {
        super.finish();
        if (data != null && isNeedUpdateAnswer) {
            data.setNeedUpdateAnswer(true);
            data.setQuestionReplyInfo(replyInfo);
            EventBus.getDefault().post(data);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key here and hands it to onBackPressed(), which lets full-screen
        // video exit first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
