/*
 * Binds the header row of a news list and routes taps on it. A fillData call fills the rolling
 * top-news pager, the rotating hot-topic circle, the volunteer buttons, ranking avatars, a
 * horizontal ad strip and up to six health columns. The constructor looks up every view that
 * fillData later touches, and a fillData call must come before any pager click. topNewsList is
 * rebuilt only when new items appear, and the pager is rebuilt with it, so onPagerClick positions
 * index the same items the pager shows. circleList and index are shared by fillData, TimeTask and
 * the attach listener, which together run a 4-second rotation that stops while the row is
 * detached.
 */
package com.project.module_home.newsview.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.api.AdStatisticApi;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.TopPagerAdapter;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.LaunchImgObject;
import com.project.common.utils.AnimateUtil;
import com.project.common.utils.AppUtils;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.PagerUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.RollViewPager;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.recyclerManager.GridSpacingItemDecoration;
import com.project.module_home.R;
import com.project.module_home.bean.CircleBean;
import com.project.module_home.bean.TopNews;
import com.project.module_home.healthview.activity.HealthColumnListActivity;
import com.project.module_home.healthview.bean.HealthColumnBean;
import com.project.module_home.newsview.adapter.HeadAdRecyclerAdapter;
import com.project.module_home.newsview.adapter.HealthRecommendColumnAdapter;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.bean.NewsViewHeaderData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻界面头部
 *
 */
public class NewsHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RollViewPager.OnPagerClickCallback {
    /**
     * Image URL parameter from the constructor, handed unchanged to each RollViewPager that
     * fillData builds.
     */
    private String imageUrlParams = "";
    public RelativeLayout rlMain;
    public LinearLayout pagerContainer;
    private RelativeLayout rl_banner;
    public LinearLayout dotContainer;
    private TextView tvPager;
    private LinearLayout topNewsTitleLayout, ll_recommend_column;
    public LinearLayout ll_volunteer_top;
    public RecyclerView rv_recommend_column;
    private TextView more_column_btn;
    private HealthRecommendColumnAdapter healthColumnAdapter;
    private List<TopNews> topNewsList;
    public RollViewPager viewPager;
    private Context context;
    public TopPagerAdapter pagerAdapter;
    /**
     * Dot views owned by the caller; PagerUtils.initDot and the RollViewPager both receive this
     * same list, so the pager can switch dot drawables as it rolls.
     */
    public ArrayList<View> dotList;
    public RelativeLayout rl_apply_volunteer;
    private RelativeLayout rl_ranking_list, rl_image1, rl_image2, rl_image3;
    private CircleImageView imageView1, imageView2, imageView3;
    public RecyclerView recyclerView;
    HeadAdRecyclerAdapter adapter;
    public ArrayList<View> pageList;
    /**
     * Volunteer status from the last two-argument fillData; onClick reads it later to choose where
     * the apply button leads.
     */
    private String status;
    /**
     * Items shown by the hot-topic rotation, refilled in place by fillData and read by index in
     * setCircleContent.
     */
    private ArrayList<CircleBean.IntelligenceInfoListBean> circleList =new ArrayList<>();

    private TextView fromTv,contentTv1, contentTv2,joinTv,titleTv;
    private LinearLayout bottomLl,topLl,circleLl;
    private RelativeLayout ivRl1,ivRl2;
    /**
     * Runs the rotation ticks; built with the no-argument Handler constructor, so it posts to the
     * Looper of the thread that created the holder.
     */
    private Handler handler=new Handler();
    private TimeTask timeTask=new TimeTask();
    private ImageView playIv1,playIv2,circleIv1,circleIv2,iv_enter_volunteer, iv_volunteer_homepage, iv_volunteer_review;
    /**
     * Position in circleList of the item currently shown; fillData resets it to 0 and TimeTask
     * advances it with wrap-around.
     */
    private int index=0;
    private TextView tv_enter_num, tv_apply_volunteer;;
    private LinearLayout ll_volunteer_enter;
    private ImageView iv_apply_sign;

