package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能描述：新闻接口
 */

public interface NewsService {

    /**
     * 获取新闻列表
     *
     * @param json
     * @return
     */
    @POST("channel_contentlist.do")
    Observable<String> getNewsList(@Body String json);


    /**
     * 获取首页栏目
     *
     * @param json
     * @return
     */
    @POST("channel_list.do")
    Observable<String> getNewsTopList(@Body String json);

    /**
     * 获取头部轮播
     *
     * @param json
     * @return
     */
    @POST("getbannerlists.do")
    Observable<String> getNewsListBanner(@Body String json);

    /**
     * 获取页面配置
     *
     * @return
     */
    @GET("aliyun/get_page_config.do")
    Observable<String> getPageConfig();

    /**
     * 获取顶部头条直播
     *
     * @param json
     * @return
     */
    @POST("isHadTopLiveInfo.do")
    Observable<String> getNewsListTopLive(@Body String json);

    /**
     * 获取智能头条列表
     *
     * @param json
     * @return
     */
    @POST("getitelligenceheadlinelist.do")
    Observable<String> getIntelligenceHeadlineList(@Body String json);


    /**
     * 获取搜索信息
     *
     * @param json
     * @return
     */
    @POST("getsearchinfo.do")
    Observable<String> getSearchInfoV8(@Body String json);

    /**
     * 获取热点的新闻列表
     *
     * @param json
     * @return
     */
    @POST("getmostviewarticle.do")
    Observable<String> getMostViewArticleV8(@Body String json);

    /**
     * 修改用户频道
     *
     * @param json
     * @return
     */
    @POST("modify_user_channel.do")
    Observable<String> getUserEditChannels(@Body String json);

    /**
     * 获取同城频道
     *
     * @param json
     * @return
     */
    @POST("city_channelinfo4ios.do")
    Observable<String> getCityList(@Body String json);

    /**
     * 获取订阅号详情新闻列表
     *
     * @param json
     * @return
     */
    @POST("getsubchannelbase.do")
    Observable<String> getSubDetailNewsList(@Body String json);

    /**
     * 获取订阅列表 根据类型
     *
     * @param json
     * @return
     */
    @POST("subchannelbychannel.do")
    Observable<String> getSubscribeListByChannel(@Body String json);

    /**
     * 获取订阅频道
     *
     * @param json
     * @return
     */
    @POST("getChannelType.do")
    Observable<String> getSubscribeChannel(@Body String json);


    /**
     * 获取预发布的新闻总数
     *
     * @param json
     * @return
     */
    @POST("news_waitime.do")
    Observable<String> getNewsWaitTime(@Body String json);

    /**
     * 获取预发布的新闻正常显示列表
     *
     * @param json
     * @return
     */
    @POST("news_showlist.do")
    Observable<String> getShowNewsList(@Body String json);

    /**
     * 获取热点话题和分类列表
     *
     * @param json
     * @return
     */
    @POST("topic_list_v4.do")
    Observable<String> getSuggestTopicList(@Body String json);

    /**
     * 获取所有的话题列表
     *
     * @param json
     * @return
     */
    @POST("topic_comment_list_v4.do")
    Observable<String> getTopicCommentList(@Body String json);

    /**
     * 获取指定话题的详情
     *
     * @param json
     * @return
     */
    @POST("getTopicDetail.do")
    Observable<String> getTopicDetail(@Body String json);

    /**
     * 点击获取用户的频道
     *
     * @param json
     * @return
     */
    @POST("user_channel.do")
    Observable<String> getUserChannels(@Body String json);

    /**
     * 获取当前用户的城市
     *
     * @param json
     * @return
     */
    @POST("user_local_city.do")
    Observable<String> getUserCity(@Body String json);

    /**
     * 获取推荐订阅的列表
     *
     * @param json
     * @return
     */
    @POST("getRecommendSubChannelList.do")
    Observable<String> getRecommandSubscribeList(@Body String json);


    /**
     * 获取新闻评论列表(弹幕)
     *
     * @param json
     * @return
     */
    @POST("gateway/newscomment/LiveBulletChat.do")
    Observable<String> getNewsCommentListOnline(@Body String json);


    /**
     * 获取记者类型
     *
     * @param json
     * @return
     */
    @POST("getLableList.do")
    Observable<String> getJournalistLabel(@Body String json);

