package com.project.module_intelligence.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.api.AdStatisticApi;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.CityEnumByName;
import com.project.common.obj.InfoTopicObj;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.TextViewVerticalScroll2;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.stickyLayout.DZStickyNavLayouts;
import com.project.common.view.ultraviewpager.UIndicator;
import com.project.common.view.ultraviewpager.UltraViewPager;
import com.project.intelligence.R;
import com.project.module_intelligence.infomaster.activity.MasterListActivity;
import com.project.module_intelligence.infopost.activity.SearchInfoPostActivity;
import com.project.module_intelligence.infopost.obj.QuestionHotObj;
import com.project.module_intelligence.infopost.page.BaoliaoPostPage;
import com.project.module_intelligence.infopost.page.QuestionPostPage;
import com.project.module_intelligence.infopost.page.TracePostPage;
import com.project.module_intelligence.infotopic.activity.InformationTopicActivity;
import com.project.module_intelligence.journalist.JournalistCenterActivity;
import com.project.module_intelligence.journalist.obj.InfoPostTopNews;
import com.project.module_intelligence.main.adapter.EventMasterListAdapter;
import com.project.module_intelligence.main.adapter.InfoPostTopAdapterV9;
import com.project.module_intelligence.main.adapter.LabelAllAdapter;
import com.project.module_intelligence.main.adapter.LabelListAdapter;
import com.project.module_intelligence.main.dialog.PublishInfoBotDialog;
import com.project.module_intelligence.main.obj.EventMasterObj;
import com.project.module_intelligence.main.obj.LabelObj;
import com.project.module_intelligence.view.InformationSubmitPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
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
import net.lucode.hackware.magicindicator.commonnavigator.titleview.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page with three pager tabs under a collapsing app bar. A floating search bar fades in as the
 * header scrolls away, and once the header is collapsed a sticky tag strip shows for the baoliao
 * or question tab.
 */
public class InformationPostPageV9 extends BasePage implements ViewPager.OnPageChangeListener {

    private List<String> channelList;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    private InfoPageAdapter mPageAdapter;

    private RelativeLayout information_post_lay;
    private RelativeLayout info_top_lay;
    private SmartRefreshLayout mRefreshLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout searchInfoPostLayFake,search_info_post_lay;
    private RelativeLayout fakeSearchRl;
    private LinearLayout info_top_lay_v9;
    private ImageView submitIvFake, submitIv, submitIv2, all_baoliao_tag_bot, all_question_tag_bot, info_post_back_btn, infoPostRankBtnFake;
    private RelativeLayout info_post_top_lay;
    private UltraViewPager ultraViewPager; //无限轮播控件
    private RelativeLayout baoliao_post_tag_lay;
    private RelativeLayout baoliao_expand_arrow_lay;
    private RelativeLayout question_expand_arrow_lay;
    private RelativeLayout question_post_tag_lay;
    private RecyclerView question_post_tag_recycler, all_question_tag_recycler, baoliao_post_tag_recycler, all_baoliao_tag_recycler;
    private List<LabelObj> baoliaoLabelList;    //首页标签列表，前三个为全部、精选和占位项
    private List<LabelObj> allBaoliaoLabelList;
    private LabelListAdapter baoliaoLabelAdapter;
    private LabelAllAdapter baoliaoLabelAllAdapter;
    private List<LabelObj> questionLabelList;
    private List<LabelObj> allQuestionLabelList;
    private LabelListAdapter labelAdapter;
    private LabelAllAdapter labelAllAdapter;
    private LinearLayout all_question_tag_lay, all_question_top_tag_lay;
    private LinearLayout all_baoliao_tag_lay, all_baoliao_top_tag_lay;
    private ImageView baoliao_expand_arrow_btn, question_expand_arrow_btn;

    private UIndicator indicator;   //轮播指示器
    private TextView check_all_master_btn;

    private TranslateAnimation topInAnimation, topOutAnimation, topInAnimation2, topOutAnimation2;   //显示动画、隐藏动画
    private static final int ANIMATION_DURATION = 250; //动画持续时间

    private LoadingControl loadingControl;
    private TextView tv_message_info_post;
    private TextView topic_more_btn;
    private LinearLayout info_topic_lay;
    private ViewFlipper vf_advance;
    private PublishInfoBotDialog publishBotDialog;  //发布内容的对话框

    private int cityId = 3; //所在城市编号

    private String selQuestionLabelId = ""; //当前选中的问答标签Id
    private boolean isQuestionExpanded = false; //问答标签列表是否为展开状态
    private String selBaoliaoLabelId = ""; //当前选中的爆料标签Id
    private boolean isBaoliaoExpanded = false; //爆料标签列表是否为展开状态
    private int topHeight;  //头部高度
    private boolean shareToTop = false; //标记追踪是否滚动到顶部
    private boolean questionToTop = false; //标记问答是否滚动到顶部
    private boolean baoliaoToTop = false; //标记爆料是否滚动到顶部
    private boolean isPulling = false;
    private DZStickyNavLayouts homeLayout;
    private RecyclerView event_master_recycler;
    private EventMasterListAdapter eventMasterAdapter;
    private List<EventMasterObj> eventMasterList;
    private LinearLayout event_master_lay;
    private List<QuestionHotObj> questionHotList = new ArrayList<>(); //问答热门搜索列表
    private TextViewVerticalScroll2 btn_search;
    private TextViewVerticalScroll2 btnSearchFake;
    private int mTabPos = 0; //选中的tab pos
    private BadgePagerTitleView badgePagerTitleView;

    private QuestionPostPage pageQuestion;
    private BaoliaoPostPage pageBaoliao;
    private TracePostPage pageTrace;


    /**
     * Indexed by tab position: 0 baoliao, 1 trace, 2 question. This matches channelList and the
     * pager count.
     */
    private List<BasePage> newsViewList;

