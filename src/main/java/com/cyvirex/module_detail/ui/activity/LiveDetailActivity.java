/*
 * Shows a live or video article: it reads the article id from the launching URI, requests the
 * article detail, then builds a two-tab pager (video detail, then comments) and a bottom bar for
 * commenting, liking, repeat liking and favoriting. Nearly every handler reads the inherited
 * draftDetail field, which the detail callback fills, so those actions assume a load has already
 * succeeded. onCreate fixes the call order: bind views, parse the intent, capture layout state,
 * register the local broadcast receivers, then load. Orientation changes switch the window between
 * immersive landscape and the original portrait flags. Repeat likes are counted locally and
 * uploaded in one request when the screen pauses.
 */
package com.cyvirex.module_detail.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.BannerBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.broadcast.LikeAndCollectStatusReceiver;
import com.core.lib_common.broadcast.PlayerCloseReceiver;
import com.core.lib_common.broadcast.SubscribeReceiver;
import com.core.lib_common.broadcast.VideoReceiver;
import com.core.lib_common.callback.CommentLocationCallBack;
import com.core.lib_common.callback.DetailInterface;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.db.DetailBannerClickHelper;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.bizcore.DraftCollectTask;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.lib_common.task.detail.DraftMultiPraiseTask;
import com.core.lib_common.task.detail.DraftPraiseTask;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.ui.widget.comment.holder.DetailCommentHolder;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.utils.LocalLikeChangeManager;
import com.core.lib_player.utils.NUtils;
import com.core.lib_player.utils.PlayerSettings;
import com.core.lib_player.utils.Utils;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_news.ui.fragment.comment.VideoCommentFragment;
import com.cyvirex.daily.module_news.ui.widget.SlidingTabLayout;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.adapter.VideoPagerAdapter;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.fragment.VideoDetailFragment;
import com.cyvirex.module_detail.ui.holder.DetailTopBarHolder;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.cyvirex.module_detail.ui.widget.AnimationPriseView;
import com.cyvirex.module_detail.ui.widget.LiveGiftView;
import com.cyvirex.module_detail.ui.widget.TextSizeChangeFragment;
import com.cyvirex.module_detail.utils.ArticleUtils;
import com.cyvirex.module_detail.utils.DetailAnalytics;
import com.cyvirex.module_detail.utils.DetailUtils;
import com.cyvirex.module_detail.utils.IntentParamUtils;
import com.cyvirex.module_detail.utils.LikeCountFormatter;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.ActivityStackManager;
import com.selrovel.core.utils.AppContextUtils;

/**
 * Acts as the listener for text-size changes from the web view, subscribe broadcasts, video open
 * and close broadcasts, comment deletion, comment-count updates and local like changes. It also
 * relies on fields it inherits, such as draftDetail, commentFragment, mVideoContainer and
 * videoUrl.
 */
public class LiveDetailActivity extends LiveSuperActivity implements NewsDetailWebViewHolder.TextSizeCallback, DetailInterface.SubscribeSyncInterFace, DetailInterface.VideoBCnterFace, DetailCommentHolder.OnDeleteCommentListener, VideoCommentFragment.CommentTabCallback, LocalLikeChangeManager.OnLikeChangeListener {
    @BindView(4822)
    ImageView ivPicInPic;
    @BindView(4551)
    FrameLayout mBannerContainer;
    @BindView(R2.id.iv_banner)
    ImageView mBannerView;
    @BindView(5358)
    SlidingTabLayout mTabLayout;
    @BindView(5700)
    ViewPager mViewPager;
    @BindView(5262)
    RelativeLayout ryContainer;
    @BindView(R2.id.v_container)
    FrameLayout vContainer;
    @BindView(R2.id.video_bottom_lay)
    RelativeLayout videoBottomLay;
    /**
     * The like area's layout width doubles as a flag. A width of 0 means updatePriseLayout has
     * collapsed it, and the like handlers then skip updating the icon and showing the gift.
     */
    @BindView(R2.id.ll_prised)
    RelativeLayout llPrised;
    @BindView(4975)
    LinearLayout mBottomContainer;
    @BindView(R2.id.mFyContainer)
    RelativeLayout mFyContainer;
    @BindView(R2.id.mFavoriteView)
    View mFavoriteView;
    @BindView(5023)
    AnimationPriseView mMenuPrised;
    @BindView(5038)
    ImageView mPriseAnimationView;
    @BindView(4990)
    LiveGiftView mGiftView;
    /**
     * Holds the formatted like count. updateBottomBar makes it visible only for native live
     * articles.
     */
    @BindView(5629)
    TextView mPriseNum;
    /**
     * comment_level is compared against this value. When they are equal, the comment input is made
     * INVISIBLE, so it keeps its space in the bottom bar.
     */
    private static final int UNSET = 0;
    /**
     * Read only in the portrait branch of onConfigurationChanged, where it decides whether the
     * picture-in-picture button may reappear.
     */
    public boolean isVideoFullScreen;
    protected VideoDetailFragment videoDetailFragment;
    protected VideoPagerAdapter pagerAdapter;
    /**
     * Created in onCreateTopBar and kept hidden. Only showEmptyState makes it visible, and
     * onNewIntent hides it again before a reload.
     */
    DetailTopBarHolder topBarHolder;

