package com.project.module_intelligence.infopost.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.manager.UserIntelligenceManager;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.IntellObj;
import com.project.common.obj.UserInfo;
import com.project.common.utils.BitmapProviderFactory;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.InfomationDetailAdapter;
import com.project.module_intelligence.utils.InfoPostDetailUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sum.slike.SuperLikeLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 情报详情: a shared post (and any intel item whose kind is not a tip or a question) with its
 * comments. Extras: "contentid" (the post id), "fromOuterComment" (jump to the comments once
 * loaded), "msgId"/"operaType" (report the message as read).
 */
@Route(path = "/module_intelligence/InformationDetailActivity")
public class InformationDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final int PAGE_SIZE = 15;
    /**
     * Id of a reply that exists only here until the list is reloaded.
     */
    private static final String LOCAL_REPLY_ID = "-9999";

    private String contentId = "";
    private boolean fromOuterComment;
    private RelativeLayout container;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LoadingControl loadingControl;
    private InfomationDetailAdapter adapter;
    private SuperLikeLayout superLikeLayout;
    private FrameLayout commentCountLay, zanCountLay;
    private TextView tvCommentCount, tvZanCount;
    private ImageView ivZan;
    private ClipboardManager clipboardManager;

    private IntellObj data;
    private final List<CommentObjV7> comments = new ArrayList<>();
    /**
     * The comment that a reply, like or delete acts on.
     */
    private CommentObjV7 selected;
    private int pageNo = 1;
    private boolean hasMore = true;
    private boolean loading = false;
    private Subscription subscription;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information_detail);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        StatusBarUtil.StatusBarLightMode(this);
        String id = getIntent().getStringExtra("contentid");
        contentId = id == null ? "" : id;
        fromOuterComment = getIntent().getBooleanExtra("fromOuterComment", false);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        initUI();
        String msgId = getIntent().getStringExtra("msgId");
        if (!CommonAppUtil.isEmpty(msgId)) {
            // 上报信息已读
            readMsgInfo(getIntent().getStringExtra("operaType"), msgId, contentId);
        }
    }

    private void initUI() {
        container = findViewById(R.id.container_layout);
        refreshLayout = findViewById(R.id.bgaRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        superLikeLayout = findViewById(R.id.super_like_layout);
        commentCountLay = findViewById(R.id.frameLayout1);
        zanCountLay = findViewById(R.id.frameLayout2);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        tvZanCount = findViewById(R.id.tv_zan_count);
        ivZan = findViewById(R.id.iv_zan_image);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.image_share_btn).setOnClickListener(this);
        findViewById(R.id.tv_speak).setOnClickListener(this);
        findViewById(R.id.layout_comment).setOnClickListener(this);
        findViewById(R.id.layout_zan).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InfomationDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnPushCommentBtnListener((position, flag) -> onCommentAction(position, flag));
        adapter.setOnClickComment2ListViewItemListener((position1, position2) -> {
            selected = comments.get(position1);
            reply(selected, position2);
        });
        adapter.setAdapterItemListener(item -> confirmDelete());

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(layout -> getData());
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (hasMore && !loading) {
                pageNo++;
                getComments(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        loadingControl = new LoadingControl(container, this::getData, false, true);
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
        } else {
            loadingControl.show();
            getData();
        }
    }

    /**
     * Loads the post and the first comment page together; a newer load cancels an older one.
     */
    private void getData() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        pageNo = 1;
        hasMore = true;
        loading = true;
        subscription = Observable.zip(InfoPostDetailUtil.getInstance().getTopData(contentId, this),
                InfoPostDetailUtil.getInstance().getCommentList(contentId, this),
                (IntellObj top, List<CommentObjV7> list) -> {
                    comments.clear();
                    if (list != null) comments.addAll(list);
                    return top;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntellObj>() {
                    @Override
                    public void onCompleted() {
                        onLoaded();
                        if (fromOuterComment && data != null) {
                            recyclerView.scrollToPosition(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoaded();
                        loadingControl.failByDelete();
                    }

                    @Override
                    public void onNext(IntellObj top) {
                        if (top == null) {
                            // The server answered but has no such post (deleted or never there).
                            loadingControl.failByDelete();
                            return;
                        }
                        loadingControl.success();
                        data = top;
                        showData();
                    }
                });
    }

    private void showData() {
        adapter.setICallListener((canReply, intelligenceId, headIcon, userName) -> { });
        adapter.setTop(data);
        adapter.setHeader("" + data.getCommentCount());
        adapter.setItems(comments);
        adapter.setDetaillist(comments);
        adapter.setFooter(comments.isEmpty() ? new CommonFooterData(true) : null);
        showCount(commentCountLay, tvCommentCount, data.getCommentCount());
        showCount(zanCountLay, tvZanCount, data.getLikeCount());
        ivZan.setImageResource(data.getCurrentLikeLimit() == 1 ? R.mipmap.icon_zan_red : R.mipmap.icon_zan_grey);
    }

    /**
     * A count of 0 hides the badge; 10000 and more is shown in units of 10,000 ("1.5万").
     */
    static String countText(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new DecimalFormat("#.0").format(count / 10000.0f) + "万";
    }

    private static void showCount(FrameLayout badge, TextView tv, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        tv.setText(countText(count));
    }

    /**
     * One page of comments; page 1 replaces the list, later pages append.
     */
    private void getComments(boolean scrollToComments) {
        loading = true;
        JSONObject body = body("innerId", contentId, "pageNo", pageNo, "pageSize", PAGE_SIZE);
        request(HttpManagerUtil.createService(InfomationService.class).getIntellCommentListInfo(HttpUtil.getRequestBody(body)),
                response -> {
                    String list = GsonTools.removeServerInfo(response, "commentlist");
                    List<CommentObjV7> page = (list == null || "[]".equals(list)) ? null : GsonTools.changeGsonToList(list, CommentObjV7.class);
                    if (pageNo == 1) comments.clear();
                    if (page == null || page.isEmpty()) {
                        hasMore = false;
                        adapter.setFooter(new CommonFooterData(comments.isEmpty()));
                    } else {
                        comments.addAll(page);
                        adapter.setFooter(null);
                    }
                    adapter.setItems(comments);
                    adapter.setDetaillist(comments);
                    if (scrollToComments && !comments.isEmpty()) recyclerView.scrollToPosition(2);
                });
    }

    private void onLoaded() {
        loading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Action codes from the comment rows: 188 delete, 170 reply, 187 copy, 171 like.
     */
    private void onCommentAction(int position, int flag) {
        if (position < 0 || position >= comments.size()) return;
        selected = comments.get(position);
        switch (flag) {
            case 188:
                CommonAppUtil.showSystemInfoDialog(this, "确认删除该评论?", "", "确定", "取消",
                        (dialog, which) -> deleteComment(selected), (dialog, which) -> { });
                break;
            case 170:
                reply(selected, -1);
                break;
            case 187:
                clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", selected.getContent()));
                showToast("已复制到剪贴板");
                break;
            case 171:
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(this);
                } else if (selected.getIsZan()) {
                    CommonAppUtil.showCustomToast(this, getString(R.string.zan_already));
                } else {
                    likeComment(selected);
                }
                break;
        }
    }

    /**
     * Opens the input box; the text goes out as a comment on the post, or as a reply to the
     * selected comment (child < 0) or to one of its replies.
     */
    private void openInput(String hint, IPushCommentsDialog.SubmitListener submit) {
        new IPushCommentsDialog.Builder(this).setTempInfoCacheId(contentId).setIsInformationComment(true)
                .setEditText(hint).setSubmitListener(text -> {
                    if (!CommonAppUtil.isLogin()) {
                        CommonAppUtil.showLoginDialog(this);
                    } else if (TextUtils.isEmpty(text)) {
                        showToast(getString(R.string.comment_not_empty));
                    } else {
                        submit.onSubmit(text);
                    }
                }).create().show();
    }

    private void comment() {
        openInput("友善评论是交流的起点", text -> request(HttpManagerUtil.createService(InfomationService.class)
                .addComment(HttpUtil.getRequestBody(body("sourceid", contentId, "content", text))), response -> {
            UserIntelligenceManager.changeIntelligenceCommentList(contentId);
            ToastTool.showLongToast("发布成功，等待审核");
            pageNo = 1;
            hasMore = true;
            getComments(true);
        }));
    }

    private void reply(final CommentObjV7 parent, final int child) {
        final CommentObjV7.ChildrenBean to = child >= 0 ? parent.getChildren().get(child) : null;
        String name = to != null ? to.getUser_name() : parent.getUser_name();
        openInput(TextUtils.isEmpty(name) ? "" : "回复：" + name, text -> {
            String commentId = to != null ? to.getInner_id() : parent.getInner_id();
            request(HttpManagerUtil.createService(InfomationService.class).addSecondComment(HttpUtil.getRequestBody(
                    body("contentid", contentId, "comment_id", commentId, "content", text))), response -> {
                // Shown at once under its comment; it is replaced by the server's copy on reload.
                UserInfo user = MyApplication.getInstance().getUserInfo();
                CommentObjV7.ChildrenBean local = new CommentObjV7.ChildrenBean();
                local.setContent(text);
                local.setInner_id(LOCAL_REPLY_ID);
                local.setSub_time("刚刚");
                local.setParent_id(parent.getInner_id());
                if (user != null) {
                    local.setUser_name(user.getNickname());
                    local.setUser_id(user.getUserid());
                }
                if (to != null) {
                    local.setTo_username(to.getUser_name());
                    local.setTo_userid(to.getUser_id());
                }
                if (parent.getChildren() == null) parent.setChildren(new ArrayList<>());
                parent.getChildren().add(local);
                adapter.notifyDataSetChanged();
                ToastTool.showLongToast("发布成功，等待审核");
            });
        });
    }

    private void likeComment(final CommentObjV7 comment) {
        request(HttpManagerUtil.createService(InfomationService.class).praiseIntellComment(HttpUtil.getRequestBody(
                body("innerId", comment.getInner_id()))), response -> {
            comment.setIsZan(true);
            UserInfo user = MyApplication.getInstance().getUserInfo();
            CommentObjV7.PraiseListBean bean = new CommentObjV7.PraiseListBean();
            if (user != null) bean.setHead_img(user.getHeadpic());
            if (comment.getPraise_list() == null) comment.setPraise_list(new ArrayList<>());
            comment.getPraise_list().add(0, bean);
            adapter.notifyDataSetChanged();
        });
    }

    private void deleteComment(final CommentObjV7 comment) {
        if (!LOCAL_REPLY_ID.equals(comment.getInner_id())) {
            request(HttpManagerUtil.createService(InfomationService.class).deleteIntellComment(HttpUtil.getRequestBody(
                    body("innerId", comment.getInner_id()))), response -> ToastTool.showToast("删除成功"));
        }
        comments.remove(comment);
        adapter.notifyDataSetChanged();
    }

    /**
     * Likes the post once; the server's currentLikeLimit "1" says this user has liked it.
     */
    private void likePost() {
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
            return;
        }
        if (data == null) return;
        superLikeLayout.launch(ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(70), ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(45));
        if (data.getCurrentLikeLimit() != 0) return;
        request(HttpManagerUtil.createService(InfomationService.class).praiseIntellInfo(HttpUtil.getRequestBody(
                body("innerId", data.getInnerId()))), response -> {
            data.setLikeCount(data.getLikeCount() + 1);
            data.setCurrentLikeLimit(1);
            showCount(zanCountLay, tvZanCount, data.getLikeCount());
            ivZan.setImageResource(R.mipmap.icon_zan_red);
        });
    }

    private void confirmDelete() {
        CommonAppUtil.showSystemInfoDialog(this, "确定要删除?", "", "确定", "取消", (dialog, which) -> deletePost(), (dialog, which) -> { });
    }

    private void deletePost() {
        request(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(
                body("detailid", data.getInnerId()))), response -> {
            ToastTool.showToast("删除成功!");
            data.setNeedDel(true);
            // Lists listen on this bus and drop the post.
            de.greenrobot.event.EventBus.getDefault().post(data);
            finish();
        });
    }

    private void share() {
        if (data == null || data.getPublishInfo() == null) return;
        if (!"2".equals(data.getStatus())) {
            ToastTool.showLongToast("该内容正在审核中");
            return;
        }
        String text = data.getWordContent() == null ? "" : data.getWordContent();
        String title = text.length() > 20 ? text.substring(0, 20) : text;
        String image = data.getImgContent() != null && !data.getImgContent().isEmpty() ? data.getImgContent().get(0).getUrl() : "";
        String publisher = data.getPublishInfo().getInnerId() + "";
        new IAlertShareDialog.Builder(this)
                .setRelayType("6")
                .setCreatedId(publisher)
                .setContentId(data.getInnerId() + "")
                .setNewsId(contentId)
                .setIsHideMenu(false)
                .setIsHideQzone(true)
                .setIsHideFontSize(true)
                .setIsHideReport(true)
                .setIsHideSub(true)
                .setIsHideBottomLay(!publisher.equals(MyApplication.getUserId_2()))
                .setShareImg(image)
                .setShare(title, data.getShareUrl(), title)
                .setBottomMenuListener(this::confirmDelete)
                .create().show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.image_share_btn) {
            share();
        } else if (id == R.id.tv_speak) {
            comment();
        } else if (id == R.id.layout_comment) {
            if (!comments.isEmpty()) recyclerView.scrollToPosition(2);
        } else if (id == R.id.layout_zan) {
            likePost();
        }
    }

    /**
     * The request body: the signed-in user's token and the given key/value pairs.
     */
    static JSONObject body(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    interface OnOk {
        void onOk(JSONObject response);
    }

    /**
     * Sends a request; rc "0" runs onOk, another rc shows the server's "des", a failure the
     * network message. Either way the refresh indicators stop.
     */
    private void request(Observable<String> call, OnOk onOk) {
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String method) {
                onLoaded();
                if ("0".equals(response.optString("rc"))) {
                    onOk.onOk(response);
                } else if (!TextUtils.isEmpty(response.optString("des"))) {
                    ToastTool.showToast(response.optString("des"));
                }
            }

            @Override
            public void onError(Exception e, String method) {
                onLoaded();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }).create().excute(call);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
        JCVideoPlayer.releaseAllVideos();
    }
}
