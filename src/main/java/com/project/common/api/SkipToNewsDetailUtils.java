/*
 * Routes a tapped feed, search, headline, banner or ad item to the screen that shows it. The
 * destination is chosen from the item's numeric content kind or its string type code. Most
 * branches fill one ARouter Postcard with the item's id and extras, and the method navigates it
 * once after the dispatch. Other branches navigate directly, launch a WeChat mini program, or post
 * an HttpManagerUtil request and navigate later from its callback; this covers live, activity and
 * information-library items. Several paths also fire click-count requests whose responses are
 * ignored. The only state is the Context given to the constructor, which every method and every
 * later callback uses.
 */
package com.project.common.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ActivityObject;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.Banner;
import com.project.common.obj.CommonSkipObj;
import com.project.common.obj.Live;
import com.project.common.obj.News;
import com.project.common.obj.NewsVideoV8Object;
import com.project.common.obj.SkipInfoObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SkipToNewsDetailUtils {
    /**
     * Used for statistics, connectivity checks, resource strings, request builders and the WeChat
     * API. Request callbacks run after the calling method has returned and still use it, so it
     * must stay usable until they finish.
     */
    private Context context;

    public SkipToNewsDetailUtils(Context context) {
        this.context = context;
    }

    /**
     * Most kinds first record a click through burialStatistics, passing the kind as a string tag,
     * and then build a Postcard. Kinds 6, 10, 16 to 19, 24 and 1000 act directly or asynchronously
     * and leave postcard null. Kinds 10, 16 to 21, 24 and 1000 record no statistic. A kind with no
     * case, for example 5, does nothing.
     */
    public void skipToDetail(News news, int templetKind, String detailUrl) {
        Postcard postcard = null;
        switch (templetKind) {
            case 1:
                CommonAppUtil.burialStatistics(context,news.getConentid(),"1",news.getChannel_id(),"9","");
                // Plain article: the screen receives the id as a string, the kind as newstype, the
                // caller's detailUrl and the item's rid.
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl)
                        .withString("rid", news.getRid());
                break;
            // Kinds 2 and 9 open the same image screen with only the id; they differ only in the
            // statistic tag they log.
            case 2:
                CommonAppUtil.burialStatistics(context,news.getConentid(),"2",news.getChannel_id(),"9","");
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()));
                break;
            case 9:
                CommonAppUtil.burialStatistics(context,news.getConentid(),"9",news.getChannel_id(),"9","");
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()));
                break;
            case 3:
                CommonAppUtil.burialStatistics(context,news.getConentid(),"3",news.getChannel_id(),"9","");
                // The video screen also receives the playable URL and the cover image from the
                // item, besides the id, kind and detailUrl.
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl)
                        .withString("videoUrl", news.getVideoUrl())
                        .withString("img", news.getConentimg1());
                break;
            case 4:
                CommonAppUtil.burialStatistics(context,news.getConentid(),"4",news.getChannel_id(),"9","");
                // isSubscribe is true only when channel_type is exactly "3"; a null, empty or
                // other value gives false.
                postcard = ARouter.getInstance()
                        .build("/module_home/SubjectActivity")
                        .withString("newsid",String.valueOf(news.getConentid()))
                        .withBoolean("isSubscribe", !TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type()));
                break;
            case 7://话题
                CommonAppUtil.burialStatistics(context,news.getConentid(),"7",news.getChannel_id(),"9","");
                postcard = ARouter.getInstance()
                        .build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId",String.valueOf(news.getConentid()));
                break;
            case 6://活动
                CommonAppUtil.burialStatistics(context,news.getConentid(),"6",news.getChannel_id(),"9","");
                // The activity destination is decided inside CommonAppUtil.reqActivityDetail, so
                // postcard stays null for this kind.
                CommonAppUtil.reqActivityDetail(context, String.valueOf(news.getConentid()));
                break;
            case 10:
                // Live items need a server lookup before navigating. An offline device gets a
                // toast and the method returns before any request is made.
                if(!CommonAppUtil.isNetworkConnected(context)){
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }
                // The item's contact id goes into the live-info request; navigation happens later,
                // in that request's success callback.
                confirmLiveStatus(String.valueOf(news.getConentid()), news.getContactid());
                break;
            case 16:
            case 17:
            case 18:
            case 19:
                // All four information-library kinds ask the server for their sub-kind before a
                // screen is chosen.
                skipInfoByKind(String.valueOf(news.getConentid()));
                break;
            case 20:
            case 21:
                // A one-element list is built so that voice_position 0 below points at this item.
                // The cast to Serializable holds because the list is an ArrayList.
                List<AudioListBean> beans = new ArrayList<>();
                AudioListBean audioBean = new AudioListBean();
                audioBean.setNewsId(news.getConentid());
                audioBean.setConentid(news.getConentid());
                audioBean.setChannel_id(news.getChannel_id());
                audioBean.setColumnId(news.getColumnId());
                audioBean.setVoiceUrl(news.getVoiceUrl());
                audioBean.setConenttitle(news.getConenttitle());
                audioBean.setConentimg1(news.getConentimg1());
                audioBean.setColumnImg(news.getColumnImg());
                audioBean.setColumnName(news.getColumnName());
                audioBean.setTime(news.getTime());
                audioBean.setPraisecount(news.getPraisecount());
                audioBean.setCommentcount(news.getCommentcount());
                audioBean.setShare_url(news.getShare_url());
                audioBean.setTxtFlag(news.getTxtFlag());
                audioBean.setColumnImg(news.getColumnImg());
                beans.add(audioBean);
                postcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                        .withString("newsId", String.valueOf(news.getConentid()))
                        .withString("channelId", String.valueOf(news.getChannel_id()))
                        .withString("columnId", String.valueOf(news.getColumnId()))
                        .withString("voiceUrl", String.valueOf(news.getVoiceUrl()))
                        .withSerializable("voice_data_list", (Serializable) beans)      //跳转传递对象序列化
                        .withInt("voice_position", 0);
                break;
            case 1000://banner广告
                // Kind 1000 requires news to be a Banner at runtime; any other News subclass makes
                // this cast throw ClassCastException.
                Banner bannerAd = (Banner) news;
                // Banner type "12" opens the web ad page with the item's own detail URL and
                // ignores the detailUrl argument. Type "6" loads activity details. Any other type
                // navigates nowhere but is still counted below.
                if(bannerAd.getType().equals(String.valueOf(12))){
                    postcard = ARouter.getInstance()
                            .build("/module_home/AdActivity")
                            .withString("url", news.getDetailurl())
                            .withString("title",news.getConenttitle())
                            .withBoolean("backtomain",false);
                }
                else if(bannerAd.getType().equals(String.valueOf(6))){
                    // Only the activity branch checks connectivity. When offline it returns before
                    // countClickNum, so that click is never counted.
                    if(!CommonAppUtil.isNetworkConnected(context)){
                        ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                        return;
                    }
                    CommonAppUtil.reqActivityDetail(context,String.valueOf(bannerAd.getSourceid()));
                }
                // Counts the banner click by source id for type 12 and for any unmatched type.
                countClickNum(String.valueOf(bannerAd.getSourceid()));
                break;
            case 24://小程序
                // Launches a WeChat mini program through the WeChat SDK; postcard stays null, so
                // no in-app screen opens.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // When the item's mini program id is null or empty, the fixed default id in the
                // else branch is used instead.
                if(news.getSmallId()!=null && !news.getSmallId().equals("")){
                    req.userName = news.getSmallId(); // 小程序id
                }
                else
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                // A null or empty small address sends no page path with the request.
                req.path = news.getSmallAddress();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;//拉起小程序的类型
                api.sendReq(req);//拉起小程序
                break;
            default:
                break;
        }
        // Single navigation point for every case above that built a Postcard.
        if(postcard!=null){
            postcard.navigation();
        }
    }

    /**
     * 确认直播状态
     *
     * @param liveID
     */
    private void confirmLiveStatus(final String liveID, String userId) {
        // The request body carries an empty token, the live id and the contact id. JSONObject.put
        // only throws for a null key or a non-finite number, so the catch is not reached with
        // these string values.
        JSONObject json = new JSONObject();
        try {
            json.put("token", "");
            json.put("live_id", liveID);
            json.put("contactid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener runs after the request completes, so confirmLiveStatus returns before any
        // navigation happens.
        HttpManagerUtil manager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {
                        Logger.d("直播信息----------------------:" + data.toString());
                        String code = null;
                        try {
                            // code is read as a string. If the field is missing, code stays null,
                            // the comparison below fails, and control goes to the message toast.
                            code = data.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only a code of exactly "200" opens the player. Any other value shows the
                        // server's message field; if that field is missing, the error is only
                        // printed.
                        if (TextUtils.equals(code, "200")) {
                            //解析
                            Live live = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(data), Live.class);

                            //积分提示
                            if (live != null) {
                                CommonAppUtil.creditShowInfo(context, live.getCredits(), null);
                            }

                            // The player is opened with the liveID captured from the method
                            // argument, not with an id taken from the response.
                            ARouter.getInstance().build("/module_video/LivePlayActivity").withString("liveId", liveID).navigation();

                        } else {
                            try {
                                ToastTool.showToast(data.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Transport errors are ignored, so a failed live lookup leaves the user on the
                    // current screen with no feedback.
                    @Override
                    public void onError(Exception e, String message) {

                    }
                }).create();

        // The live lookup uses the createMSService factory, while click counts and activity
        // details below use createService.
        manager.excute(HttpManagerUtil.createMSService(News2Service.class).getLiveInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * Fire-and-forget banner click counter: it posts the id with fromid "2" and ignores both
     * success and error.
     */
    private void countClickNum(String newsId) {
        // An empty id skips the request entirely.
        if(TextUtils.isEmpty(newsId))
            return;
        JSONObject json = new JSONObject();
        try {
            json.put("token", "");
            json.put("conentid", newsId);
            json.put("fromid", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {

                    }

                    @Override
                    public void onError(Exception e, String message) {

                    }
                }).create();
        manager.excute(HttpManagerUtil.createService(NewsService.class).countClickNum(HttpUtil.getRequestBody(json)));
    }

    /**
     * 智库资讯分类跳转
     *
     * @param informationId
     */
    public void skipInfoByKind(final String informationId) {
        // Asks the server which information sub-kind the id belongs to, then routes to that
        // screen. Every outcome, including a failed request, ends on some detail screen.
        JSONObject json = new JSONObject();
        try {
            json.put("intelligenceId", informationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The id is logged before the request so it can be matched with the response logged in the
        // callback.
        Log.i("skipToInfoDetail", "intelligenceId: " + informationId);

        HttpManagerUtil manager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {
                        Log.i("skipToInfoDetail", "response: " + data);
                        // Starts at 0, so a non-200 code, an unparsable body or a JSON error all
                        // fall through to the general information screen.
                        int intelligenceKind = 0;
                        try {
                            // getInt throws JSONException when code is absent or not numeric; the
                            // catch then leaves intelligenceKind at 0.
                            if (data.getInt("code") == 200) {
                                SkipInfoObj skipObj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(data), SkipInfoObj.class);
                                if (skipObj != null) {
                                    intelligenceKind = skipObj.getIntelKind();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.i("skipToInfoDetail", "intelKind: " + intelligenceKind);
//                        intelKind 1普通资讯，2问答资讯，3爆料资讯
                        Postcard postcard = null;
                        // Kind 2 opens the question screen and kind 3 opens the tip-off screen.
                        // Any other value, for example 0 or 1, opens the general information
                        // screen. All three screens receive the id as contentid.
                        if (intelligenceKind == 2) {
                            postcard = ARouter.getInstance().build("/module_intelligence/QuestionDetailActivity").withString("contentid", informationId);
                        } else if (intelligenceKind == 3) {
                            postcard = ARouter.getInstance().build("/module_intelligence/BaoliaoDetailActivity").withString("contentid", informationId);
                        } else {
                            postcard = ARouter.getInstance().build("/module_intelligence/InformationDetailActivity").withString("contentid", informationId);
                        }
                        if(postcard!=null){
                            postcard.navigation();
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        // Fails over to the general information screen, so a network failure still
                        // navigates rather than doing nothing.
                        ARouter.getInstance().build("/module_intelligence/InformationDetailActivity").withString("contentid", informationId).navigation();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        ARouter.getInstance().build("/module_intelligence/InformationDetailActivity").withString("contentid", informationId).navigation();
                    }
                }).create();

        manager.excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntelKindById(HttpUtil.getRequestBody(json)));
    }

    /**
     * Routes an ad-slot video item by its string type code, listed in the comment below. No click
     * statistic is recorded here. A null or unlisted type matches no branch, and nothing happens.
     */
    public void skipToAdDetail(NewsVideoV8Object object) {
        String videoEntityType = object.getType();//1:资讯2:图集3:视频4:专题9:专题图集10:直播12:url6：活动18:资源库
        Log.i("videoEntityType", videoEntityType + "");
        Postcard postcard = null;
        if ("1".equals(videoEntityType)) {
            // newstype is fixed at 1 here for both articles and videos, whereas skipToDetail
            // passes the actual kind.
            postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                    .withString("newsid", String.valueOf(object.getSourceId()))
                    .withInt("newstype", 1);
        } else if ("2".equals(videoEntityType)) {
            postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                    .withString("newsid", String.valueOf(object.getSourceId()));
        } else if ("3".equals(videoEntityType)) {
            // Videos take their cover from getHeadimg and their playable URL from getVideourl.
            postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                    .withString("newsid", String.valueOf(object.getSourceId()))
                    .withInt("newstype", 1)
                    .withString("detailUrl", object.getDetailurl())
                    .withString("videoUrl", object.getVideourl())
                    .withString("img", object.getHeadimg());
        } else if ("4".equals(videoEntityType)) {
            postcard = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", object.getSourceId());
        } else if ("6".equals(videoEntityType)) {
            // Activities are resolved by CommonAppUtil.reqActivityDetail, so postcard stays null.
            CommonAppUtil.reqActivityDetail(context, object.getSourceId());
        } else if ("7".equals(videoEntityType)) {
            postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", object.getSourceId());
        } else if ("9".equals(videoEntityType)) {
            postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", object.getSourceId());
        } else if ("10".equals(videoEntityType)) {
            // Uses CommonAppUtil's live check with an empty contact id, not this class's private
            // confirmLiveStatus.
            CommonAppUtil.confirmLiveStatus(context, object.getSourceId(), "");
        } else if ("12".equals(videoEntityType)) {
            // Opens the web ad page with the object's detail URL and title, without returning to
            // the main screen.
            postcard = ARouter.getInstance()
                    .build("/module_home/AdActivity")
                    .withString("url", object.getDetailurl())
                    .withString("title", object.getTitle())
                    .withBoolean("backtomain", false);
        } else if ("18".equals(videoEntityType)) {
            // Information-library items reuse the server-side sub-kind lookup, which does its own
            // navigation.
            skipInfoByKind(object.getSourceId());
        } else if ("24".equals(videoEntityType)) {
            // Same mini program launch as in skipToDetail, with the id and path read from the ad
            // object.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            if (object.getSmallId() != null && !object.getSmallId().equals("")) {
                req.userName = object.getSmallId(); // 小程序id
            } else
                req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = object.getSmallAddress();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;//拉起小程序的类型
            api.sendReq(req);//拉起小程序
        }
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * 统计广告位点击(BSP)
     */
    private void clickBSP(String adPositionMark) {
        // Reports an ad-position click by its mark. Both callbacks are empty, so the caller goes
        // on regardless of the outcome; only headSkipDetail calls it.
        JSONObject json = new JSONObject();
        try {
            json.put("ad_position_mark", adPositionMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil manager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {

                    }

                    @Override
                    public void onError(Exception e, String message) {

                    }
                }).create();
        manager.excute(HttpManagerUtil.createService(CommonService.class).clikBSPad(HttpUtil.getRequestBody(json)));
    }

    /**
     * Routes a search result by its content type. getConenttype must hold a decimal integer:
     * Integer.valueOf throws NumberFormatException otherwise, and nothing here catches it. No
     * click statistics are recorded on this path.
     */
    public void searchSkipDetail(CommonSkipObj obj) {
        int templetKind = Integer.valueOf(obj.getConenttype());
        Postcard postcard = null;
        switch (templetKind) {
            case 1:
                // detailUrl is passed exactly as the object holds it, possibly null, whereas
                // headSkipDetail substitutes an empty string.
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(obj.getSourceid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", obj.getDetailurl());
                break;
            case 2:
            case 9:
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(obj.getSourceid()));
                break;
            case 3:
                // Search video results send only the id, the kind and detailUrl; there is no video
                // URL or cover image.
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(obj.getSourceid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", obj.getDetailurl());
                break;
            case 4:
                postcard = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", String.valueOf(obj.getSourceid()));
                break;
            case 6:
            case 22:
                // Kinds 6 and 22 open the activity screen directly after a connectivity check.
                // They skip the login and mini program handling that reqActivityDetail performs.
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }
                postcard = ARouter.getInstance().build("/module_home/ActivitesDetailActivity").withString("newsid", String.valueOf(obj.getSourceid()));
                break;
            case 7://话题
                postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", String.valueOf(obj.getSourceid()));
                break;
            case 10:
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }
                // Live results pass an empty contact id to CommonAppUtil.confirmLiveStatus.
                CommonAppUtil.confirmLiveStatus(context, obj.getSourceid(), "");
                break;
            default:
                break;
        }
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * 信息流头条跳转
     */
    public void headSkipDetail(CommonSkipObj obj) {
        // -1 is the fallback for a null or non-numeric type. It matches no case, so such an item
        // opens nothing.
        int templetKind = -1;
        try {
            templetKind = Integer.parseInt(obj.getConenttype());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // detailUrl defaults to an empty string, so kinds 1 and 3 never forward null from this
        // method.
        String detailUrl = "";
        if (!CommonAppUtil.isEmpty(obj.getDetailurl())) {
            detailUrl = obj.getDetailurl();
        }
        // Connectivity is checked once here for every kind before the switch, so offline taps
        // never reach it, and the checks inside cases 6 and 22 repeat this one.
        if (!CommonAppUtil.isNetworkConnected(context)) {
            ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
            return;
        }
        Postcard postcard = null;
        switch (templetKind) {
            case 1:
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(obj.getSourceid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl);
                break;
            case 2:
            case 9:
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", String.valueOf(obj.getSourceid()));
                break;
            case 3:
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(obj.getSourceid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl);
                break;
            case 4:
                postcard = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", String.valueOf(obj.getSourceid()));
                break;
            case 6:
            case 22:
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }
                // Activities are resolved by this class's own reqActivityDetail, which also
                // receives obj so it can take the title for the store screen.
                reqActivityDetail(String.valueOf(obj.getSourceid()), obj);
                break;
            case 12:
                // Type 12 reads the raw detail URL, not the defaulted detailUrl. An empty link
                // skips the store branch and goes to AdActivity.
                String linkUrl = obj.getDetailurl();
                // A link containing youzan.com opens the store screen immediately with an empty
                // title. postcard stays null and no BSP click is reported.
                if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("youzan.com")) {//有赞商城
                    ARouter.getInstance().build("/module_mine/YouzanActivity").withString("youzan_title", "").withString("key_url", linkUrl).navigation();
                } else {
                    postcard = ARouter.getInstance()
                            .build("/module_home/AdActivity")
                            .withString("url", obj.getDetailurl())
                            .withString("title", obj.getConenttitle())
                            .withBoolean("backtomain", false);
                    // Only the AdActivity path reports the BSP click, and only when a bspid is
                    // present.
                    if (!CommonAppUtil.isEmpty(obj.getBspid())) {
                        clickBSP(obj.getBspid());
                    }
                }
                break;
            case 7://话题
                postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", String.valueOf(obj.getSourceid()));
                break;
            case 10:
                // The source id is passed as both the live id and the contact id.
                CommonAppUtil.confirmLiveStatus(context, String.valueOf(obj.getSourceid()), String.valueOf(obj.getSourceid()));
                break;
            case 18:
                // A fresh instance with the same context behaves exactly like calling
                // skipInfoByKind on this one, since context is the only state.
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(obj.getSourceid()));
                break;
            case 24://小程序
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                if (obj.getSmallId() != null && !obj.getSmallId().equals("")) {
                    req.userName = obj.getSmallId(); // 小程序id
                } else
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = obj.getSmallAddress();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;//拉起小程序的类型
                api.sendReq(req);//拉起小程序
                break;
            // Kinds 16, 17 and 19 are matched but do nothing here; only 18 triggers the sub-kind
            // lookup.
            case 16:
            case 17:
            case 19:
                break;
            case 30:
                // topicType "1" opens the PK screen keyed by topicId. Any other value, null
                // included, opens the topic square keyed by innerId.
                if ("1".equals(obj.getTopicType())) {
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicPKActivity").withString("topicId", String.valueOf(obj.getSourceid()));
                } else {
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicSquareActivity").withString("innerId", String.valueOf(obj.getSourceid()));
                }
                break;
            default:
                break;
        }
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * Fetches activity details by id and picks one outcome from the response: a mini program, the
     * store screen, or the in-app activity screen. skipObj supplies only the store screen's title.
     */
    private void reqActivityDetail(String activitesID, CommonSkipObj skipObj) {
        JSONObject json = new JSONObject();
        try {
            json.put("active_id", activitesID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {
                        //解析数据
                        try {
                            // Success here means rc == 0, a different rule from the code 200 used
                            // by the live and information lookups. Any other rc does nothing.
                            int rc = data.getInt("rc");
                            if (rc == 0) {
                                // Only the nested data field is mapped, so ActivityObject must
                                // match that inner object rather than the whole response.
                                ActivityObject activityObject = GsonTools.changeGsonToBean(data.getString("data"), ActivityObject.class);

                                String url = activityObject.getHtmlUrl();
                                String smallId = activityObject.getSmall_id();
                                // A non-empty small_id takes priority: it launches that mini
                                // program with htmlUrl as the page path.
                                if (!TextUtils.isEmpty(smallId)) {
                                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    if (smallId != null && !smallId.equals("")) {
                                        req.userName = smallId; // 小程序id
                                    } else
                                        req.userName = "YOUR_MINI_PROGRAM_ID";
                                    req.path = activityObject.getHtmlUrl();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = 0;//拉起小程序的类型
                                    api.sendReq(req);//拉起小程序
                                } else if (!TextUtils.isEmpty(url) && url.contains("youzan.com")) {//有赞商城
                                    ARouter.getInstance().build("/module_mine/YouzanActivity").withString("youzan_title", skipObj.getConenttitle()).withString("key_url", url).navigation();
                                } else {
                                    // Otherwise the activity screen opens, unless login is
                                    // required and the stored TOKEN is empty; in that case a login
                                    // dialog is shown and nothing navigates.
                                    boolean isNeedLogin = activityObject.getIsNeedLogin();
                                    if (isNeedLogin) {//需要登录
                                        String token = SharePrefUtil.getString(context, "TOKEN", "");
                                        if (CommonAppUtil.isEmpty(token))//没有登录,需要登录
                                            CommonAppUtil.showLoginDialog(context);
                                        else {//已经登录
                                            ARouter.getInstance().build("/module_home/ActivitesDetailActivity").withString("newsid", activitesID).navigation();
                                        }
                                    } else {//不需要登录
                                        ARouter.getInstance().build("/module_home/ActivitesDetailActivity").withString("newsid", activitesID).navigation();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors are ignored, so the user gets no feedback when the activity lookup
                    // fails.
                    @Override
                    public void onError(Exception e, String message) {
                    }
                }).create();

        manager.excute(HttpManagerUtil.createService(NewsService.class).getActivitiesDetail(HttpUtil.getRequestBody(json)));
    }

    /**
     * Counts a feed ad click against the user token, the ad's inner id and the channel, with fixed
     * sourceType "4" and subSourceType "04". A successful response is only logged and errors are
     * ignored.
     */
    private void clickRedPacketAd(String inner_id,String channelId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("sourceId", inner_id);
            json.put("channelId", channelId);
            json.put("sourceType","4");
            json.put("subSourceType","04");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil manager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String message) {
                        Log.i("click_news_ad","信息流广告");
                    }
                    @Override
                    public void onError(Exception e, String message) {

                    }
                }).create();

        manager.excute(HttpManagerUtil.createService(CommonService.class).clickCountCommon(HttpUtil.getRequestBody(json)));
    }

    /**
     * 信息流item跳转
     */
    public void headlineSkipDetail(News news, String channelId) {
        // Feed items take one of two routes. Server ads (isAd "1") dispatch on the string type
        // code and end by reporting the ad click. Ordinary items dispatch on the numeric content
        // type and log burial statistics as skipToDetail does, and articles and image sets also
        // receive fromChannelId.
        String detailUrl = "";
        if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
            detailUrl = news.getDetailurl();
        }
        // A null or non-numeric content type leaves -1. Ordinary items with -1 open nothing, while
        // ads forward -1 as newstype for types 1 and 3.
        int templetKind = -1;
        try {
            templetKind = Integer.parseInt(news.getConenttype());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Postcard postcard = null;
        // The ad branch records no burial statistics and returns at its end, so the templetKind
        // switch below never sees an ad.
        if ("1".equals(news.getIsAd())) {//服务器广告
            if ("1".equals(news.getType())) {
                // Ad articles forward the parsed content type as newstype, together with the
                // caller's channel id and the rid.
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl)
                        .withString("fromChannelId", channelId)
                        .withString("rid", news.getRid());
            } else if ("2".equals(news.getType())) {//图文广告
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("fromChannelId", channelId)
                        .withString("newsid", String.valueOf(news.getConentid()));
            } else if ("3".equals(news.getType())) {//视频广告
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl)
                        .withString("videoUrl", news.getVideoUrl())
                        .withString("img", news.getConentimg1());
            } else if ("4".equals(news.getType())) {//专题
                postcard = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", String.valueOf(news.getConentid())).withBoolean("isSubscribe", !TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type()));
            } else if ("6".equals(news.getType())) {//活动
                CommonAppUtil.reqActivityDetail(context, String.valueOf(news.getConentid()));
            } else if ("7".equals(news.getType())) {//话题
                postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", String.valueOf(news.getConentid()));
            } else if ("9".equals(news.getType())) {//专题图集
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("fromChannelId", channelId).withString("newsid", String.valueOf(news.getConentid()));
            } else if ("10".equals(news.getType())) {//直播
                confirmLiveStatus(String.valueOf(news.getConentid()), news.getContactid());
            } else if ("12".equals(news.getType())) {
                // Type 12 needs a link. An empty one returns at once, before the ad click is
                // counted.
                String linkUrl = news.getDetailurl();
                if (TextUtils.isEmpty(linkUrl))
                    return;
                boolean ssp = news.isSsp();
                //获取dpStart链接
                List<String> dpStartArray = null;
                // For SSP ads, the click and third-party click tracking URLs are fired through
                // AdStatisticApi, and the dpStart list is kept for the deep-link attempt; for
                // other ads dpStartArray stays null.
                if (ssp) {
                    News.SspBuriedPointBean sspBuriedPointBean = news.getSspBuriedPoint();
                    if (sspBuriedPointBean != null) {
                        List<String> clickUrl = sspBuriedPointBean.getClickUrl();
                        List<String> thridClickUrl = sspBuriedPointBean.getThridClickUrl();
                        dpStartArray = sspBuriedPointBean.getDpStart();
                        AdStatisticApi.getInstance().showApi(context, clickUrl);
                        AdStatisticApi.getInstance().showApi(context, thridClickUrl);
                    }
                }
                // skipApp tries the item's deep link together with the dpStart URLs. When it
                // returns true, the click is counted and the method returns without opening the
                // web page. Otherwise the link opens in AdActivity with the ssp flag.
                if (AdStatisticApi.getInstance().skipApp(context, news.getDeepLink(), dpStartArray)) {
                    clickRedPacketAd(String.valueOf(news.getInner_id()), channelId);
                    return;
                } else {
                    postcard = ARouter.getInstance()
                            .build("/module_home/AdActivity")
                            .withString("url", linkUrl)
                            .withString("title", news.getConenttitle())
                            .withBoolean("backtomain", false)
                            .withBoolean("ssp", ssp);
                }
            } else if ("18".equals(news.getType())) {//资源库
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(news.getConentid()));
            } else if ("24".equals(news.getType())) {//小程序
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                if (news.getSmallId() != null && !news.getSmallId().equals("")) {
                    req.userName = news.getSmallId(); // 小程序id
                } else
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = news.getSmallAddress();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;//拉起小程序的类型
                api.sendReq(req);//拉起小程序
            } else if ("30".equals(news.getType())) {//话题

            }
            // Reached by every ad type except the type 12 early returns, including types that
            // built no Postcard, such as 6, 10, 18, 24 and the empty type 30 branch.
            if (postcard != null) {
                postcard.navigation();
            }
            // The ad click is reported after navigation is requested, whichever type matched.
            clickRedPacketAd(String.valueOf(news.getInner_id()), channelId);
            return;
        }
        // Ordinary items: the same kinds as skipToDetail, except that there is no banner kind 1000
        // and kinds 6 and 22 share one path.
        switch (templetKind) {
            case 1:
                CommonAppUtil.burialStatistics(context, news.getConentid(), "1", news.getChannel_id(), "9", "");
                // fromChannelId carries the caller's channelId; skipToDetail sends no such extra.
                postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl)
                        .withString("fromChannelId", channelId)
                        .withString("rid", news.getRid());//加入rid
                break;
            case 2:
                CommonAppUtil.burialStatistics(context, news.getConentid(), "2", news.getChannel_id(), "9", "");
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("fromChannelId", channelId).withString("newsid", String.valueOf(news.getConentid()));
                break;
            case 9:
                CommonAppUtil.burialStatistics(context, news.getConentid(), "9", news.getChannel_id(), "9", "");
                postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("fromChannelId", channelId).withString("newsid", String.valueOf(news.getConentid()));
                break;
            case 3:
                CommonAppUtil.burialStatistics(context, news.getConentid(), "3", news.getChannel_id(), "9", "");
                postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", templetKind)
                        .withString("detailUrl", detailUrl)
                        .withString("videoUrl", news.getVideoUrl())
                        .withString("img", news.getConentimg1());
                break;
            case 4:
                CommonAppUtil.burialStatistics(context, news.getConentid(), "4", news.getChannel_id(), "9", "");
                postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withBoolean("isSubscribe", !TextUtils.isEmpty(news.getChannel_type()) && "3".equals(news.getChannel_type()));
                break;
            case 6:
            case 22:
                // An offline activity tap returns before the statistic is recorded. The toast text
                // here is a literal, not the network_fail_info resource.
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast("网络连接不可用");
                    return;
                }
                // Kinds 6 and 22 are both counted with the tag "6".
                CommonAppUtil.burialStatistics(context, news.getConentid(), "6", news.getChannel_id(), "9", "");
                CommonAppUtil.reqActivityDetail(context, String.valueOf(news.getConentid()));
                break;
            case 7://话题
                CommonAppUtil.burialStatistics(context, news.getConentid(), "7", news.getChannel_id(), "9", "");
                postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", String.valueOf(news.getConentid()));
                break;
            case 10:
                // Live items need the network for their lookup, so an offline tap returns before
                // any request.
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast("网络连接不可用");
                    return;
                }
                confirmLiveStatus(String.valueOf(news.getConentid()), news.getContactid());
                break;
            case 16:
            case 17:
            case 18:
            case 19:
                // All four information-library kinds go through the server-side sub-kind lookup.
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(news.getConentid()));
                break;
            case 20:
            case 21:
                // Builds the same one-element playlist as skipToDetail, so voice_position 0 is
                // this item.
                List<AudioListBean> beans = new ArrayList<>();
                AudioListBean audioBean = new AudioListBean();
                audioBean.setNewsId(news.getConentid());
                audioBean.setConentid(news.getConentid());
                audioBean.setChannel_id(news.getChannel_id());
                audioBean.setColumnId(news.getColumnId());
                audioBean.setVoiceUrl(news.getVoiceUrl());
                audioBean.setConenttitle(news.getConenttitle());
                audioBean.setConentimg1(news.getConentimg1());
                audioBean.setColumnImg(news.getColumnImg());
                audioBean.setColumnName(news.getColumnName());
                audioBean.setTime(news.getTime());
                audioBean.setPraisecount(news.getPraisecount());
                audioBean.setCommentcount(news.getCommentcount());
                audioBean.setShare_url(news.getShare_url());
                audioBean.setTxtFlag(news.getTxtFlag());
                audioBean.setColumnImg(news.getColumnImg());
                beans.add(audioBean);
                postcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                        .withString("newsId", String.valueOf(news.getConentid()))
                        .withString("channelId", String.valueOf(news.getChannel_id()))
                        .withString("columnId", String.valueOf(news.getColumnId()))
                        .withString("voiceUrl", String.valueOf(news.getVoiceUrl()))
                        .withSerializable("voice_data_list", (Serializable) beans)      //跳转传递对象序列化
                        .withInt("voice_position", 0);
                break;
            case 24:
                // Same mini program launch as the other branches: the item's small id or the
                // default, and its small address as the path.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                if (news.getSmallId() != null && !news.getSmallId().equals("")) {
                    req.userName = news.getSmallId(); // 小程序id
                } else
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = news.getSmallAddress();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;//拉起小程序的类型
                api.sendReq(req);//拉起小程序
                break;
            case 30:
                // Here the topic screen is chosen by news.getType(), and both screens receive
                // getSourceId rather than getConentid.
                if ("1".equals(news.getType())) {
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicPKActivity").withString("topicId", String.valueOf(news.getSourceId()));
                } else {
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicSquareActivity").withString("innerId", String.valueOf(news.getSourceId()));
                }
                break;
            default:
                break;
        }
        // Navigates the Postcard built by kinds 1 to 4, 7, 20, 21 and 30; the other kinds leave it
        // null.
        if (postcard != null) {
            postcard.navigation();
        }
    }

}
