/*
 * A ViewPager adapter for the info-post top banner, where each page is an inflated item layout
 * showing one image loaded through Universal Image Loader. Tapping a page reads that item again by
 * its position, fires two click-statistics requests, and then picks a destination from the item's
 * numeric content type. Most destinations open through ARouter paths, and some go through
 * CommonAppUtil helpers or a WeChat mini-program request. The shared context and item list serve
 * both page binding and the click handler, so the list must still hold that index when the user
 * taps.
 */
package com.project.module_intelligence.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.api.AdStatisticApi;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.LaunchImgObject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.obj.InfoPostTopNews;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 情报贴-顶部广告-适配器
 */
public class InfoPostTopAdapterV9 extends PagerAdapter {

    /**
     * Used to inflate pages, navigate, check the network and show toasts; countClickNum casts it
     * to RxAppCompatActivity, so it has to be that kind of activity.
     */
    private Context mContext;

    /**
     * Kept by reference and read by position both when binding a page and later when it is
     * clicked.
     */
    private List<InfoPostTopNews> mItemList;

    public InfoPostTopAdapterV9(Context mContext, List<InfoPostTopNews> mItemList) {
        this.mContext = mContext;
        this.mItemList = mItemList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem and initLayout never index into it.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated without a parent and then added to the container by hand, and
        // destroyItem removes that same view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_post_top, null);
        initLayout(view, position);
        container.addView(view);
        return view;
    }

    /**
     * Loads the item's image into the page and attaches a click handler that captures the
     * position, not the item.
     */
    private void initLayout(View view, int position) {

        ImageView image = view.findViewById(R.id.info_post_top_image);

        String imgUrl = mItemList.get(position).getConentimg();

        // Options use the default mipmap as the placeholder resource and pass 500 to the project's
        // options factory.
        DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 500);
        ImageLoader.getInstance().displayImage(imgUrl, image, options);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("HeaderNews" , position + " has bean clicked");
                Logger.i( "Head News "  + position + " has been clicked");

                // The item is fetched at click time, so replacing the list after binding changes
                // which entry a tap uses.
                InfoPostTopNews headNews = mItemList.get(position);
                // Stays -1 when the content type is null or not numeric, for example "abc",
                // because parseInt throws and no case matches; only the statistics calls then run.
                // A value of "3" opens the video page.
                int type = -1;

                try {
                    type = Integer.parseInt(headNews.getConenttype());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Falls back to an empty string so the detailUrl extra for types 1 and 3 is never
                // null.
                String detailUrl = "";
                if (!CommonAppUtil.isEmpty(headNews.getDetailurl())) {
                    detailUrl = headNews.getDetailurl();
                }

                // Both statistics requests run for every tap before the switch, including unknown
                // types and type 12 items that return early.
                submitBspClickClickNubmer(headNews.getConentid());
                countClickNum(String.valueOf(headNews.getSourceid()));

                switch (type) {
                    case 1://文字
                        ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", String.valueOf(headNews.getSourceid()))
                                .withInt("newstype", type)
                                .withString("detailUrl", detailUrl)
                                .navigation(mContext);
                        break;
                    case 2: //图集
                        ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(headNews.getSourceid()))
                                .navigation(mContext);
                        break;
                    case 3://视频
                        ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", String.valueOf(headNews.getSourceid()))
                                .withInt("newstype", type)
                                .withString("detailUrl", detailUrl)
                                .navigation(mContext);
                        break;
                    case 4://专题
                        ARouter.getInstance().build("/module_home/SubjectActivity")
                                .withString("newsid", String.valueOf(headNews.getSourceid()))
                                .navigation(mContext);
                        break;
                    case 6://活动
                        // The activity detail request is made only with a connection; otherwise a
                        // network-failure toast is shown.
                        if (CommonAppUtil.isNetworkConnected(mContext)) {
                            CommonAppUtil.reqActivityDetail(mContext, String.valueOf(headNews.getSourceid()));
                        } else {
                            ToastTool.showToast(mContext.getResources().getString(R.string.network_fail_info));
                        }
                        break;
                    // Topic detail takes its id under the key "topicId", unlike the "newsid" key
                    // of the news pages.
                    case 7:
                        ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                                .withString("topicId", String.valueOf(headNews.getSourceid()))
                                .navigation(mContext);
                        break;
                    // Opens the same image-gallery page as type 2.
                    case 9:
                        ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(headNews.getSourceid()))
                                .navigation(mContext);
                        break;
                    case 10: //直播
                        // Statuses "1", "4" and "2" go through confirmLiveStatus, with the source
                        // id passed as both arguments. Any other status, including null, opens
                        // LivePlayActivity directly with the raw source id.
                        if ("1".equals(headNews.getStatus()) || "4".equals(headNews.getStatus()) || "2".equals(headNews.getStatus())) {
                            if (CommonAppUtil.isNetworkConnected(mContext)) {
                                CommonAppUtil.confirmLiveStatus(mContext, String.valueOf(headNews.getSourceid()), String.valueOf(headNews.getSourceid()));
                            } else {
                                ToastTool.showToast(mContext.getResources().getString(R.string.network_fail_info));
                            }
                        } else {
                            ARouter.getInstance().build("/module_video/LivePlayActivity")
                                    .withString("liveId", headNews.getSourceid())
                                    .navigation(mContext);
                        }
                        break;
                    case 12://其他带外链
                        // Without a detail URL nothing opens, although the click statistics have
                        // already been sent.
                        if(TextUtils.isEmpty(headNews.getDetailurl())) return;
                        //当前类型是否ssp广告
                        boolean isSsp = headNews.isSsp();
                        List<String> spUrlList = null;
                        // For SSP items the click and third-party click URLs are reported through
                        // showApi. The deep-link start URLs are then handed to skipApp, and that
                        // list stays null when the item is not SSP or has no buried-point data.
                        if(isSsp){
                            LaunchImgObject.SspBuriedPointBean sspBuriedPoint = headNews.getSspBuriedPoint();
                            if(sspBuriedPoint != null){
                                AdStatisticApi.getInstance().showApi(mContext , sspBuriedPoint.getClickUrl());
                                AdStatisticApi.getInstance().showApi(mContext , sspBuriedPoint.getThridClickUrl());
                                spUrlList = sspBuriedPoint.getDpStart();
                            }
                        }
                        //跳转 App方式
                        if(AdStatisticApi.getInstance().skipApp(mContext , headNews.getDeepLink() , spUrlList)){
                            return;
                        }
                        //跳转 H5页面方式
                        ARouter.getInstance().build("/module_home/AdActivity")
                                .withString("url", headNews.getDetailurl())
                                .withString("title", headNews.getConenttitle())
                                .withBoolean("backtomain", false)
                                .withBoolean("ssp" , isSsp)
                                .navigation(mContext);
                        break;
                    case 24: //小程序跳转
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                        // A null or empty small id makes the request use the fixed default user
                        // name instead.
                        if (headNews.getSmallId() != null && !headNews.getSmallId().equals("")) {
                            req.userName = headNews.getSmallId();
                        } else {
                            req.userName = "MINI_PROGRAM_ID";
                        }
                        req.path = headNews.getSmallAddress();

