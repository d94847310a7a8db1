/*
 * Builds the video screen: a ViewPager holding two channel pages, video and live, with a
 * MagicIndicator tab strip bound to it. initView must run first, because it creates the page list
 * and the channel list. The pager adapter, the navigator adapter and onPageSelected all read both
 * lists by the same position, so entry i of newsViewList must match entry i of channelList.
 * Selecting a page stores mTabPos, stops running videos, loads the page if it has not loaded yet
 * and, for the video channel, starts playback. The live page reports new messages through a
 * callback that shows or hides a red dot on its tab.
 */
package com.project.module_video.recommend.page;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.project.common.base.BasePage;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.config.ChannelIdConfig;
import com.project.common.obj.Channel;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DoubleClick;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ScreenUtils;
import com.project.module_video.R;
import com.project.module_video.recommend.channelview.LiveChannelViewNew;
import com.project.module_video.recommend.channelview.VideoChannelView;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.EventCenter;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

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

/**
 *
 * 视频页
 *
 */
public class VideoPage extends BasePage implements  TabLayout.OnTabSelectedListener,ViewPager.OnPageChangeListener {

    private LinearLayout video_root_view;
    private ImageView video_shot_btn;
    /**
     * Expand control; initMagicIndicator moves it to sit just right of the first two tab titles.
     */
    private RelativeLayout video_expend_lay;
    private ImageView video_expend_arrow,video_fold_arrow;
    private ViewPager mViewPager;
    private VideolistPagerAdapter mPageAdapter;
    private MagicIndicator magicIndicator;
    /**
     * Chooses the navigator's tab count in initMagicIndicator; the expand and fold clicks and
     * selecting page 2 change it.
     */
    private boolean isMenuExpended = false;
    private VideoChannelView videoChannelView;
    private LiveChannelViewNew liveChannelView;
    /**
     * Title of tab 1 (live), wrapped so a red dot badge can be attached or removed.
     */
    private BadgePagerTitleView badgePagerTitleView;
    /**
     * Area whose double click sends the current page back to its top via smoothScrollToTop.
     */
    private View view_double_click;

    public VideoPage(Context ctx) {
        super(ctx);
    }
    private List<Channel> channelList;
    private ArrayList<BasePage> newsViewList;

    @Override
    protected View initView(LayoutInflater minflater) {
        View rootView = minflater.inflate(R.layout.layout_page_video, null);                                                         //加载布局
        // Must come before the adapter and indicator setup, which read newsViewList and
        // channelList.
        loadVideoViewList();
        video_root_view = rootView.findViewById(R.id.video_root_view);
        view_double_click = rootView.findViewById(R.id.view_double_click);
        // 顶部栏margin
        int statusBarHeight = ScreenUtils.getStatusBarHeight(act);
        // Pushes the content below the status bar by using its height as the top margin.
        RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) video_root_view.getLayoutParams();
        margin.setMargins(0, statusBarHeight, 0, 0);
        video_root_view.setLayoutParams(margin);

