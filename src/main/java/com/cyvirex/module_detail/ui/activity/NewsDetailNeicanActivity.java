/*
 * Shows one article's detail screen, with a comment section that is loaded separately from the
 * article. onCreate marks the window secure and reads the id and from_type from the intent.
 * loadDetail then starts the detail request, plus a comment request whose result is held in an
 * AsyncSubject. When the detail arrives, DraftDetailCallback builds a title-plus-web-body list for
 * the RecyclerView, records history and analytics, and reports the read. Comments are bound only
 * once the web page reports it has loaded; each later comment refresh replaces commentSubject
 * before subscribing again. Lifecycle callbacks report come-in, leave and stay-time events, and
 * onDestroy unregisters receivers and cancels requests tagged with this activity.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.Analytics.AnalyticsBuilder;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.BannerBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.bean.comment.NewsCommentCategoryBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.NewsTitleBean;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.core.lib_common.bean.redpackage.NewsRedPackageBean;
import com.core.lib_common.db.DetailBannerClickHelper;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.task.detail.FinancialReadLogTask;
import com.core.lib_common.task.redpackage.NewsRedPackageTask;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.ui.widget.Watermark;
import com.core.lib_common.ui.widget.comment.holder.DetailCommentHolder;
import com.core.lib_common.ui.widget.dialog.NewsRedPackageFragment;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_common.web.AndroidBug5497Workaround;
import com.core.network.callback.ApiCallback;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.adapter.NewsDetailAdapter;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.holder.DetailTopBarHolder;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.cyvirex.module_detail.ui.widget.DetailBottomView;
import com.cyvirex.module_detail.ui.widget.divider.NewsDetailSpaceDivider;
import com.cyvirex.module_detail.utils.DetailAnalytics;
import com.cyvirex.module_detail.utils.DetailUtils;
import com.cyvirex.module_detail.utils.IntentParamUtils;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.DetailLayoutManager;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.passport.util.PassportUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 内参稿件详情页面
 */