    /**
     * 构造方法
     *
     * @param ctx
     */
    public InformationPostPageV9(Context ctx) {
        super(ctx);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto scroll is started only when it is not already running. onPause stops both search
        // bars.
        if (!btn_search.getScrollStatus()) {
            btn_search.startAutoScroll();
        }
        if (!btnSearchFake.getScrollStatus()) {
            btnSearchFake.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        btn_search.stopAutoScroll();
        btnSearchFake.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntellObjEvent(IntellObj intellObj) {
        if (intellObj == null) {
            return;
        }
        Log.i("IntellObjEvent", "fromType: " + intellObj.getFromType());
        if (intellObj.getFromType() == 0) {
            // mTabPos is set before selectBaoliaoPostList so that its tab check passes and the
            // baoliao list reloads with reload set to true.
            mTabPos = 0;
            selectBaoliaoPostList(0);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        } else if (intellObj.getFromType() == 1) {
            // Same ordering as above: mTabPos becomes 2 first, so selectLabelPostList reloads the
            // question list.
            mTabPos = 2;
            selectLabelPostList(0);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(2);
            }
        } else if (intellObj.getFromType() == 2) {
            mTabPos = 1;
            getTraceDataList(false);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * 采用xml布局
     *
     * @return
     */
    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_information_post_page_v9, null);
        baoliaoLabelList = new ArrayList<>();
        allBaoliaoLabelList = new ArrayList<>();
        questionLabelList = new ArrayList<>();
        allQuestionLabelList = new ArrayList<>();
        // Registered here and unregistered in onDestroy. onIntellObjEvent is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        initCityData();
        // This must run before initUI. The pager adapter and the app bar listener set up there
        // read newsViewList and the three page fields.
        loadInfoViewsList();    //加载资讯视图列表
        initUI(view);
        initListener();
        initAnimation();
        return view;
    }


    private void initListener() {
        search_info_post_lay.setOnClickListener(this);
        baoliao_expand_arrow_btn.setOnClickListener(this);
        question_expand_arrow_btn.setOnClickListener(this);
        check_all_master_btn.setOnClickListener(this);
        submitIv.setOnClickListener(this);
        submitIv2.setOnClickListener(this);
        submitIvFake.setOnClickListener(this);
        info_post_back_btn.setOnClickListener(this);
        infoPostRankBtnFake.setOnClickListener(this);
        all_baoliao_tag_lay.setOnClickListener(this);
        all_question_tag_lay.setOnClickListener(this);
        topic_more_btn.setOnClickListener(this);
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        //问答话题滑动显示动画
        topInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        topInAnimation.setDuration(ANIMATION_DURATION);
        // When the slide-in ends, the bottom image becomes visible. Dismiss hides it to INVISIBLE
        // before sliding out.
        topInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                all_question_tag_bot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //问答话题滑动隐藏动画
        topOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        topOutAnimation.setDuration(ANIMATION_DURATION);
        // The slide-out moves up by one own height. The whole tag layer is set to GONE only when
        // it ends, so it stays visible for the 250 ms.
        topOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                all_question_tag_lay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //爆料话题滑动显示动画
        topInAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        topInAnimation2.setDuration(ANIMATION_DURATION);
        // Same scheme for the baoliao panel: the bottom image reappears only after the slide-in
        // ends.
        topInAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                all_baoliao_tag_bot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //爆料话题滑动隐藏动画
        topOutAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        topOutAnimation2.setDuration(ANIMATION_DURATION);
        // The baoliao tag layer is set to GONE only after the slide-out ends.
        topOutAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                all_baoliao_tag_lay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 初始化城市编号信息
     */
    private void initCityData() {
        String currentCity = MyApplication.getInstance().getCity();
        // The short city name is mapped to its full form before the lookup. An empty city keeps
        // the default cityId 3, and a failed lookup falls back to 3.
        if ("石家庄".equals(currentCity)) {
            currentCity = "石家庄市";
        }
        if (!TextUtils.isEmpty(currentCity)) {
            try {
                cityId = CityEnumByName.getCityId(currentCity);
            } catch (Exception e) {
                Logger.e("HeadLineView获取cityId出现异常----");
                cityId = 3;
            }
        }
    }


    @Override
    protected void disposeClick(View v) {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.search_info_post_lay) {
            //搜索
            Intent intent = new Intent(ctx, SearchInfoPostActivity.class);
            Bundle bundle = new Bundle();
            // The hot search list goes to the search page as a parcelable array list under
            // "question_hot_list". The item click handlers below pass it the same way.
            bundle.putParcelableArrayList("question_hot_list", (ArrayList) questionHotList);
            intent.putExtras(bundle);
            ctx.startActivity(intent);
        } else if (viewId == R.id.info_post_rank_btn_fake || viewId == R.id.info_post_back_btn) {
            act.finish();
        } else if (viewId == R.id.submitIv_fake || viewId == R.id.submitIv2 || viewId == R.id.submitIv) {
            // The activity is checked only in this branch. Logged-out users get the login dialog
            // instead of the submit popup.
            if (act == null || act.isFinishing()) {
                return;
            }
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }
            //发布信息
            new InformationSubmitPopup(ctx).show();
        } else if (viewId == R.id.check_all_master_btn) {
            Intent intent = new Intent(ctx, MasterListActivity.class);
            ctx.startActivity(intent);
        } else if (viewId == R.id.baoliao_expand_arrow_btn) {
            // The arrow button toggles on the expanded flag. Tapping the panel background only
            // dismisses.
            if (!isBaoliaoExpanded) {
                showBaoliaoPopMenu();
            } else {
                dismissBaoliaoPopMenu();
            }
        } else if (viewId == R.id.question_expand_arrow_btn) {
            if (!isQuestionExpanded) {
                showPopTagMenu();
            } else {
                dismissPopTagMenu();
            }
        } else if (viewId == R.id.all_baoliao_tag_lay) {
            dismissBaoliaoPopMenu();
        } else if (viewId == R.id.all_question_tag_lay) {
            dismissPopTagMenu();
        } else if (viewId == R.id.topic_more_btn) {
            act.startActivity(new Intent(act, InformationTopicActivity.class));
        }
    }

    private void showBaoliaoPopMenu() {
        all_baoliao_tag_lay.setVisibility(View.GONE);
        all_baoliao_top_tag_lay.startAnimation(topInAnimation2);
        //箭头旋转动画
        RotateAnimation rototeAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rototeAnimation.setFillAfter(true);
        rototeAnimation.setDuration(ANIMATION_DURATION);
        baoliao_expand_arrow_btn.startAnimation(rototeAnimation);
        // The flag flips at once, not when the animation ends. A second tap within the 250 ms
        // therefore starts the reverse animation right away.
        isBaoliaoExpanded = true;
    }

    private void dismissBaoliaoPopMenu() {
        //加载隐藏动画
        all_baoliao_top_tag_lay.startAnimation(topOutAnimation2);
        //隐藏底部图片，再加载该动画
        all_baoliao_tag_bot.setVisibility(View.INVISIBLE);
        //箭头旋转动画
        RotateAnimation rototeAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rototeAnimation.setFillAfter(true);
        rototeAnimation.setDuration(ANIMATION_DURATION);
        baoliao_expand_arrow_btn.startAnimation(rototeAnimation);
        isBaoliaoExpanded = false;
    }

    private void showPopTagMenu() {
        all_question_tag_lay.setVisibility(View.GONE);
        all_question_top_tag_lay.startAnimation(topInAnimation);
        //箭头旋转动画
        RotateAnimation rototeAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rototeAnimation.setFillAfter(true);
        rototeAnimation.setDuration(ANIMATION_DURATION);
        question_expand_arrow_btn.startAnimation(rototeAnimation);
        isQuestionExpanded = true;
    }

