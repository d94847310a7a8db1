package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 新闻网络请求
 */

public interface News2Service {

    /**
     * 获取新闻详情
     *
     * @param json
     * @return
     */
    @POST("gateway/news/commennews_content.do")
    Observable<String> getNewsDetail(@Body String json);

    /**
     * 获取新闻列表
     *
     * @param json
     * @return
     */
    @POST("gateway/news/channel_contentlist.do")
    Observable<String> getNewsList(@Body String json);

    /**
     * 获取广告列表
     * @param json
     * @return
     */
    @POST("gateway/advert/v1/getNewBannerList")
    Observable<String> getNewBannerList(@Body String json);
    /**
     * 获取广告列表
     * @param json
     * @return
     */
    @POST("gateway/news/getnewbannerlist.do")
    Observable<String> getNewBannerListNew(@Body String json);
    /**
     * 请求指定地址
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> test(@Url String url);

    /**
     * 获取用户 我的评论
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("gateway/comment/api/myCommentList")
    Observable<String> getMyCommentList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取预告列表
     *
     * @param json
     * @return
     */
    @POST("gateway/livingnews/listPreviewLiveNews.do")
    Observable<String> getAdvanceList(@Body String json);


    /**
     * 获取直播列表
     *
     * @param json
     * @return
     */
    @POST("gateway/livingnews/listLivingNews.do")
    Observable<String> getLiveList(@Body String json);

    /**
     * 获取回顾列表
     *
     * @param json
     * @return
     */
    @POST("gateway/livingnews/listReviewLiveNews.do")
    Observable<String> getReviewList(@Body String json);

    /**
     * 获取带排行分页的专栏列表
     *
     * @param json
     * @return
     */
    @POST("gateway/column/getColumnListWithRankPage.do")
    Observable<String> getHealthColumnList(@Body String json);

    /**
     * 获取视频详情
     *
     * @param json
     * @return
     */
    @POST("gateway/news/videonewsdetaillist.do")
    Observable<String> getVideoDetailV8(@Body String json);

    /**
     * 获取新闻详情评论
     *
     * @param json
     * @return
     */
    @POST("gateway/newscomment/news_comment_list.do")
    Observable<String> getNewsCommentList(@Body String json);


    /**
     * 获取专栏
     *
     * @param json
     * @return
     */
    @POST("gateway/column/getColumnList.do")
    Observable<String> getColumnList(@Body String json);

    /**
     * 获取栏目频道列表
     *
     * @param json
     * @return
     */
    @POST("gateway/column/channelList.do")
    Observable<String> getChannelList(@Body String json);

    /**
     * 获取栏目菜单
     *
     * @param json
     * @return
     */
    @POST("gateway/column/columnMenu.do")
    Observable<String> getColumnTop(@Body String json);


    /**
     * 获取专栏下的新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/columnNews.do")
    Observable<String> getColumnNews(@Body String json);

    /**
     * 获取头条新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getheadlinenewslisttwo.do")
    Observable<String> getHeadLineNewsListV8(@Body String json);

    /**
     * 获取专题新闻详情
     *
     * @param json
     * @return
     */
    @POST("gateway/news/subjectnews_content_eight.do")
    Observable<String> getSubjectNewsContentV8(@Body String json);

    /**
     * 新闻和发表评论（一级评论
     *
     * @param json
     * @return
     */
    @POST("gateway/newscomment/news_comment_add_lev1.do")
    Observable<String> addNewsCommentLV1(@Body String json);

    /**
     * 新闻和发表评论（二级评论
     *
     * @param json
     * @return
     */
    @POST("gateway/newscomment/news_comment_add_lev2.do")
    Observable<String> addNewsCommentLV2(@Body String json);

