package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能:retrofit请求统一实现类(新接口)
 */
public interface Common2Service {

    /**
     * 测试请求
     *
     * @param url 路径
     */
    @GET
    Observable<String> test(@Url String url);


    /**
     * 检查本地token是否过期
     */
    @POST("gateway/user/v1/checkTokenIsValid")
    Observable<String> checkToken(@Body String body);

    /**
     * 刷新token接口
     */
    @POST("gateway/auth/oauth/token")
    Observable<String> refreshToken(@Query("grant_type") String grant_type, @Query("refresh_token") String refresh_token);

    /**
     * 点击数统计方法
     */
    @POST("countClickCommon.do")
    Observable<String> clickCountCommon(@Body String body);

    /**
     * 获取开屏广告数据
     */
    @POST("gateway/advert/v1/getOpenappimgInfo")
    Observable<String> getAdvertisementInfo(@Body String body);

    /**
     * 获取首页浮动广告
     */
    @GET("gateway/advert/v1/getHomeFloatAdvert")
    Observable<String> getHomeFloatAdvert();

    /**
     * 阅读消息
     */
    @POST("readMsgInfo.do")
    Observable<String> readMsgInfo(@Body String body);
}