    private void dismissPopTagMenu() {
        //加载隐藏动画
        all_question_top_tag_lay.startAnimation(topOutAnimation);
        //隐藏底部图片，再加载该动画
        all_question_tag_bot.setVisibility(View.INVISIBLE);
        //箭头旋转动画
        RotateAnimation rototeAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rototeAnimation.setFillAfter(true);
        rototeAnimation.setDuration(ANIMATION_DURATION);
        question_expand_arrow_btn.startAnimation(rototeAnimation);
        // The flag is cleared at once. The panel itself only goes GONE when topOutAnimation ends.
        isQuestionExpanded = false;
    }


    private void initUI(View view) {
        information_post_lay = view.findViewById(R.id.information_post_lay);
        info_top_lay = view.findViewById(R.id.info_top_lay);
        btn_search = view.findViewById(R.id.btn_search);
        mRefreshLayout = view.findViewById(R.id.info_refresh_layout);

        submitIv = view.findViewById(R.id.submitIv);
        submitIv2 = view.findViewById(R.id.submitIv2);
        info_post_back_btn = view.findViewById(R.id.info_post_back_btn);
        //获取状态栏高度
        int statusHeight = ScreenUtils.getStatusBarHeight(act);
        RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) info_top_lay.getLayoutParams();
        infoParams.setMargins(0, statusHeight, 0, 0);
        info_top_lay.setLayoutParams(infoParams);
        fakeSearchRl = view.findViewById(R.id.fakeSearchRl);
        infoPostRankBtnFake = view.findViewById(R.id.info_post_rank_btn_fake);
        submitIvFake = view.findViewById(R.id.submitIv_fake);
        searchInfoPostLayFake = view.findViewById(R.id.search_info_post_lay_fake);
        btnSearchFake = view.findViewById(R.id.btn_search_fake);
        RelativeLayout.LayoutParams fakeSearchParams = (RelativeLayout.LayoutParams) fakeSearchRl.getLayoutParams();
        fakeSearchParams.setMargins(0, statusHeight, 0, 0);
        fakeSearchRl.setLayoutParams(fakeSearchParams);

        mRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used on this outer layout; load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                Log.e("当前状态", "" + newState.name());
                //如果为下拉刷新状态
                if (newState == RefreshState.PullDownToRefresh) {
                    //隐藏悬浮搜索栏
                    fakeSearchRl.setVisibility(View.GONE);
                    isPulling = true;
                    Log.e("状态", "下拉刷新");
                } else if (newState == RefreshState.None) {
                    //设置普通状态
                    isPulling = false;
                    Log.e("状态", "普通状态");
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                requestInfoTopData();
                requestTopTopicData();
                // Only the visible tab's list is refreshed (0 baoliao, 1 trace, 2 question). The
                // banner, topics and unread count refresh on every pull.
                if (mTabPos == 0) {
                    getBaoliaoDataList(false);
                }
                if (mTabPos == 1) {
                    getTraceDataList(false);
                }
                if (mTabPos == 2) {
                    getQuestionDataList(false);
                }
                requestMessage();
            }
        });
        appBarLayout = view.findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //偏移量可以控制替换View的透明度
                int offsetAbs = Math.abs(verticalOffset);
                int annotateHeight = CommonAppUtil.dip2px(ctx, 38f);
                // Worked example at density 3: annotateHeight is 114px. With topHeight 600 the
                // fade band starts at height 486. An offset of 543 gives heightAbs 57 and an alpha
                // of 1 - 57/114 = 0.5 for the floating search bar. At offset 600 the alpha reaches
                // 0.
                int height = topHeight - annotateHeight;
                int heightAbs = offsetAbs - height;
                float alpha = 1.0f;
                boolean isVisible = false;
                // Alpha is written only inside the band (0, annotateHeight]. Outside it the bar
                // keeps the alpha it last had, unless the reset further down applies.
                if (heightAbs > 0 && heightAbs <= annotateHeight) {
                    alpha = 1.0f - ((float) heightAbs * 1.0f / (float) annotateHeight);
                    fakeSearchRl.setAlpha(alpha);
                    fakeSearchRl.setVisibility(View.VISIBLE);
                    isVisible = true;
                }
                Log.i("AppBarLayoutScroll", "offset: " + offsetAbs + ", topHeight: " + topHeight
                        + ", heightAbs: " + heightAbs);
                // topHeight stays 0 until the first layout pass measures the header. Without the
                // non-zero check, the offset 0 at startup would pass this test and collapse the
                // header at once.
                if (offsetAbs >= topHeight && topHeight != 0) {
                    info_top_lay.setVisibility(View.GONE);
                    int statusHeight = ScreenUtils.getStatusBarHeight(act);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
                    params.setMargins(0, statusHeight, 0, 0);
                    mRefreshLayout.setLayoutParams(params);
                } else if (offsetAbs <= height && info_top_lay.getVisibility() == View.GONE) {
                    info_top_lay.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    params.addRule(RelativeLayout.BELOW, R.id.info_top_lay);
                    mRefreshLayout.setLayoutParams(params);
                }
                if (offsetAbs >= topHeight && topHeight != 0) {
                    submitIv2.setVisibility(View.VISIBLE);
                    fakeSearchRl.setVisibility(View.GONE);
                    // The sticky tag strip appears only for tab 0 and tab 2, and only after their
                    // label lists have been filled. In every other case both strips and both
                    // arrows are hidden.
                    if (mTabPos == 0 && baoliaoLabelList.size() > 0) {
                        baoliaoLabelAdapter.notifyDataSetChanged();
                        baoliao_post_tag_lay.setVisibility(View.VISIBLE);
                        baoliao_expand_arrow_lay.setVisibility(View.VISIBLE);
                        question_post_tag_lay.setVisibility(View.GONE);
                        question_expand_arrow_lay.setVisibility(View.GONE);
                    } else if (mTabPos == 2 && questionLabelList.size() > 0) {
                        labelAdapter.notifyDataSetChanged();
                        question_post_tag_lay.setVisibility(View.VISIBLE);
                        question_expand_arrow_lay.setVisibility(View.VISIBLE);
                        baoliao_post_tag_lay.setVisibility(View.GONE);
                        baoliao_expand_arrow_lay.setVisibility(View.GONE);
                    } else {
                        baoliao_post_tag_lay.setVisibility(View.GONE);
                        baoliao_expand_arrow_lay.setVisibility(View.GONE);
                        question_post_tag_lay.setVisibility(View.GONE);
                        question_expand_arrow_lay.setVisibility(View.GONE);
                    }
                    // Clearing these flags on collapse lets each page's scroll-to-top run again
                    // the next time the header expands.
                    shareToTop = false;
                    questionToTop = false;
                    baoliaoToTop = false;
                } else {
                    //跳转至顶部
                    submitIv2.setVisibility(View.GONE);

                    // The alpha is not reset during a pull-down, where the floating bar was
                    // hidden, or inside the fade band, where the alpha was just computed above.
                    if (!isPulling && !isVisible) {
                        fakeSearchRl.setAlpha(1f);
                        fakeSearchRl.setVisibility(View.VISIBLE);
                    }

                    // The flags make each setScrollToTop call happen once per expand, not on every
                    // offset callback.
                    if (!shareToTop && mTabPos != 1) {
                        Log.i("appbarLayout", "share goToTop");
                        shareToTop = true;
                        pageTrace.setScrollToTop();
                    }
                    if (!questionToTop && mTabPos != 2) {
                        Log.i("appbarLayout", "question goToTop");
                        questionToTop = true;
                        pageQuestion.setScrollToTop();
                    }
                    if (!baoliaoToTop && mTabPos != 0) {
                        baoliaoToTop = true;
                        pageBaoliao.setScrollToTop();
                    }
                    baoliao_post_tag_lay.setVisibility(View.GONE);
                    baoliao_expand_arrow_lay.setVisibility(View.GONE);
                    question_post_tag_lay.setVisibility(View.GONE);
                    question_expand_arrow_lay.setVisibility(View.GONE);
                }
            }
        });
        info_top_lay_v9 = (LinearLayout) view.findViewById(R.id.info_top_lay_v9);
        //计算头部高度
        ViewTreeObserver vto = info_top_lay_v9.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is re-read on every layout pass, so topHeight tracks later size
                // changes of the header. Until the first pass it is 0.
                topHeight = info_top_lay_v9.getMeasuredHeight();
                Log.i("appBarOffset", "height: " + topHeight);
            }
        });
        search_info_post_lay = view.findViewById(R.id.search_info_post_lay);

        info_post_top_lay = view.findViewById(R.id.info_post_top_lay);
        ultraViewPager = view.findViewById(R.id.info_post_top_viewpager);
        indicator = view.findViewById(R.id.info_post_top_indicator);
        check_all_master_btn = view.findViewById(R.id.check_all_master_btn);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setInfiniteLoop(true);

        //发起话题
        info_topic_lay = view.findViewById(R.id.info_topic_lay);
        vf_advance = view.findViewById(R.id.vf_advance);
        topic_more_btn = view.findViewById(R.id.topic_more_btn);

        //大咖list
        event_master_lay = view.findViewById(R.id.event_master_lay);
        homeLayout = view.findViewById(R.id.head_home_layout);
        event_master_recycler = view.findViewById(R.id.event_master_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        event_master_recycler.setLayoutManager(linearLayoutManager);
        eventMasterList = new ArrayList<>();
        eventMasterAdapter = new EventMasterListAdapter(ctx, (ArrayList) eventMasterList);
        event_master_recycler.setAdapter(eventMasterAdapter);
        eventMasterAdapter.setOnItemClickListener(new EventMasterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (eventMasterList == null) {
                    return;
                }
                // Positions past the end of the list and null items are ignored.
                if (pos >= eventMasterList.size()) {
                    return;
                }
                if (eventMasterList.get(pos) == null) {
                    return;
                }
                EventMasterObj placeHolderObj = eventMasterList.get(pos);
                boolean isCollege = false;
                // A reporterDisFlag of "3" is passed on as isVolunteer.
                if (placeHolderObj.getReporterDisFlag() != null && placeHolderObj.getReporterDisFlag().equals("3")) {
                    isCollege = true;
                }
                // userType "32" opens the expert detail page by router path with the reporter id.
                // Every other user needs a client user id, otherwise the click does nothing.
                if ("32".equals(placeHolderObj.getUserType())) {
                    ARouter.getInstance().build("/module_home/ExpertDetailActivity")
                            .withString("expert_id", placeHolderObj.getReporterId())
                            .navigation(ctx);
                } else {
                    if (TextUtils.isEmpty(placeHolderObj.getClientUserId())) {
                        return;
                    }
                    Intent intent = new Intent(ctx, JournalistCenterActivity.class);
                    intent.putExtra("clientUserId", placeHolderObj.getClientUserId());
                    intent.putExtra("isVolunteer", isCollege);
                    intent.putExtra("userType", placeHolderObj.getUserType());
                    ctx.startActivity(intent);
                }
            }
        });

        //顶部Tab栏
        magicIndicator = view.findViewById(R.id.info_post_magic_indicator);
        mViewPager = view.findViewById(R.id.info_post_views_news);
        // 增加缓存页面数量，否则之前的ui会被销毁
        mViewPager.setOffscreenPageLimit(3);
        mPageAdapter = new InfoPageAdapter();
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(this);
        initMagicIndicator();

        //问答列表
        question_post_tag_lay = view.findViewById(R.id.question_post_tag_lay);
        question_expand_arrow_lay = view.findViewById(R.id.question_expand_arrow_lay);
        question_expand_arrow_btn = view.findViewById(R.id.question_expand_arrow_btn);
        question_post_tag_recycler = view.findViewById(R.id.question_post_tag_recycler);
        LinearLayoutManager llManager = new LinearLayoutManager(ctx);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        question_post_tag_recycler.setLayoutManager(llManager);
        all_question_tag_recycler = view.findViewById(R.id.all_question_tag_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);
        all_question_tag_recycler.setLayoutManager(gridLayoutManager);
        //设置问答列表margin
        int marginTop = statusHeight + ScreenUtils.dip2px(44);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) question_post_tag_lay.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        question_post_tag_lay.setLayoutParams(layoutParams);
        //展开
        RelativeLayout.LayoutParams layoutParamsExpand = (RelativeLayout.LayoutParams) question_expand_arrow_lay.getLayoutParams();
        layoutParamsExpand.setMargins(0, marginTop, 0, 0);
        question_expand_arrow_lay.setLayoutParams(layoutParamsExpand);
        labelAdapter = new LabelListAdapter(ctx, questionLabelList);
        question_post_tag_recycler.setAdapter(labelAdapter);
        labelAllAdapter = new LabelAllAdapter(ctx, (ArrayList) allQuestionLabelList);
        all_question_tag_recycler.setAdapter(labelAllAdapter);
        labelAdapter.setOnItemClickListener(new LabelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(LabelObj labelObj, int position) {
                selectLabelPostList(position);
            }
        });
        labelAllAdapter.setOnItemClickListener(new LabelAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(LabelObj labelObj, int position) {
                // Position 2 is the empty placeholder item in the label list, so clicks on it are
                // ignored.
                if (position == 2) {
                    return;
                }
                selectLabelPostList(position);
                dismissPopTagMenu();
            }
        });
        all_question_tag_lay = view.findViewById(R.id.all_question_tag_lay);
        all_question_top_tag_lay = view.findViewById(R.id.all_question_top_tag_lay);
        all_question_tag_bot = view.findViewById(R.id.all_question_tag_bot);
        all_question_tag_lay.setPadding(0, marginTop, 0, 0);

        //爆料列表
        baoliao_post_tag_lay = view.findViewById(R.id.baoliao_post_tag_lay);
        baoliao_post_tag_recycler = view.findViewById(R.id.baoliao_post_tag_recycler);
        LinearLayoutManager llManager2 = new LinearLayoutManager(ctx);
        llManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        baoliao_post_tag_recycler.setLayoutManager(llManager2);
        all_baoliao_tag_lay = view.findViewById(R.id.all_baoliao_tag_lay);
        all_baoliao_top_tag_lay = view.findViewById(R.id.all_baoliao_top_tag_lay);
        all_baoliao_tag_bot = view.findViewById(R.id.all_baoliao_tag_bot);
        all_baoliao_tag_recycler = view.findViewById(R.id.all_baoliao_tag_recycler);
        baoliao_expand_arrow_lay = view.findViewById(R.id.baoliao_expand_arrow_lay);
        baoliao_expand_arrow_btn = view.findViewById(R.id.baoliao_expand_arrow_btn);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(ctx, 3);
        all_baoliao_tag_recycler.setLayoutManager(gridLayoutManager2);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) baoliao_post_tag_lay.getLayoutParams();
        layoutParams2.setMargins(0, marginTop, 0, 0);
        baoliao_post_tag_lay.setLayoutParams(layoutParams2);
        //展开
        RelativeLayout.LayoutParams layoutParamsExpand2 = (RelativeLayout.LayoutParams) baoliao_expand_arrow_lay.getLayoutParams();
        layoutParamsExpand2.setMargins(0, marginTop, 0, 0);
        baoliao_expand_arrow_lay.setLayoutParams(layoutParamsExpand2);
        all_baoliao_tag_lay.setPadding(0, marginTop, 0, 0);

        baoliaoLabelAdapter = new LabelListAdapter(ctx, baoliaoLabelList);
        baoliao_post_tag_recycler.setAdapter(baoliaoLabelAdapter);
        baoliaoLabelAllAdapter = new LabelAllAdapter(ctx, (ArrayList) allBaoliaoLabelList);
        all_baoliao_tag_recycler.setAdapter(baoliaoLabelAllAdapter);
        baoliaoLabelAdapter.setOnItemClickListener(new LabelListAdapter.OnItemClickListener() {
            @Override
            public void onClick(LabelObj labelObj, int position) {
                selectBaoliaoPostList(position);
            }
        });
        baoliaoLabelAllAdapter.setOnItemClickListener(new LabelAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(LabelObj labelObj, int position) {
                //占位项不做处理
                if (position == 2) {
                    return;
                }
                selectBaoliaoPostList(position);
                dismissBaoliaoPopMenu();
            }
        });

        //初始化加载默认加载状态
        loadingControl = new LoadingControl(information_post_lay, new LoadingReloadListener() {
            @Override
            //加载等候的控制
            public void onReload() {
                initData();
            }
        }, false, false);
        loadingControl.show();

        //未读消息
        tv_message_info_post = view.findViewById(R.id.tv_message_info_post);
        tv_message_info_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_mine/MessageInHeadLineActivity")
                        .withString("from", "info")
                        .navigation(ctx);
            }
        });

        //搜索栏
        btn_search.setText(12, 0, ctx.getResources().getColor(R.color.info_text_normal_color));
        btn_search.setTextStillTime(5 * 1000);
        btn_search.setAnimTime(300);

        btn_search.setOnItemClickListener(new TextViewVerticalScroll2.OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ctx, SearchInfoPostActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("question_hot_list", (ArrayList) questionHotList);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }
        });

        homeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                Intent intent = new Intent(ctx, MasterListActivity.class);
                ctx.startActivity(intent);
            }
        });

        //fake搜索框
        btnSearchFake.setText(12, 0, ctx.getResources().getColor(R.color.info_text_normal_color));
        btnSearchFake.setTextStillTime(5 * 1000);
        btnSearchFake.setAnimTime(300);

        btnSearchFake.setOnItemClickListener(new TextViewVerticalScroll2.OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ctx, SearchInfoPostActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("question_hot_list", (ArrayList) questionHotList);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }
        });
    }

    /**
     * 获取问答热门搜索列表
     */
    private void getQuestionHotList() {
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        //请求加载
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("getQuestionHotList", "result: " + result);
                        try {
                            int code = result.getInt("code");
                            if (code == 200) {
                                String data = GsonTools.removeBeanInfo(result);
                                if (data != null) {
                                    List<QuestionHotObj> questionHotObjList = GsonTools.changeGsonToList(data, QuestionHotObj.class);
                                    if (questionHotObjList != null) {
                                        Log.i("getQuestionHotList", "result: " + questionHotObjList.size());
                                        questionHotList.clear();
                                        questionHotList.addAll(questionHotObjList);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (questionHotList.size() > 0) {
                            ArrayList<String> contentList = new ArrayList<>();
                            if (questionHotList.size() > 10) {
                                for (int i = 0; i < 10; i++) {
                                    contentList.add(questionHotList.get(i).getContent());
                                }
                            } else {
                                for (int i = 0; i < questionHotList.size(); i++) {
                                    contentList.add(questionHotList.get(i).getContent());
                                }
                            }
                            btn_search.setTextList(contentList);
                            if (!btn_search.getScrollStatus()) {
                                btn_search.startAutoScroll();
                            }

                            btnSearchFake.setTextList(contentList);
                            if (!btnSearchFake.getScrollStatus()) {
                                btnSearchFake.startAutoScroll();
                            }
                        } else {
                            ArrayList<String> contentList = new ArrayList<>();
                            contentList.add("搜索报料/问答/分享内容");
                            btn_search.setTextListNonScroll(contentList);
                            btnSearchFake.setTextListNonScroll(contentList);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        Log.i("getQuestionHotList", "error: " + e.getMessage());
                        ArrayList<String> contentList = new ArrayList<>();
                        contentList.add("搜索报料/问答/分享内容");
                        btn_search.setTextListNonScroll(contentList);
                        btnSearchFake.setTextListNonScroll(contentList);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        Log.i("getQuestionHotList", "error: " + e.getMessage());
                        ArrayList<String> contentList = new ArrayList<>();
                        contentList.add("搜索报料/问答/分享内容");
                        btn_search.setTextListNonScroll(contentList);
                        btnSearchFake.setTextListNonScroll(contentList);
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(Infomation2Service.class)
                .questionHotList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 选择爆料标签列表
     *
     * @param index
     */
    private void selectBaoliaoPostList(int index) {
        for (int i = 0; i < baoliaoLabelList.size(); i++) {
            if (i == index) {
                // Both label lists are indexed by the same position, so they must hold the same
                // items in the same order. An index outside the list selects nothing and leaves
                // selBaoliaoLabelId at its previous value.
                selBaoliaoLabelId = baoliaoLabelList.get(i).getLabelId();
                baoliaoLabelList.get(i).setSelected(true);
            } else {
                baoliaoLabelList.get(i).setSelected(false);
            }
        }
        baoliaoLabelAdapter.notifyDataSetChanged();
        for (int i = 0; i < allBaoliaoLabelList.size(); i++) {
            if (i == index) {
                selBaoliaoLabelId = allBaoliaoLabelList.get(i).getLabelId();
                allBaoliaoLabelList.get(i).setSelected(true);
            } else {
                allBaoliaoLabelList.get(i).setSelected(false);
            }
        }
        baoliaoLabelAllAdapter.notifyDataSetChanged();
        // The reload only happens when tab 0 is current, so callers that want it must set mTabPos
        // first.
        if (mTabPos == 0) {
            if (pageBaoliao != null) {
                pageBaoliao.setScrollToTop();
            }
            getBaoliaoDataList(true);
        }
    }

    /**
     * 选择问答标签列表
     *
     * @param index
     */
    private void selectLabelPostList(int index) {
        for (int i = 0; i < questionLabelList.size(); i++) {
            if (i == index) {
                // Both label lists are indexed by the same position, so they must keep the same
                // order. An index outside the list leaves selQuestionLabelId unchanged.
                selQuestionLabelId = questionLabelList.get(i).getLabelId();
                questionLabelList.get(i).setSelected(true);
            } else {
                questionLabelList.get(i).setSelected(false);
            }
        }
        labelAdapter.notifyDataSetChanged();
        for (int i = 0; i < allQuestionLabelList.size(); i++) {
            if (i == index) {
                selQuestionLabelId = allQuestionLabelList.get(i).getLabelId();
                allQuestionLabelList.get(i).setSelected(true);
            } else {
                allQuestionLabelList.get(i).setSelected(false);
            }
        }
        labelAllAdapter.notifyDataSetChanged();
        // The reload only happens when tab 2 is current, so mTabPos has to be set before this
        // call.
        if (mTabPos == 2) {
            if (pageQuestion != null) {
                pageQuestion.setScrollToTop();
            }
            getQuestionDataList(true);
        }
    }


    /**
     * 初始化话题栏目
     *
     * @param topicObjList
     */
    private void initTopicView(List<InfoTopicObj> topicObjList) {
        // Old views are removed first so repeated refreshes do not pile up items.
        vf_advance.removeAllViews();
        for (int i = 0; i < topicObjList.size(); i++) {
            View view = View.inflate(ctx, R.layout.layout_item_topic_flliper, null);
            TextView titleTv = view.findViewById(R.id.tv_advance_title);
            TextView subTitleTv = view.findViewById(R.id.tv_advance_subtitle);
            titleTv.setText("#" + topicObjList.get(i).getTopicName() + "#");
            subTitleTv.setText(topicObjList.get(i).getFollowUpCount() + "跟帖・" + CommonAppUtil.convertNumFormat2(topicObjList.get(i).getViewCount()) + "阅读");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    act.startActivity(new Intent(act, InformationTopicActivity.class));
                }
            });
            vf_advance.addView(view);
        }
        // A single topic is not flipped. With more than one, flipping is started only if it is not
        // already running.
        if (topicObjList.size() == 1) {
            vf_advance.stopFlipping();
        } else if (!vf_advance.isFlipping()) {
            //开始轮播
            vf_advance.startFlipping();
        }
    }


    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        //通用导航器的设置
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(act);
        commonNavigator.setSetIndicatorPadding(true);
        //indicatior（tabs）的间距
        commonNavigator.setIndicatorPadding(ScreenUtils.dip2px(15f));
        //设置适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows channelList, which loadInfoViewsList fills before initUI
                // builds this navigator.
                return channelList == null ? 0 : channelList.size();
            }

            //对每个Tab进行加工，如绑定标题、背景颜色、选中事件等
            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(channelList.get(i));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ctx.getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(ctx.getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setPadding(CommonAppUtil.dip2px(context, 15f), 0, 0, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title switches the pager directly. The indicator follows
                        // through the ViewPagerHelper.bind call below.
                        mViewPager.setCurrentItem(i);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });
                //设置OnPagerTitleChangeListener
                simplePagerTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    //被选中
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected titles use size 18 and deselected ones 16. The initial 18 set
                        // above therefore matches a selected tab until the first deselect.
                        simplePagerTitleView.setTextSize(18);
                    }

                    //未被选中
                    @Override
                    public void onDeselected(int i, int i1) {
                        simplePagerTitleView.setTextSize(16);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });
                return simplePagerTitleView;
            }

            //指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(CommonAppUtil.dip2px(context, 2f));
                linePagerIndicator.setLineWidth(CommonAppUtil.dip2px(context, 14f));
                linePagerIndicator.setRoundRadius(CommonAppUtil.dip2px(context, 2f));
                //画线的动画效果
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(4));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(4));
                linePagerIndicator.setYOffset(CommonAppUtil.dip2px(context, 5f));
                linePagerIndicator.setColors(Color.parseColor("#ec191a"));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        //绑定
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 加载资讯视图列表
     */
    private void loadInfoViewsList() {
        //设置频道名称
        channelList = new ArrayList<>();
        channelList.add("报料");
        channelList.add("追踪");
        channelList.add("问答");

        //导入数据视图列表
        newsViewList = new ArrayList<>();
        pageBaoliao = new BaoliaoPostPage(ctx);
        newsViewList.add(pageBaoliao);
        pageTrace = new TracePostPage(ctx);
        newsViewList.add(pageTrace);
        pageQuestion = new QuestionPostPage(ctx);
        newsViewList.add(pageQuestion);

        pageBaoliao.setLoadDataListener(new BaoliaoPostPage.LoadDataListener() {
            @Override
            public void onLoadFinish() {
                // Both view calls are posted to the UI thread, whatever thread onLoadFinish runs
                // on.
                GlobalThreadManager.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the baoliao page dismisses the loading overlay. The other two pages
                        // only end the pull-to-refresh.
                        loadingControl.success();
                        mRefreshLayout.finishRefresh();
                    }
                });
            }
        });
        pageQuestion.setLoadDataListener(new QuestionPostPage.LoadDataListener() {
            @Override
            public void onLoadFinish() {
                GlobalThreadManager.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.finishRefresh();
                    }
                });
            }
        });
        pageTrace.setLoadDataListener(new TracePostPage.LoadDataListener() {
            @Override
            public void onLoadFinish() {
                GlobalThreadManager.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.finishRefresh();
                    }
                });
            }
        });

        //第一页未加载成功时延迟加载
        if (newsViewList.get(0) != null && !newsViewList.get(0).isLoadSuccess) {
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    newsViewList.get(0).initData();
                }
            }, 4 * 1000);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //进行网络请求
        if (pageBaoliao == null || pageBaoliao.getDataList() == null || pageBaoliao.getDataList().size() <= 0) {
            if (pageQuestion == null || pageQuestion.getDataList() == null || pageQuestion.getDataList().size() <= 0) {
                if (pageTrace == null || pageTrace.getDataList() == null || pageTrace.getDataList().size() <= 0) {
                    //如果无网络
                    if (!CommonAppUtil.isNetworkConnected(ctx)) {
                        loadingControl.fail();
                        return;
                    }
                }
            }
        }
        //顶部轮播数据查询
        requestInfoTopData();
        //话题刷新
        requestTopTopicData();
        //标签列表
        requestGetExposeLabel();
        requestGetAskLabel();
        //热门搜索
        getQuestionHotList();
        //先加载缓存
        if (pageTrace != null) {
            pageTrace.loadCache();
        }
        if (pageBaoliao != null) {
            pageBaoliao.loadCache();
        }
        if (pageQuestion != null) {
            pageQuestion.loadCache();
        }
        //刷新各列表数据
        getTraceDataList(false);
        getBaoliaoDataList(false);
        getQuestionDataList(false);

        //我的消息数据
        requestMessage();
    }

    /**
     * 获取爆料列表数据
     *
     * @param reloadOrnNot 是否重新加载
     */
    private void getBaoliaoDataList(boolean reloadOrnNot) {
        //刷新数据重置
        if (pageBaoliao != null) {
            pageBaoliao.setHasMore(true);
            pageBaoliao.setLabelId(selBaoliaoLabelId);
            pageBaoliao.setPAGE_NO(1);
            pageBaoliao.requestBaoliaoData(selBaoliaoLabelId, reloadOrnNot);
        }
    }

    /**
     * 获取问答列表数据
     *
     * @param reloadOrnNot 是否重新加载
     */
    private void getQuestionDataList(boolean reloadOrnNot) {
        if (pageQuestion != null) {
            // Every call resets paging to page 1 with hasMore true and the selected label id before
            // requesting.
            pageQuestion.setHasMore(true);
            pageQuestion.setLabelId(selQuestionLabelId);
            pageQuestion.setPAGE_NO(1);
            pageQuestion.requestQuestionData(selQuestionLabelId, reloadOrnNot);
        }
    }

    /**
     * 获取追踪列表数据
     *
     * @param reloadOrnNot 是否重新加载
     */
    private void getTraceDataList(boolean reloadOrnNot) {
        if (pageTrace != null) {
            pageTrace.setHasMore(true);
            // The trace list always uses the fixed label id "999" for both setLabelId and the
            // request.
            pageTrace.setLabelId("999");
            pageTrace.setPAGE_NO(1);
            pageTrace.requestTraceData("999", reloadOrnNot);
        }
    }

    /**
     * 请求大咖事件
     */
    private void requestEventMaster() {
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", "5");
            jsonObject.put("pageNo", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //请求加载
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("getBigShotTotal", "" + result);
                        try {
                            String rc = result.getString("code");
                            String des = result.getString("message");
                            if (TextUtils.equals(rc, "200")) {
                                //获取List
                                String data = result.getString("data");
                                JSONObject jsonObject = new JSONObject(data);
                                String total = jsonObject.getString("total");
                                data = jsonObject.getString("bigshotList");
                                List<EventMasterObj> eventMasterObjList = GsonTools.changeGsonToList(data, EventMasterObj.class);
                                if (eventMasterObjList != null && eventMasterObjList.size() > 0) {
                                    event_master_lay.setVisibility(View.GONE);
                                    eventMasterList.clear();
                                    eventMasterList.addAll(eventMasterObjList);
                                    eventMasterAdapter.notifyDataSetChanged();
                                } else {
                                    event_master_lay.setVisibility(View.GONE);
                                }
                            } else {
                                event_master_lay.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            event_master_lay.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        event_master_lay.setVisibility(View.GONE);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        event_master_lay.setVisibility(View.GONE);
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(Infomation2Service.class)
                .getBigShotTotal(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 请求获取爆料标签列表
     */
    private void requestGetExposeLabel() {
        JSONObject jsonObject = new JSONObject();
        //直接请求
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("getExposeLabel", "response: " + result);
                        try {
                            int code = result.getInt("code");
                            if (code == 200) {
                                String data = result.getString("data");
                                if (data != null && !data.equals("[]")) {
                                    List<LabelObj> labelObjList = GsonTools.changeGsonToList(data, LabelObj.class);
                                    if (labelObjList != null && labelObjList.size() > 0) {
                                        baoliaoLabelList.clear();
                                        baoliaoLabelList.add(new LabelObj("全部", "", false));
                                        baoliaoLabelList.add(new LabelObj("精选", "999", true));
                                        baoliaoLabelList.addAll(labelObjList);
                                        //添加一个占位符
                                        baoliaoLabelList.add(2, new LabelObj("", "", false));
                                        baoliaoLabelAdapter.notifyDataSetChanged();

                                        allBaoliaoLabelList.clear();
                                        allBaoliaoLabelList.add(new LabelObj("全部", "", false));
                                        allBaoliaoLabelList.add(new LabelObj("精选", "999", true));
                                        allBaoliaoLabelList.addAll(labelObjList);
                                        allBaoliaoLabelList.add(2, new LabelObj("", "", false));
                                        baoliaoLabelAllAdapter.notifyDataSetChanged();

                                        selBaoliaoLabelId = "999";
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        //请求失败
                        Log.i("getExposeLabel", "error:" + e.getMessage());
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        Log.i("getExposeLabel", "error:" + e.getMessage());
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(Infomation2Service.class)
                .getExposeIntelligenceLabel(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 请求获取问答标签列表
     */
    private void requestGetAskLabel() {
        JSONObject jsonObject = new JSONObject();
        //直接请求
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("getAskLabel", "" + result);
                        try {
                            int code = result.getInt("rc");
                            if (code == 0) {
                                String data = result.getString("data");
                                if (data != null && !data.equals("[]")) {
                                    List<LabelObj> labelObjList = GsonTools.changeGsonToList(data, LabelObj.class);
                                    if (labelObjList != null && labelObjList.size() > 0) {
                                        Log.i("getAskLabel", "" + labelObjList.size());
                                        questionLabelList.clear();
                                        questionLabelList.add(new LabelObj("最新", "", true));
                                        questionLabelList.add(new LabelObj("关注", "998", false));
                                        questionLabelList.addAll(labelObjList);
                                        //添加一个占位符
                                        questionLabelList.add(2, new LabelObj("", "", false));
                                        labelAdapter.notifyDataSetChanged();


                                        allQuestionLabelList.clear();
                                        allQuestionLabelList.add(new LabelObj("最新", "", true));
                                        allQuestionLabelList.add(new LabelObj("关注", "998", false));
                                        allQuestionLabelList.addAll(labelObjList);
                                        allQuestionLabelList.add(2, new LabelObj("", "", false));
                                        labelAllAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        //请求失败
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createService(InfomationService.class)
                .getAskLabel(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 获取资讯头部轮播数据
     */
    private void requestInfoTopData() {
        // Offline calls return without touching the banner, so it keeps its current state.
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // token	String	用户登陆的token
        // channelId	String	栏目ID
        // cityId	Integer	当前选择城市的ID
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("channelId", "");
            jsonObject.put("cityId", cityId);
            jsonObject.put("position", "04");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //直接请求
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("requestInfoTopList", "" + result);
                        try {
                            int code = result.getInt("code");
                            if (code == 200) {
                                String cache = result.getString("data");
                                //sp存储缓存数据
                                SharePrefUtil.saveString(ctx, "infomationpost_top_v7", cache);
                                if (cache != null && !cache.equals("[]")) {
                                    List<InfoPostTopNews> infoPostTopNewsList = GsonTools.changeGsonToList(cache, InfoPostTopNews.class);
                                    //处理数据
                                    if (infoPostTopNewsList != null && infoPostTopNewsList.size() > 0) {
                                        info_post_top_lay.setVisibility(View.VISIBLE);
                                        //上报广告数据
                                        for (int i = 0; i < infoPostTopNewsList.size(); i++) {
                                            InfoPostTopNews infoPostTopNews = infoPostTopNewsList.get(i);
                                            // For SSP items, both the show URLs and the
                                            // third-party show URLs are reported once per
                                            // successful banner load.
                                            if (infoPostTopNews.isSsp()) {
                                                List<String> show = infoPostTopNews.getSspBuriedPoint().getShowUrl();
                                                List<String> show2 = infoPostTopNews.getSspBuriedPoint().getThridShowUrl();   //第三方上报链接
                                                AdStatisticApi.getInstance().showApi(ctx, show);
                                                AdStatisticApi.getInstance().showApi(ctx, show2);
                                            }
                                        }
                                        //加载数据
                                        infoPostTopAdapter = new InfoPostTopAdapterV9(ctx, infoPostTopNewsList);
                                        ultraViewPager.setAdapter(infoPostTopAdapter);
                                        ultraViewPager.setAutoScroll(3000);
                                        indicator.attachToViewPager(ultraViewPager.getViewPager());
                                    } else {
                                        info_post_top_lay.setVisibility(View.GONE);
                                    }
                                } else {
                                    info_post_top_lay.setVisibility(View.GONE);
                                }
                            } else {
                                info_post_top_lay.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SharePrefUtil.saveString(ctx, "infomationpost_top_v7", "");
                            info_post_top_lay.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        //请求失败
                        SharePrefUtil.saveString(ctx, "infomationpost_top_v7", "");
                        info_post_top_lay.setVisibility(View.GONE);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        SharePrefUtil.saveString(ctx, "infomationpost_top_v7", "");
                        info_post_top_lay.setVisibility(View.GONE);
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(News2Service.class)
                .getNewBannerList(HttpUtil.getRequestBody(jsonObject)));
    }

    private InfoPostTopAdapterV9 infoPostTopAdapter;

    /**
     * 获取发起话题
     */
    private void requestTopTopicData() {
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        //直接请求
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("getInfoTopicData", "" + result);
                        try {
                            int code = result.getInt("code");
                            if (code == 200) {
                                String data = result.getString("data");
                                if (data != null && !data.equals("[]")) {
                                    List<InfoTopicObj> infoTopicList = GsonTools.changeGsonToList(data, InfoTopicObj.class);
                                    if (infoTopicList != null && infoTopicList.size() > 0) {
                                        info_topic_lay.setVisibility(View.VISIBLE);
                                        initTopicView(infoTopicList);
                                    } else {
                                        info_topic_lay.setVisibility(View.GONE);
                                    }
                                } else {
                                    info_topic_lay.setVisibility(View.GONE);
                                }
                            } else {
                                info_topic_lay.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            info_topic_lay.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        //请求失败
                        info_topic_lay.setVisibility(View.GONE);
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        info_topic_lay.setVisibility(View.GONE);
                    }
                })
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(Infomation2Service.class)
                .getIntellgenceTopic(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 切换页面时加载尚未加载成功的页面数据
     */
    @Override
    public void onPageSelected(int i) {
        // mTabPos follows the pager. A page whose first load has not succeeded starts loading when
        // it is selected.
        mTabPos = i;
        BasePage page = newsViewList.get(i);
        if (!page.isLoadSuccess) {
            page.initData();
        }
        if (i == 1) {
            if (badgePagerTitleView != null) {
                badgePagerTitleView.setBadgeView(null);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    //滑动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 主页适配器定义
     */
    class InfoPageAdapter extends PagerAdapter {

        public InfoPageAdapter() {
        }

        @Override
        public int getCount() {
            // The count is fixed at 3 and must match the sizes of newsViewList and channelList,
            // because instantiateItem indexes newsViewList directly.
            return 3;
        }

        /**
         * 类似于baseAdapter中的getView
         * 将页面视图添加到容器中
         *
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(newsViewList.get(position).getContentView());
            // The page's content view itself is the key object, which is why isViewFromObject
            // compares by identity.
            return newsViewList.get(position).getContentView();
        }

        /**
         * 从容器中移除页面视图
         *
         * @param container
         * @param position
         * @param object
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions beyond newsViewList are ignored instead of being removed.
            if (position >= newsViewList.size()) {
                return;
            }
            container.removeView(newsViewList.get(position).getContentView());
        }

        /**
         * 判断返回的view是否和对象相同
         * 指的是如何判断instantiateItem中返回的View
         *
         * @param view
         * @param object
         * @return
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 返回对应位置的频道标题
         *
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            for (int i = 0; i < channelList.size(); i++) {
                if (i == position) {
                    return channelList.get(i);
                }
            }
            return "";
        }
    }

    private void setMasterText(String total) {
        String str = "<font color='#B7B7B7'>查看全部</font>" + total + "<font color='#B7B7B7'>位大咖</font>";
        check_all_master_btn.setText(Html.fromHtml(str));
    }

    /**
     * 请求未读消息数量
     */
    public void requestMessage() {
        // Only logged-in users request the count. Otherwise the label keeps its current
        // visibility.
        if (!CommonAppUtil.isLogin()) {
            return;
        }
        //用户登录后请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("ifIntel", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil
                .Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        Log.i("getInfoPostMessage", "" + jsonObject);
                        try {
                            String rc = jsonObject.getString("rc");
                            String des = jsonObject.getString("des");
                            if (TextUtils.equals(rc, "0")) {
                                String value = GsonTools.removeServerInfo(jsonObject, "msgCount");
                                // A count of "0" hides the label. Any other value is shown in bold
                                // white inside the message text.
                                if (!"0".equals(value)) {
                                    String msgStr = "你有<b><font color='#FFFFFF'>" + value + "</font></b>条未读消息";
                                    tv_message_info_post.setText(Html.fromHtml(msgStr));
                                    tv_message_info_post.setVisibility(View.VISIBLE);
                                } else {
                                    tv_message_info_post.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .create();
        //执行
        httpManagerUtil.excute(HttpManagerUtil.createService(CommonService.class)
                .getUnreadMsgCount(HttpUtil.getRequestBody(jsonObject)));
    }

}
