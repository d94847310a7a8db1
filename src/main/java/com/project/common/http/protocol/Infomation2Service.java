package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能:retrofit请求统一实现类(新接口)
 */
public interface Infomation2Service {

    /**
     * 测试请求
     *
     * @param url 路径
     */
    @GET
    Observable<String> test(@Url String url);

    /**
     * 获取情报列表
     */
    @POST("/gateway/intellgence/list")
    Observable<String> getIntellgenceList(@Body String body);

    /**
     * 获取话题情报
     */
    @POST("gateway/intellgence/topic/select")
    Observable<String> getIntellgenceTopic(@Body String body);

    /**
     * 按id获取情报分类
     */
    @POST("gateway/intellgence/getIntelKindById")
    Observable<String> getIntelKindById(@Body String body);

    /**
     * 获取@情报列表
     */
    @POST("gateway/intellgence/atlist")
    Observable<String> getIntellgenceAtList(@Body String body);

    /**
     * 搜索资讯列表
     */
    @POST("gateway/intellgence/search")
    Observable<String> searchInfoPostList(@Body String body);

    /**
     * 我的情报列表
     */
    @POST("gateway/intellgence/minelist")
    Observable<String> getIntellgenceMineList(@Body String body);

    /**
     * 关闭爆料
     */
    @POST("gateway/intellgence/expose/closed")
    Observable<String> closeIntellgenceExpose(@Body String body);

    /**
     * 点击数统计方法
     */
    @POST("newsource_topclick.do")
    Observable<String> countClickNum(@Body String body);

    /**
     * 情报点赞
     */
    @POST("interestedIntelligence.do")
    Observable<String> praiseIntellInfo(@Body String body);

    /**
     * 爆料标签列表
     */
    @POST("gateway/intellgence/expose/label")
    Observable<String> getExposeIntelligenceLabel(@Body String body);

    /**
     * 爆料跟进列表
     */
    @POST("gateway/intellgence/expose/follow")
    Observable<String> getExposeIntelligenceFollow(@Body String body);

    /**
     * 爆料获取手机号
     */
    @POST("gateway/intellgence/expose/gainMobile")
    Observable<String> exposeGainMobile(@Body String body);

    /**
     * 增加评论
     */
    @POST("newsource_comment_add_v473.do")
    Observable<String> addComment(@Body String body);

    /**
     * 删除我的爆料
     */
    @POST("delMyNewsource.do")
    Observable<String> getDelMyBaoLiao(@Body String body);

    /**
     * 提交爆料线索
     */
    @POST("gateway/intellgence/expose/addClue")
    Observable<String> addExposeClue(@Body String body);

    /**
     * 爆料回复
     */
    @POST("gateway/intellgence/expose/addreply")
    Observable<String> addExposeReply(@Body String body);

    /**
     * 问答热点问题
     */
    @POST("gateway/intellgence/question/hotlist")
    Observable<String> questionHotList(@Body String body);

    /**
     * 问答兴趣话题
     */
    @POST("gateway/intellgence/question/interest")
    Observable<String> questionInterest(@Body String body);

    /**
     * 获取用户邀请回答问题的个数
     */
    @POST("gateway/intellgence/question/InviteNum")
    Observable<String> questionInviteNum(@Body String body);

    /**
     * 邀请用户回答问题接口
     */
    @POST("gateway/intellgence/question/inviteAnswer")
    Observable<String> inviteQuestionAnswer(@Body String body);

    /**
     * 用户采纳回答接口
     */
    @POST("gateway/intellgence/question/adoptionAnswer")
    Observable<String> adoptionAnswer(@Body String body);

    /**
     * 获取大咖总数
     */
    @POST("gateway/intellgence/bigshot/total")
    Observable<String> getBigShotTotal(@Body String body);

}