    /**
     * 新闻和发表评论（一级评论
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/comment/addCommentLev1")
    Observable<String> albumAddcommentlev1(@Body String json);

    /**
     * 新闻和发表评论（二级评论
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/comment/addCommentLev2")
    Observable<String> addAlbumCommentLV2(@Body String json);

    /**
     * 获取图集新闻详情
     *
     * @param json
     * @return
     */
    @POST("gateway/news/imgnews_content.do")
    Observable<String> getImgNewsDetail(@Body String json);


    /**
     * 根据新闻Id查找相关新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getRelativeNewsList.do")
    Observable<String> getRelativeNewsList(@Body String json);

    /**
     * 获取智库信息
     *
     * @param json
     * @return
     */
    @POST("gateway/thinktank/getThinkTankInfo.do")
    Observable<String> getThinkTankInfo(@Body String json);


    /**
     * 获取视频新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getVideoNewsList.do")
    Observable<String> getRecommendVideoList(@Body String json);


    /**
     * 订阅 or 取消订阅
     *
     * @param json
     * @return
     */
    @POST("opmysubchannel.do")
    Observable<String> handleSubscribe(@Body String json);

    /**
     * 获取显示的订阅列表
     *
     * @param json
     * @return
     */
    @POST("gateway/subchannel/getSubChannelNewsList.do")
    Observable<String> getSubscribeNewsList(@Body String json);


    /**
     * 获取分类订阅列表
     *
     * @param json
     * @return
     */
    @POST("gateway/subchannel/all_subchannelinfo.do")
    Observable<String> getSubscribeListByType(@Body String json);


    /**
     * 搜索新闻和人物
     *
     * @param json
     * @return
     */
    @POST("search_news_plus.do")
    Observable<String> doSearchNews(@Body String json);


    /**
     * 获取搜索出来的更多新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/search")
    Observable<String> doSearchMoreNews(@Body String json);

    /**
     * 检测订阅号是否存在
     *
     * @param json
     * @return
     */
    @POST("gateway/subchannel/isOpenYdAccount")
    Observable<String> checkSubscribeAccount(@Body String json);

    /**
     * 发布自媒体文章
     *
     * @param json
     * @return
     */
    @POST("gateway/news/ydAccount/publish")
    Observable<String> publishYdArticle(@Body String json);

    /**
     * 点赞 一级评论
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/comment/praise")
    Observable<String> albumPraise(@Body String json);

    /**
     * 点赞 一级评论
     *
     * @param json
     * @return
     */
    @POST("gateway/newscomment/newscomment_praise.do")
    Observable<String> doPraiseComment(@Body String json);


    /**
     * 点赞 新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/news_praise.do")
    Observable<String> doPariseNews(@Body String json);


    /**
     * 获取订阅号排行榜
     *
     * @param json
     * @return
     */
    @POST("gateway/subchannel/channelRankList.do")
    Observable<String> getSubscribeRankingList(@Body String json);

    /**
     * 获取订阅号总排行榜
     *
     * @param json
     * @return
     */
    @POST("gateway/subchannel/mainRankList.do")
    Observable<String> getSubsribeMainRanking(@Body String json);

    /**
     * 获取相册列表
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/album/list")
    Observable<String> albumList(@Body String json);

    /**
     * 公众号精选
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/info/list")
    Observable<String> albumHotList(@Body String json);

    /**
     * 公众号精选 详情
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/info/details")
    Observable<String> albumInfoDetails(@Body String json);


    /**
     * 获取新闻一级评论列表
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/comment/list")
    Observable<String> getAlbumCommentList(@Body String json);

    /**
     * 获取新闻一级评论列表（弹幕）
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/comment/bulletChat")
    Observable<String> getAlblumCommentListOnline(@Body String json);

    /**
     * 获取新闻一级评论列表（弹幕）
     *
     * @param json
     * @return
     */
    @POST("gateway/newscomment/LiveBulletChat.do")
    Observable<String> getNewsCommentListOnline(@Body String json);


