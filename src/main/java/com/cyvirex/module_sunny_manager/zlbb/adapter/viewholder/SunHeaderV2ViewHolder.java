/*
 * Binds the header row of a list: two tab-like toggles that report a type (1 or 2) to a
 * SunTypeChangeListener, a rolling image banner with dot indicators, a marquee of up to five
 * articles, a horizontal list fed to SunMainResearchAdapter, and two counters that count up from
 * 1. fillData is the entry point. It always stores the bean in mCollectBean, but rebuilds the
 * content only when isRefresh is true and the total count string is non-empty. updateNum replays
 * the counter animation from that stored bean, so it does nothing until fillData has run once.
 * Taps on the banner, marquee and shortcut buttons navigate through Nav, and
 * ClickTrackerUtils.isDoubleClick guards onClick and onPagerClick.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.ClickTrackerUtils;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.cache.ChannelCache;
import com.core.lib_common.ui.widget.RollViewPager;
import com.project.module_newspaper.utils.DoubleEval;
import com.core.lib_common.utils.PagerUtils;
import com.core.lib_common.utils.nav.Nav;
import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunMainResearchAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.view.SunViewMF;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnPagerClickCallback because the banner pager is built with this holder as its click
 * target, so banner taps come back through onPagerClick.
 */
public class SunHeaderV2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RollViewPager.OnPagerClickCallback {
    View sun_newest_lay;
    View sun_all_lay;
    TextView sun_newest_btn;
    TextView sun_all_btn;
    View sun_newest_ring_selected;
    View sun_all_ring_selected;

    // banner展示部分
    List<FocusBean> topNewsList = new ArrayList(); //顶部轮播图集合
    /**
     * Replaced with a new list on each banner rebuild and handed to that RollViewPager, so it
     * holds only the current pager's indicators.
     */
    ArrayList<View> dotList = new ArrayList<>(); //底部红点集合
    LinearLayout dotContainer;
    LinearLayout pagerContainer;
    RollViewPager viewPager;
    /**
     * Optional. Set it through setOnPagerChangeCallback before fillData so it is told of the first
     * banner and attached to the pager built there.
     */
    RollViewPager.OnPagerChangeCallback onPagerChangeCallback;
    Context mContext;

    /**
     * Last bean passed to fillData, kept even when isRefresh is false. updateNum reads it.
     */
    YglzCollectBean mCollectBean;

    TextView sun_total_sum;
    TextView sun_new_sum;

    SunTypeChangeListener listener;

    MarqueeView<RelativeLayout, ArticleBean> textSwitcher;
    RecyclerView sun_research_rv;
    SunMainResearchAdapter adapter;

    /**
     * Length in ms of each counter animation, and also the minimum gap that fillData requires
     * between counter runs.
     */
    private int aniTime = 2000;
    /**
     * Wall-clock time in ms when the counters last started. The initial 0 makes the first throttle
     * check in fillData pass.
     */
    private long aniRunTime = 0;

