/*
 * Shows a rolling banner of top news at the head of an information list and opens the matching
 * screen when a slide is tapped. fillData caches the incoming top-news items, builds a
 * RollViewPager with its dots inside the holder's containers, and hands the pager this holder as
 * its click callback. The pager reports the tapped slide's index to onPagerClick, which reads the
 * cached list at that index, so fillData must run before any click. Each click first sends two
 * click-count requests and then routes by the item's numeric content type.
 */
package com.project.module_intelligence.journalist.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.AppUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FixedSpeedScroller;
import com.project.common.utils.Logger;
import com.project.common.utils.PagerUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.RollViewPager;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.obj.InfoPostHeaderData;
import com.project.module_intelligence.journalist.obj.InfoPostTopNews;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc :   资讯的头部banner展示
 */

public class NewInfoHeaderHolder extends RecyclerView.ViewHolder implements RollViewPager.OnPagerClickCallback{

    /**
     * Stores only the image URL parameter; the context and the view fields are filled in by the
     * other constructor.
     */
    public NewInfoHeaderHolder(View itemView,String imagerUrl) {
        super(itemView);
        imageUrlParams = imagerUrl;
    }
    public RelativeLayout rlMain;
    public LinearLayout pagerContainer,dotContainer;
    private TextView tvPager;
    /**
     * Passed to each RollViewPager built in fillData.
     */
    private String imageUrlParams = "";
    public RollViewPager viewPager;
    /**
     * Both lists are supplied by the caller; dotList is filled by PagerUtils.initDot and handed to
     * the pager.
     */
    public ArrayList<View> dotList,pageList;

    private Context context;
    private LinearLayout topNewsTitleLayout;

    /**
     * Looks up the banner's views once, so fillData can reuse them on each bind.
     */
    public NewInfoHeaderHolder(View itemView, ArrayList<View> pointViewList,ArrayList<View> picViewList,String imageUrlParams2) {
        super(itemView);
        dotList = pointViewList;
        pageList = picViewList;
        // The context is later cast to Activity in fillData and to RxAppCompatActivity in
        // countClickNum, so the item view must belong to such an activity.
        context = itemView.getContext();
        rlMain = (RelativeLayout) itemView.findViewById(R.id.rl_top_news_main);
        pagerContainer = (LinearLayout)itemView.findViewById(R.id.top_news_viewpager);
        dotContainer = (LinearLayout)itemView.findViewById(R.id.dots_ll);
        tvPager = (TextView) itemView.findViewById(R.id.top_news_title);
        imageUrlParams = imageUrlParams2;
        topNewsTitleLayout = (LinearLayout)itemView.findViewById(R.id.top_news_title_layout);
    }

