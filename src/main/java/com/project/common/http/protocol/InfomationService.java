package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能:retrofit请求统一实现类
 */
public interface InfomationService {

    /**
     * 测试请求
     *
     * @param url 路径
     */
    @GET
    Observable<String> test(@Url String url);


    /**
     * 增加资讯评论
     */
    @POST("newsource_comment_add_v473.do")
    Observable<String> addComment(@Body String body);

    /**
     * 删除自己的资讯
     */
    @POST("delMyNewsource.do")
    Observable<String> getDelMyBaoLiao(@Body String body);

    /**
     * 获取提问标签
     */
    @POST("getAskLabel.do")
    Observable<String> getAskLabel(@Body String body);

    /**
     * 获取话题广场
     */
    @POST("topicSquare.do")
    Observable<String> getTopicSquare(@Body String body);

    /**
     * 获取置顶话题广场
     */
    @POST("topTopicSquare.do")
    Observable<String> getTopTopicSquare(@Body String body);

    /**
     * 获取话题资讯列表
     */
    @POST("topicIntelligenceList.do")
    Observable<String> getTopicIntelligenceList(@Body String body);

    /**
     * 获取记者短信是否可用
     */
    @POST("reporter_SMS_workable.do")
    Observable<String> getReporter_SMS_Workable(@Body String body);

    /**
     * 获取资讯评论列表信息
     */
    @POST("listAppIntelligenceComment4Net.do")
    Observable<String> getIntellCommentListInfo(@Body String body);

    /**
     * 根据资讯编号获取资讯详细信息
     */
    @POST("getAppIntelligenceInfo.do")
    Observable<String> getIntellDetailInfo(@Body String body);


    /**
     * 提交资讯
     */
    @POST("newsource_add_v55.do")
    Observable<String> doSubmitInfo(@Body String body);

    /**
     * 获取用户发布的资讯列表
     */
    @POST("listUserPublishIntelligenceInfo.do")
    Observable<String> getUserIntellInfoList1(@Body String body);

    /**
     * 资讯评论点赞
     */
    @POST("likeIntelligenceComment.do")
    Observable<String> praiseIntellComment(@Body String body);

    /**
     * 删除资讯评论
     */
    @POST("deleteIntelligenceComment.do")
    Observable<String> deleteIntellComment(@Body String body);

    /**
     * 获取附近资讯列表
     */
    @POST("intelligencenearbyinfo.do")
    Observable<String> getIntelligenceNearby(@Body String body);

    /**
     * 获取话题列表
     */
    @POST("topicList.do")
    Observable<String> selectTopicList(@Body String body);

    /**
     * 转发
     */
    @POST("transferIntelligence.do")
    Observable<String> transmitInformation(@Body String body);

    /**
     * 发送二级评论
     */
    @POST("newsource_comment_second.do")
    Observable<String> addSecondComment(@Body String body);

    /**
     * 点击数统计方法
     */
    @POST("newsource_topclick.do")
    Observable<String> countClickNum(@Body String body);

    /**
     * 资讯点赞
     */
    @POST("interestedIntelligence.do")
    Observable<String> praiseIntellInfo(@Body String body);

    /**
     * 记者回拨用户电话
     */
    @POST("reporter_tele_callBack.do")
    Observable<String> callToUser(@Body String body);
}