    public SunHeaderV2ViewHolder(@NonNull View itemView, SunTypeChangeListener listener) {
        super(itemView);
        mContext = itemView.getContext();
        sun_newest_btn = itemView.findViewById(R.id.sun_newest_btn);
        sun_all_btn = itemView.findViewById(R.id.sun_all_btn);
        sun_newest_ring_selected = itemView.findViewById(R.id.sun_newest_ring_selected);
        sun_all_ring_selected = itemView.findViewById(R.id.sun_all_ring_selected);
        sun_newest_lay = itemView.findViewById(R.id.sun_newest_lay);
        sun_all_lay = itemView.findViewById(R.id.sun_all_lay);
        sun_new_sum = itemView.findViewById(R.id.sun_new_sum);
        sun_total_sum = itemView.findViewById(R.id.sun_total_sum);
        // Initial state shows the "newest" toggle selected (black, set a few lines below) and
        // "all" grey, the same look onClick gives for type 1.
        sun_all_btn.setTextColor(itemView.getResources().getColor(R.color.color_9CA4AD));
        sun_newest_lay.setOnClickListener(this);
        sun_all_lay.setOnClickListener(this);
        itemView.findViewById(R.id.sun_find_dept).setOnClickListener(this);
        itemView.findViewById(R.id.sun_btn_data).setOnClickListener(this);
        itemView.findViewById(R.id.sun_btn_help).setOnClickListener(this);
        itemView.findViewById(R.id.sun_btn_research).setOnClickListener(this);
        itemView.findViewById(R.id.sun_btn_video).setOnClickListener(this);
        itemView.findViewById(R.id.sun_find_logo).setOnClickListener(this);

        this.listener = listener;
        sun_newest_btn.setTextColor(itemView.getResources().getColor(R.color.black));

        dotContainer = itemView.findViewById(R.id.dots_ll);
        pagerContainer = itemView.findViewById(R.id.sun_news_viewpager);
        textSwitcher = itemView.findViewById(R.id.sun_title_sw);
        // Marquee taps go to onSimpleItemClickListener, which opens the tapped article's URL.
        textSwitcher.setOnItemClickListener(onSimpleItemClickListener);


        sun_research_rv = itemView.findViewById(R.id.sun_research_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        sun_research_rv.setLayoutManager(layoutManager);
        adapter = new SunMainResearchAdapter(mContext);

        sun_research_rv.setAdapter(adapter);

    }


    /**
     * Counts a TextView from start to end over aniTime, using DoubleEval for the in-between
     * values. Each frame is formatted with at most two decimals, e.g. 3.456 shows as "3.46" and
     * 3.0 as "3".
     */
    private void startAni(float start, double end, TextView showTv) {

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        ValueAnimator animator = ValueAnimator.ofObject(new DoubleEval(), start, end);
        animator.setDuration(aniTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                showTv.setText(decimalFormat.format(valueAnimator.getAnimatedValue()));
            }
        });
        animator.start();

    }

    /**
     * Whole-number overload. fillData and updateNum pass int arguments, so they use this one, and
     * each frame is written as plain integer text.
     */
    private void startAni(int start, int end, TextView showTv) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(aniTime);//设置动画时间
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showTv.setText(animation.getAnimatedValue().toString());//更新TextView显示的内容
            }});
        animator.start();//启动
    }

    /**
     * isRefresh separates a full rebuild of banner, marquee, research list and counters from a
     * call that only records the bean for updateNum.
     */
    public void fillData(YglzCollectBean collectBean, boolean isRefresh) {
        mCollectBean = collectBean;

        if (!TextUtils.isEmpty(collectBean.getTotalProblem()) && isRefresh){

            // Throttle: if the counters started less than aniTime ago (e.g. 1500 ms ago with
            // aniTime 2000), the whole refresh returns here, so banner, marquee and list also keep
            // their old content.
            if (System.currentTimeMillis() - aniRunTime< aniTime) return;
            // aniRunTime is stamped only when this posted task runs, 200 ms after the call.
            sun_new_sum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A count that is not a valid integer makes parseInt throw and the catch drops
                    // it. If the first parse fails, the second counter is not started either.
                    try {
                        aniRunTime = System.currentTimeMillis();
                        startAni(1,Integer.parseInt(collectBean.getThisYearProblem()),sun_new_sum);
                        startAni(1,Integer.parseInt(collectBean.getTotalProblem()),sun_total_sum);
                    }catch (Exception e){

                    }

                }
            },200);


            // banner
            ArrayList<String> uriList = new ArrayList();
            // Cleared and refilled in the same order as uriList, so a page index from onPagerClick
            // picks the matching banner.
            topNewsList.clear();
            if (collectBean.getBanner() != null && collectBean.getBanner().size() > 0){

                for (FocusBean focusListBean : collectBean.getBanner()) {
                    topNewsList.add(focusListBean);
                    uriList.add(focusListBean.getImage_url());
                }
            }

            // The pager is rebuilt on each such refresh, and only when there is at least one
            // banner. Dots must exist before RollViewPager takes dotList.
            if (topNewsList.size() > 0) {
                dotList = new ArrayList<>();
                PagerUtils.initDot(mContext, topNewsList.size(), dotList, dotContainer);
                viewPager = new RollViewPager(mContext, dotList, R.drawable.dot_white, R.drawable.dot_gray, this, "");
                viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // The callback is told of position 0 before it is attached to the new pager.
                if (onPagerChangeCallback != null) {
                    onPagerChangeCallback.onPagerChange(0, topNewsList.get(0).getImage_url());
                    viewPager.setOnPagerChangeCallback(onPagerChangeCallback);
                }
                // The previous pager is removed first, so the container holds only the newly built
                // one.
                pagerContainer.removeAllViews();
                pagerContainer.addView(viewPager);
                viewPager.setUriList(uriList);
                viewPager.setUpData();
                PagerUtils.controlViewPagerSpeed(mContext, viewPager, 800);
                viewPager.startRoll();
            }

            // With no banners the old pager is left in the container but hidden together with the
            // dots.
            if (topNewsList.size() == 0) {
                pagerContainer.setVisibility(View.GONE);
                dotContainer.setVisibility(View.GONE);
            } else {
                pagerContainer.setVisibility(View.VISIBLE);
                dotContainer.setVisibility(View.VISIBLE);
            }


            // At most the first five articles are shown, e.g. 8 items gives indexes 0 to 4.
            // subList is a view backed by the bean's list.
            List<ArticleBean> dataToShow = collectBean.getYggz().size() > 5 ? collectBean.getYggz().subList(0, 5) : collectBean.getYggz();
            if (textSwitcher != null) {
                // A new factory is made on each refresh and replaces the marquee's previous one.
                SunViewMF rollViewMF = new SunViewMF(mContext);

                rollViewMF.setData(dataToShow);
                textSwitcher.setMarqueeFactory(rollViewMF);
                textSwitcher.startFlipping();
            }

            // The research list is replaced only when rmbd is non-null. Otherwise the adapter
            // keeps its previous items.
            if (collectBean.getRmbd() != null) {
                adapter.setList(collectBean.getRmbd());
            }
        }
    }

    private OnItemClickListener<RelativeLayout, ArticleBean> onSimpleItemClickListener = new OnItemClickListener<RelativeLayout, ArticleBean>() {
        @Override public void onItemClickListener(RelativeLayout view, ArticleBean data, int position) {
            Nav.with(mContext).to(data.getUrl());
        }
    };


    @Override
    public void onClick(View v) {

        // A rapid second tap is ignored for every button handled below.
        if (ClickTrackerUtils.isDoubleClick()) return;
        if (v.getId() == R.id.sun_newest_lay) {
            if (listener == null) return;
            // Type 1 marks "newest": black text and a visible ring on that toggle, grey text and a
            // hidden ring on "all".
            listener.changeType(1);
            sun_newest_btn.setTextColor(itemView.getResources().getColor(R.color.black));
            sun_all_btn.setTextColor(itemView.getResources().getColor(R.color.color_9CA4AD));
            sun_newest_ring_selected.setVisibility(View.VISIBLE);
            sun_all_ring_selected.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.sun_all_lay) {
            // Type 2 is the mirror image of the "newest" branch, swapping the colours and ring
            // visibility.
            listener.changeType(2);
            sun_newest_btn.setTextColor(itemView.getResources().getColor(R.color.color_9CA4AD));
            sun_all_btn.setTextColor(itemView.getResources().getColor(R.color.black));
            sun_newest_ring_selected.setVisibility(View.INVISIBLE);
            sun_all_ring_selected.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.sun_btn_data) {
            Nav.with(mContext).toPath("/zlbb/data");
        } else if (v.getId() == R.id.sun_top_search_tv) {
            Nav.with(mContext).toPath("/zlbb/search");
        } else if (v.getId() == R.id.sun_top_my) {
            if (listener != null) {
                listener.toMyList();
            }
        } else if (v.getId() == R.id.sun_find_dept) {
            // 查找部门
            Nav.with(mContext).toPath("/zlbb/dept");
        } else if (v.getId() == R.id.sun_btn_help) {
            // 问政求助
            Nav.with(mContext).toPath("/zlbb/news");
        } else if (v.getId() == R.id.sun_btn_research) {
            // 研判报告
            Nav.with(mContext).toPath("/zlbb/research");
        } else if (v.getId() == R.id.sun_btn_video) {
            // 视频
            Nav.with(mContext).toPath("/zlbb/videos");
        } else if (v.getId() == R.id.sun_find_logo) {
            // 理政关注
            Bundle sea = new Bundle();
            // Opens the shared news list page on a fixed channel, passing its id and display name
            // as extras.
            sea.putString("channelId", ChannelCache.channel_zlbb_lzgz);
            sea.putString("channelName", "理政关注");
            Nav.with(mContext).setExtras(sea).toPath("/news/list");
        }
    }

    /**
     * changeType receives 1 for "newest" or 2 for "all". toMyList is called from onClick.
     */
    public interface SunTypeChangeListener {
        void changeType(int type);

        void toMyList();

        void toFindReporter();
    }

    @Override
    public void onPagerClick(int postion) {

        if (ClickTrackerUtils.isDoubleClick()) return;
        // postion indexes topNewsList, which fillData filled in the same order as the pager's
        // uriList.
        FocusBean sub = topNewsList.get(postion);
        Nav.with(mContext).to(sub.getUrl());
    }

    /**
     * Replays both counters from the stored bean after 200 ms, without fillData's throttle check.
     * It does stamp aniRunTime, so a refreshing fillData within aniTime after it returns early.
     */
    public void updateNum(){
        if (sun_new_sum != null && mCollectBean != null){

            sun_new_sum.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    aniRunTime = System.currentTimeMillis();
                    startAni(1,Integer.parseInt(mCollectBean.getThisYearProblem()),sun_new_sum);
                    startAni(1,Integer.parseInt(mCollectBean.getTotalProblem()),sun_total_sum);
                }catch (Exception e){

                }

            }
        },200);

        }
    }

    /**
     * Only pagers built by a later fillData pick this up. A pager already on screen keeps the
     * callback it was given.
     */
    public void setOnPagerChangeCallback(RollViewPager.OnPagerChangeCallback onPagerChangeCallback) {
        this.onPagerChangeCallback = onPagerChangeCallback;
    }
}