    /**
     * 获取志愿者字典
     *
     * @param json
     * @return
     */
    @POST("getDictionaryInfoListByType.do")
    Observable<String> getVolunteerDictionary(@Body String json);

    /**
     * 获取记者职业
     *
     * @param json
     * @return
     */
    @POST("getOccupationDetail.do")
    Observable<String> getQccupationDetail(@Body String json);

    /**
     * 注册记者
     *
     * @param json
     * @return
     */
    @POST("ApplyReporter.do")
    Observable<String> applyTojournalist(@Body String json);

    /**
     * 获取申请记者标签
     *
     * @param json
     * @return
     */
    @POST("toApplyReporter.do")
    Observable<String> applyTojournalistInfo(@Body String json);

    /**
     * 按条件搜索记者
     *
     * @param json
     * @return
     */
    @POST("getReportListByParams.do")
    Observable<String> searchJournalistByParams(@Body String json);

    /**
     * 获取记者对应的市
     *
     * @param json
     * @return
     */
    @POST("reporterChannelDetailList.do")
    Observable<String> getJournalistInCityId(@Body String json);


    /**
     * 标题 回显记者标签
     *
     * @param json
     * @return
     */
    @POST("search_reporters.do")
    Observable<String> getJournalistInHeadline(@Body String json);


    /**
     * 获取志愿者数量
     *
     * @param json
     * @return
     */
    @POST("getVolunteerTotalCount.do")
    Observable<String> getVolunteerTotalCount(@Body String json);


    /**
     * 申请入驻订阅号
     *
     * @param json
     * @return
     */
    @POST("channel_regsys.do")
    Observable<String> applyEnterSubscribe(@Body String json);

    /**
     * 拉取推流地址
     *
     * @param json
     * @return
     */
    @POST("getQNPushUrl.do")
    Observable<String> getQNPushUrl(@Body String json);

    /**
     * 创建直播 或者更新状态
     *
     * @param json
     * @return
     */
    @POST("createQNLive.do")
    Observable<String> createQNLive(@Body String json);

    /**
     * 分享统计
     *
     * @param json
     * @return
     */
    @POST("sharenews_times.do")
    Observable<String> getShareTime(@Body String json);

    /**
     * 获取扫描结果
     *
     * @param json
     * @return
     */
    @POST("scanCode.do")
    Observable<String> scanCode(@Body String json);

    /**
     * 关闭直播
     *
     * @param json
     * @return
     */
    @POST("closeQNLive.do")
    Observable<String> closeQNLive(@Body String json);

    /**
     * 发布话题 或者回复
     *
     * @param json
     * @return
     */
    @POST("publish_topic.do")
    Observable<String> doTopicCommentReply(@Body String json);

    /**
     * 获取直播View列表
     *
     * @param json
     * @return
     */
    @POST("qiniuLiveList.do")
    Observable<String> qiniuLiveList(@Body String json);

    /**
     * 是否是志愿者
     *
     * @param json
     * @return
     */
    @POST("checkVolunteerFlag.do")
    Observable<String> checkVolunteer(@Body String json);

    /**
     * 更新播放次数
     *
     * @param json
     * @return
     */
    @POST("updateViewCount.do")
    Observable<String> updateVideoViewCount(@Body String json);

    /**
     * 预览
     *
     * @param json
     * @return
     */
    @POST("qiniuPreview.do")
    Observable<String> qiniupreview(@Body String json);

    /**
     * 检查爱心注册标识
     *
     * @param json
     * @return
     */
    @POST("checkLoveRegFlag.do")
    Observable<String> checkLoveRegFlag(@Body String json);

    /**
     * 获取志愿者排行榜
     *
     * @param json
     * @return
     */
    @POST("getVolunteerSortListByType.do")
    Observable<String> getVolunteerRankList(@Body String json);

    /**
     * 获取志愿者个人信息
     *
     * @param json
     * @return
     */
    @POST("getVolunteerInfo.do")
    Observable<String> getVolunteerMainInfo(@Body String json);

    /**
     * 获取 直播内容
     *
     * @param json
     * @return
     */
    @POST("getLiveVideoSubNewsDetail.do")
    Observable<String> getLiveHighlights(@Body String json);