    /**
     * 构造器
     *
     * @param itemView
     * @param list
     * @param list2
     * @param url
     */
    public NewsHeaderHolder(View itemView, ArrayList<View> list, ArrayList<View> list2, String url) {
        // Looks up all header views once, sets up both nested lists and registers click handling,
        // so fillData only has to set content and visibility.
        super(itemView);
        this.dotList = list;
        this.pageList = list2;
        // Every later Glide load, toast, dialog and Intent in this holder uses this context taken
        // from the item view.
        context = itemView.getContext();
        rlMain = (RelativeLayout) itemView.findViewById(R.id.rl_top_news_main);
        pagerContainer = (LinearLayout) itemView.findViewById(R.id.top_news_viewpager);
        rl_banner = (RelativeLayout) itemView.findViewById(R.id.rl_banner);
        dotContainer = (LinearLayout) itemView.findViewById(R.id.dots_ll);
        tvPager = (TextView) itemView.findViewById(R.id.top_news_title);
        imageUrlParams = url;
        topNewsTitleLayout = (LinearLayout) itemView.findViewById(R.id.top_news_title_layout);
        ll_volunteer_top = (LinearLayout) itemView.findViewById(R.id.ll_volunteer_top);
        ll_recommend_column = (LinearLayout) itemView.findViewById(R.id.ll_recommend_column);
        rv_recommend_column =(RecyclerView)itemView.findViewById(R.id.rv_recommend_column);
        more_column_btn =(TextView) itemView.findViewById(R.id.more_column_btn);
        rl_apply_volunteer = itemView.findViewById(R.id.rl_apply_volunteer);
        rl_ranking_list = itemView.findViewById(R.id.rl_ranking_list);
        rl_image1 = itemView.findViewById(R.id.rl_image1);
        rl_image2 = itemView.findViewById(R.id.rl_image2);
        rl_image3 = itemView.findViewById(R.id.rl_image3);
        imageView1 = itemView.findViewById(R.id.civ_img1);
        imageView2 = itemView.findViewById(R.id.civ_img2);
        imageView3 = itemView.findViewById(R.id.civ_img3);

        //熱議話題
        fromTv = itemView.findViewById(R.id.fromTv);
        bottomLl = itemView.findViewById(R.id.bottomLl);
        contentTv1 = itemView.findViewById(R.id.contentTv1);
        circleIv1 = itemView.findViewById(R.id.circleIv1);
        ivRl1 = itemView.findViewById(R.id.ivRl1);
        playIv1 = itemView.findViewById(R.id.playIv1);

        topLl = itemView.findViewById(R.id.topLl);
        contentTv2 = itemView.findViewById(R.id.contentTv2);
        circleIv2 = itemView.findViewById(R.id.circleIv2);
        ivRl2 = itemView.findViewById(R.id.ivRl2);
        playIv2 = itemView.findViewById(R.id.playIv2);
        joinTv = itemView.findViewById(R.id.joinTv);
        titleTv = itemView.findViewById(R.id.titleTv);
        circleLl = itemView.findViewById(R.id.circleLl);

        iv_enter_volunteer = itemView.findViewById(R.id.iv_enter_volunteer);
        iv_volunteer_homepage = itemView.findViewById(R.id.iv_volunteer_homepage);
        iv_volunteer_review = itemView.findViewById(R.id.iv_volunteer_review);

        tv_enter_num = itemView.findViewById(R.id.tv_enter_num);
        ll_volunteer_enter  = itemView.findViewById(R.id.ll_volunteer_enter);

        iv_apply_sign = itemView.findViewById(R.id.iv_apply_sign);
        tv_apply_volunteer = itemView.findViewById(R.id.tv_apply_volunteer);

        recyclerView = itemView.findViewById(R.id.sub_recyclerView);
        // The head-ad strip scrolls sideways; its adapter is only set later, in the two-argument
        // fillData.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        // Health columns are laid out three per row with 12dp gaps, so the cap of six items in
        // fillData gives at most two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rv_recommend_column.setLayoutManager(layoutManager);
        rv_recommend_column.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(12), false));

        // These five views share this holder's onClick, which tells them apart by view id.
        rl_ranking_list.setOnClickListener(this);
        rl_apply_volunteer.setOnClickListener(this);
        iv_enter_volunteer.setOnClickListener(this);
        iv_volunteer_homepage.setOnClickListener(this);
        iv_volunteer_review.setOnClickListener(this);

        // Pauses the hot-topic rotation while the row is off screen and resumes it when the
        // RecyclerView attaches the row again.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts only when items exist and the circle block is visible; removing first
                // keeps a single pending tick, so repeated attaches cannot stack timers.
                if (circleList.size() > 0 && circleLl.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(timeTask);
                    handler.postDelayed(timeTask, 4000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Dropping the pending tick here is what stops the rotation once the row is
                // detached; TimeTask also checks attachment before it reposts.
                handler.removeCallbacks(timeTask);
            }
        });
    }

    /**
     * Keeps only the URL parameter and looks up no views, so the view fields stay null in a holder
     * built this way.
     */
    public NewsHeaderHolder(View itemView,  String url) {
        super(itemView);
        imageUrlParams = url;
    }

    /**
     * Binds only the top-news pager. It shares the rebuild and containsAll rules of the
     * two-argument version.
     */
    public void fillData(NewsHeaderData newsHeaderData) {

        List<TopNews> list = newsHeaderData.getDataList();
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> topNewsPicUrl = new ArrayList<>();
        if (topNewsList == null) {
            topNewsList = new ArrayList<>();
        }

        boolean listChanged = false;
        if (!topNewsList.containsAll(list)) {
            listChanged = true;
            topNewsList = new ArrayList<>();
            for(TopNews topNews : list) {
                topNewsList.add(topNews);
                titleList.add(topNews.getConenttitle());
                topNewsPicUrl.add(topNews.getConentimg());
                Logger.i("topNews title----" + topNews.getConenttitle() + " topNews Url----" + topNews.getConentimg() + " getDetailUrl-----" + topNews.getDetailurl());
            }
        }
        // The pager is built on the first call and again whenever topNewsList is replaced, so its
        // pictures match the items that clicks open.
        if (viewPager == null || listChanged) {
            PagerUtils.initDot(context, topNewsList.size(), dotList, dotContainer);
            viewPager = new RollViewPager(context, dotList, R.drawable.dot_white, R.drawable.dot_gray, this, imageUrlParams);
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // The cast requires the item view's context to be an Activity; any other Context
            // throws ClassCastException here.
            CommonAppUtil.getWidthPixels((Activity) context);
            pagerContainer.removeAllViews();
            pagerContainer.addView(viewPager);
            viewPager.setUriList(topNewsPicUrl);
            viewPager.setUpData();
            AppUtils.controlViewPagerSpeed(context, viewPager, 800);
            viewPager.startRoll();
        }
        // With no items, the banner parts are hidden but rlMain keeps whatever visibility it had;
        // only the non-empty branch sets rlMain visible.
        if (topNewsList.size() <= 0) {
            viewPager.setVisibility(View.GONE);
            rl_banner.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.GONE);
            dotContainer.setVisibility(View.GONE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.VISIBLE);
            rl_banner.setVisibility(View.VISIBLE);
            pagerContainer.setVisibility(View.VISIBLE);
            dotContainer.setVisibility(View.VISIBLE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type "1" opens the PK screen keyed by topicId; every other value, null included, opens the
     * topic square keyed by innerId.
     */
    private void jumpToTopic(CircleBean circleBean) {

        if ("1".equals(circleBean.getType())) {
            ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                    .withString("topicId", circleBean.getInnerId()).navigation();
        } else {
            ARouter.getInstance().build("/module_intelligence/TopicSquareActivity")
                    .withString("innerId", circleBean.getInnerId())
                    .navigation();

        }
    }

    /**
     * Full header bind: it rebuilds the top-news pager under the same rules as the one-argument
     * version, adds titles and 16dp side margins, and fills the circle rotation, volunteer
     * buttons, ranking avatars, ad strip and health columns from data.
     */
    public void fillData(NewsHeaderData newsHeaderData, NewsViewHeaderData data){

        List<TopNews> list = newsHeaderData.getDataList();
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> topNewsPicUrl = new ArrayList<>();
        // Saved in the field because onClick runs later, without access to data.
        status = data.getStatus();

        if (topNewsList == null) {
            topNewsList = new ArrayList<>();
        }

        boolean listChanged = false;
        // containsAll compares items with equals. Old [A,B,C] and new [A,B] keeps the old three
        // with no rebuild, while new [A,D] rebuilds with [A,D]. An empty new list always passes
        // containsAll, so earlier items stay in place.
        if (!topNewsList.containsAll(list)) {
            listChanged = true;
            topNewsList = new ArrayList<>();
            for(TopNews topNews : list) {
                topNewsList.add(topNews);
                titleList.add(topNews.getConenttitle());
                topNewsPicUrl.add(topNews.getConentimg());
            }
        }
        // On the very first call with an empty list, listChanged is false but viewPager is null,
        // so a pager is still built with zero dots and an empty URL list; the branch below then
        // hides it.
        if (viewPager == null || listChanged) {
            PagerUtils.initDot(context, topNewsList.size(), dotList, dotContainer);
            viewPager = new RollViewPager(context, dotList, R.drawable.dot_white, R.drawable.dot_gray, this, imageUrlParams);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Unlike the one-argument version, this pager is inset 16dp on both sides.
            params.setMargins(ScreenUtils.dip2px(16), 0, ScreenUtils.dip2px(16), 0);
            viewPager.setLayoutParams(params);
            // The cast requires the item view's context to be an Activity.
            CommonAppUtil.getWidthPixels((Activity) context);
            pagerContainer.removeAllViews();
            pagerContainer.addView(viewPager);
            AppUtils.controlViewPagerSpeed(context, viewPager, 800);
            viewPager.setUriList(topNewsPicUrl);
            // Titles are given to the pager only here; the one-argument fillData never calls
            // setTitleList.
            viewPager.setTitleList(titleList);
            viewPager.setUpData();
            viewPager.startRoll();
        }

        // tvPager stays hidden in both branches; only topNewsTitleLayout switches with the item
        // count.
        if (topNewsList.size() <= 0) {
            viewPager.setVisibility(View.GONE);
            rl_banner.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.GONE);
            dotContainer.setVisibility(View.GONE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.VISIBLE);
            rl_banner.setVisibility(View.VISIBLE);
            pagerContainer.setVisibility(View.VISIBLE);
            dotContainer.setVisibility(View.VISIBLE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.VISIBLE);
        }
        // A circle bean whose info list is null or empty hides the block exactly as a missing bean
        // does, so the rotation never runs on an empty list.
        if (data.getCircleBean()!=null){

            circleLl.setVisibility(View.VISIBLE);

            //热议话题
            titleTv.setText(data.getCircleBean().getTopicName());
            fromTv.setText("来自"+
					data.getCircleBean().getChannelName()+"频道的圈子");
            final ArrayList<CircleBean.IntelligenceInfoListBean> intelligenceInfoList = data.getCircleBean().getIntelligenceInfoList();
            if (intelligenceInfoList!=null&&intelligenceInfoList.size()>0){
                circleList.clear();
                circleList.addAll(data.getCircleBean().getIntelligenceInfoList());

                // Clears every pending tick and message before index goes back to 0, so a tick
                // from an earlier bind cannot advance the new list.
                handler.removeCallbacksAndMessages(null);
                index = 0;
                // The second view set shows item 0 right away; the first TimeTask tick then moves
                // to item 1, or back to 0 when the list holds one item.
                setCircleContent(contentTv2,circleIv2,playIv2,ivRl2);

                // joinTv and the whole circle block lead to the same topic screen, chosen by the
                // bean's type in jumpToTopic.
                joinTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        jumpToTopic(data.getCircleBean());
                    }
                });
                circleLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToTopic(data.getCircleBean());

                    }
                });

                // First rotation tick comes 4 seconds after binding; each later tick is reposted
                // by TimeTask after its fade ends.
                handler.postDelayed(timeTask,4000);
            }else {
                circleLl.setVisibility(View.GONE);
            }

        }else {
            circleLl.setVisibility(View.GONE);
        }


        //1.待审核  2.个人主页
        if (CommonAppUtil.isLogin() && "2".equals(status)){
            tv_apply_volunteer.setText("个人主页");
            rl_apply_volunteer.setEnabled(true);
            rl_apply_volunteer.setClickable(true);
        } else if(CommonAppUtil.isLogin() && "1".equals(status)) {
            tv_apply_volunteer.setText("待审核");
            rl_apply_volunteer.setEnabled(false);
            rl_apply_volunteer.setClickable(false);
        } else {
            tv_apply_volunteer.setText("申请志愿者");
            rl_apply_volunteer.setEnabled(true);
            rl_apply_volunteer.setClickable(true);
        }

        //1.待审核  2.显示主页
        if (CommonAppUtil.isLogin() && "2".equals(data.getOrg_status())){
            iv_volunteer_homepage.setVisibility(View.VISIBLE);
            iv_enter_volunteer.setVisibility(View.GONE);
            iv_volunteer_review.setVisibility(View.GONE);
        } else if (CommonAppUtil.isLogin() && "1".equals(data.getOrg_status())){
            iv_volunteer_homepage.setVisibility(View.GONE);
            iv_enter_volunteer.setVisibility(View.GONE);
            iv_volunteer_review.setVisibility(View.VISIBLE);
        } else {
            iv_volunteer_homepage.setVisibility(View.GONE);
            iv_enter_volunteer.setVisibility(View.VISIBLE);
            iv_volunteer_review.setVisibility(View.GONE);
        }

        tv_enter_num.setText(data.getTotalCount());

        // A new HeadAdRecyclerAdapter is created on every bind that has ads; an empty or null list
        // only hides the strip.
        if (data.getHeadAdList() != null && data.getHeadAdList().size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            adapter =new HeadAdRecyclerAdapter(context, data.getHeadAdList());
            recyclerView.setAdapter(adapter);
        }else {
            recyclerView.setVisibility(View.GONE);
        }

        ll_volunteer_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Shows one to three avatars by list size, and ranks past the third are ignored. A null or
        // empty list leaves the avatar visibilities as the previous bind set them.
        if (data.getRankList() != null) {
            if (data.getRankList().size() > 0) {
                // The SimpleTarget callbacks set each drawable directly into its CircleImageView.
                if (data.getRankList().size() == 1) {
                    rl_image1.setVisibility(View.VISIBLE);
                    rl_image2.setVisibility(View.GONE);
                    rl_image3.setVisibility(View.GONE);

                    Glide.with(context).load(data.getRankList().get(0).getHeadImg())
                            .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            imageView1.setImageDrawable(resource);
                        }
                    });
                } else if (data.getRankList().size() == 2) {
                    rl_image1.setVisibility(View.VISIBLE);
                    rl_image2.setVisibility(View.VISIBLE);
                    rl_image3.setVisibility(View.GONE);
                    Glide.with(context).load(data.getRankList().get(0).getHeadImg())
                            .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            imageView1.setImageDrawable(resource);
                        }
                    });
                    Glide.with(context).load(data.getRankList().get(1).getHeadImg())
                            .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            imageView2.setImageDrawable(resource);
                        }
                    });
                } else if (data.getRankList().size() >= 3) {
                    rl_image1.setVisibility(View.VISIBLE);
                    rl_image2.setVisibility(View.VISIBLE);
                    rl_image3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(data.getRankList().get(0).getHeadImg())
                            .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            imageView1.setImageDrawable(resource);
                        }
                    });
                    Glide.with(context).load(data.getRankList().get(1).getHeadImg())
                            .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            imageView2.setImageDrawable(resource);
                        }
                    });
                    Glide.with(context).load(data.getRankList().get(2).getHeadImg())
                            .placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            imageView3.setImageDrawable(resource);
                        }
                    });
                }
            }
        }

        // The i <= 5 bound takes indices 0 to 5, so a list of 10 columns yields 6.
        // getHealthColumnList() must not be null here.
        List<HealthColumnBean> columnData = new ArrayList<>();
        for(int i = 0; i < data.getHealthColumnList().size() && i <= 5; i++) {
            columnData.add(data.getHealthColumnList().get(i));
        }
        if(columnData.size() > 0) {
            ll_recommend_column.setVisibility(View.VISIBLE);
            rv_recommend_column.setVisibility(View.VISIBLE);
            healthColumnAdapter = new HealthRecommendColumnAdapter(context, columnData);
            rv_recommend_column.setAdapter(healthColumnAdapter);
        } else {
            ll_recommend_column.setVisibility(View.GONE);
            rv_recommend_column.setVisibility(View.GONE);
        }
        // Opens the full column list with a plain Intent on the holder's context.
        more_column_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HealthColumnListActivity.class));
            }
        });
    }


    //设置圈子的内容
    private void setCircleContent(final TextView content, final ImageView img, final ImageView play, final RelativeLayout ivrl){

        // index must lie within circleList; fillData sets it to 0 only after filling a non-empty
        // list, and TimeTask wraps it before calling here.
        final CircleBean.IntelligenceInfoListBean infoListBean = circleList.get(index);

        // 转换文字中的 表情
        String nickname = infoListBean.getNickName()+"：";
        // Nickname and content are joined with a full-width colon, and MoonUtils renders any emoji
        // codes in the result into the given TextView.
        String commentStr = nickname+ infoListBean.getContent();
        MoonUtils.setCircleStrStrExperssion(LQREmotionKit.getContext(), content,
                commentStr, 0);

        // A video URL takes precedence: its cover image is loaded and the play icon shown. With
        // only an image, the play icon is made INVISIBLE, keeping its space.
        if (!TextUtils.isEmpty(infoListBean.getVideoUrl())){
            play.setVisibility(View.VISIBLE);
            ivrl.setVisibility(View.VISIBLE);
            Glide.with(context).load(infoListBean.getVideoImg())
                    .placeholder(R.mipmap.default_long)
                    .into(img);
        }else if (!TextUtils.isEmpty(infoListBean.getImageUrl())){
            play.setVisibility(View.INVISIBLE);
            ivrl.setVisibility(View.VISIBLE);
            Glide.with(context).load(infoListBean.getImageUrl())
                    .placeholder(R.mipmap.default_long)
                    .into(img);
        }else  if (TextUtils.isEmpty(infoListBean.getImageUrl())&&TextUtils.isEmpty(infoListBean.getVideoUrl())){
            // With neither URL, the image container is removed from the layout; img keeps whatever
            // it showed before.
            ivrl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the five views registered in the constructor.
        int id = v.getId();
        // For the ranking entry, only the network check is done; without a connection a toast is
        // shown.
        if (id == R.id.rl_ranking_list) {
            if (!CommonAppUtil.isNetworkConnected(context)) {
                ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                return;
            }
        } else if (id == R.id.rl_apply_volunteer) { // 申请志愿者
            // Order matters: the login dialog comes first, then the fast-click guard, then the
            // status branch, so a logged-out tap never counts as a click.
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(context);
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }

            //1.待审核  2.个人主页
            if ("2".equals(status)){
                // Status "2" opens the user's own centre as a volunteer with volType 0; status "1"
                // does nothing, matching the disabled button set in fillData.
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                        .withString("clientUserId", MyApplication.getInstance().getUserInfo().getUserid())
                        .withBoolean("isVolunteer", true)
                        .withString("userType", "8")
                        .withInt("volType", 0)
                        .navigation();
            }else if ("1".equals(status)){

            }else {
                ARouter.getInstance().build("/common/ProtocolWebBrowser")
                        .withString("url", "")
                        .withString("type", "personal_volunteer")
                        .withTransition(R.anim.slide_bottom_in, 0)
                        .navigation();
            }
        } else if (id == R.id.iv_enter_volunteer) { // 机构志愿者
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(context);
                return;
            }
            // This branch guards with CommonAppUtil.isFastClick rather than ClickUtils.isFastClick
            // as the apply button does.
            if (CommonAppUtil.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/common/ProtocolWebBrowser")
                    .withString("url", "")
                    .withString("type", "organize_volunteer")
                    .withTransition(R.anim.slide_bottom_in, 0)
                    .navigation();
        } else if (id == R.id.iv_volunteer_homepage) { // 机构志愿者主页
            // Opens the current user's centre with volType 1; this image is only made visible in
            // fillData for a logged-in user whose org status is "2".
            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                    .withString("clientUserId", MyApplication.getInstance().getUserInfo().getUserid())
                    .withBoolean("isVolunteer", true)
                    .withInt("volType", 1)
                    .navigation();
        }
    }

    @Override
    public void onPagerClick(int position) {
        // position indexes topNewsList, which matches the pager because both are replaced together
        // in fillData.
        TopNews topNews = topNewsList.get(position);
        int contentType = -1;
        try{
            // A missing or non-numeric content type leaves -1, which matches no case, so nothing
            // is opened, though the network check and click report still run.
            contentType = Integer.parseInt(topNews.getConenttype());
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        String detailUrl = "";
        if (!CommonAppUtil.isEmpty(topNews.getDetailurl())){
            detailUrl = topNews.getDetailurl();
        }

        // Returns before the click report is sent, so taps made offline are not counted.
        if (!CommonAppUtil.isNetworkConnected(context)) {
            ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
            return;
        }
        Postcard postcard = null;
        String conentId = topNews.getConentid()+"";
        // 热区统计 -发送接口
        submitBspClickClickNubmer(conentId);
        // Types that build a postcard navigate after the switch; types 6, 22, 10, 18 and 24 start
        // their own flow and leave postcard null.
        switch (contentType){
            case 1://图文
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(topNews.getSourceid()))
                        .withInt("newstype", contentType)
                        .withString("detailUrl", detailUrl);
                break;
            case 2://图集
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(topNews.getSourceid()));
                break;
            case 3://视频
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(topNews.getSourceid()))
                        .withInt("newstype", contentType)
                        .withString("detailUrl", detailUrl);
                break;
            case 4://专题
                postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                        .withString("newsid", String.valueOf(topNews.getSourceid()));
                break;
            case 6:// 活动
            // Both values share the activity-detail flow, which CommonAppUtil.reqActivityDetail
            // runs from the source id.
            case 22:
                if (!CommonAppUtil.isNetworkConnected(context))
                {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }

                CommonAppUtil.reqActivityDetail(context, String.valueOf(topNews.getSourceid()));
                break;
            case 7://话题详情
                postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId", String.valueOf(topNews.getSourceid()));
                break;
            case 10: // 直播
                // The source id is passed as both arguments.
                CommonAppUtil.confirmLiveStatus(context,String.valueOf(topNews.getSourceid()), String.valueOf(topNews.getSourceid()));
                break;
            case 18:
                // Type 18 hands the source id to SkipToNewsDetailUtils to decide the target
                // screen.
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(topNews.getSourceid()));
                break;
            case 30: // PK
                // Both branches open the PK screen; topic type "1" passes the id as topicId, any
                // other value passes it as innerId.
                if ("1".equals(topNews.getTopicType())) {
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                            .withString("topicId", String.valueOf(topNews.getSourceid()));
                } else {
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                            .withString("innerId", String.valueOf(topNews.getSourceid()));
                }
                break;
            case 9:
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(topNews.getSourceid()));
                break;
            case 12: //广告
                // An ad with no detail URL ends the click here, after the hot-zone report has
                // already been sent.
                if (TextUtils.isEmpty(topNews.getDetailurl()))
                {return;}
                boolean ssp = topNews.isSsp();

                List<String> dpStartList = null;

                // For SSP ads with buried-point data, the click and third-party click URLs are
                // reported first, and the dpStart list is passed on to the deep-link attempt.
                if (ssp){
                    LaunchImgObject.SspBuriedPointBean sspBuriedPoint = topNews.getSspBuriedPoint();
                    if (sspBuriedPoint!=null){
                        List<String> clickUrls = sspBuriedPoint.getClickUrl();
                        List<String> thridClickUrl = sspBuriedPoint.getThridClickUrl();
                        AdStatisticApi.getInstance().showApi(context,clickUrls);
                        AdStatisticApi.getInstance().showApi(context,thridClickUrl);
                        dpStartList = sspBuriedPoint.getDpStart();
                    }

                }

                // skipApp gets the deep link and dpStart list, which stays null for non-SSP ads; a
                // true result means that path handled the click.
                boolean isSkipAPP = AdStatisticApi.getInstance().skipApp(context,topNews.getDeepLink(),dpStartList);

                // Only when the deep link was not used is the in-app ad page opened and, with a
                // non-empty bsp id, the BSP click reported.
                if (!isSkipAPP) {
                    postcard =  ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", topNews.getDetailurl())
                            .withString("title", topNews.getConenttitle())
                            .withBoolean("backtomain", false)
                            .withBoolean("ssp", ssp);

                    //上报bsp
                    if(!CommonAppUtil.isEmpty(topNews.getBspid())){
                        clickBSP(topNews.getBspid());
                    }
                }
                break;
            case 24:// 微信小程序
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // A non-empty smallId is used as the mini program's user name; otherwise the fixed
                // default name is used.
                if (topNews.getSmallId() != null && !topNews.getSmallId().equals("")) {
                    req.userName = topNews.getSmallId();
                } else {
                    req.userName = "WX_MINI_PROGRAM_ID_PLACEHOLDER";
                }

                req.path = topNews.getSmallAddress();
                // Per the existing comment, type 0 selects the release build of the mini program.
                req.miniprogramType = 0;// 正式版
                api.sendReq(req);
                break;
        }
        // Navigation happens once here, for every case that built a postcard.
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * One rotation step: it fills the first view set with the next item, fades topLl, then puts
     * the same item into the second set, so both sets match between ticks.
     */
    class TimeTask implements Runnable {

        @Override
        public void run() {

            // Wraps to 0 past the last item: with three items index goes 0, 1, 2, 0.
            index++;
            if (index>circleList.size()-1){
                index =0;
            }

            setCircleContent(contentTv1,circleIv1,playIv1,ivRl1);
            AnimateUtil.fadeOut(topLl, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The second set is refilled only after the fade ends, and restoring alpha to
                    // 1 makes topLl visible again for the next tick.
                    setCircleContent(contentTv2,circleIv2,playIv2,ivRl2);
                    topLl.setAlpha(1);
                    // Removing before posting keeps one pending tick, and the attach check stops
                    // the loop for a detached row.
                    handler.removeCallbacks(timeTask);
                    if (itemView.isAttachedToWindow()) {
                        handler.postDelayed(timeTask,4000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 发送曝光次数统计（通用）
     */
    private void sendNewsHeaderCount(String contentId) {
        // Builds a JSON body with token, sourceId, sourceType "2" and subSourceType "02", and
        // posts it to NewsService.countExposureCommon. If a put throws, the error is printed and
        // the request still goes out with the fields added so far.
        JSONObject jsonObject = new JSONObject();
        String userToken = MyApplication.getUserToken();// 获取用户令牌
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("sourceId", contentId);
            jsonObject.put("sourceType", "2");
            jsonObject.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String message) {
                        // Both callbacks only log; no view or field is changed by the response.
                        Log.i("sendExposureCommon", "result: " + result.toString());
                    }
                    @Override
                    public void onError(Exception e, String resultMsg) {
                        Log.i("sendExposureCommon", "error: " + e.getMessage());

                    }
                })
                .create()
                .excute(HttpManagerUtil.<NewsService>createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * 点击信息流广告
     *
     * @param contentId
     */
    private void clickNewsHeaderAd(String contentId) {
        // Sends the same four fields as the exposure report, but to
        // CommonService.clickCountCommon; success only logs and errors are ignored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());// 获取用户令牌
            jsonObject.put("sourceId", contentId);
            jsonObject.put("sourceType", "2");
            jsonObject.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String message) {
                        // 发送广告统计成功
                        Log.i("click_news_ad", "信息流广告");
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {}
                })
                .create()
                .excute(HttpManagerUtil.<CommonService>createService(CommonService.class).clickCountCommon(
                        HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 热区统计(信息流) -- 点击条目
     *
     * @param contentId
     */
    private void submitBspClickClickNubmer(String contentId) {
        // Click report for a pager item, called from onPagerClick before routing; it posts
        // sourceType "4" and subSourceType "02" to clickCountCommon.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());// 获取用户令牌
            jsonObject.put("sourceId", contentId);
            // channelId is always sent as an empty string.
            jsonObject.put("channelId", "");
            jsonObject.put("sourceType", "4");
            jsonObject.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String message) {
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.<CommonService>createService(CommonService.class).clickCountCommon(
                        HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * 点击广告，上报bsp
     *
     * @param bspId
     */
    private void clickBSP(String bspId){

        // Posts the bsp id as ad_position_mark to clikBSPad; onPagerClick calls it only for ads
        // that open the in-app ad page with a non-empty bsp id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_position_mark", bspId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both callbacks are empty, so neither success nor failure changes anything on screen.
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String message) {
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.<CommonService>createService(CommonService.class)
                        .clikBSPad(
                                HttpUtil.getRequestBody(jsonObject)));
    }

}
