/*
 * Builds the subscription channel screen: a header with an apply-to-join button, a row of up to
 * three top-ranked account logos, category shortcuts and a pull-to-refresh ViewPager of
 * subscription feeds. Logged-in users get two tabs, recommend and follow, with a title indicator;
 * logged-out users get only the recommend page and the indicator row is hidden. The ranking row
 * shows the cached JSON first and then asks the server for fresh data. The apply button's label
 * and click action follow open_status, which checkOpenStatus fetches again on start, on
 * pull-to-refresh, on an OpenSubscribeEvent and on each login change. A login change rebuilds the
 * page list, the adapter and the indicator, then returns to the first tab.
 */
package com.project.module_home.subscribeview.channelview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.OpenSubscribeEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.SubscribeRankingObj;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerview.HorizontalRecyclerView;
import com.project.module_home.R;
import com.project.module_home.constant.ChannelCacheConstant;
import com.project.module_home.newsview.channelview.NewsView;
import com.project.module_home.subscribeview.activity.AllSubscribeActivity;
import com.project.module_home.subscribeview.activity.SubscribeRankingListActivity;
import com.project.module_home.subscribeview.activity.SubscribeSearchActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page-change, login-change and scroll listener, so each page created in
 * loadNewViewsList reports its scroll offset back here and is forwarded on.
 */
public class SubscribeChannelNewsViewNew extends NewsView implements ViewPager.OnPageChangeListener, LoginListenManager.OnLoginChangeListener, BasePage.MoveScrollListener{

    private SmartRefreshLayout mRefreshLayout;
    private ViewPager mViewPager;
    private SubscribePageAdapter mPageAdapter;
    /**
     * Holds tab titles; it is empty when logged out, so it can be shorter than newsViewList, which
     * then holds one page.
     */
    private List<String> channelList; // 固定的频道，推荐、关注
    /**
     * Pages shown by the ViewPager, indexed by position; index 0 is always the recommend page and
     * index 1, when logged in, is the follow page.
     */
    private List<NewsView> newsViewList;


    private MagicIndicator magicIndicator;
    private AppBarLayout appBarLayout;

    private SubscribeRecommendPage subscribeRecommendPage;
    private SubscribeFocusPage subscribeFocusPage;

    private RelativeLayout mRootLay;
    private LoadingControl loadingControl;
    //申请入驻
    private RelativeLayout rl_apply_subscribe;
    private ImageView apply_enter_subscribe_btn;
    private TextView tv_open_status;
    private RelativeLayout rl_ranking_list;
    private HorizontalRecyclerView rv_ranking_list;

    private RelativeLayout rlImage1,rlImage2,rlImage3;
    private CircleImageView civImg1,civImg2,civImg3;
    private LinearLayout ll_party_building_number,ll_personal_number,ll_enterprise_number,ll_indicator_container,
    ll_government_number,ll_health_number,ll_education_number;
    /**
     * Server status from checkOpenStatus: "0" and "1" select two special branches in onClick, and
     * null or any other value takes the default branch.
     */
    private String open_status;

    /**
     * Current tab index, written by onPageSelected and reset on login change; the refresh listener
     * uses it to reload only the visible page (0 recommend, 1 follow).
     */
    private int mTabPos = 0;
    private boolean isReload = false;

    /**
     * Label shown in tv_open_status; it starts as the apply prompt and checkOpenStatus rewrites it
     * from open_status.
     */
    private String openTopContent = "点击申请入驻";
    /**
     * Ranking list shared by the cache read and the network reply; dealSubscribeRank reads only
     * its first three entries.
     */
    private List<SubscribeRankingObj> subscribeRankList;
    public SubscribeChannelNewsViewNew(Context context, String countKey) {
        super(context, countKey);
    }
    /**
     * Registers for EventBus before anything else so onOpenSubscribeEvent can be delivered;
     * onDestroy unregisters it.
     */
    @Override
    protected View initView(LayoutInflater inflater) {
        EventBus.getDefault().register(this);
        View contentView = inflater.inflate(R.layout.view_news_subscribe_new, null);
        subscribeRankList = new ArrayList<>();
        // Must be looked up before loadNewViewsList, which shows or hides this container by login
        // state.
        ll_indicator_container = (LinearLayout)contentView.findViewById(R.id.ll_indicator_container);
        if (CommonAppUtil.isLogin()){
            loadNewViewsList(true);
        }else {
            loadNewViewsList(false);
        }
        // initUI runs after the pages exist, so the adapter created there already has newsViewList
        // to show.
        initUI(contentView);
        initListener();
        return contentView;
    }

