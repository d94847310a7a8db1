package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能:retrofit请求统一实现类
 */
public interface CommonService {

    /**
     * 测试请求
     *
     * @param url 路径
     */
    @GET
    Observable<String> test(@Url String url);

    /**
     * 自动登录
     */
    @POST("commonLogin.do")
    Observable<String> loginByAuto(@Body String body);

    /**
     * 获取未读消息总数
     */
    @POST("getUnReadedMsgCount.do")
    Observable<String> getUnreadMsgCount(@Body String body);

    /**
     * 获取未读消息列表
     */
    @POST("getUnReadedMsgList.do")
    Observable<String> getUnreadMsgList(@Body String body);

    /**
     * 阅读消息
     */
    @POST("readMsgInfo.do")
    Observable<String> readMsgInfo(@Body String body);

    /**
     * 忽略消息
     */
    @POST("ignoreMsg.do")
    Observable<String> igonreMsg(@Body String body);

    /**
     * 用户心跳
     */
    @POST("user_heartbeat.do")
    Observable<String> doHeartBeat(@Body String body);

    /**
     * 点击数统计方法
     */
    @POST("countClickCommon.do")
    Observable<String> clickCountCommon(@Body String body);

    /**
     * 增加阅读量方法
     */
    @POST("unReadAmount.do")
    Observable<String> addAmount(@Body String body);

    /**
     * 获取全部好评回复
     */
    @POST("listAllFavorableReply.do")
    Observable<String> listAllFavorableReply(@Body String body);

    /**
     * 获取广告数据
     */
    @POST("getadvertisementinfo.do")
    Observable<String> getAdvertisementInfo(@Body String body);

    /**
     * 信息流广告浏览量统计
     */
    @POST("information_flow_ad_viewcount.do")
    Observable<String> informationFlowAdViewCount(@Body String body);

    /**
     * 查询微信支付结果
     */
    @POST("qlydweixinorderquery.do")
    Observable<String> getActiveWxPayResult(@Body String body);


    /**
     * 埋点统计接口
     */
    @POST("getbehavioraction.do")
    Observable<String> getBurialStatistics(@Body String body);

    /**
     * app更新接口
     */
    @POST("appupdate.do")
    Observable<String> checkUpdate(@Body String body);

    /**
     * 广告位点击
     */
    @POST("adPositionClick.do")
    Observable<String> clikBSPad(@Body String body);

    /**
     * 上报客户端MAC地址
     */
    @POST("client_mac_add.do")
    Observable<String> checkWifi(@Body String body);

    /**
     * 相关新闻列表接口
     */
    @POST("relativeNew.do")
    Observable<String> getRelativeNews(@Body String body);
}
