/*
 * Shows the detail page for one video article, loaded by id from the launching intent's data URI.
 * onCreate sets the status bar, binds views, reads the id and channel, saves the portrait system
 * UI flags, registers two local broadcast receivers and starts a RedBoatTask. A successful load is
 * stored in the inherited drafBean, builds a ViewPager holding one VideoDetailFragment and records
 * the article as read. Error code 10010 instead swaps in an EmptyStateFragment. Broadcasts show or
 * hide the inherited video container, orientation changes toggle fullscreen window flags, and the
 * share and more-menu handlers build their share data from drafBean.
 */
package com.cyvirex.module_detail.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.broadcast.SubscribeReceiver;
import com.core.lib_common.broadcast.VideoReceiver;
import com.core.lib_common.callback.DetailInterface;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.task.detail.RedBoatTask;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_player.interfaces.OnPlayControllerListener;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.R2;
import com.cyvirex.module_detail.ui.adapter.VideoPagerAdapter;
import com.cyvirex.module_detail.ui.fragment.EmptyStateFragment;
import com.cyvirex.module_detail.ui.fragment.VideoDetailFragment;
import com.cyvirex.module_detail.ui.holder.DetailTopBarHolder;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.cyvirex.module_detail.utils.ArticleUtils;
import com.cyvirex.module_detail.utils.DetailAnalytics;
import com.cyvirex.module_detail.utils.DetailUtils;
import com.cyvirex.module_detail.utils.IntentParamUtils;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.BundleUtils;

import com.cyvirex.module_detail.callback.ControllerClickListener;
import com.cyvirex.module_detail.callback.PlayAnalyCallback;

/**
 * Extends SuperVideoActivity, which supplies drafBean, playUrl, controller and mVideoContainer
 * used below; the listener interfaces let receivers, the web view holder and the player controller
 * call back into this page.
 */
public final class RedBoatVideoActivity extends SuperVideoActivity implements NewsDetailWebViewHolder.OnVideoStateListener, DetailInterface.SubscribeSyncInterFace, DetailInterface.VideoBCnterFace, OnPlayControllerListener {
    @BindView(R2.id.ry_container)
    RelativeLayout ryContainer;
    @BindView(R2.id.v_container)
    FrameLayout vContainer;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;

    /**
     * 视频Fragment
     */
    private VideoDetailFragment videoFragment;

    private VideoPagerAdapter pagerAdapter;

    private String fromChannel;
    /**
     * Taken from the URI query parameter "id"; loadArticle does nothing while it is null or empty.
     */
    public String articleId;