    /**
     * 获取点赞踩
     *
     * @param json
     * @return
     */
    @POST("gateway/news/news_praise.do")
    Observable<String> doTreadNews(@Body String json);

    /**
     * 活动详情
     *
     * @param json
     * @return
     */
    @POST("active_info.do")
    Observable<String> getActivitiesDetail(@Body String json);

    /**
     * 获取参与活动的记者
     *
     * @param json
     * @return
     */
    @POST("getRelatedActiveReporter.do")
    Observable<String> getRelatedReporterList(@Body String json);

    /**
     * 判断记者类型
     *
     * @param json
     * @return
     */
    @POST("getRelatedActiveReporterList.do")
    Observable<String> getRelatedRepoterType(@Body String json);

    /**
     * 图集新闻
     *
     * @param json
     * @return
     */
    @POST("getYouLiaoNewsInfoPic.do")
    Observable<String> getImgNewsDetail4YL(@Body String json);

    /**
     * 搜索
     *
     * @param json
     * @return
     */
    @POST("search_news_plus.do")
    Observable<String> doSearchNews(@Body String json);

    /**
     * 搜索首页内容
     *
     * @param json
     * @return
     */
    @POST("gateway/search/home")
    Observable<String> searchContentPlus(@Body String json);

    /**
     * 获取志愿者签到记录
     *
     * @param json
     * @return
     */
    @POST("getVolunteerSignRecordList.do")
    Observable<String> getVolunteerSignRecordList(@Body String json);

    /**
     * 获取小组成员
     *
     * @param json
     * @return
     */
    @POST("getGroupVolunteerList.do")
    Observable<String> getGroupVolunteerList(@Body String json);

    /**
     * 获取今日活跃记者
     *
     * @param json
     * @return
     */
    @POST("getTodayActiveReporter.do")
    Observable<String> getActiveReporter(@Body String json);

    /**
     * 获取小组列表
     *
     * @param json
     * @return
     */
    @POST("getGroupList.do")
    Observable<String> getGroupList(@Body String json);

    /**
     * 获取日历
     *
     * @return
     */
    @POST("YDalendar.do")
    Observable<String> getCalendar();

    /**
     * 订阅 or 取消订阅
     *
     * @param json
     * @return
     */
    @POST("opmysubchannel.do")
    Observable<String> handleSubscribe(@Body String json);


    /**
     * 订阅专栏
     *
     * @param json
     * @return
     */
    @POST("userSubColumn.do")
    Observable<String> subscribeColumn(@Body String json);

    /**
     * save log
     *
     * @param json
     * @return
     */

    @POST("cameraStart.do")
    Observable<String> cameraStart(@Body String json);


    /**
     * client burying point
     *
     * @param json
     * @return
     */
    @POST("client_burying_point.do")
    Observable<String> clientBuryingPoint(@Body String json);


    /**
     * 举报新闻
     *
     * @param json
     * @return
     */
    @POST("newsinfo_report.do")
    Observable<String> doReportNews(@Body String json);

    /**
     * 上传图片
     *
     * @return
     */
    @POST("qlyduploadimg.do")
    Observable<String> uploadImage(@Body String json);

    /**
     * Same relative path as News2Service.countExposureCommon. Because there is no leading slash,
     * the path is appended to the base URL this interface was built with. The two declarations
     * therefore reach the same server only when both instances share a base URL. The Observable
     * from Retrofit's RxJava adapter is cold: an exposure is reported only when a caller
     * subscribes, and once per subscription. A non-2xx reply arrives as an HttpException in
     * onError rather than as a string, and dropping the Observable unsubscribed sends nothing.
     */
    @POST("countExposureCommon.do")
    Observable<String> countExposureCommon(@Body String json);

    /**
     * This path is declared three times: here, as News2Service.countClickNum, and as
     * UserService.getCount, all taking a raw JSON string. Keep the body format the same across the
     * three, since the one endpoint receives whichever declaration a caller uses. Nothing in this
     * interface builds or checks the JSON; the caller's string goes to the request converter
     * unchanged, including an empty one.
     */
    @POST("newsource_topclick.do")
    Observable<String> countClickNum(@Body String json);

    /**
     * 前台請求
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> test(@Url String url);


}