                        // Always requests the release build of the mini program, with the path
                        // taken from the item's small address.
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                        break;
                    case 30:
                        // Topic type "1" opens the PK page keyed by "topicId". Every other topic
                        // type opens the topic square page keyed by "innerId".
                        if ("1".equals(headNews.getTopicType())) {
                            ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                                    .withString("topicId", String.valueOf(headNews.getSourceid()))
                                    .navigation(mContext);
                        } else {
                            ARouter.getInstance().build("/module_intelligence/TopicSquareActivity")
                                    .withString("innerId", String.valueOf(headNews.getSourceid()))
                                    .navigation();
                        }
                        break;
                    // Types 18 and 36 share one handler that decides the destination from the
                    // source id alone.
                    case 18:
                    case 36:
                        new SkipToNewsDetailUtils(mContext).skipInfoByKind(String.valueOf(headNews.getSourceid()));
                        break;
                }
            }
        });

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added for this position.
        container.removeView((LinearLayout) object);
    }

    /**
     * 上传点击量
     */
    private void submitBspClickClickNubmer(String contentId) {
        // Reports a content click with source type "4", sub-type "02" and an empty channel id. A
        // JSONException is only printed, and the request still goes out with whatever fields were
        // set.
        final JSONObject body = new JSONObject();
        try {
            body.put("token", MyApplication.getUserToken());
            body.put("sourceId", contentId);
            body.put("channelId", "");
            body.put("sourceType", "4");
            body.put("subSourceType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both callbacks are empty, so the result of this request affects nothing in the adapter.
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject resulte, String mothed) {
            }

            @Override
            public void onError(Exception e, String string) {
            }
        };
        HttpManagerUtil manager = new HttpManagerUtil.Builder(mContext)
                .setOnNextListener(listener).create();
        // Sends the JSON body through the common service's click-count endpoint, without waiting
        // for a result.
        manager.excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(body)));
    }

    /**
     * 点击次数统计
     *
     * @param articleId
     */
    public void countClickNum(String articleId) {

        // An empty id skips the request entirely.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }

        // This count request sends an empty token, the article id under "conentid", and a fixed
        // "1" as fromid.
        JSONObject body = new JSONObject();
        try {
            body.put("token", "");
            body.put("conentid", articleId);
            body.put("fromid", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject resulte, String mothed) {
                try {
                    // Only logs the response's "des" field; a missing field is caught and printed.
                    Logger.d("福彩及情报站点击统计 -- " + resulte.getString("des"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String modulecode) {
            }
        };
        // Unlike the other request, this builder takes the context cast to RxAppCompatActivity.
        HttpManagerUtil manager = new HttpManagerUtil.Builder((RxAppCompatActivity) mContext).setOnNextListener(listener).create();
        manager.excute(HttpManagerUtil.createService(InfomationService.class).countClickNum(HttpUtil.getRequestBody(body)));
    }
}