    DetailTopBarHolder topBarHolder;
    private VideoReceiver videoReceiver;
    private SubscribeReceiver subscribeReceiver;


    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect; also
     * re-run after returning to portrait.
     */
    private void initStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color._000000));
    }

    private void addVideoFragment(DraftDetailBean bean) {
        Bundle bundle = BundleUtils.create("fragment_args", "fragment_detail_video");
        bundle.putSerializable("fragment_detail_bean", bean);
        // Only one page is ever added, so index 0 passed to getItem is this video fragment.
        pagerAdapter.addFragment(VideoDetailFragment.class, "视频", bundle);
        videoFragment = (VideoDetailFragment) pagerAdapter.getItem(0);
    }

    /**
     * Each field is overwritten only when its parameter is present, so a later intent can keep the
     * earlier channel: "?id=5&from_channel=a" followed by "?id=7" leaves articleId 7 and
     * fromChannel "a".
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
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
    }

    @Override
    public void videoBC(Intent intent) {
        String action = intent.getAction();
        // The constant string is on the left, so a null action fails both checks and leaves
        // visibility unchanged.
        if ((AppContextUtils.getString(R.string.intent_action_close_video)).equals(action)) {
            mVideoContainer.setVisibility(View.GONE);
        } else if ((AppContextUtils.getString(R.string.intent_action_open_video)).equals(action)) {
            mVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void subscribeSync(Intent intent) {
        // Acts only on a "subscribe_success" broadcast after an article has loaded; the id extra
        // defaults to 0 when absent.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && ("subscribe_success").equals(intent.getAction())
                && drafBean != null && drafBean.getArticle() != null) {
            long id = intent.getLongExtra("id", 0);
            intent.getBooleanExtra("subscribe", false);
            TextUtils.equals(String.valueOf(id), String.valueOf(drafBean.getArticle().getColumn_id()));
        }
    }

    private void initPager(DraftDetailBean bean) {
        // A new adapter is built on every successful load, so a reload from onNewIntent replaces
        // the previous pager contents.
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);
        addVideoFragment(bean);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
    }

    private class ArticleLoadCallback implements LoadCallback<DraftDetailBean> {

        @Override
        public void onSuccess(DraftDetailBean result) {
            if (result != null && result.getArticle() != null) {
                // Hides the empty-state container that an earlier failed load may have left
                // visible.
                if (vContainer.getVisibility() == View.VISIBLE) {
                    vContainer.setVisibility(View.GONE);
                }
                drafBean = result;

                if (drafBean.getArticle() != null) {
                    setArticle(drafBean.getArticle());
                    initPager(drafBean);
                }
                onArticleLoaded(drafBean);

                DetailUtils.onArticleShown(articleId);
            }
        }

        @Override
        public void onError(String msg, int code) {
            // Error code 10010 switches the page to the empty state; any other code only shows msg
            // as a short toast, leaving the screen as it was.
            if (code == 10010) {
                showEmptyState();
            } else {
                ZBToast.showShort(getApplication(), msg);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    private void loadArticle() {
        // The preference is cleared before every load attempt, even when no id is present.
        SPHelper.put("zjxw_js_share_bean", null);
        if (articleId != null && !articleId.isEmpty()) {
            // setTag(this) ties the task to this activity, replaceLoad(ryContainer) shows the
            // loading view over the root layout, and extra intent parameters are passed along with
            // the id and channel.
            new RedBoatTask(new ArticleLoadCallback()).setTag(this).bindLoadViewHolder(replaceLoad(ryContainer))
                    .exe(articleId, fromChannel, IntentParamUtils.getExtraParam(getIntent()));
        }
    }

    private void showEmptyState() {
        // The top bar starts hidden (see onCreateTopBar) and is only shown here, in its empty
        // style.
        topBarHolder.getView().setVisibility(View.VISIBLE);
        topBarHolder.showEmptyStyle();
        vContainer.setVisibility(View.VISIBLE);

        mViewPager.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so repeated failures do not stack EmptyStateFragments in
        // v_container.
        fragmentTransaction.replace(R.id.v_container, EmptyStateFragment.newInstance()).commit();
    }

    /**
     * 文章加载完成：显示页面并记录已读
     */
    public void onArticleLoaded(DraftDetailBean bean) {
        mViewPager.setVisibility(View.VISIBLE);
        ArticleBean article = bean.getArticle();
        if (article != null) {
            ReadNewsDaoHelper.get()
                    .asyncRecord(ReadNewsBean.newBuilder().id(article.getId()).mlfId(article.getMlf_id())
                    .tag(article.getList_tag()).title(article.getList_title()).url(article.getUrl()));
        }
        this.drafBean = bean;
    }

    @Override
    protected void registerReceivers() {
        // The base receivers are registered first.
        super.registerReceivers();
        //====== VideoBroadCastReceiver============
        videoReceiver = new VideoReceiver(this);
        IntentFilter filter = new IntentFilter(AppContextUtils.getString(R.string.intent_action_close_video));
        filter.addAction(AppContextUtils.getString(R.string.intent_action_open_video));
        LocalBroadcastManager.getInstance(this).registerReceiver(videoReceiver, filter);
        //========subcribe接收=======
        subscribeReceiver = new SubscribeReceiver(this);
        IntentFilter filterSubcribe = new IntentFilter("subscribe_success");
        // LocalBroadcastManager.getInstance uses the application context internally, so this
        // registration and the one above share one manager, and onDestroy can unregister both
        // through this.
        LocalBroadcastManager.getInstance(AppContextUtils.getContext()).registerReceiver(subscribeReceiver, filterSubcribe);

    }

    @Override
    public void pauseVideo() {
        if (videoFragment.getVideoHolder() != null) {
            videoFragment.getVideoHolder().pause();
        }
    }


    @Override
    public boolean isShowTopBar() {
        return true;
    }

    @Override
    public void onScrollOffset(float v) {
        videoFragment.setScrollOffset(v);
    }


    @Override
    public void finish() {
        // Each step of the chain is null-checked; when the web view's chrome client reports
        // fullscreen, back or finish first leaves fullscreen and the activity stays open.
        if (videoFragment != null && videoFragment.getDetailAdapter() != null && videoFragment.getDetailAdapter().getWebViewHolder() != null && videoFragment.getDetailAdapter().getWebViewHolder().getWebView() != null && videoFragment.getDetailAdapter().getWebViewHolder().getWebView().getChromeClientWrapper() != null && videoFragment.getDetailAdapter().getWebViewHolder().getWebView().getChromeClientWrapper().getFullScreen()) {
            videoFragment.getDetailAdapter().getWebViewHolder().getWebView().getChromeClientWrapper().onHideCustomView();
        } else {
            super.finish();
        }
    }

    /**
     * Bound to toolbar_left as well, so the toolbar button and the system back key share this
     * path; the back click is logged only once an article has loaded.
     */
    @OnClick(R2.id.toolbar_left)
    @Override
    public void onBackPressed() {
        if (drafBean != null && drafBean.getArticle() != null) {
            DetailAnalytics.get().ClickBack(this.drafBean);
        }
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status and navigation bars in sticky immersive mode. Portrait
        // restores the flags captured in initUI, and both branches keep the screen on.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Posted to the video container so the status bar color is reapplied after the current
            // configuration change has been handled.
            mVideoContainer.post(new Runnable() {
                @Override
                public void run() {
                    initStatusBar();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window flags are in place before the layout is
        // attached.
        initStatusBar();
        setContentView(R.layout.module_detail_video_red_boat);
        ButterKnife.bind(this);

        // Parsing must precede loadArticle, which needs articleId; initUI runs before any
        // landscape switch, so it captures the portrait flags.
        parseIntent(getIntent());
        initUI();
        registerReceivers();
        loadArticle();
    }


    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Kept in a field because showEmptyState and onNewIntent change its visibility later.
        topBarHolder = new DetailTopBarHolder(parent, this);
        topBarHolder.getView().setVisibility(View.GONE);
        return topBarHolder.getView();
    }

    /**
     * A reused instance hides the top bar again and reloads with the new URI's parameters.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        parseIntent(newIntent);
        topBarHolder.getView().setVisibility(View.GONE);
        loadArticle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the same preference that loadArticle clears and unregisters both receivers added
        // in registerReceivers.
        SPHelper.put("zjxw_js_share_bean", null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(subscribeReceiver);
    }

    /**
     * 保存竖屏时的系统UI可见性
     */
    private void initUI() {
        // Read once in onCreate; the portrait branch of onConfigurationChanged restores this
        // value.
        this.savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
    }

    private int savedUiVisibility;


    /**
     * Stream status falls back to 0 when the article has no native live info. The danmu button
     * appears only when the comment level is nonzero and live_bullet_screen is set; playUrl,
     * controller and mVideoContainer come from the superclass.
     */
    @Override
    protected DailyPlayerManager.Builder createPlayerBuilder(ArticleBean data) {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(this);
        builder.setImageUrl(data.getFirstPic())
                .setPlayUrl(playUrl)
                .setStreamStatus(data.getNative_live_info() == null ? 0 : data.getNative_live_info().getStream_status())
                .setVertical(ArticleUtils.isVertical(data))
                .setUmengShareBean(UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setCardUrl(data.getCard_url()).setArticleId(data.getId() + "").setImgUri(data.getFirstPic()).setTextContent(data.getSummary()).setTitle(data.getDoc_title()).setTargetUrl(data.getUrl()).setEventName("NewsShare")
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setShareType("文章"))
                .setPlayAnalyCallBack(new PlayAnalyCallback(data))
                .setTitle(data.getDoc_title())
                .setShowDanmuButton(data.getComment_level() != 0 && data.live_bullet_screen)
                .setArticleId(data.getId() + "")
                .setSchemeUrl(data.getUrl())
                .setOnControllerClickListener(new ControllerClickListener(drafBean, controller))
                .setData(data)
                .setPageType(2)
                .setHeaderType(3)
                .setPlayContainer(mVideoContainer);
        return builder;
    }

    /**
     * 视频点击更多
     */
    @Override
    public void onPlayControllerMoreClick(View btnMore) {
        // Ignored until an article has loaded. Opens a share panel with copy link, favorite and
        // help feedback entries, and attaches analytics data built from the article's guid,
        // channel and column.
        if (drafBean != null && drafBean.getArticle() != null) {
            //详情埋点
            DetailAnalytics.get().ClickMoreIcon(drafBean);
            OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance().setObjectID(String.valueOf(drafBean.getArticle().getGuid()))
                    .setObjectName(drafBean.getArticle().getDoc_title()).setObjectType(ObjectType.C01)
                    .setClassifyID(drafBean.getArticle().getChannel_id() + "").setClassifyName(drafBean.getArticle().getChannel_name())
                    .setColumn_id(String.valueOf(drafBean.getArticle().getColumn_id())).setColumn_name(drafBean.getArticle().getColumn_name())
                    .setUrl(drafBean.getArticle().getUrl()).setPageType("新闻详情页").setOtherInfo(Analytics.newParams()
                            .put("relatedColumn", drafBean.getArticle().getColumn_id() + "")
                            .put("subject", "")
                            .toString())
                    .setSelfobjectID(String.valueOf(drafBean.getArticle().getId()));

            UmengShareBean bean = UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setCardUrl(drafBean.getArticle().getCard_url())
                    .setArticleId(drafBean.getArticle().getId() + "").setImgUri(drafBean.getArticle().getFirstPic())
                    .setTextContent(getString(R.string.module_detail_share_content_from))
                    .setTitle(drafBean.getArticle().getDoc_title()).setTargetUrl(drafBean.getArticle().getUrl())
                    .setFavorite(drafBean.getArticle().isFollowed())
                    .setAnalyticsBean(analyticsBean)
                    .setEventName("NewsShare")
                    .setCustomShareMediaType(
                            CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                    .setShareType("文章");
            UmengShareUtils.getInstance().startShare(bean, new OnCustomShareMediaListener() {
                @Override
                public void onItemClick(View view, CUSTOM_SHARE_MEDIA shareMedia) {

                    switch (shareMedia) {
                        case COPY_LINK:
                            UmengShareUtils.copyLink(drafBean.getArticle().getUrl());
                            break;

                        case FAVORITE:
                            UmengShareUtils.favorite(view, String.valueOf(drafBean.getArticle().getId()), drafBean.getArticle().getUrl(), new OnCollectListener() {
                                @Override
                                public void onOperationSuccess() {
                                    // Updates the local article so later menus show it as
                                    // followed; a failure leaves the state unchanged.
                                    drafBean.getArticle().setFollowed(true);
                                }

                                @Override
                                public void onOperationFail() {

                                }
                            });
                            break;

                        // HELP_FEEDBACK and any other entry take no action here.
                        default:
                            break;
                    }
                }
            });

        }
    }

    /**
     * Bound to toolbar_right; unlike the more menu, it uses the article summary as share text and
     * adds no custom entries or analytics bean.
     */
    @OnClick(R2.id.toolbar_right)
    public void onShare() {
        UmengShareBean bean = UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setCardUrl(drafBean.getArticle().getCard_url())
                .setArticleId(drafBean.getArticle().getId() + "").setImgUri(drafBean.getArticle().getFirstPic())
                .setTextContent(drafBean.getArticle().getSummary())
                .setTitle(drafBean.getArticle().getDoc_title()).setTargetUrl(drafBean.getArticle().getUrl()).setEventName("NewsShare")
                .setShareType("文章");
        UmengShareUtils.getInstance().startShare(bean);
    }
}