    // 连续点赞的次数，onPause 时一次性上传
    private int repeatPraiseCount;
    /**
     * Registered in registerVideoReceiver and unregistered in onDestroy, the same as
     * playerCloseReceiver below.
     */
    private SubscribeReceiver subscribeReceiver;
    private PlayerCloseReceiver playerCloseReceiver;
    /**
     * The like area's original width, captured once in initUI before updatePriseLayout can set it
     * to 0. It is used to restore the width when likes are enabled.
     */
    private int prisedWidth;
    /**
     * Captured in initUI, after initStatusBar has set the flags to 0, and restored when the screen
     * returns to portrait.
     */
    private int uiVisibilityOriginal;
    /**
     * Set from the URI "id" query parameter. It keys the detail request, the like requests, the
     * banner click record and the read record. onLikeChange ignores changes for any other id.
     */
    public String articleId;
    private VideoReceiver videoReceiver;
    /**
     * Taken from the "from_type" extra. Only a non-empty value lets onDetailLoaded show the
     * banner.
     */
    private String fromType;
    /**
     * Taken from the "from_channel" query parameter. It is passed to the detail request and to the
     * reportEvent call.
     */
    private String fromChannel;
    /**
     * A single shared instance, so that initPagers can remove it before adding it again. Without
     * this, each reload through onNewIntent would stack another listener and report every tab
     * click more than once.
     */
    final PageChangeListener pageChangeListener = new PageChangeListener();

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Only the selected page gets a visible hint of true. For example, selecting page 1 of
            // 2 sets page 0 to false and page 1 to true; the tab click is then reported for that
            // fragment.
            if (pagerAdapter != null) {
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    pagerAdapter.getItem(index).setUserVisibleHint(i == index);
                }
                trackTabClick(pagerAdapter.getItem(i));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initUI, because initUI reads the bound views. Receivers are
        // registered before loadDetail, so broadcasts sent while the request is in flight are not
        // missed.
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.module_detail_video_detail);
        ButterKnife.bind(this);

        parseIntent(getIntent());
        initUI();
        registerVideoReceiver();
        loadDetail();
    }

    /**
     * Lets the window draw the system bar background, clears all system UI visibility flags and
     * paints the status bar black. It runs again, posted, when the screen returns to portrait.
     */
    private void initStatusBar() {
        Window window = getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(0);
        window.setStatusBarColor(getResources().getColor(R.color._000000));
    }

    private void initUI() {
        // Must run before updateBottomBar, which may shrink this width to 0. Capturing it later
        // could store 0 and leave no width to restore.
        prisedWidth = llPrised.getLayoutParams().width;
        uiVisibilityOriginal = getWindow().getDecorView().getSystemUiVisibility();
        mMenuPrised.setOnTouchingListener(new PrisedClickListener());
        mGiftView.setVisibility(View.VISIBLE);
        // Paired with removeLikeListener in onDestroy.
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }

    private boolean isBannerUpdated(BannerBean bannerInfo) {
        // A stored time of 0 means the banner was never clicked for this article, so it shows.
        // Otherwise only a newer banner passes: stored 1000 and banner 1200 gives true, while
        // banner 1000 gives false.
        long updateTime = DetailBannerClickHelper.queryUpdateTime(articleId);
        if (updateTime == 0) return true;
        return bannerInfo.getUpdated_time() > updateTime;
    }

    /**
     * 上传点赞数
     */
    private void uploadPraiseCount(int repeatPraiseCount) {
        // Sends the accumulated repeat-like count for the article URL in one request. The success
        // callback does nothing, and the tag ties the request to this activity. It is called from
        // onPause.
        new DraftMultiPraiseTask(new APICallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
            }
        }).setTag(this).exe(draftDetail.getArticle().getUrl(),repeatPraiseCount);
    }

    /**
     * 添加数据 和初始化数据
     */
    protected void initPagers(DraftDetailBean detailBean) {
        // A new adapter is built on each successful load. The video fragment gets the whole detail
        // bean and the comment fragment gets only the ArticleBean, both under the same bundle key.
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);

        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_detail_bean", detailBean);
        videoDetailFragment = (VideoDetailFragment) pagerAdapter.addFragment(VideoDetailFragment.class, "视频", bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("fragment_detail_bean", detailBean.getArticle());
        // The comment fragment is added last. updateCommentTab depends on this, because it
        // retitles page getCount() - 1.
        commentFragment = (VideoCommentFragment) pagerAdapter.addFragment(VideoCommentFragment.class, "评论", bundle1);

        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2 here) keeps both fragments alive, so switching tabs
        // does not recreate either one.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Bound after the adapter is set, so the tabs are built from the titles just added.
        mTabLayout.setViewPager(mViewPager);
    }

    protected void trackTabClick(Fragment fragment) {
        // Only the two known fragment types report. Any other fragment produces no event.
        if (fragment instanceof VideoCommentFragment) {
            new Analytics.AnalyticsBuilder(AppContextUtils.getContext(), "800042", "AppTabClick", false)
                    .setEventName("点击评论tab")
                    .setObjectType(ObjectType.C01)
                    .setPageName("视频详情页")
                    .setPageType("视频详情页")
                    .setTabName("评论").build().report();
        } else if (fragment instanceof VideoDetailFragment) {
            new Analytics.AnalyticsBuilder(AppContextUtils.getContext(), "800041", "AppTabClick", false)
                    .setEventName("点击视频tab")
                    .setObjectType(ObjectType.C01)
                    .setPageName("视频详情页")
                    .setPageType("视频详情页")
                    .setTabName("视频").build().report();
        }
    }

    /**
     * 显示头图资讯
     */
    protected void showBanner(BannerBean bannerInfo) {
        // Returns with no change to the banner container for a missing or undisplayed banner.
        if (bannerInfo == null || !bannerInfo.isDisplayed()) {
            return;
        }
        // Stays hidden if the user already clicked this banner version (see isBannerUpdated).
        if (!isBannerUpdated(bannerInfo)) return;
        mBannerContainer.setVisibility(View.VISIBLE);
        GlideApp.with(mBannerView)
                .load(bannerInfo.getBanner_image())
                .placeholder(R.drawable.ph_logo_small_3_1)
                .error(R.drawable.ph_logo_small_3_1)
                .centerCrop()
                .into(mBannerView);
    }

    @Override
    public void finish() {
        // If the web view's chrome client is in its custom fullscreen view, finish leaves that
        // view instead of closing the activity. Each link of the chain is null-checked first, so a
        // missing holder, helper or web view falls through to a normal finish.
        if (videoDetailFragment != null && videoDetailFragment.getWebViewHolder() != null && videoDetailFragment.getWebViewHolder().getWebViewHelper() != null && videoDetailFragment.getWebViewHolder().getWebViewHelper().getWebView() != null && videoDetailFragment.getWebViewHolder().getWebViewHelper().getWebView().getChromeClientWrapper() != null && videoDetailFragment.getWebViewHolder().getWebViewHelper().getWebView().getChromeClientWrapper().getFullScreen()) {
            videoDetailFragment.getWebViewHolder().getWebViewHelper().getWebView().getChromeClientWrapper().onHideCustomView();
        } else {
            super.finish();
        }
    }

    @Override
    public void updateCommentTab(String commentCount) {
        // The comment tab's title carries the count. For example, "12" gives "评论(12)", while null
        // or "" gives plain "评论". The tab layout is then redrawn. This requires initPagers to have
        // run, because pagerAdapter is used without a null check.
        if (!TextUtils.isEmpty(commentCount)) {
            pagerAdapter.setPageTitle(pagerAdapter.getCount() - 1, "评论(" + commentCount + ")");
        } else {
            pagerAdapter.setPageTitle(pagerAdapter.getCount() - 1, "评论");
        }
        mTabLayout.notifyDataSetChanged();
    }

    /**
     * 刷新评论
     */
    @Override
    public void refreshComment() {
        // Delegates to the comment holder inside the video detail fragment. videoDetailFragment
        // itself is assumed to exist.
        if (videoDetailFragment.getCommentHolder() != null) {
            videoDetailFragment.getCommentHolder().refresh();
        }
    }

    /**
     * The tv_back button also triggers this method. The back analytics event is sent only once an
     * article is loaded.
     */
    @OnClick(R2.id.tv_back)
    @Override
    public void onBackPressed() {
        if (draftDetail != null && draftDetail.getArticle() != null) {
            DetailAnalytics.getInstance().ClickBack(draftDetail);
        }
        super.onBackPressed();
    }

    @OnClick(R2.id.iv_banner)
    public void onBannerClick(View view) {
        if (draftDetail.getArticle() == null || draftDetail.getArticle().getBanner_info() == null)
            return;
        // Navigates to the banner link, hides the banner and stores the banner's updated time.
        // isBannerUpdated then returns false until the server sends a newer banner.
        Nav.with(view.getContext()).to(draftDetail.getArticle().getBanner_info().getBanner_url());
        mBannerContainer.setVisibility(View.GONE);
        DetailBannerClickHelper.save(articleId, draftDetail.getArticle().getBanner_info().getUpdated_time());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, sticky immersive mode hides both the status bar and the navigation
            // bar. The force-not-fullscreen flag is swapped for the fullscreen flag, and
            // picture-in-picture is hidden.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);//隐藏navigationBar和statusBar
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//清除强制非全屏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//添加强制全屏
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ivPicInPic.setVisibility(View.GONE);
        } else {
            // Restores the visibility flags captured in initUI and swaps the fullscreen flag back.
            // The screen-on flag is added in both orientations.
            getWindow().getDecorView().setSystemUiVisibility(uiVisibilityOriginal);
            getWindow().clearFlags(
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);//清除全屏
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // initStatusBar is posted to the video container, so it runs after this configuration
            // callback has returned rather than inside it.
            mVideoContainer.post(new Runnable() {
                @Override
                public void run() {
                    initStatusBar();
                }
            });
            // The picture-in-picture button comes back only when the video is not in fullscreen, on
            // a device that has picture-in-picture.
            if (!isVideoFullScreen && isPipSupported()) {
                ivPicInPic.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected View onCreateTopBar(ViewGroup group) {
        // The top bar starts hidden. It is only used for the empty-state screen.
        topBarHolder = new DetailTopBarHolder(group, this);
        topBarHolder.getView().setVisibility(View.GONE);
        return topBarHolder.getView();
    }

    @Override
    public void onDeleteComment(int commentId) {
        // Shows the toast, then removes the comment with that id from the comment tab's list.
        ZBToast.showShort(getApplicationContext(), "删除成功");
        commentFragment.removeComment(commentId);
    }

    @Override
    protected void onDestroy() {
        // Clears the share bean a web page may have stored, so a later detail screen does not pick
        // up this page's share content.
        SPHelper.put("zjxw_js_share_bean", null);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        // LocalBroadcastManager.getInstance returns one process-wide instance. Unregistering
        // through the activity therefore matches the receivers registered through the application
        // context.
        LocalBroadcastManager.getInstance(LiveDetailActivity.this).unregisterReceiver(videoReceiver);
        LocalBroadcastManager.getInstance(LiveDetailActivity.this).unregisterReceiver(subscribeReceiver);
        LocalBroadcastManager.getInstance(LiveDetailActivity.this).unregisterReceiver(playerCloseReceiver);
        super.onDestroy();
    }

    @OnClick(R2.id.mFavoriteView)
    public void onFavorite(final View view) {
        // Requests the opposite of the current followed state. For example, followed false sends
        // true, and on success the state flips to true with "收藏成功". The analytics call below runs
        // right away, not after the response.
        new DraftCollectTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int errCode) {
                // Error code 50013 is handled like a successful collect: the article is marked
                // followed and the view selected. Any other error only shows its message.
                if (errCode == 50013) {
                    draftDetail.getArticle().setFollowed(true);
                    ZBToast.showShort(AppContextUtils.getApplication(), "收藏成功");
                    view.setSelected(draftDetail.getArticle().isFollowed());
                } else {
                    ZBToast.showShort(AppContextUtils.getApplication(), errMsg);
                }
            }

            @Override
            public void onSuccess(Void data) {
                // Flips the local followed flag and shows the toast for that direction. It then
                // broadcasts the new state, so other screens can update their own collect state
                // for this article id.
                if (!draftDetail.getArticle().isFollowed()) {
                    draftDetail.getArticle().setFollowed(!draftDetail.getArticle().isFollowed());
                    ZBToast.showShort(AppContextUtils.getApplication(), "收藏成功");
                } else {
                    draftDetail.getArticle().setFollowed(!draftDetail.getArticle().isFollowed());
                    ZBToast.showShort(AppContextUtils.getApplication(), "取消成功");
                }
                view.setSelected(draftDetail.getArticle().isFollowed());
                LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).sendBroadcast(LikeAndCollectStatusReceiver.clickCollection(draftDetail.getArticle().getId(), draftDetail.getArticle().isFollowed()));
            }

        }).setTag(this).exe(
                draftDetail.getArticle().getId(),
                !draftDetail.getArticle().isFollowed(),
                draftDetail.getArticle().getUrl()
        );
        DetailAnalytics.getInstance().ClickCollect(draftDetail);
    }

    @OnClick(R2.id.mFyContainer)
    public void onInputComment() {
        // Does nothing before the article loads. The dialog posts updates to commentFragment. Any
        // exception from building or showing the dialog is printed and swallowed.
        if (draftDetail != null && draftDetail.getArticle() != null) {
            DetailAnalytics.getInstance().ClickCommentBox(draftDetail);
            Analytics analytics = DetailAnalytics.getInstance().CreateCommentAnalytics(draftDetail.getArticle(), false);
            try {
                CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(draftDetail.getArticle().getId()))).setOnUpdateCommentListener(commentFragment).setAnalytics(analytics).setLocationCallBack(new CommentLocationCallBack())
                        .show(getSupportFragmentManager(), "CommentWindowDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onLikeChange(String articleId, boolean isLiked, String likeCount) {
        // Changes for other article ids are ignored. For this article, the toast shows and the
        // liked flag is set whenever a change arrives.
        if (!TextUtils.equals(articleId, this.articleId)) return;
        ZBToast.showShort(getBaseContext(), getString(R.string.module_detail_prise_success));
        if (draftDetail != null && draftDetail.getArticle() != null)
            draftDetail.getArticle().setLiked(true);
        // The icon and gift are updated only when the like area is not collapsed. The gift also
        // needs repeat likes to be allowed on a native live article.
        if (llPrised.getLayoutParams().width != 0) {
            mMenuPrised.setPrised(true);
            if (draftDetail != null && draftDetail.getArticle() != null && draftDetail.getArticle().allow_repeat_like && draftDetail.getArticle().isNative_live()) {
                mGiftView.showGift();
            }
        }
    }

    /**
     * Handles touches on the like icon. The first tap and later taps go to separate callbacks, and
     * onPriseTouch does nothing.
     */
    private class PrisedClickListener implements AnimationPriseView.OnTouchingListener {

        //显示 点赞动画
        private Runnable showPriseRunnable = new Runnable() {
            @Override
            public void run() {
                mPriseAnimationView.setVisibility(View.VISIBLE);
            }
        };

        @Override
        public void onNotPriseClick(View clickView) {
            // A first like is ignored before load, and refused with a toast if the article is
            // already liked. Otherwise the request is sent and the shown count rises by 1 at once,
            // before any response arrives.
            if (draftDetail == null)
                return;
            if (draftDetail.getArticle().isLiked()) {
                ZBToast.showShort(clickView.getContext(), getString(R.string.module_detail_you_have_liked));
                return;
            }
            new DraftPraiseTask(new PraiseCallBack()).setTag(this).exe(articleId, true, draftDetail.getArticle().getUrl());
            updateLikeCount();
        }

        @Override
        public void onPrisedClick(View clickView) {
            // Repeat likes are allowed only for a loaded native live article with
            // allow_repeat_like set. Every other case shows "您已经赞过".
            if (draftDetail == null || draftDetail.getArticle() == null || !draftDetail.getArticle().allow_repeat_like || !draftDetail.getArticle().isNative_live()) {
                ZBToast.showShort(getActivity(), "您已经赞过");
                return;
            }
            mGiftView.showGift();
            // Each tap adds 1 to the pending count that onPause uploads, and 1 to the displayed
            // count.
            repeatPraiseCount++;
            updateLikeCount();
            //第一步 隐藏 动画
            mPriseAnimationView.setVisibility(View.GONE);
            //第二步  取消计时任务
            mPriseAnimationView.removeCallbacks(showPriseRunnable);
            //第三部 重新执行计时任务
            mPriseAnimationView.postDelayed(showPriseRunnable, 2000);

        }

        @Override
        public void onPriseTouch(View touchView) {

        }
    }

    private void updateLikeCount() {
        // Changes the article bean itself, so later reads of like_count, such as in
        // updateBottomBar, see the raised value. like_count_general is left unchanged.
        draftDetail.getArticle().setLike_count(draftDetail.getArticle().getLike_count() + 1);
        String likeCountStr = LikeCountFormatter.format(draftDetail.getArticle().getLike_count());
        mPriseNum.setText(likeCountStr);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // parseIntent overwrites articleId and fromChannel only when the new URI has them, so a
        // new intent without an id reloads the previous article. The top bar is hidden in case the
        // last load showed the empty state.
        parseIntent(intent);
        topBarHolder.getView().setVisibility(View.GONE);
        loadDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Flushes the repeat likes once per pause and resets the count, so the same taps are never
        // uploaded twice.
        if(repeatPraiseCount>0){
            uploadPraiseCount(repeatPraiseCount);
            repeatPraiseCount = 0;
        }

    }

    @OnClick(R2.id.iv_more)
    public void onSetting(final View anchor) {
        // The menu needs a loaded article with a non-empty URL, because the analytics bean and
        // share target are both built from it.
        if (draftDetail == null || draftDetail.getArticle() == null || TextUtils.isEmpty(draftDetail.getArticle().getUrl()))
            return;

        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID("" + draftDetail.getArticle().getMlf_id())
                .setObjectName(draftDetail.getArticle().getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(draftDetail.getArticle().getUrl())//页面地址
                .setClassifyID("" + draftDetail.getArticle().getChannel_id())
                .setClassifyName(draftDetail.getArticle().getChannel_name())
                .setPageType("新闻详情页")
                .setColumn_id(String.valueOf(draftDetail.getArticle().getColumn_id()))
                .setColumn_name(draftDetail.getArticle().getColumn_name())
                .setOtherInfo(Analytics
                        .newParams()
                        .put("relatedColumn", "" + draftDetail.getArticle().getColumn_id())
                        .put("subject", "")
                        .toString())
                .setSelfobjectID("" + draftDetail.getArticle().getId());


        // Defaults used when no web page has supplied share content.
        ZBJTOpenAppShareMenuBean share_bean = null;
        JSCallback jsCallback = null;
        boolean isShareUpdate = false;

        // 网页设置过分享内容时，分享菜单使用网页提供的数据并回调网页
        UmengShareBean umengShareBean = (UmengShareBean) SPHelper.getObject("zjxw_js_share_bean");
        // When the page's script stored a share bean under this key, the menu uses that bean and
        // answers through the web view's JS bridge callback. loadDetail and onDestroy clear the
        // key, so it is scoped to the page that set it.
        if (umengShareBean != null) {
            share_bean = umengShareBean.getBean();
            jsCallback = videoDetailFragment.getWebViewHolder().getWebViewHelper().getJsBridge().getJSCallback();
            isShareUpdate = true;
        }

        UmengShareUtils.getInstance()
                .startShare(UmengShareBean.getInstance()
                                .setSingle(false)
                                .setNewsCard(true)
                                .setBean(share_bean)
                                .setJsCallback(jsCallback)
                                .setShareUpdate(isShareUpdate)
                                .setCardUrl(draftDetail.getArticle().getCard_url())
                                .setArticleId("" + draftDetail.getArticle().getId())
                                .setImgUri(draftDetail.getArticle().getWechat_pic_url())
                                .setAnalyticsBean(analyticsBean)
                                .setTextContent(draftDetail.getArticle().getSummary())
                                .setTitle(UmengShareUtils.getShareTitle(draftDetail.getArticle()))
                                .setFavorite(draftDetail.getArticle().isFollowed())
                                .setCustomShareMediaType(
                                        CUSTOM_SHARE_MEDIA.COPY_LINK,
                                        CUSTOM_SHARE_MEDIA.FAVORITE,
                                        CUSTOM_SHARE_MEDIA.TEXT_SIZE,
                                        CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                                .setTargetUrl(draftDetail.getArticle().getUrl())
                                .setEventName("NewsShare")
                                .setShareType("文章")
                , new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View anchor, CUSTOM_SHARE_MEDIA customShareMedia) {
                        // TEXT_SIZE assumes the anchor's context is an AppCompatActivity. FAVORITE
                        // takes the new followed state from the anchor's selection on success and
                        // mirrors it on the bottom-bar favorite view. Items with no case are
                        // ignored.
                        switch (customShareMedia) {
                            case TEXT_SIZE:
                                new TextSizeChangeFragment().showDialog(((AppCompatActivity) anchor.getContext()).getSupportFragmentManager(), "change_text_size", draftDetail.getArticle());
                                break;
                            case COPY_LINK:
                                UmengShareUtils.copyLink(draftDetail.getArticle().getUrl());
                                DetailAnalytics.getInstance().ClickCopyLink(draftDetail);
                                break;
                            case FAVORITE:
                                UmengShareUtils.favorite(anchor, String.valueOf(draftDetail.getArticle().getId()), draftDetail.getArticle().getUrl(), new OnCollectListener() {
                                    @Override
                                    public void onOperationSuccess() {
                                        draftDetail.getArticle().setFollowed(anchor.isSelected());
                                        mFavoriteView.setSelected(draftDetail.getArticle().isFollowed());
                                    }

                                    @Override
                                    public void onOperationFail() {

                                    }
                                });
                                DetailAnalytics.getInstance().ClickCollect(draftDetail);
                                break;

                        }

                    }
                });
        // The share analytics are reported when the menu opens, whether or not an item is later
        // picked.
        DetailAnalytics.getInstance().ClickShare(draftDetail);
        new Analytics.AnalyticsBuilder(anchor.getContext(), Analytics.AnalyticsBuilder.SHWEventType.forward)
                .setArticleId("" + draftDetail.getArticle().getId())
                .setNewsUrl(draftDetail.getArticle().getUrl())
                .build().report();
    }

    @OnClick(R2.id.iv_share)
    public void onShare() {
        // A shorter share sheet than onSetting. Its title is the doc title, and copy link is its
        // only custom item.
        UmengShareBean bean = UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setCardUrl(draftDetail.getArticle().getCard_url())
                .setArticleId("" + draftDetail.getArticle().getId())
                .setImgUri(draftDetail.getArticle().getWechat_pic_url())
                .setTextContent(draftDetail.getArticle().getSummary())
                .setTitle(draftDetail.getArticle().getDoc_title())
                .setTargetUrl(draftDetail.getArticle().getUrl())
                .setEventName("NewsShare")
                //支持的分享类型
                .setCustomShareMediaType(
                        CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setShareType("文章");
        UmengShareUtils.getInstance().
                startShare(bean, new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View anchor, CUSTOM_SHARE_MEDIA customShareMedia) {
                        // The link is copied for any custom item picked here. The report is sent
                        // only for COPY_LINK, the only custom type this sheet offers.
                        UmengShareUtils.copyLink(draftDetail.getArticle().getUrl());
                        if (customShareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            Analytics.create(anchor.getContext(), "A0030", "新闻详情页", false)
                                    .setEventName("点击复制链接")
                                    .setObjectId(draftDetail.getArticle().getMlf_id())
                                    .setSelfObjectId(draftDetail.getArticle().getId())
                                    .setObjectName(draftDetail.getArticle().getDoc_title())
                                    .setUrl(draftDetail.getArticle().getUrl())
                                    .setClassId(draftDetail.getArticle().getChannel_id())
                                    .setClassifyName(draftDetail.getArticle().getChannel_name())
                                    .setColumnId(draftDetail.getArticle().getColumn_id())
                                    .setColumnName(draftDetail.getArticle().getColumn_name())
                                    .setPageType("C01")
                                    .build().report();
                        }
                    }

                }
                );
    }

    private class PraiseCallBack extends APICallBack<Void> {

        @Override
        public void onError(String errMsg, int errorCode) {
            // Error code 50013 is handled like a successful like: the article is marked liked, and
            // the icon and gift are updated under the same width and repeat-like checks as
            // onLikeChange.
            if (errorCode == 50013) {
                draftDetail.getArticle().setLiked(true);
                if (llPrised.getLayoutParams().width != 0) {
                    mMenuPrised.setPrised(true);
                    if (draftDetail != null && draftDetail.getArticle() != null && draftDetail.getArticle().allow_repeat_like && draftDetail.getArticle().isNative_live()) {
                        mGiftView.showGift();
                    }
                }
                ZBToast.showShort(getBaseContext(), "已点赞成功");
            } else {
                ZBToast.showShort(getBaseContext(), errMsg);
            }
        }

        @Override
        public void onSuccess(Void data) {
            // Publishes the liked state and the general like count raised by ArticleUtils for this
            // article id. It then reports the like icon click and broadcasts the like status if
            // the article is loaded.
            LocalLikeChangeManager.getInstance()
                    .addLocalLikeStatusChange(articleId, true, ArticleUtils.increaseLikeCount(draftDetail.getArticle().getLike_count_general()));
            if (draftDetail != null && draftDetail.getArticle() != null) {
                DetailAnalytics.getInstance().ClickPriseIcon(draftDetail);
                LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).sendBroadcast(LikeAndCollectStatusReceiver.clickLike(draftDetail.getArticle().getId(), draftDetail.getArticle().isLiked()));

            }

        }
    }

    // gone 为 true 时把点赞区域宽度收为 0
    private void updatePriseLayout(boolean gone) {
        // Collapsing sets the width to 0 instead of changing visibility, and the like handlers
        // rely on this. Both branches zero the right margin and assume a LinearLayout parent,
        // because of the cast.
        if (gone) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llPrised.getLayoutParams();
            lp.width = 0;
            lp.rightMargin = Utils.dp2px(AppContextUtils.getAppContext(), 0);
            llPrised.setLayoutParams(lp);
            llPrised.postInvalidate();
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llPrised.getLayoutParams();
            lp.width = prisedWidth;
            lp.rightMargin = Utils.dp2px(AppContextUtils.getAppContext(), 0);
            llPrised.setLayoutParams(lp);
            llPrised.postInvalidate();
        }
    }

    private void parseIntent(Intent intent) {
        // A null intent leaves all values unchanged. from_type is always re-read, so a missing
        // extra clears it. The id and channel change only when the URI carries them.
        if (intent == null) return;
        fromType = intent.getStringExtra("from_type");
        Uri uri = intent.getData();
        if (uri != null) {
            if (uri.getQueryParameter("id") != null) {
                articleId = uri.getQueryParameter("id");
            }
            if (uri.getQueryParameter("from_channel") != null) {
                fromChannel = uri.getQueryParameter("from_channel");
            }
        }
    }

    private void updateBottomBar(DraftDetailBean draftDetailBean) {
        if (draftDetailBean == null) return;
        ArticleBean news = draftDetailBean.getArticle();
        if (news == null) return;
        // A comment_level equal to UNSET hides the comment input.
        mFyContainer.setVisibility(news.getComment_level() == UNSET ? View.INVISIBLE : View.VISIBLE);

        // When likes are disabled, the area is set to GONE and its width collapsed to 0. When
        // enabled, it is made visible and the width captured in initUI is restored.
        llPrised.setVisibility(news.isLike_enabled() ?  View.VISIBLE : View.GONE);
        updatePriseLayout(news.isLike_enabled() ? false : true);

        if (news.isLike_enabled()) {
            mMenuPrised.setPrised(news.isLiked());
            // This reads the draftDetail field, not the parameter. onDetailLoaded assigns the
            // field just before calling, so both refer to the same bean.
            mPriseNum.setVisibility(draftDetail.getArticle().isNative_live() ? View.VISIBLE : View.INVISIBLE);
            if (draftDetail.getArticle().isNative_live()) {
                mPriseNum.setText(LikeCountFormatter.format(draftDetail.getArticle().getLike_count()));
                // The animated like image is loaded only when repeat likes are allowed. Otherwise
                // its view is GONE.
                mPriseAnimationView.setVisibility(draftDetail.getArticle().isAllow_repeat_like() ? View.VISIBLE : View.GONE);
                if (draftDetail.getArticle().isAllow_repeat_like()) {
                    GlideApp.with(mPriseAnimationView)
                            .load(R.mipmap.module_detail_prise_animation)
                            .placeholder(R.mipmap.module_detail_prise_animation)
                            .into(mPriseAnimationView);
                }

            }
        }

        mFavoriteView.setSelected(draftDetailBean.getArticle().isFollowed());
    }


    /**
     * 请求稿件详情
     */
    private void loadDetail() {
        // Clears any web-provided share content left from an earlier load. Without a non-empty id,
        // no request is made and the screen stays as laid out.
        SPHelper.put("zjxw_js_share_bean", null);

        if (articleId != null && !articleId.isEmpty()) {
            // The task is bound to a load view built by replaceLoad over ryContainer. The extra
            // intent parameters are forwarded with the id and channel.
            new DraftDetailTask(new DetailLoadCallback())
                    .setTag(this)
                    .bindLoadViewHolder(replaceLoad(ryContainer))
                    .exe(articleId, fromChannel,
                            IntentParamUtils.getExtraParams(getIntent()));
        }

    }

    private class DetailLoadCallback implements LoadCallback<DraftDetailBean> {
        @Override
        public void onSuccess(DraftDetailBean detailBean) {
            // A null bean or article ends the callback without any UI change. A success after an
            // empty state hides vContainer again.
            if (detailBean == null || detailBean.getArticle() == null)
                return;
            //隐藏空状态页
            if (vContainer.getVisibility() == View.VISIBLE)
                vContainer.setVisibility(View.GONE);

            // draftDetail must be set before setupVideo, initPagers and onDetailLoaded, since each
            // of them reads the loaded article.
            draftDetail = detailBean;
            if (detailBean.getArticle() != null) {
                setupVideo(draftDetail.getArticle());
                initPagers(draftDetail);
            }
            onDetailLoaded(draftDetail);
            DetailUtils.recordRead(articleId);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(String errMsg, int errorCode) {
            // Any error code other than this one only shows the message and leaves the current
            // layout.
            if (errorCode == 10010) {//空状态
                showEmptyState();
            } else {
                ZBToast.showShort(getApplication(), errMsg);
            }
        }
    }

    /**
     * 进入空状态页
     */
    private void showEmptyState() {
        // Shows the top bar in its empty style, because the video area, tabs, pager and bottom bar
        // are all hidden. The empty-state fragment replaces whatever v_container held.
        topBarHolder.getView().setVisibility(View.VISIBLE);
        topBarHolder.showEmptyStyle();

        vContainer.setVisibility(View.VISIBLE);
        mBottomContainer.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.v_container, EmptyStateFragment.newInstance()).commit();
    }

    public void onDetailLoaded(DraftDetailBean result) {
        // Re-shows the views that showEmptyState hides.
        mBottomContainer.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        ArticleBean news = result.getArticle();

        recordHistory(news);
        // Assigned before updateBottomBar, which reads the field rather than its parameter.
        draftDetail = result;
        updateBottomBar(result);

        // The banner is considered only when a from_type extra was given.
        if (!TextUtils.isEmpty(fromType)) {
            showBanner(news.getBanner_info());
        }
        // The reported title is the list title prefixed with "【直播】".
        Analytics.reportEvent(fromChannel, String.valueOf(news.getId()), "【直播】" + news.getList_title(), news.getAuthor_for_exam(), news.getPublished_at());
    }

    //保存文章到本地历史记录
    private void recordHistory(ArticleBean news) {
        // A null article records nothing. The record is written asynchronously through
        // ReadNewsDaoHelper.
        if (news == null) return;

        ReadNewsDaoHelper.get().asyncRecord(
                ReadNewsBean.newBuilder()
                        .id(news.getId())
                        .mlfId(news.getMlf_id())
                        .tag(news.getList_tag())
                        .title(news.getList_title())
                        .url(news.getUrl())
        );
    }

    @Override
    protected void registerVideoReceiver() {
        // The superclass registration runs first. This activity then adds receivers for the open
        // and close video actions, subscribe success and player close, all removed in onDestroy.
        super.registerVideoReceiver();
        videoReceiver = new VideoReceiver(LiveDetailActivity.this);
        IntentFilter intentFilter = new IntentFilter(AppContextUtils.getString(R.string.intent_action_close_video));
        intentFilter.addAction(AppContextUtils.getString(R.string.intent_action_open_video));
        LocalBroadcastManager.getInstance(LiveDetailActivity.this).registerReceiver(videoReceiver, intentFilter);


        subscribeReceiver = new SubscribeReceiver(this);
        playerCloseReceiver = new PlayerCloseReceiver(new DetailInterface.PlayerCloseInterFace() {
            @Override
            public void onPlayerClosed(Intent intent) {
                // Clears the player's paused-activity state first. If there is no video URL, or no
                // builder or player for it, or the builder plays another URL, the screen does
                // nothing when LiveNativeActivity is on top. It rebuilds the video from the loaded
                // article only when this activity is on top and has no player.
                getPlayerManager().setActivityStatePause(false);
                if (TextUtils.isEmpty(videoUrl) || getPlayerManager().getBuilder() == null || !TextUtils.equals(getPlayerManager().getBuilder().getPlayUrl(), videoUrl) || getPlayerManager().getPlayer() == null) {
                    Activity activity = ActivityStackManager.getInstance().getTopActivity();

                    if (activity instanceof LiveNativeActivity) {
                        return;
                    }
                    if (activity != null) {
                        if (activity == LiveDetailActivity.this && getPlayerManager().getPlayer() == null) {
                            if (draftDetail != null && draftDetail.getArticle() != null)
                                setupVideo(draftDetail.getArticle());
                        }
                    }
                } else {
                    // When the same URL is already loaded, playback resumes only if
                    // NUtils.isMobile returns false or PlayerSettings.isUseMobile returns true.
                    if (!NUtils.isMobile(LiveDetailActivity.this) || PlayerSettings.isUseMobile()) {
                        getPlayerManager().setPlayerPlaying(true);
                    }
                }
            }
        });
        LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
        LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).registerReceiver(playerCloseReceiver, new IntentFilter("has_closed_player"));
    }

    @Override
    public void onTextSizeChanged(float sizeScale) {
        // Forwards the scale to the video detail fragment, which is assumed to exist by then.
        videoDetailFragment.setTextSize(sizeScale);
    }

    @Override
    public void subscribeSync(Intent intent) {
        // Only the subscribe_success action is handled. A missing "id" extra defaults to 0. Ids
        // are compared as strings against the article's column id, and on a match the column's
        // subscribed flag follows the broadcast.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "subscribe_success".equals(intent.getAction())) {
            long id = intent.getLongExtra("id", 0);
            boolean subscribe = intent.getBooleanExtra("subscribe", false);
            if (draftDetail != null && draftDetail.getArticle() != null && TextUtils.equals(String.valueOf(id), String.valueOf(draftDetail.getArticle().getColumn_id()))) {
                draftDetail.getArticle().setColumn_subscribed(subscribe);
            }
        }
    }

    @Override
    public void videoBC(Intent intent) {
        // The close action hides the video container and the open action shows it. Other actions
        // change nothing.
        String action = intent.getAction();
        if (AppContextUtils.getString(R.string.intent_action_close_video).equals(action)) {
            mVideoContainer.setVisibility(View.GONE);
        } else if (AppContextUtils.getString(R.string.intent_action_open_video).equals(action)) {
            mVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isPipSupported() {
        // Asks the package manager whether the device declares the picture-in-picture feature.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