        video_shot_btn = rootView.findViewById(R.id.video_shot_btn);
        video_expend_lay = rootView.findViewById(R.id.video_expend_lay);
        video_expend_arrow = rootView.findViewById(R.id.video_expend_arrow);
        video_fold_arrow = rootView.findViewById(R.id.video_fold_arrow);
        //下面是ViewPagerIndicator
        magicIndicator = rootView.findViewById(R.id.video_magic_indicator);
        //ViewPager
        mViewPager = rootView.findViewById(R.id.video_views_news);
        // With only two pages, a limit of 4 keeps both page views attached, so swiping never
        // destroys either one.
        mViewPager.setOffscreenPageLimit(4);
        mPageAdapter = new VideolistPagerAdapter();
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(this);
        // ViewPager does not call onPageSelected for the first page when the adapter is set, so
        // page 0 would stay empty. If it has not loaded yet, its initData runs after a 4 second
        // delay on the UI thread.
        if (videoChannelView != null && !videoChannelView.isLoadSuccess) {
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    newsViewList.get(0).initData();
                }
            }, 4 * 1000);
        }

        initMagicIndicator();
        video_shot_btn.setOnClickListener(this);
        DoubleClick.registerDoubleClickListener(view_double_click, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnDoubleClick(View v) {
                smoothScrollToTop();
            }
            @Override
            public void OnSingleClick(View v) { }
        });

        // Red dot rule: when the live page reports size > 0 while the video tab (mTabPos 0) is
        // showing, badge the live tab. Otherwise clear it, for example on size 0 or when the live
        // tab is already current.
        liveChannelView.setmCallback(new LiveChannelViewNew.LiveChannelCallback() {
            @Override
            public void onInfoNewMsg(int size) {
                if (badgePagerTitleView != null) {
                    if (size > 0 && mTabPos == 0) {
                        // A new badge view is inflated for each report, replacing any earlier one.
                        ImageView badgeView = (ImageView) LayoutInflater.from(ctx).inflate(R.layout.video_simple_red_dot_badge_layout, null);
                        badgePagerTitleView.setBadgeView(badgeView);
                    } else {
                        badgePagerTitleView.setBadgeView(null);
                    }
                }
            }
        });
        video_expend_arrow.setOnClickListener(this);
        video_fold_arrow.setOnClickListener(this);
        appConfig(video_root_view, AppConfigTypeConst.SUB_BLACK_3);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Expanding hides the fold arrow and the expand control, then refreshes both the pager and
        // the tab strip so the navigator count follows isMenuExpended.
        if (id == R.id.video_expend_arrow) {
            //展开菜单
            if (!isMenuExpended){
                isMenuExpended = true;
                video_fold_arrow.setVisibility(View.GONE);
                video_expend_lay.setVisibility(View.GONE);
                //刷新视图
                mPageAdapter.notifyDataSetChanged();
                magicIndicator.getNavigator().notifyDataSetChanged();
            }
        } else if (id == R.id.video_fold_arrow) {
            // Folding shows the expand control again and returns both the pager and the indicator
            // to page 0, so the selection stays inside the visible tabs.
            if (isMenuExpended){
                isMenuExpended = false;
                video_fold_arrow.setVisibility(View.GONE);
                video_expend_lay.setVisibility(View.VISIBLE);
                mPageAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(0);
                magicIndicator.getNavigator().notifyDataSetChanged();
                magicIndicator.onPageSelected(0);
            }
        }
    }

    @Override
    protected void disposeClick(View v) {

    }

    @Override
    public void initData() {

    }


    /**
     * Maps each pager position to the content view of the BasePage at that index in newsViewList;
     * the page count comes from channelList.
     */
    class VideolistPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return channelList != null ? channelList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page's own content view is added and also returned as the key, which
            // isViewFromObject compares by identity.
            container.addView(newsViewList.get(position).getContentView());
            return  newsViewList.get(position).getContentView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Guard for positions with no page in newsViewList; nothing is removed in that case.
            if (position >= newsViewList.size()){
                return;
            }

            ((ViewPager)container).removeView(newsViewList.get(position).getContentView());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        /**
         * Scans channelList for the matching index; returns an empty string when the position is
         * outside the list.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            for (int i = 0; i < channelList.size(); i++){
                if (i == position){
                    return channelList.get(i).channelname;
                }
            }
            return "";
        }
    }

    /**
     * Builds the two pages and their channels in matching order: index 0 is the video channel
     * "101" and index 1 is the live channel. onPageSelected depends on this order for the cast to
     * VideoChannelView and for the badge logic.
     */
    private void loadVideoViewList(){
        newsViewList = new ArrayList<>();
        videoChannelView = new VideoChannelView(ctx,"101");
        newsViewList.add(videoChannelView);
        liveChannelView = new LiveChannelViewNew(ctx, ChannelIdConfig.LIVE_CHANNEL_ID);
        newsViewList.add(liveChannelView);
        //频道数据源 注意：频道id一一对应
        channelList = new ArrayList<>();
        channelList.add(new Channel("101", "视频"));
        channelList.add(new Channel(ChannelIdConfig.LIVE_CHANNEL_ID, "直播"));
    }


    /**
     * Passes obj to setAdapterState of the page at mTabPos; it does nothing if the list is empty
     * or mTabPos is past its end.
     */
    public void smoothScrollToTop(Object... obj) {
        if(null!=newsViewList&&newsViewList.size()>0){
            if (mTabPos < newsViewList.size()) {
                newsViewList.get(mTabPos).setAdapterState(obj);
            }
        }
    }

    /**
     * Measured widths of the first two tab titles, used to place the expand control.
     */
    private int itemWidth1= 0;
    private int itemWidth2= 0;
    private void initMagicIndicator() {

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(act);
        // Titles grow from 16 to 18 when selected, and the navigator scrolls around a pivot at 65%
        // of its width.
        commonNavigator.setSetIndicatorPadding(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // When folded the strip always shows 2 tabs; when expanded it shows one per
                // channel, or 0 if channelList is null.
                return isMenuExpended?(null == channelList ? 0 : channelList.size()):2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(channelList.get(index).channelname);

                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ctx.getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(ctx.getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to its index, and ViewPagerHelper keeps
                        // the indicator in step.
                        mViewPager.setCurrentItem(index);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });
                simplePagerTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        simplePagerTitleView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        simplePagerTitleView.setTextSize(16);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // Runs once per title view, then removes itself. Tab 0 stores its width; tab 1
                // then places the expand control at the sum of both widths plus
                // ScreenUtils.dip2px(10). For example, titles of 120 px and 130 px with dip2px
                // returning 30 give a left margin of 280 px. If tab 1 lays out before tab 0 has
                // stored its width, itemWidth1 is still 0.
                simplePagerTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.i("videoItemWidth",simplePagerTitleView.getMeasuredWidth()+", "+index);
                        if (index == 0){
                            itemWidth1 = simplePagerTitleView.getMeasuredWidth();
                        }
                        if (index == 1){
                            itemWidth2 = simplePagerTitleView.getMeasuredWidth();
                            RelativeLayout.LayoutParams expendMargin = (RelativeLayout.LayoutParams) video_expend_lay.getLayoutParams();
                            expendMargin.setMargins(itemWidth1 + itemWidth2 + ScreenUtils.dip2px(10), 0, 0, 0);
                            video_expend_lay.setLayoutParams(expendMargin);
                        }
                        simplePagerTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // The field is replaced each time the title for index 1 is built, so the live
                // callback and onPageSelected act on the latest badge view.
                if (index == 1) {
                    badgePagerTitleView = new BadgePagerTitleView(context);
                    badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                    return badgePagerTitleView;
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    private int mTabPos = 0;

    /**
     * Only positions 0 and 1 are accepted; larger values are ignored. The change is posted to the
     * pager's message queue instead of being applied at once.
     */
    public void switchItem(final int position) {
        if(position>1){
            return;
        }
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored for smoothScrollToTop and the red dot rule.
        mTabPos = position;
        // Any playing video is stopped before switching, and EventCenter 235 is posted on the
        // default EventBus for its subscribers.
        JCVideoPlayer.releaseAllVideos();
        EventBus.getDefault().post(new EventCenter<>(235));
        String channelid = channelList.get(position).channelid;

        // Pages load the first time they are shown: initData runs until the page reports
        // isLoadSuccess.
        BasePage mBasePage = newsViewList.get(position);
        if (!mBasePage.isLoadSuccess) {
            mBasePage.initData();
        }
        // Opening the live tab clears its red dot.
        if(position == 1) {
            if (badgePagerTitleView != null) {
                badgePagerTitleView.setBadgeView(null);
            }
        }

        // Only the page for channel "101" is cast to VideoChannelView; it resumes playback of its
        // current video.
        if("101".equals(channelid)){
            Log.i("ViewsPageSelected","videoChannel");
            ((VideoChannelView)newsViewList.get(position)).startPlayCurrentVideo();
        }
        // Selecting the third page forces the expanded state and refreshes the tab strip without
        // refreshing the pager adapter.
        if(position == 2){
            isMenuExpended = true;
            video_fold_arrow.setVisibility(View.GONE);
            video_expend_lay.setVisibility(View.GONE);
            magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
