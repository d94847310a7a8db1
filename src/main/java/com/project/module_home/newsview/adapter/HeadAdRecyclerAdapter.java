/*
 * Shows TopNews ad images in a RecyclerView, each sized to about half the screen width and loaded
 * with Glide, and turns a tap on an item into an action chosen by the item's content type. The
 * adapter reads the caller's list on every count and bind, and the ViewHolder and click handler
 * both index into that shared dataList. A tap passes the bound TopNews to skipDetailActivity. That
 * method parses the type, then either builds an ARouter postcard that is navigated at the end or
 * hands off to a helper, a deep link or a WeChat mini program request. Type 12 ads may also send
 * click statistics and a BSP report through clickBSP.
 */
package com.project.module_home.newsview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.api.AdStatisticApi;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.LaunchImgObject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.bean.TopNews;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The raw Adapter type means onBindViewHolder must cast the holder back; this holds because
 * onCreateViewHolder only creates the inner ViewHolder.
 */
public class HeadAdRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, so later changes the caller makes to this list are seen on the next count
     * or bind.
     */
    private List<TopNews> dataList;

    public HeadAdRecyclerAdapter(Context context, List<TopNews> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item itself; the parent is still
        // passed so the root layout parameters resolve.
        View v = mInflater.inflate(R.layout.item_head_ad, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((HeadAdRecyclerAdapter.ViewHolder) holder).setData(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Non-static so it can reach dataList, context and skipDetailActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView riv_head_ad;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            riv_head_ad = itemView.findViewById(R.id.riv_head_ad);
        }

        public void setData(int i) {
            TopNews bean = dataList.get(i);
            // Two items plus the spacing fill the screen, e.g. a 1080-pixel screen where
            // dip2px(45) gives 135 yields w = (1080 - 135) / 2 = 472.
            int w = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(45)) / 2;
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w, ScreenUtils.dip2px(75));
            // Only the last item gets a 15dp right margin; fresh LayoutParams are built on every
            // bind, so a recycled view that was once last loses that margin when reused.
            if (i == dataList.size() - 1) {
                llp.setMargins(0, 0, ScreenUtils.dip2px(15), 0);
            }
            riv_head_ad.setLayoutParams(llp);
            Glide.with(context).load(bean.getConentimg()).into(riv_head_ad);
            // The listener is replaced on each bind and captures this bean, so a tap acts on the
            // item last bound to the view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipDetailActivity(bean);
                }
            });
        }
    }

    /**
     * Each case either sets postcard, which is navigated once after the switch, or runs its own
     * action and leaves postcard null.
     */
    private void skipDetailActivity(TopNews mInfo) {
        int newsType = -1;
        try {
            // A null or non-numeric type throws here and leaves newsType at -1, which matches no
            // case, so the tap does nothing.
            newsType = Integer.parseInt(mInfo.getConenttype());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String detailUrl = "";
        // detailUrl stays empty rather than null when the bean has none.
        if (!CommonAppUtil.isEmpty(mInfo.getDetailurl())) {
            detailUrl = mInfo.getDetailurl();
        }
        Postcard postcard = null;
        switch (newsType) {
            case 1:
                postcard = ARouter.getInstance()
                        .build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(mInfo
                                .getSourceid()))
                        .withInt("newstype", newsType)
                        .withString("detailUrl", detailUrl);
                break;
            case 4:
                postcard = ARouter.getInstance()
                        .build("/module_home/SubjectActivity")
                        .withString("newsid", String.valueOf(mInfo.getSourceid()));
                break;
            case 2:
                postcard = ARouter.getInstance()
                        .build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(mInfo
                                .getSourceid()));
                break;
            // Type 9 opens the same image detail route as type 2.
            case 9:
                postcard = ARouter.getInstance()
                        .build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(mInfo
                                .getSourceid()));
                break;
            case 7:
                postcard = ARouter.getInstance()
                        .build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId", String.valueOf(mInfo.getSourceid()));
                break;
            case 3:
                postcard = ARouter.getInstance()
                        .build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(mInfo
                                .getSourceid()))
                        .withInt("newstype", newsType)
                        .withString("detailUrl", detailUrl);
                break;
            case 10:
                // The source id is passed as both arguments.
                CommonAppUtil.confirmLiveStatus(context, String.valueOf(mInfo.getSourceid()), String.valueOf(mInfo.getSourceid()));
                break;
            case 6:
                // Without a network the tap only shows a toast and returns before any request.
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }
                CommonAppUtil.reqActivityDetail(context, mInfo.getSourceid());
                break;
            case 18:
                SkipToNewsDetailUtils sndu = new SkipToNewsDetailUtils(context);
                sndu.skipInfoByKind(String.valueOf(mInfo.getSourceid()));
                break;
            case 12:
                // An ad without a detail URL is ignored before any statistics are sent.
                if (TextUtils.isEmpty(mInfo.getDetailurl())) {
                    return;
                }
                List<String> startUrl = null;
                // SSP ads report their click and third-party click URLs before the deep link is
                // tried, so the click is counted even when the app jump succeeds.
                if (mInfo.isSsp()) {
                    LaunchImgObject.SspBuriedPointBean sspBuriedPoint = mInfo.getSspBuriedPoint();
                    if (sspBuriedPoint != null) {
                        List<String> clickUrl = sspBuriedPoint.getClickUrl();
                        List<String> thridClickUrl = sspBuriedPoint.getThridClickUrl();
                        startUrl = sspBuriedPoint.getDpStart();
                        // 广告点击统计http
                        AdStatisticApi.getInstance().showApi(context, clickUrl);
                        // 第三方广告点击统计http
                        AdStatisticApi.getInstance().showApi(context, thridClickUrl);
                    }
                }
                // If skipApp reports the deep link opened, the method returns here, so neither
                // AdActivity nor the BSP report runs.
                boolean isOpenDeeplink = AdStatisticApi.getInstance().skipApp(context, mInfo.getDeepLink(), startUrl);
                if (isOpenDeeplink) {
                    return;
                }
                postcard = ARouter.getInstance()
                        .build("/module_home/AdActivity")
                        .withString("url", mInfo.getDetailurl())
                        .withString("title", mInfo.getConenttitle())
                        .withBoolean("backtomain", false);
                // The BSP report is sent before the postcard is navigated after the switch.
                if (!CommonAppUtil.isEmpty(mInfo.getBspid())) {
                    clickBSP(mInfo.getBspid());
                }
                break;
            case 24:
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // A null or empty mini program id falls back to the default user name.
                if (mInfo.getSmallId() != null && !mInfo.getSmallId().equals("")) {
                    req.userName = mInfo.getSmallId();
                } else {
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                }
                req.path = mInfo.getSmallAddress();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;

        }
        // Only cases that built a postcard reach navigation.
        if (postcard != null) {
            postcard.navigation();
        }
    }

    // 点击广告数据打点上报
    private void clickBSP(String tempid) {
        // 请求参数封装到body里
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails the exception is only printed and the request is still sent with the
            // body as it stands.
            jsonObject.put("ad_position_mark", tempid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks are empty, so success and failure are ignored and nothing is retried or
        // shown to the user.
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(
                        new HttpOnNextListener() {
                            @Override
                            public void onNext(
                                    JSONObject jsonObj,
                                    String StatusCode) {
                            }

                            @Override
                            public void onError(Exception e,
                                                String StatusCode) {
                            }
                        }
                ).create()
                .excute(
                HttpManagerUtil.createService(CommonService.class).clikBSPad(HttpUtil.getRequestBody(jsonObject)));
    }

}