public final class NewsDetailNeicanActivity extends DailyActivity implements NewsDetailWebViewHolder.OnScrollProgressListener , DetailCommentHolder.OnDeleteCommentListener
        , CommentWindowDialog.OnUpdateCommentListener {
    /**
     * Bound by ButterKnife in onCreate; loadDetail also hands this container to replaceLoad so the
     * detail request can show its loading view over it.
     */
    @BindView(R.id.ry_container)
    RelativeLayout mContainer;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    /**
     * Hosts EmptyStateFragment after a detail error with code 10010, and is hidden again by a
     * later successful load.
     */
    @BindView(R.id.v_container)
    FrameLayout mEmptyContainer;
    /**
     * Hidden in onCreate and in the empty state; it receives the comment listener and the JS
     * callback once the web page has loaded.
     */
    @BindView(R.id.detail_bottom_view)
    DetailBottomView mBottomView;
    /**
     * Shown by showBanner and hidden again as soon as the banner is clicked.
     */
    @BindView(R.id.detail_banner_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.detail_banner_view)
    ImageView mBannerView;

    private static final int DEFAULT_CODE = 0;
    // 当前id
    public String articleId;
    /**
     * Read from the intent; any non-empty value lets bindArticle show the article's banner.
     */
    private String fromType;
    private String channelId;
    private String sourceTag;
    private NewsDetailAdapter adapter;
    private Analytics analytics;
    private AnalyticsBuilder analyticsBuilder;
    /**
     * Set only when a detail response carries an article; loadComments, onDeleteComment and
     * onBannerClick read it.
     */
    private DraftDetailBean detailBean;
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver hotCommentRetryReceiver,refreshCommentReceiver;
    /**
     * Decor-view flags captured in onCreate before any landscape change, so portrait can restore
     * them exactly.
     */
    private int originalUiVisibility;
    /**
     * Created in onCreateTopBar and released in onDestroy.
     */
    DetailTopBarHolder topBarHolder;
    /**
     * Replaced on every successful load; both the scroll listener and the return jump in
     * onEnterCommentList use it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position and pixel top of the first visible row, saved while isScrollToComment is
     * true. For example, row 1 scrolled 120px past the top saves position 1 and offset -120.
     */
    private int scrollPosition = 0;
    private int scrollOffset = 0;
    /**
     * Toggle for the comment-count button: true means the next tap jumps to comments, false means
     * it returns to the saved spot.
     */
    private boolean isScrollToComment = true;
    /**
     * An AsyncSubject emits only its last value after completion, so loadComments gets the result
     * whether it subscribes before or after the request finishes.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    private Disposable commentDisposable;
    /**
     * Kept so setupRecyclerView can remove the previous divider and listener before adding new
     * ones; repeated loads would otherwise stack them.
     */
    private RecyclerView.ItemDecoration itemDivider;
    private RecyclerView.OnScrollListener scrollPositionListener;

    /**
     * A banner counts as new when no click was stored for this article (0) or its updated_time is
     * later. With a stored 1000, a banner at 1200 shows and one at 1000 does not.
     */
    private boolean isBannerUpdated(BannerBean banner_info) {
        long queryUpdateTime = DetailBannerClickHelper.queryUpdateTime(articleId);
        if (queryUpdateTime == 0) {
            return true;
        }
        return banner_info.getUpdated_time() > queryUpdateTime;
    }


    // 解析参数
    private void handleIntent(Intent intent) {
        // A null intent keeps the previous values; otherwise both fields are overwritten, with
        // null if an extra is absent.
        if (intent != null) {
            fromType = intent.getStringExtra("from_type");
            articleId = intent.getStringExtra("id");
        }
        }


    /**
     * -1 means no comment row exists. The second call pins the row's top edge to the top of the
     * list rather than just bringing it into view.
     */
    private  void scrollToCommentPosition(int position){
        if (position == -1)return;
        mRecyclerView.scrollToPosition(position);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void loadDetail() {
            //清除分享数据
            SPHelper.put("zjxw_js_share_bean", null);
            if (TextUtils.isEmpty(articleId)) return;
            //请求详情
            new DraftDetailTask(new DraftDetailCallback()).setTag(this).bindLoadViewHolder(replaceLoad(mContainer)).exe(articleId, channelId, IntentParamUtils.getExtraParams(getIntent()));
            // A fresh subject is created before the comment request so its callback feeds this
            // subscriber-to-be rather than an already finished one; comments are fetched alongside
            // the detail but bound later.
            commentSubject = AsyncSubject.create();
            new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(this).exe(articleId);
    }

    private void loadRedPacket() {
        // Red packets are only requested for logged-in users; RedPackageCallback handles the
        // reply.
        if (!UserBiz.get().isLoginUser()) return;
        new NewsRedPackageTask(new RedPackageCallback()).setTag(this).exe(articleId);
    }

    private void showBanner(BannerBean banner) {
        // Skips banners that are null, not marked displayed, or already clicked since their last
        // update.
        if (banner == null || !banner.isDisplayed()) return;
        if (!isBannerUpdated(banner)) return;
        mBannerContainer.setVisibility(View.VISIBLE);
        GlideApp.with(mBannerView)
                .load(banner.getBanner_image())
                .placeholder(R.drawable.module_news_place_small_zhe)
                .centerCrop()
                .into(mBannerView);
    }

    /**
     * A new layout manager, divider and scroll listener are attached each time a detail load
     * succeeds, replacing the previous divider and scroll listener.
     */
    private void setupRecyclerView(List list) {
        layoutManager = new DetailLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        if (itemDivider != null) mRecyclerView.removeItemDecoration(itemDivider);
        itemDivider = new NewsDetailSpaceDivider(0.5, R.color._dddddd_7a7b7d);
        mRecyclerView.addItemDecoration(itemDivider);
        if (scrollPositionListener != null) mRecyclerView.removeOnScrollListener(scrollPositionListener);
        scrollPositionListener = new ScrollPositionListener();
        mRecyclerView.addOnScrollListener(scrollPositionListener);
        // The adapter gets the whole detail bean plus the two-row list; comment rows are added
        // later through addCommentItems.
        adapter = new NewsDetailAdapter(mRecyclerView, detailBean, list, false);
        // Shown by the adapter when the list has no data.
        adapter.setEmptyView(new EmptyPageHolder(mRecyclerView,EmptyPageHolder.Builder.create().setContent("暂无数据")).itemView);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Swaps the error fragment into v_container and hides the bottom bar and share button, leaving
     * only the top bar usable.
     */
    private void showEmptyState() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.GONE);
        topBarHolder.hideShare();
        getSupportFragmentManager().beginTransaction().replace(R.id.v_container,EmptyStateFragment.newInstance()).commit();
    }


    /**
     * 日报详情服务端请求
     */
    private class DraftDetailCallback extends APICallBack<DraftDetailBean> {

    /**
     * Needs a non-null article. It records history and shows the banner only when fromType is set.
     * It then builds the list as title row followed by web row, and reports the event with the
     * title prefixed by "【图文】".
     */
    public void bindArticle(DraftDetailBean detailBean) {
        if (detailBean != null && detailBean.getArticle()!= null) {
            NewsDetailNeicanActivity.this.detailBean = detailBean;
            ArticleBean articleBean = detailBean.getArticle();
            recordHistory(articleBean);
            if (!TextUtils.isEmpty(fromType)) {
                showBanner(articleBean.getBanner_info());
            }
            List list = new ArrayList();
            list.add(new NewsTitleBean(detailBean));
            list.add(new NewsWebBean(detailBean));
            setupRecyclerView(list);
            Analytics.reportEvent(channelId,String.valueOf(articleBean.getId()), "【图文】" + articleBean.getList_title(),articleBean.getAuthor_for_exam(),articleBean.getPublished_at());

        }
    }
    /**
     * A response without an article is ignored, leaving the screen as it was. The stay-time
     * builder is created before binding so onScrollProgress can update it as the page scrolls.
     */
    @Override
    public void onSuccess(DraftDetailBean detailBean) {
        if (detailBean != null && detailBean.getArticle()!= null) {
            // Clears the empty state left by an earlier 10010 error, for example after onNewIntent
            // reloads.
            if (mEmptyContainer.getVisibility() == View.VISIBLE) {
                mEmptyContainer.setVisibility(View.GONE);
            }
            NewsDetailNeicanActivity.this.detailBean = detailBean;

            analyticsBuilder = DetailAnalytics.getInstance()
                    .pageStayTime(NewsDetailNeicanActivity.this.detailBean);
            analytics = analyticsBuilder.build();
            bindArticle(NewsDetailNeicanActivity.this.detailBean);
            DetailUtils.recordRead( articleId);
            //上报阅读记录
            new FinancialReadLogTask(new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void entry) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String error, int errorCode) {

                }
            }).exe(articleId,NewsDetailNeicanActivity.this.detailBean.getArticle().getChannel_id());
        }

    }

    /**
     * Code 10010 replaces the content with the empty state; any other error only shows the message
     * as a toast.
     */
    @Override
    public void onError(String msg, int code) {
            if (code == 10010) {
                showEmptyState();
            } else {
                ZBToast.showShort(NewsDetailNeicanActivity.this, msg);
            }
        }
    }

    /**
     * 记录阅读历史
     */
    private void recordHistory(ArticleBean articleBean) {
        // The write is asynchronous, so onSuccess does not wait for the history record.
        if (articleBean != null) {
            ReadNewsDaoHelper.get().asyncRecord(ReadNewsBean.newBuilder()
                    .id(articleBean.getId())
                    .mlfId(articleBean.getMlf_id())
                    .tag(articleBean.getList_tag())
                    .title(articleBean.getList_title())
                    .url(articleBean.getUrl()));
        }
    }


    /**
     * A comment_level of 0 skips the comment section entirely. Otherwise it subscribes to the
     * current subject and rebuilds the comment rows from the response, scrolling to them when
     * goComment is true.
     */
    public void loadComments(boolean goComment) {
        if (detailBean.getArticle().getComment_level()==0)return;
        commentDisposable = commentSubject.subscribe(new Consumer<CommentResponse>() {
            @Override
            public void accept(CommentResponse commentResponse) throws Exception {
                // Old rows are removed before the counts and lists are copied in and re-added, so
                // a refresh does not duplicate comments.
                adapter.removeCommentItems();
                //更新评论数
                detailBean.getArticle().setComment_count(commentResponse.getComment_count());
                detailBean.getArticle().setComment_count_general(commentResponse.getComment_count_general());
                detailBean.getArticle().setHot_comments(commentResponse.getHot_comments());
                detailBean.getArticle().setComment_list(commentResponse.getComments());
                adapter.addCommentItems();
                if (goComment){
                    scrollToCommentPosition(adapter.getCommentPosition());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed comment request shows an error row in the list instead of leaving it
                // empty.
                adapter.showCommentError();
            }
        });
    }


    /**
     * Comments wait for the page load so they are placed below rendered content. The JS callback
     * is passed to the top and bottom bars only when the web holder and its interface exist.
     */
    @Override public void onWebPageLoaded() {

        if (adapter.getWebViewHolder() != null && adapter.getWebViewHolder().getWebJsInterface()!=null) {
            topBarHolder.setJSCallback(adapter.getWebViewHolder().getWebJsInterface().getJSCallback());
        }

        mBottomView.setOnUpdateCommentListener(this);

        if (adapter.getWebViewHolder() != null&&adapter.getWebViewHolder().getWebJsInterface()!=null) {
            mBottomView.setJSCallback(adapter.getWebViewHolder().getWebJsInterface().getJSCallback());
        }

        loadComments(false);

    }


    /**
     * While web content is in full-screen custom view, back leaves full screen instead of closing
     * the screen.
     */
    @Override public void onBackPressed() {
        // 处理全屏的情况
        if (null != adapter
                && null != adapter.getWebViewHolder()
                && null != adapter.getWebViewHolder().getWebView()
                && null != adapter.getWebViewHolder().getWebView().getChromeClientWrapper()
                && adapter.getWebViewHolder().getWebView().getChromeClientWrapper().getFullScreen()) {
            adapter.getWebViewHolder().getWebView().getChromeClientWrapper().onHideCustomView();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Opens banner_url, hides the banner and saves its updated_time, so isBannerUpdated keeps the
     * same banner hidden next time.
     */
    @OnClick(R.id.detail_banner_view)
    public void onBannerClick(View view){
        if (detailBean.getArticle() == null || detailBean.getArticle().getBanner_info() == null) return;
            Nav.with(view.getContext()).to(detailBean.getArticle().getBanner_info().getBanner_url());
            mBannerContainer.setVisibility(View.GONE);
            DetailBannerClickHelper.save(articleId, detailBean.getArticle().getBanner_info().getUpdated_time());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 监听横屏
        super.onConfigurationChanged(newConfig);
        // Landscape hides the top bar and switches to sticky immersive full screen; portrait shows
        // the top bar and restores the captured flags.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            hideTopBar();
            getWindow().getDecorView().setSystemUiVisibility(  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//布局延伸到状态栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION// 布局延伸到导航栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE//防止系统栏隐藏时内容区域大小发生变化
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   //隐藏NavigationBar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏Statusbar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//沉浸模式
        } else {
            // 竖屏
            showTopBar();
            getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        w.addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 禁止截屏
        setContentView(R.layout.module_detail_activity_detail);

        // Binding must precede loadDetail, which passes the bound mContainer to the load view.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        // Captured before onConfigurationChanged can alter the flags.
        originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        handleIntent(getIntent());
        loadDetail();

        hotCommentRetryReceiver = new HotCommentRetryReceiver();
        refreshCommentReceiver = new RefreshCommentReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(hotCommentRetryReceiver, new IntentFilter("hot_comment_retry"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshCommentReceiver, new IntentFilter("refresh_comment"));

        loadRedPacket();
        topBarHolder.hideShare();
        mBottomView.setVisibility(View.GONE);

        // Shows the account phone number as a masked watermark: 12345678901 becomes 123****8901.
        // Numbers shorter than 7 characters get no watermark, so the first 3 and last 4 never
        // overlap.
        if (UserBiz.get().getAccount() != null) {
            String phoneNum = UserBiz.get().getAccount().getPhone_number();
            if (phoneNum.length() >= 7){
                String tempPickupCode = phoneNum.substring(0,3) +"****" +  "" +phoneNum.substring(phoneNum.length()-4);
                Watermark.getInstance().showNeiCan(NewsDetailNeicanActivity.this, tempPickupCode);
            }

        }

    }

    /**
     * Keeps the holder so later code can hide share and pass the JS callback to it.
     */
    @Override   protected View onCreateTopBar(ViewGroup parentView) {
       topBarHolder = new DetailTopBarHolder(parentView, this);
        return topBarHolder.getView();
    }

    /**
     * 评论数底部更新
     */
    @Override public void onDeleteComment(int position) {
        adapter.remove(position);
        detailBean.getArticle().setComment_count(detailBean.getArticle().getComment_count() - 1);

        mBottomView.updateCommentCount(detailBean);
        //评论全部删除后重新拉取评论
        if (detailBean.getArticle().getComment_count() == 0) {

            commentSubject = AsyncSubject.create();
            new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(this).exe(articleId);
            loadComments(false);
        }

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Share data is cleared again on exit, as at the start of each load.
        SPHelper.put("zjxw_js_share_bean", null);
        if (adapter != null) adapter.onDestroy();
        if (hotCommentRetryReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(hotCommentRetryReceiver);
        if (refreshCommentReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshCommentReceiver);
        if (commentDisposable != null) commentDisposable.dispose();
        if (topBarHolder != null) topBarHolder.release(this);
        // Cancels every request started with setTag(this): detail, comments and red packet.
        APICallManager.get().cancel(this);
    }

    /**
     * Alternates between jumping to the first NewsCommentCategoryBean row and returning to the
     * saved reading spot. If no such row exists, the flag stays true and nothing scrolls.
     */
    @OnClick(R.id.ly_comment_num)
    public void onEnterCommentList(){
        DraftDetailBean detailBean = this.detailBean;
        if (detailBean == null || detailBean.getArticle() == null)return;
        DetailAnalytics.getInstance().ClickInCommentList(detailBean);

        if (isScrollToComment){
            for (int position = 0; position < adapter.getData().size(); position ++){
                if (adapter.getData(position) instanceof NewsCommentCategoryBean){
                    scrollToCommentPosition(position);
                    isScrollToComment = false;
                    return;
                }
            }
        }else {
            isScrollToComment = true;
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }

    }

    /**
     * The reused activity reloads with the new intent's id and from_type.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        loadDetail();
    }

    /**
     * Reports a leave event for the current article and sends the stay-time event built in
     * onResume or onSuccess.
     */
    @Override protected void onPause() {
        super.onPause();
        if (adapter != null) adapter.onPause();
        if (detailBean != null && detailBean.getArticle()!= null) {
            new AnalyticsBuilder(AppContextUtils.getContext(), AnalyticsBuilder.SHWEventType.leave)
                    .setTargetId(detailBean.getArticle().getId() + "")
                    .setUrl(detailBean.getArticle().getUrl())
                    .build().report();
        }
        if (analytics != null) {
            analytics.sendEvent();
        }
    }

    /**
     * Builds a new stay-time builder, replacing the one sent in onPause, and reports a come-in
     * event once an article is loaded.
     */
    @Override protected void onResume() {
        super.onResume();
        if (adapter != null) adapter.onResume();
        if(detailBean!=null)
        {
            analyticsBuilder = DetailAnalytics.getInstance().pageStayTime(detailBean);
            analytics = analyticsBuilder.build();
        }

        if (detailBean != null && detailBean.getArticle()!= null) {
            new AnalyticsBuilder(AppContextUtils.getContext(), AnalyticsBuilder.SHWEventType.comeIn)
                    .setTargetId(detailBean.getArticle().getId() + "")
                    .setUrl(detailBean.getArticle().getUrl())
                    .build().report();
        }

    }

    /**
     * 热门评论重试的广播
     */
    private class HotCommentRetryReceiver extends BroadcastReceiver {

        /**
         * Starts a new comment request, rebinds without scrolling, and tells the adapter a retry
         * is in progress.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            commentSubject = AsyncSubject.create();
            new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(NewsDetailNeicanActivity.this).exe(articleId);
            loadComments(false);
            adapter.onCommentRetry();
        }
    }

    /**
     * 刷新评论广播
     */
    private class RefreshCommentReceiver extends BroadcastReceiver {

        /**
         * Refreshes the comments the same way as onUpdateComment, including the scroll to
         * comments.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            onUpdateComment();
        }
    }

    /**
     * 评论刷新数据
     */
    @Override public void onUpdateComment() {
        commentSubject = AsyncSubject.create();
        new CommentListTask(new CommentListTask.CallBack(commentSubject)).setTag(this).exe(articleId);

        loadComments(true);
    }



    /**
     * Records the top row only while isScrollToComment is true, so the scroll caused by a comment
     * jump does not overwrite the saved reading spot.
     */
    private class ScrollPositionListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (isScrollToComment){
                View topView = layoutManager.getChildAt(0);
                scrollOffset = topView.getTop();
                scrollPosition = layoutManager.getPosition(topView);
            }
        }
    }

    private class RedPackageCallback extends APICallBack<NewsRedPackageBean> {
        @Override
        public void onSuccess(NewsRedPackageBean entry) {
            // The dialog opens only when the response has a non-empty coupon.
            if (entry == null) return;
            if (!TextUtils.isEmpty(entry.getCoupon())) {
                new NewsRedPackageFragment()
                        .showRed(getSupportFragmentManager(),entry);
            }
        }


        @Override public void onError(String errorMsg, int errorCode) {
            PassportUtils.showToast(errorMsg);
        }
    }

    /**
     * Progress is stored as a string in both the page percent and the author tag; before a builder
     * exists it is dropped.
     */
    @Override
    public void onScrollProgress(float scrollProgress) {
        if(analyticsBuilder!=null)
        {
            analyticsBuilder.setPagePercent(String.valueOf(scrollProgress));
            analyticsBuilder.setAuthorTag(String.valueOf(scrollProgress));
        }
    }
}