    /**
     * Cache shared by fillData, which replaces it, and onPagerClick, which indexes it by slide
     * position.
     */
    private List<InfoPostTopNews> topNewsList;
    public void fillData(InfoPostHeaderData data){
        List<InfoPostTopNews> topNewsList = data.getTopNewsList();
        Logger.d("----------------头部新闻------------------"+topNewsList.toString());
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> imgUrlList = new ArrayList<>();
        if(this.topNewsList == null){
            this.topNewsList = new ArrayList<>();
        }
        boolean listChanged = false;
        // containsAll compares with equals, so the cache is rebuilt only when some new item is not
        // already in it. On the first call the empty cache contains nothing and any non-empty list
        // counts as changed. An empty new list never counts as changed.
        if(!this.topNewsList.containsAll(topNewsList)){
            listChanged = true;
            this.topNewsList = new ArrayList<>();
            // Titles and image URLs are collected only on this path, so the pager below gets URLs
            // only when the list changed or the cache already holds every item.
            for(InfoPostTopNews info : topNewsList){
                this.topNewsList.add(info);
                titleList.add(info.getConenttitle());
                imgUrlList.add(info.getConentimg());
            }
        }
        // The pager, dots and picture list are set up on the first call and again whenever the
        // cached list is replaced. Other calls change only the visibility.
        if (viewPager == null || listChanged) {
            // One dot is created per cached item, so the dot count and the page count stay equal.
            PagerUtils.initDot(context, this.topNewsList.size(), dotList, dotContainer);

            // The dot drawables mark the current and other pages, and passing this makes the pager
            // call onPagerClick on a tap.
            viewPager = new RollViewPager(context, dotList, R.drawable.dot_white, R.drawable.dot_gray,this,imageUrlParams);
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            int width = CommonAppUtil.getWidthPixels((Activity) context);
            // Height is fixed at width divided by 2.5, e.g. a 1080 px wide screen gives 1080 / 2.5
            // = 432 px.
            pagerContainer.getLayoutParams().height = (int)(width*1/2.5);
            // Clearing first keeps only the newly built pager in the container instead of stacking
            // one pager per rebuild.
            pagerContainer.removeAllViews();
            pagerContainer.addView(viewPager);
            AppUtils.controlViewPagerSpeed(context,viewPager,800);
            // The image URLs are set before setUpData and startRoll, so the pages are built from
            // this list.
            viewPager.setUriList(imgUrlList);

            viewPager.setUpData();
            viewPager.startRoll();
        }
        // An empty cache hides the banner parts, but rlMain keeps its current visibility; the
        // title view stays hidden in both branches.
        if(this.topNewsList.size()<=0){
            viewPager.setVisibility(View.GONE);
            pagerContainer.setVisibility(View.GONE);
            dotContainer.setVisibility(View.GONE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.GONE);
        }else{
            viewPager.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.VISIBLE);
            pagerContainer.setVisibility(View.VISIBLE);
            dotContainer.setVisibility(View.VISIBLE);
            tvPager.setVisibility(View.GONE);
            topNewsTitleLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onPagerClick(int position) {
        Log.i("HeaderNews",position+" has bean clicked");
        Logger.i("Head News " + position + " has been clicked");
        // The position comes from the pager and indexes the cached list filled in fillData.
        InfoPostTopNews infoPostTopNews = topNewsList.get(position);
        int type;
        try {
            // A missing or non-numeric type fails parseInt and becomes -1, which matches no case
            // below, so only the click counts are sent.
            type = Integer.parseInt(infoPostTopNews.getConenttype());
        }catch (NumberFormatException e){
            e.printStackTrace();
            type = -1;
        }

        // Defaults to an empty string, so routes that take detailUrl never receive null from here.
        String detailUrl = "";
        if (!CommonAppUtil.isEmpty(infoPostTopNews.getDetailurl())) {
            detailUrl = infoPostTopNews.getDetailurl();
        }
        // The content id and the source id are counted separately, and both counts are sent before
        // any navigation.
        submitBspClickClickNubmer(infoPostTopNews.getConentid());
        // A null source id is passed as is, so countClickNum sends nothing for it.
        countClickNum(infoPostTopNews.getSourceid());
        switch (type){
            case 1:
                // String.valueOf on a null source id gives the text "null", which then goes into
                // the route; the same holds for the other cases using it.
                ARouter.getInstance().build("/module_home/NewsNormalDetailActivity").withString("newsid",String.valueOf(infoPostTopNews.getSourceid()))
                        .withInt("newstype",type).withString("detailUrl",detailUrl)
                        .navigation(context);
                break;
            case 2:
                ARouter.getInstance().build("/module_home/NewsImageDetailActivity").
                        withString("newsid",String.valueOf(infoPostTopNews.getSourceid())).navigation(context);
                break;
            case 3:
                ARouter.getInstance().build("/module_video/VideoDetailActivity").
                        withString("newsid", String.valueOf(infoPostTopNews.getSourceid()))
                        .withInt("newstype",type)
                        .withString("detailUrl",detailUrl).navigation(context);
                break;
            case 4: //专题
                ARouter.getInstance().build("/module_home/SubjectActivity").
                        withString("newsid",String.valueOf(infoPostTopNews.getSourceid())).navigation(context);
                break;

            case 36:
                // Types 36 and 18 both go through skipInfoByKind with the source id.
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(infoPostTopNews.getSourceid()));
                break;
            case 18: //点播
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(infoPostTopNews.getSourceid()));
                break;
            case 10://直播
                // Statuses 1, 2 and 4 go through a network check and a status lookup; any other
                // status, a missing one too, opens the live player directly.
                if("1".equals(infoPostTopNews.getStatus()) || "4".equals(infoPostTopNews.getStatus()) || "2".equals(infoPostTopNews.getStatus())){
                    if (!CommonAppUtil.isNetworkConnected(context)) {
                        ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    }else{
                        CommonAppUtil.confirmLiveStatus(context,String.valueOf(infoPostTopNews.getSourceid()),String.valueOf(infoPostTopNews.getSourceid()));
                    }
                }
                else{
                    // Unlike the other routes, the raw source id is passed and navigation runs
                    // without a context.
                    ARouter.getInstance().build("/module_video/LivePlayActivity").
                            withString("liveId", infoPostTopNews.getSourceid()).navigation();
                }
                break;
            case 12://广告
                // Uses the item's raw detail URL and title rather than the defaulted detailUrl;
                // backtomain false is passed to the ad screen.
                ARouter.getInstance().build("/module_home/AdActivity").
                        withString("url", infoPostTopNews.getDetailurl()).
                        withString("title", infoPostTopNews.getConenttitle()).
                        withBoolean("backtomain", false)
                        .navigation(context);
                break;
            case 7://专题
                ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").
                        withString("topicId", String.valueOf(infoPostTopNews.getSourceid())).navigation(context);
                break;
            case 6:
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                }else{
                    // Activity details are only requested when the network check passes; otherwise
                    // a toast is shown.
                    CommonAppUtil.reqActivityDetail(context, String.valueOf(infoPostTopNews.getSourceid()));
                }
                break;
            case 9:
                // Same target screen as type 2.
                ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(infoPostTopNews.getSourceid())).navigation(context);
                break;
            case 24:
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // A null or empty mini program id falls back to the fixed default user name.
                if(infoPostTopNews.getSmallId() != null && !infoPostTopNews.getSmallId().equals("")){
                    req.userName =  infoPostTopNews.getSmallId();
                }else{
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                }
                req.path =  infoPostTopNews.getSmallAddress();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
        }
    }
    /**
     * Posts the content id to the common click counter with fixed source type "4" and sub type
     * "02"; both the result and any error are ignored.
     */
    private void submitBspClickClickNubmer(String conentId){
        //点击后点击数+1
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",MyApplication.getUserToken());
            jsonObject.put("sourceId", conentId);
            jsonObject.put("channelId", "");
            jsonObject.put("sourceType", "4");
            jsonObject.put("subSourceType","02");
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the fields already
            // set.
            e.printStackTrace();
        }
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String sign) {
            }

            @Override
            public void onError(Exception e, String sign) {

            }
        }).create();

        httpManager.excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(jsonObject)));
    }
    /**
     * 统计点击数
     * @param operatId 统计的id
     */

    public void countClickNum(String operatId){
        // TextUtils.isEmpty covers both null and "", so no request is built for either.
        if(TextUtils.isEmpty(operatId)){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent with an empty token and fromid "1", unlike the other counter, which sends the
            // user token.
            jsonObject.put("token", "");
            jsonObject.put("conentid", operatId);
            jsonObject.put("fromid", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder((RxAppCompatActivity) context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String dataBody) {
                try {
                    // Logs the reply's des field; a reply without it throws JSONException, which
                    // is caught and printed.
                    Logger.d("福彩及情报站点击统计 -- "+jsonObject.getString("des"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String sign) {

            }
        }).create();
        httpManagerUtil.excute(HttpManagerUtil.createService(InfomationService.class)
                .countClickNum(HttpUtil.getRequestBody(jsonObject)));
    }
    /**
     * Swaps the ViewPager's private mScroller field for a FixedSpeedScroller so page changes take
     * the given duration in milliseconds.
     */
    private void controlViewPagerSpeed(Context context,ViewPager viewPager,final int duration) {
        try {

            Field mField;

            // 用自定义时长的Scroller替换ViewPager的mScroller
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(
                    context);
            mScroller.setmDuration(duration);
            // If the field lookup or set fails, the exception is printed and the pager keeps its
            // existing scroller.
            mField.set(viewPager, mScroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an ad position mark to the common ad click endpoint; the reply and any error are not
     * used.
     */
    private void clickBSP(String adPositionMark){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_position_mark",adPositionMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String dataBody) {
            }

            @Override
            public void onError(Exception e, String sign) {

            }
        }).create();
        httpManagerUtil.excute(HttpManagerUtil.createService(CommonService.class).clikBSPad(HttpUtil.getRequestBody(jsonObject)));
    }

}