    /**
     * 获取视频列表
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/info/videolist")
    Observable<String> infoVideolist(@Body String json);


    /**
     * 公众号投递
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/info/deliver")
    Observable<String> albumDeliver(@Body String json);

    /**
     * 公众号点赞
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/info/like")
    Observable<String> albumLike(@Body String json);

    /**
     * 获取相册详情
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/album/details")
    Observable<String> albumDetails(@Body String json);


    /**
     * Posts to the procamara advert path, which is a different endpoint from getNewBannerList and
     * getNewBannerListNew above. Like every method here, it returns the raw response text, so
     * parsing and any result-code check fall to the caller. Under Retrofit's RxJava adapter the
     * Observable is cold: nothing is sent until it is subscribed, and each subscription sends its
     * own request.
     */
    @POST("gateway/procamara/advert/list")
    Observable<String> getVideoAdvertList(@Body String json);

    /**
     * The path has no "gateway/" prefix and no leading slash, so Retrofit appends it to the path
     * of whatever base URL this interface was built with. NewsService.countClickNum and
     * UserService.getCount declare the same path, and which server receives a click depends on the
     * instance the caller picks. Each subscription posts once, so re-subscribing or retrying the
     * Observable sends another click report.
     */
    @POST("newsource_topclick.do")
    Observable<String> countClickNum(@Body String json);


    /**
     * Same path and signature as getNewsStatisticsInfo below. The two differ only by name, so
     * whether a call fetches or reports statistics rests entirely on the JSON the caller passes.
     * Changing the path on one of them leaves the other pointing at the old endpoint.
     */
    @POST("gateway/news/getChannelNewsStatisticInfo.do")
    Observable<String> uploadChannelChangeStatistics(@Body String json);

    /**
     * 获取频道新闻统计信息
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getChannelNewsStatisticInfo.do")
    Observable<String> getNewsStatisticsInfo(@Body String json);


    /**
     * 删除相册评论
     *
     * @param json
     * @return
     */
    @POST("gateway/procamara/comment/del")
    Observable<String> albumDoDelComment(@Body String json);

    /**
     * 搜索首页内容
     *
     * @param json
     * @return
     */
    @POST("gateway/search/home")
    Observable<String> searchContentPlus(@Body String json);

    @POST("/gateway/news/getAppStyleInfoAndTestModules.do")
    Observable<String> appStyleInfo();

    /**
     * 获取日历
     *
     * @return
     */
    @POST("YDalendar.do")
    Observable<String> getCalendar();

    /**
     * 删除评论
     *
     * @param json
     * @return
     */
    @POST("gateway/old/api/comment/newscomment_opt.do")
    Observable<String> doDelComment(@Body String json);

    /**
     * 曝光统计
     *
     * @param json
     * @return
     */
    @POST("countExposureCommon.do")
    Observable<String> countExposureCommon(@Body String json);

    /**
     * 获取广告展示接口
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> adShowApi(@Url String url);

    /**
     * 获取新闻点赞点踩状态
     *
     * @param newsId
     * @return
     */
    @GET("gateway/news/getNewsVoteInfo")
    Observable<String> getNewsVoteInfo(@Query("newsId") String newsId);

    /**
     * Reading the vote state goes through getNewsVoteInfo above, a GET with newsId as a query
     * parameter. Saving goes through this POST, which has no query parameter, so the news id and
     * the vote have to travel inside the JSON body. Nothing here orders the two calls, so a read
     * subscribed before this save finishes can return the earlier state.
     */
    @POST("gateway/news/saveVoteInfo")
    Observable<String> saveVoteInfo(@Body String json);

    /**
     * 增加积分
     *
     * @return
     */
    @POST("gateway/user/v1/videoLive")
    Observable<String> addCredits(@Body String json);

    /**
     * 获取新闻版权信息
     *
     * @param json
     * @return
     */
    @POST("gateway/news/blockChain/getNewsRightInfo.do")
    Observable<String> getNewsRightInfo(@Body String json);


