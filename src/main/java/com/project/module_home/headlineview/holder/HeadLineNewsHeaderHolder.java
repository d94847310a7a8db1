/*
 * Binds the headline header of a news list: a rolling banner pager with dots built from TopNews
 * items, and up to three scrolling title rows filled from News items. fillData is the entry point.
 * It first splits the top news over the rows through updateView. It then rebuilds the pager only
 * when the banner list differs from the copy held in topBannerList, and finally sets visibility by
 * the banner count. Clicks come back through onPagerClick, which indexes the held copy, posts a
 * click count and opens the detail page; removeTask stops the rolling and clears queued handler
 * messages.
 */
package com.project.module_home.headlineview.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.TopPagerAdapter;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommonSkipObj;
import com.project.common.obj.News;
import com.project.common.utils.AppUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.PagerUtils;
import com.project.common.view.ScrollingTextView;
import com.project.module_home.R;
import com.project.module_home.bean.TopNews;
import com.project.module_home.headlineview.bean.BannerObj;
import com.project.module_home.headlineview.view.HeadLineBackViewPager;
import com.project.module_home.newsview.bean.NewsHeaderData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadLineNewsHeaderHolder extends RecyclerView.ViewHolder implements HeadLineBackViewPager.OnPagerClickCallback{
    private Context context;
    /**
     * Supplied by the caller and handed both to PagerUtils.initLineDot and to every new pager, so
     * they work on one shared list.
     */
    public ArrayList<View> dotList;
    public ArrayList<View> pageList;

    /**
     * Copy of the banner list that last built the pager; onPagerClick reads it by position, so its
     * order must match the title, color and image lists given to the pager.
     */
    private List<TopNews> topBannerList;
    public TopPagerAdapter pagerAdapter;
    public LinearLayout pagerContainer;

    public HeadLineBackViewPager viewPager;

    public LinearLayout dotContainer;
    public RelativeLayout rlMain;
    public CardView top_news_main;
    private View copyView;
    //头条新闻list
    private List<News> newsList = new ArrayList<>();
    private View top_news_lay;
    private LinearLayout topNewsTitleLayout;

    private ScrollingTextView[] titleTv;
    /**
     * Three row ids, looked up in order into titleTv; updateView loops over titleTv.length, so
     * both must keep three entries.
     */
    private int[] titleIds = new int[]{
            R.id.titleTv1, R.id.titleTv2, R.id.titleTv3};

    /**
     * Passed unchanged to each HeadLineBackViewPager the holder creates.
     */
    private String imageUrlParams = "";

    private boolean isFirst = true;

    private TextView tvPager;

    /**
     * Stores only the image parameter; context and every view field stay null, so fillData and
     * updateView need a holder built by the four-argument constructor.
     */
    public HeadLineNewsHeaderHolder(View itemView, String imageParam) {
        super(itemView);
        this.imageUrlParams = imageParam;
    }

    /**
     * Looks up all views once and applies the SUB_BLACK_1 config to the main layout; dotList and
     * pageList come from the caller.
     */
    public HeadLineNewsHeaderHolder(View itemView, ArrayList<View> dotList,  ArrayList<View> pageList, String imageParam) {
        super(itemView);
        this.dotList = dotList;
        this.pageList = pageList;
        context = itemView.getContext();
        rlMain = itemView.findViewById(R.id.rl_top_news_main);
        top_news_main = itemView.findViewById(R.id.top_news_main);
        copyView = itemView.findViewById(R.id.copyView);
        pagerContainer = itemView.findViewById(R.id.top_news_viewpager);
        dotContainer = itemView.findViewById(R.id.dots_ll);
        tvPager = itemView.findViewById(R.id.top_news_title);
        imageUrlParams = imageParam;
        topNewsTitleLayout = itemView.findViewById(R.id.top_news_title_layout);
        titleTv = new ScrollingTextView[3];
        top_news_lay = itemView.findViewById(R.id.top_news_lay);
        for (int i = 0; i < 3; i++) {
            titleTv[i] = itemView.findViewById(titleIds[i]);
        }
        AppConfigTypeConst.appConfig(rlMain, AppConfigTypeConst.SUB_BLACK_1);

    }

    /**
     * Either list in headerData may be null. A null banner list keeps the current pager and the
     * held copy as they are.
     */
    public void fillData(NewsHeaderData headerData){
        // This local shadows the field of the same name; this.topBannerList is the held copy.
        List<TopNews> topBannerList = headerData.getDataList();
        ArrayList<String> titleTextList = new ArrayList<>();//标题文字
        List<String> colorStrList = new ArrayList<>();//主题色
        ArrayList<String> imgStrList = new ArrayList<>();//图片地址
        ArrayList<BannerObj> bannerInfoList = new ArrayList<>();
        bannerInfoList.clear();
        boolean bannersChanged = false;
        if(this.topBannerList == null){
            this.topBannerList = new ArrayList<>();
        }
        List<News> topNews = headerData.getTopDataList();
        newsList.clear();
        // With no top news the whole title area is hidden, and the rows keep whatever text they
        // had before.
        if (topNews != null && topNews.size() > 0) {
            newsList.addAll(topNews);
            top_news_lay.setVisibility(View.VISIBLE);
            updateView();
        } else {
            top_news_lay.setVisibility(View.GONE);
        }
        if (topBannerList != null){
            // The held list is rebuilt only when the incoming list differs from it (by equals).
            // Otherwise the title, color and image lists stay empty.
            if(!this.topBannerList.equals(topBannerList)){
                //如果有新数据
                bannersChanged = true;
                this.topBannerList = new ArrayList<>();
                for(TopNews topNew : topBannerList){
                    this.topBannerList.add(topNew);
                    titleTextList.add(topNew.getConenttitle());
                    colorStrList.add(topNew.getColor());
                    imgStrList.add(topNew.getConentimg());
                    BannerObj bannerInfo;
                    // A video URL that is empty or the literal text "null" counts as absent; the
                    // banner then uses the content image and is built with false.
                    if(!TextUtils.isEmpty(topNew.getVideoUrl()) && !topNew.getVideoUrl().equals("null")){
                        // Otherwise the banner image address is the video URL with a fixed suffix
                        // appended; the banner is built with true and also carries the video URL.
                        String vframe = topNew.getVideoUrl() + "?vframe/jpg/offset/1";
                        bannerInfo = new BannerObj(vframe, true);
                        bannerInfo.setVideoUrl(topNew.getVideoUrl());
                    }else{
                        bannerInfo = new BannerObj(topNew.getConentimg(), false);
                    }
                    bannerInfoList.add(bannerInfo);
                    Logger.i("topNews title----" + topNew.getVideoUrl() + " topNews Url----" + topNew.getConentimg() +
                    " getDetailUrl-----" + topNew.getDetailurl());
                }
            }
        }
        // The pager and its dots are built on the first call, and built anew by a later call
        // that changes this.topBannerList.
        if(viewPager == null || bannersChanged){
            // A rebuild stops the old pager's rolling before the container drops it. It also
            // empties dotList, so the list passed to initLineDot and to the new pager holds none
            // of the old dots.
            if(viewPager != null){
                viewPager.stopRoll();
                dotList.clear();
            }
            PagerUtils.initLineDot(context, this.topBannerList.size(), dotList, dotContainer);
            viewPager = new HeadLineBackViewPager(context, dotList, R.drawable.dot_white, R.drawable.dot_gray, this, imageUrlParams);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                    .LayoutParams.MATCH_PARENT);
            viewPager.setLayoutParams(layoutParams);
            // context is cast to Activity here, so the holder must be created from a view whose
            // context is an Activity.
            CommonAppUtil.getWidthPixels((Activity) context);
            pagerContainer.removeAllViews();
            pagerContainer.addView(viewPager);
                // On a rebuild these lists are parallel, one entry per banner in
                // this.topBannerList order; three banners give three titles, three colors, three
                // images and three BannerObj entries.
                viewPager.setColors(colorStrList);
                viewPager.setUriList(imgStrList);
            viewPager.setTitleList(titleTextList);
            viewPager.setBannerInfo(bannerInfoList);
                viewPager.setUpData();
        viewPager.setCurrentItem(0);
            // The pager gets 800 as its page-change speed and only then starts rolling from page
            // 0.
            AppUtils.controlViewPagerSpeed(context, viewPager, 800);
            viewPager.startRoll();
        }

        // This branch runs on every call, whether or not the pager was rebuilt; the plain title
        // view tvPager is hidden in both cases.
        if(this.topBannerList.size()<=0){
            //如果没有数据
            viewPager.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.GONE);
            dotContainer.setVisibility(View.GONE);
            top_news_main.setVisibility(View.GONE);
            copyView.setVisibility(View.GONE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.GONE);
        }else{
            viewPager.setVisibility(View.VISIBLE);
            top_news_main.setVisibility(View.VISIBLE);
            copyView.setVisibility(View.VISIBLE);
            pagerContainer.setVisibility(View.VISIBLE);
            dotContainer.setVisibility(View.VISIBLE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.VISIBLE);
        }
        // Runs after the branch above, so it alone decides the dot row: exactly one banner hides
        // it, and any other count shows it.
        dotContainer.setVisibility(this.topBannerList.size() == 1 ? View.GONE : View.VISIBLE);
        Log.e("HeadLineNewsHeader","fillData---%%%%%%%%%%");
    }

    /**
     * Shows the given item's title. The click listener opens the detail for the News the view
     * passes to onClick, which may be a later item from the row's text list, using
     * headlineSkipDetail with "0".
     */
    private void setTextViewData(final ScrollingTextView mTextView, final News news) {
        mTextView.setText(news.getConenttitle());
        mTextView.setScrollerListener(new ScrollingTextView.ScrollerViewClickListener() {
            @Override
            public void onClick(News news) {
                new SkipToNewsDetailUtils(context).headlineSkipDetail(news,"0");
            }
        });
    }

    /**
     * Splits newsList over the three rows: row 0 gets item 0, row 1 gets items 1–2, and row 2 gets
     * items 3 onward. With 6 items the rows get [0], [1,2] and [3,4,5]. A row that gets no items
     * is hidden.
     */
    private void updateView() {
        for (int i = 0; i < titleTv.length; i++) {
            List<News> list = new ArrayList<>();
            if (i == 0 && newsList.size() > 0) {
                list.add(newsList.get(0));
            }
            if (i == 1 && newsList.size() > 1) {
                list.addAll(newsList.subList(1, Math.min(3, newsList.size())));
            }
            if (i == 2 && newsList.size() > 3) {
                list.addAll(newsList.subList(3, newsList.size()));
            }
            // Hidden rows keep their old list; only a row that gets items is shown, given its
            // first item's title and listener, handed the full list and restarted.
            if (list.size() > 0) {
                titleTv[i].setVisibility(View.VISIBLE);
                setTextViewData(titleTv[i], list.get(0));
                titleTv[i].setTextList(list);
                titleTv[i].start();

            } else {
                titleTv[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any message refreshes the title rows, whatever its what value, unless context or titleTv is
     * unset. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (context == null || titleTv == null) {
                return false;
            }
            updateView();
            return false;
        }
    });

    /**
     * Stops the pager's rolling if a pager exists, then drops pending messages through destroy.
     */
    public void removeTask(){
        if(viewPager!=null)viewPager.stopRoll();
        if(mHandler!=null){
            destroy();
        }
    }

    /**
     * 头条点击回调
     * @param position
     */
    @Override
    public void onPagerClick(int position) {
        // position indexes the held copy, which was built in the same order as the pager's lists;
        // a position past its size throws.
        TopNews news = topBannerList.get(position);


        // The click count request is issued first; the detail page is then opened from the fields
        // copied below.
        submitBspClickClickNubmer(news.getConentid() + "");
        // Only these eight fields of the TopNews are carried into the skip object.
        CommonSkipObj commonSkipObj = new CommonSkipObj();
        commonSkipObj.setConenttype(news.getConenttype());
        commonSkipObj.setDetailurl(news.getDetailurl());
        commonSkipObj.setSourceid(news.getSourceid());
        commonSkipObj.setConenttitle(news.getConenttitle());
        commonSkipObj.setBspid(news.getBspid());
        commonSkipObj.setSmallId(news.getSmallId());
        commonSkipObj.setSmallAddress(news.getSmallAddress());
        commonSkipObj.setTopicType(news.getTopicType());
        /**路由跳转详情*/

            new SkipToNewsDetailUtils(context).headSkipDetail(commonSkipObj);


    }

    /**
     * Posts an exposure count for one content id with sourceType "2" and subSourceType "02"; the
     * result or error message is only logged.
     */
    private void sendNewsHeaderCount(String conentId) {
        String token = MyApplication.getUserToken();
        JSONObject request = new JSONObject();
        try {
            request.put("token", token);
            request.put("sourceId", conentId);
            request.put("sourceType", "2");
            request.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("sendExposureCommon", "result: " + result.toString());
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        Log.i("sendExposureCommon", "error: " + e.getMessage());
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).countExposureCommon(HttpUtil.getRequestBody(request)));
    }

    /**
     * 点击信息流广告
     */
    private void clickNewsHeaderAd(String sourceId) {
        // Builds the same body as the exposure count but sends it to clickCountCommon of
        // CommonService; success only logs and errors are ignored.
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("token", MyApplication.getUserToken());
            requestObj.put("sourceId", sourceId);
            requestObj.put("sourceType", "2");
            requestObj.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        Log.i("click_news_ad", "信息流广告");
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(requestObj)));
    }

    /**
     * Body for the banner click count: sourceType "4", subSourceType "02" and an empty channelId,
     * sent to clickCountCommon; both callbacks do nothing.
     */
    private void submitBspClickClickNubmer(String sourceId) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("sourceId", sourceId);
            object.put("channelId", "");
            object.put("sourceType", "4");
            object.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {

                    }

                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(object)));
    }
    /**
     * 点击BSP广告
     */
    private void clickBSP(String ad_position_mark) {
        // Sends only the position mark to clikBSPad; both callbacks do nothing.
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("ad_position_mark", ad_position_mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {

                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).clikBSPad(HttpUtil.getRequestBody(requestObj)));
    }
    /**
     * Removes only queued messages whose what is 1; messages with other codes stay queued.
     */
    public void destroy() {
        mHandler.removeMessages(1);
    }
}