    private void initUI(View contentView) {

        mRootLay = contentView.findViewById(R.id.subscribe_root_lay);
        mRefreshLayout = contentView.findViewById(R.id.subscribe_refresh_layout);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        appBarLayout = contentView.findViewById(R.id.appBarLayout);
        magicIndicator = (MagicIndicator) contentView.findViewById(R.id.subscribe_magic_indicator);

        mViewPager = (ViewPager) contentView.findViewById(R.id.subscribe_view_pager);
        // A limit of 2 keeps both tabs attached once created, so switching tabs does not destroy
        // and re-add page views.
        mViewPager.setOffscreenPageLimit(2);
        mPageAdapter = new SubscribePageAdapter();
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(this);

        rl_apply_subscribe = (RelativeLayout)contentView.findViewById(R.id.rl_apply_subscribe);
        apply_enter_subscribe_btn = (ImageView)contentView.findViewById(R.id.apply_enter_subscribe_btn);
        tv_open_status = (TextView)contentView.findViewById(R.id.tv_open_status);
        rl_ranking_list = (RelativeLayout)contentView.findViewById(R.id.rl_ranking_list);
        rv_ranking_list = (HorizontalRecyclerView)contentView.findViewById(R.id.rv_ranking_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_ranking_list.setLayoutManager(linearLayoutManager);
        rlImage1 = (RelativeLayout) contentView.findViewById(R.id.rl_image1);
        rlImage2 = (RelativeLayout) contentView.findViewById(R.id.rl_image2);
        rlImage3 = (RelativeLayout) contentView.findViewById(R.id.rl_image3);
        civImg1 = (CircleImageView) contentView.findViewById(R.id.civ_img1);
        civImg2 = (CircleImageView) contentView.findViewById(R.id.civ_img2);
        civImg3 = (CircleImageView) contentView.findViewById(R.id.civ_img3);
        ll_party_building_number = (LinearLayout) contentView.findViewById(R.id.ll_party_building_number);
        ll_personal_number = (LinearLayout) contentView.findViewById(R.id.ll_personal_number);
        ll_enterprise_number = (LinearLayout) contentView.findViewById(R.id.ll_enterprise_number);
        ll_government_number = (LinearLayout) contentView.findViewById(R.id.ll_government_number);
        ll_health_number = (LinearLayout) contentView.findViewById(R.id.ll_health_number);
        ll_education_number = (LinearLayout) contentView.findViewById(R.id.ll_education_number);
        initMagicIndicator();
        // The loading overlay covers the root layout until the recommend page reports its first
        // load; a reload tap reruns initData.
        loadingControl = new LoadingControl(mRootLay, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        },false,false);
        loadingControl.show();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh checks the open status again and reloads only the page at
                // mTabPos; the ranking row is not fetched again here.
                checkOpenStatus();
                if (mTabPos==0){
                    getRecommendDataList();
                }
                if (mTabPos==1){
                    getFocusDataList();
                }
            }
        });
    }


    /**
     * Delivered on the main thread, so checkOpenStatus can later set the label from the response
     * without switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscribeEvent(OpenSubscribeEvent event) {
        checkOpenStatus();
    }

    @Override
    public void initData() {
        if (subscribeRecommendPage!=null && subscribeRecommendPage.getDataList()!=null && subscribeRecommendPage.getDataList().size()>0){
        }else if (subscribeFocusPage!=null && subscribeFocusPage.getDataList()!=null && subscribeFocusPage.getDataList().size()>0){

        }
        // Loads the status, the ranking row and both pages; a page that does not exist is skipped
        // by the null checks in the getters.
        checkOpenStatus();
        getSubscribeMainRanking();
        getRecommendDataList();
        getFocusDataList();
    }
    /**
     * Every clickable header view sends its clicks to onClick, which branches on the view id.
     */
    private void initListener(){
        rl_apply_subscribe.setOnClickListener(this);
        rl_ranking_list.setOnClickListener(this);
        apply_enter_subscribe_btn.setOnClickListener(this);
        ll_party_building_number.setOnClickListener(this);
        ll_personal_number.setOnClickListener(this);
        ll_enterprise_number.setOnClickListener(this);
        ll_government_number.setOnClickListener(this);
        ll_health_number.setOnClickListener(this);
        ll_education_number.setOnClickListener(this);
        // 注册登录状态变更监听
        LoginListenManager.registerItemState(this);
    }

    /**
     * Cache first: a stored, non-empty list is drawn at once, and a network request follows in
     * every case except one, when there is no cache and no network, which marks the loading
     * overlay failed and returns.
     */
    private void getSubscribeMainRanking(){
        String subscribeContent = SharePrefUtil.getString(ctx, ChannelCacheConstant.SUBSCRIBE_MAINRANK, "");
        try {
            if (!TextUtils.isEmpty(subscribeContent)){
                // A parse error here is caught and printed, and the method still goes on to the
                // network request below.
                List<SubscribeRankingObj> list = GsonTools.changeGsonToList(subscribeContent, SubscribeRankingObj.class);
                if (list!=null && list.size()>0){
                    subscribeRankList.clear();
                    subscribeRankList.addAll(list);
                    dealSubscribeRank();
                }
            }else {
                if (!CommonAppUtil.isNetworkConnected(ctx)){
                    loadingControl.fail();
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        // The reply replaces subscribeRankList only when the code is 200 and the list parses; an
        // error reply changes nothing.
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String method) {
                        try {
                            int code = result.getInt("code");
                            if (code==200){
                                String s = GsonTools.removeBeanInfo(result);
                                if (s!=null){
                                    List<SubscribeRankingObj> list = GsonTools.changeGsonToList(s, SubscribeRankingObj.class);
                                    // A non-null empty reply clears the list but is not cached, so
                                    // an older non-empty cache remains for the next start.
                                    if (list!=null){
                                        subscribeRankList.clear();
                                        subscribeRankList.addAll(list);
                                        if (list.size()>0){
                                            SharePrefUtil.saveString(ctx,ChannelCacheConstant.SUBSCRIBE_MAINRANK,s);
                                        }
                                    }
                                    // Runs even when the new list is empty; dealSubscribeRank then
                                    // does nothing, so the last drawn logos and visibilities stay.
                                    dealSubscribeRank();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String method) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getSubsribeMainRanking(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Shows one logo slot per ranked entry, up to three; for example a list of 2 shows slots 1 and
     * 2 and hides slot 3, and a list of 5 shows all three slots with entries 0 to 2.
     */
    private void dealSubscribeRank(){
        if (subscribeRankList!=null && subscribeRankList.size()>0){
            if (subscribeRankList.size() == 1){
                rlImage1.setVisibility(View.VISIBLE);
                rlImage2.setVisibility(View.GONE);
                rlImage3.setVisibility(View.GONE);
                // Each logo is loaded into a SimpleTarget that puts the drawable on the circle
                // image; the placeholder and error image are the same default resource.
                Glide.with(ctx).load(subscribeRankList.get(0).getLogo()).placeholder(R.mipmap.kangkai_default_z).error((R.mipmap.kangkai_default_z)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civImg1.setImageDrawable(resource);
                    }
                });
            }else if (subscribeRankList.size() == 2){
                rlImage1.setVisibility(View.VISIBLE);
                rlImage2.setVisibility(View.VISIBLE);
                rlImage3.setVisibility(View.GONE);
                Glide.with(ctx).load(subscribeRankList.get(0).getLogo()).placeholder(R.mipmap.kangkai_default_z).error((R.mipmap.kangkai_default_z)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civImg1.setImageDrawable(resource);
                        }
                });
                Glide.with(ctx).load(subscribeRankList.get(1).getLogo()).placeholder(R.mipmap.kangkai_default_z).error((R.mipmap.kangkai_default_z)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civImg2.setImageDrawable(resource);
                        }
                });
            }else  if (subscribeRankList.size() >= 3){
                rlImage1.setVisibility(View.VISIBLE);
                rlImage2.setVisibility(View.VISIBLE);
                rlImage3.setVisibility(View.VISIBLE);
                Glide.with(ctx).load(subscribeRankList.get(0).getLogo()).placeholder(R.mipmap.kangkai_default_z).error((R.mipmap.kangkai_default_z)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civImg1.setImageDrawable(resource);
                        }
                });
                Glide.with(ctx).load(subscribeRankList.get(1).getLogo()).placeholder(R.mipmap.kangkai_default_z).error((R.mipmap.kangkai_default_z)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civImg2.setImageDrawable(resource);
                        }
                });
                Glide.with(ctx).load(subscribeRankList.get(2).getLogo()).placeholder(R.mipmap.kangkai_default_z).error((R.mipmap.kangkai_default_z)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civImg3.setImageDrawable(resource);
                        }
                });
            }
        }

    }
    /**
     * 刷新最新的推荐频道的列表
     */
    private void getRecommendDataList(){
        // Resets paging to page 1 with more data allowed before loading, so the refresh starts the
        // list from the top.
        if (subscribeRecommendPage!=null) {
            subscribeRecommendPage.setHasMore(true);
            subscribeRecommendPage.setPAGE_NO(1);
            subscribeRecommendPage.loadCache();
        }
    }

    /**
     * 刷新最新的关注频道的列表
     */
    private void getFocusDataList(){
        // Same reset as the recommend page; it does nothing when logged out because the follow
        // page is then null.
        if (subscribeFocusPage!=null) {
            subscribeFocusPage.setHasMore(true);
            subscribeFocusPage.setPAGE_NO(1);
            subscribeFocusPage.loadCache();
        }
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        // The title row and its line indicator are rebuilt here after every login change, because
        // the tab count follows channelList.
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(act);
        commonNavigator.setSetIndicatorPadding(true);
        commonNavigator.hideIndicator(true);
        commonNavigator.setIndicatorPadding(ScreenUtils.dip2px(15));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads channelList when the navigator is built, so zero titles appear when logged
                // out.
                return channelList == null ? 0 : channelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simpleTitleView = new SimplePagerTitleView(context);
                simpleTitleView.setText(channelList.get(index));
                simpleTitleView.setTextSize(18);
                simpleTitleView.setNormalColor(ctx.getResources().getColor(R.color.news_gray_tv2));
                simpleTitleView.setSelectedColor(ctx.getResources().getColor(R.color.lgt_black2));
                simpleTitleView.setPadding(CommonAppUtil.dip2px(context, 15), 0, 0, 0);
                // Tapping a title switches the pager to that index and notifies the adapter.
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });
                // Selected titles are 18 sp and deselected ones 16 sp, so the active tab stands
                // out.
                simpleTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        simpleTitleView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        simpleTitleView.setTextSize(16);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return simpleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives a fixed 14 dp line with rounded ends; the start and end
                // interpolators make its two ends move at different speeds while swiping.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));

                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                indicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#ec191a"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator so the titles
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 当当前滚动的item scroll移动时候的回调
     *
     * @param offsetY
     */
    @Override
    public void onMoveScrollListener(int offsetY) {
        // Forwards offsets from the child pages to the listener set on this view; with no listener
        // the offset is dropped.
        if (moveScrollListener!=null) {
            moveScrollListener.onMoveScrollListener(offsetY);
        }
    }

    /**
     * 加载标题列表和视图列表
     */
    private void loadNewViewsList(boolean isLogin) {
        channelList = new ArrayList<>();
        if (isLogin){
            channelList.add("推荐");
            channelList.add("关注");
            ll_indicator_container.setVisibility(View.VISIBLE);
        }else {
            ll_indicator_container.setVisibility(View.GONE);
        }

        newsViewList = new ArrayList<>();
        if (isLogin){
            subscribeRecommendPage = new SubscribeRecommendPage(ctx);
            subscribeRecommendPage.setMoveScrollListener(this);
            subscribeFocusPage = new SubscribeFocusPage(ctx);
            subscribeFocusPage.setMoveScrollListener(this);
            newsViewList.add(subscribeRecommendPage);
            newsViewList.add(subscribeFocusPage);
        }else {
            subscribeRecommendPage = new SubscribeRecommendPage(ctx);
            subscribeRecommendPage.setMoveScrollListener(this);
            newsViewList.add(subscribeRecommendPage);
        }
        // Only the recommend page's first load hides the loading overlay; both pages end the
        // pull-to-refresh.
        if (subscribeRecommendPage!=null){
            subscribeRecommendPage.setLoadDataListener(new SubscribeRecommendPage.LoadDataListener(){
                @Override
                public void onLoadFinish() {
                    // 下载完成之后触发，
                    GlobalThreadManager.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingControl.success();
                            mRefreshLayout.finishRefresh();
                        }
                    });

                }
            });
        }
        if (subscribeFocusPage!=null){
            subscribeFocusPage.setLoadDataListener(new SubscribeFocusPage.LoadDataListener(){
                @Override
                public void onLoadFinish() {
                    // 下载完成之后触发，
                    GlobalThreadManager.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.finishRefresh();
                        }
                    });
                }
            });
        }

        // 第一个页面尚未加载成功时，延迟4秒后加载它的数据
        final int timeSpacing = 4000;
        // Both branches add the recommend page first, so index 0 exists here; the check skips the
        // delayed load when that page is already loaded.
        if (newsViewList.get(0) != null && !newsViewList.get(0).isLoadSuccess) {
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the timer fires, so after a login change it loads the
                    // first page of the rebuilt list.
                    if (newsViewList != null && newsViewList.size() > 0)
                        newsViewList.get(0).initData();
                }
            }, timeSpacing);
        }
    }



    @Override
    protected void disposeClick(View view) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_apply_subscribe) {
            // Logged-out users get the login dialog and nothing else happens.
            if (!CommonAppUtil.isLogin()){
                CommonAppUtil.showLoginDialog(ctx);
                return;
            }
            // Fast repeated taps are ignored, so at most one screen opens per burst.
            if (ClickUtils.isFastClick()){
                return;
            }
            // Status "0" shows only a toast, "1" opens a center screen with the user id and a
            // fixed user type, and any other value, including null, starts the join flow.
            if ("0".equals(open_status)) {
                ToastTool.showToast("您入驻的纵览号正在审核中，请耐心等待~");
            } else if ("1".equals(open_status)) {
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                        .withString("clientUserId", MyApplication.getUserId_2())
                        .withString("userType","16")
                        .navigation();
            } else {
                String mobile = MyApplication.getUserMobile();
                // The join flow needs a bound phone number; an empty value and the literal text
                // "null" both count as missing.
                if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {
                    showToast("请先绑定手机号");
                    return;
                }
                ARouter.getInstance().build("/common/ProtocolWebBrowser")
                        .withString("url", "http://static.example/protocol/regulationkk.html")
                        .withString("type", "subscribe")
                        .withTransition(R.anim.slide_bottom_in, 0)
                        .navigation();
            }

        }else if (id == R.id.apply_enter_subscribe_btn){
            // Opens the search screen directly, with no login or network check.
            ctx.startActivity(new Intent(ctx, SubscribeSearchActivity2.class));
        }else if (id == R.id.rl_ranking_list){
            // The ranking screen opens only when a network is connected; otherwise a toast shows.
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                return;
            }
            ctx.startActivity(new Intent(ctx,SubscribeRankingListActivity.class));
        }else if (id == R.id.ll_personal_number){
            // Each category shortcut opens the same list screen and differs only in the "type"
            // extra.
            ctx.startActivity(new Intent(ctx,AllSubscribeActivity.class).putExtra("type","5"));
        }else if (id == R.id.ll_government_number){
            ctx.startActivity(new Intent(ctx,AllSubscribeActivity.class).putExtra("type","6"));
        }else if (id == R.id.ll_enterprise_number){
            ctx.startActivity(new Intent(ctx,AllSubscribeActivity.class).putExtra("type","4"));
        }else if (id == R.id.ll_party_building_number){
            ctx.startActivity(new Intent(ctx,AllSubscribeActivity.class).putExtra("type","7"));
        }else if (id == R.id.ll_health_number){
            ctx.startActivity(new Intent(ctx,AllSubscribeActivity.class).putExtra("type","9"));
        }else if (id == R.id.ll_education_number){
            ctx.startActivity(new Intent(ctx,AllSubscribeActivity.class).putExtra("type","10"));
        }
    }

    @Override
    public void onPageSelected(int position) {
        mTabPos = position;
        NewsView newsView = newsViewList.get(position);
        if (!newsView.isLoadSuccess){
            newsView.initData();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Rebuilds the whole tab set for the new login state: status check, new pages, new adapter,
     * new indicator, then loads both pages and shows tab 0.
     */
    @Override
    public void onUserLoginChanged() {
        mTabPos = 0;
        checkOpenStatus();
        try {
            if (CommonAppUtil.isLogin()){
                loadNewViewsList(true);
            }else {
                loadNewViewsList(false);
            }
            // A fresh adapter is needed because loadNewViewsList replaced newsViewList, and the
            // pager must drop views of the old pages.
            mPageAdapter = new SubscribePageAdapter();
            if (mViewPager!=null) {
                mViewPager.setAdapter(mPageAdapter);
            }
            initMagicIndicator();
            getRecommendDataList();
            getFocusDataList();
            if (mPageAdapter!=null)
                mPageAdapter.notifyDataSetChanged();
            if (mViewPager!=null) {
                // Removing before adding keeps exactly one registration of this listener on the
                // pager.
                mViewPager.removeOnPageChangeListener(this);
                mViewPager.addOnPageChangeListener(this);
                mViewPager.setCurrentItem(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUserLoinChanged(String userLoginout) {

    }

    /**
     * Serves the content view of each NewsView as the page; instantiateItem returns that same view
     * as its key, so isViewFromObject can compare identity.
     */
    class SubscribePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return newsViewList == null ? 0 : newsViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(newsViewList.get(position).getContentView());
            return newsViewList.get(position).getContentView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The list can shrink on logout from two pages to one, so a late destroy for the old
            // second position is ignored.
            if (position >= newsViewList.size()) {
                return;
            }
            ((ViewPager) container).removeView(newsViewList.get(position).getContentView());
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns channelList's entry at position, or "" when the position is past the list,
            // which is every position when logged out.
            for (int i = 0; i < channelList.size(); i++) {
                if (i == position) {
                    return channelList.get(i);
                }
            }
            return "";
        }
    }

    /**
     * Logged-in users get open_status and the label from the server; logged-out users get both
     * reset at once without a request.
     */
    public void checkOpenStatus() {
        if (CommonAppUtil.isLogin()) {
            JSONObject jsonObject = new JSONObject();
            MyApplication.getUserToken();
            try {
                // A failure to add the user id is only printed, and the request is still sent.
                jsonObject.put("userId", MyApplication.getUserId_2());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new HttpManagerUtil.Builder(ctx)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject result, String method) {
                            String code = null;
                            try {
                                code = result.getString("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The code is compared as text; if reading it failed, code stays null
                            // and the reply is ignored, leaving status and label unchanged.
                            if ("200".equals(code)) {
                                try {
                                    String data = result.getString("data");
                                    JSONObject jsonObject = new JSONObject(data);
                                    String status = jsonObject.getString("status");
                                    open_status = status;
                                    if ("0".equals(open_status)) {
                                        openTopContent = "审核中";
                                    } else if ("1".equals(open_status)) {
                                        openTopContent = "个人主页";
                                    } else {
                                        openTopContent = "点击申请入驻";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    openTopContent = "点击申请入驻";
                                }
                                tv_open_status.setText(openTopContent);
                            }

                        }

                        @Override
                        public void onError(Exception e, String method) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String method) {


                        }
                    })
                    .create()
                    .excute(HttpManagerUtil.createMSService(News2Service.class).checkSubscribeAccount(HttpUtil.getRequestBody(jsonObject)));
        } else {
            // Clearing open_status sends the next click on the apply entry to the login dialog
            // and, after login, back to the status check.
            open_status = null;
            openTopContent = "点击申请入驻";
            tv_open_status.setText(openTopContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginListenManager.unRegisterItemState(this);//释放登录状态监听
        EventBus.getDefault().unregister(this);
    }
}