    /**
     * 通过身份证号和姓名获取身份信息
     *
     * @param json
     * @return
     */
    @POST("/gateway/user/v1/identity")
    Observable<String> identity(@Body String json);

    /**
     * ai 获取
     *
     * @param json
     * @return
     */
    @POST("/gateway/intellgence/topic/news")
    Observable<String> getTopicNews(@Body String json);

    /**
     * ai 标签
     *
     * @param json
     * @return
     */
    @POST("/gateway/intellgence/topic/channel")
    Observable<String> getTopicChannel(@Body String json);


    /**
     * ai choose
     *
     * @param json
     * @return
     */
    @POST("gateway/intellgence/topic/choose")
    Observable<String> chooseViewpoint(@Body String json);

    /**
     * 获取用户画像跳转地址
     *
     * @param json
     * @return
     */
    @POST("/gateway/news/getPortrayalInfoRedirectUrl.do")
    Observable<String> getUserPortraitInfo(@Body String json);

    /**
     * 获取分享相关信息
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getShareLogoSummaryInfo.do")
    Observable<String> getShareInfo(@Body String json);

    /**
     * 获取专题标签下更多新闻
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getLabelNewsMoreForSub.do")
    Observable<String> getSubjectNewsMore(@Body String json);

    /**
     * 搜索大咖
     *
     * @param json
     * @return
     */
    @POST("gateway/intellgence/bigshot/search")
    Observable<String> getBigShotSearchList(@Body String json);

    /**
     * 获取更多大咖
     *
     * @param json
     * @return
     */
    @POST("/gateway/intellgence/bigshot/list")
    Observable<String> getBigShotList(@Body String json);

    /**
     * 获取大咖标签
     *
     * @param json
     * @return
     */
    @POST("/gateway/intellgence/bigshot/label")
    Observable<String> getBigShotTab(@Body String json);

    /**
     * 获取本地服务列表
     *
     * @param json
     * @return
     */
    @POST("/gateway/news/getCardInfoList.do")
    Observable<String> getServiceCardList(@Body String json);

    /**
     * 订阅服务卡片
     *
     * @param json
     * @return
     */
    @POST("gateway/user/sub/indexCard")
    Observable<String> subscribeServiceCard(@Body String json);

    /**
     * 快讯列表
     *
     * @param json
     * @return
     */
    @POST("/gateway/news/getImportantNewsList.do")
    Observable<String> getImportRank(@Body String json);

    /**
     * 获取直播详情
     *
     * @param json
     * @return
     */
    @POST("gateway/livingnews/getLiveVideoInfo.do")
    Observable<String> getLiveInfo(@Body String json);

    /**
     * 获取主播详情
     *
     * @param json
     * @return
     */
    @POST("gateway/startanthor/getAnchorDetailInfo.do")
    Observable<String> getAnchorDetailInfo(@Body String json);

    /**
     * 获取主播视频详情
     *
     * @param json
     * @return
     */
    @POST("gateway/startanthor/getAnchorVideoDetailInfo.do")
    Observable<String> getAnchorVideoDetail(@Body String json);

    /**
     * 获取主播视频列表
     *
     * @param json
     * @return
     */
    @POST("gateway/startanthor/getAnchorVideoList.do")
    Observable<String> getAnchorVideoList(@Body String json);

    /**
     * 获取城市专题标签
     *
     * @param json
     * @return
     */
    @POST("/gateway/news/getCityLabelForCityTopic.do")
    Observable<String> labelforCity(@Body String json);

    /**
     * 拍摄翻译
     *
     * @param json
     * @return
     */
    @POST("/gateway/translate/makeShootTranslate")
    Observable<String> makeShootTranslate(@Body String json);

    /**
     * 分享
     *
     * @param json
     * @return
     */
    @POST("gateway/newsshare/listMainPageNews4Share.do")
    Observable<String> listMainPageNews4Share(@Body String json);

}
