package com.project.common.http.protocol;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * These endpoints live under api/system. Some paths start with a slash and some do not. With a
 * base URL that has its own path, the slashed ones resolve from the host root while the rest are
 * appended to that path, so the two groups only meet when the base URL ends at the host. The
 * multipart uploads take ready-built parts, so each part carries its own form name. An empty list
 * makes OkHttp refuse to build the body, and the call fails before anything is sent.
 */
public interface YglzService {

    /**
     * 添加用户扣分
     *
     * @param json
     * @return
     */
    @POST("/api/system/cptScoreTag/addUserScore")
    Observable<String> addUserScore(@Body String json);

    /**
     * 获取用户扣分标签名称列表
     *
     * @param json
     * @return
     */
    @POST("/api/system/cptScoreTag/getAllUserScoreNameList")
    Observable<String> getAllUserScoreNameList(@Body String json);

    /**
     * 获取所有城市列表
     *
     * @param json
     * @return
     */
    @POST("api/system/region/getAllCityList")
    Observable<String> getAllCityList(@Body String json);

    /**
     * 首页-获取当前用户的数据汇集情况
     *
     * @param json
     * @return
     */
    @POST("api/system/acceptStatic/getDataCollect")
    Observable<String> getDataCollect(@Body String json);

    /**
     * 获取城市下所有区县
     *
     * @param json
     * @return
     */
    @POST("api/system/region/getCountyListByCity")
    Observable<String> getCountyListByCity(@Body String json);

    /**
     * 获取消息列表
     *
     * @param json
     * @return
     */
    @POST("api/system/cptMessage/getAllMessageList")
    Observable<String> getAllMessageList(@Body String json);

    /**
     * 根据 id 获取消息详情和消息类型名称
     *
     * @param json
     * @return
     */
    @POST("api/system/cptMessage/getMessageDetail")
    Observable<String> getMessageDetail(@Body String json);

    /**
     * 点击更多按钮,获取所有的消息列表
     *
     * @param json
     * @return
     */
    @POST("api/system/homePage/getMessageList")
    Observable<String> getMessageList(@Body String json);

    /**
     * 互动列表
     *
     * @param json
     * @return
     */
    @POST("api/system/cptMessage/getMyMessageList")
    Observable<String> getMyMessageList(@Body String json);

    /**
     * 获取消息类型
     *
     * @param json
     * @return
     */
    @POST("/api/system/dictionary/getMessageTypeList")
    Observable<String> getMessageTypeList(@Body String json);

    /**
     *  首页 最新诉求和 最新动态
     *
     * @param json
     * @return
     */
    @POST("api/system/homePage/getNewestMessageList")
    Observable<String> getNewestMessageList(@Body String json);

    /**
     * 互动详情
     *
     * @param json
     * @return
     */
    @POST("/api/system/cptMessage/getMyMessageDetail")
    Observable<String> getMyMessageDetail(@Body String json);

    /**
     * 发布消息
     *
     * @param json
     * @return
     */
    @POST("/api/system/appWechat/wechatPublishMessage")
    Observable<String> wechatPublishMessage(@Body String json);

    /**
     * 发布图片上传接口
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("/api/system/appWechat/publishPicture")
    Observable<String> publishPicture(@Part List<MultipartBody.Part> files);

    /**
     * 发布视频上传接口
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("/api/system/appWechat/publishVideo")
    Observable<String> publishVideo(@Part List<MultipartBody.Part> files);
}
