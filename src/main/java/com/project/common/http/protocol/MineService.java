package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能:retrofit请求统一实现类
 */
public interface MineService {

    /**
     * 测试请求
     *
     * @param url 路径
     */
    @GET
    Observable<String> test(@Url String url);


    /**
     * 申请加V
     */
    @POST("gateway/user/v1/applyVip")
    Observable<String> applyToAddV(@Body String body);

    /**
     * 退出登录
     */
    @POST("gateway/auth/qlydlogout")
    Observable<String> getUserLogout(@Body String body);

    /**
     * 注销账号
     */
    @POST("gateway/auth/withdraw")
    Observable<String> deleteUser(@Body String body);

    /**
     * 账号密码登陆
     */
    @POST("commonuserlogin.do")
    Observable<String> getUserLogin(@Body String body);

    /**
     * 一键登录
     */
    @POST("gateway/auth/flash/login")
    Observable<String> flashLogin(@Body String body);

    /**
     * 获取通知信息
     */
    @POST("my_noticeinfo.do")
    Observable<String> getNotifyInfo(@Body String body);

    /**
     * 获取我的消息信息
     */
    @POST("my_msginfo.do")
    Observable<String> getCommenInfo(@Body String body);

    /**
     * 意见反馈提交
     */
    @POST("feedback_add.do")
    Observable<String> getFeedBackCommit(@Body String body);

    /**
     * 意见反馈回复信息
     */
    @POST("feedbackreply_list.do ")
    Observable<String> getFeedBackReplyList(@Body String body);

    /**
     * 获取我的意见反馈提交列表
     */
    @POST("myfeedback_list.do")
    Observable<String> getMyFeedBackList(@Body String body);

    /**
     * 用户回复意见反馈
     */
    @POST("usereply_feedback.do")
    Observable<String> getUserReplyFeedBack(@Body String body);

    /**
     * 获取个人邀请码
     */
    @POST("user_personal_code.do")
    Observable<String> getInviteFriend(@Body String body);

    /**
     * 我邀请的好友列表数据获取
     */
    @POST("my_invitefriend_list.do")
    Observable<String> getInviteFriendList(@Body String body);

    /**
     * 检查用户是否存在
     */
    @GET("pmuser/checkIfExist")
    Observable<String> getReserveFunction(@Query("user_phone") String userPhone);

    /**
     * 获取短信验证码
     */
    @POST("getVertifyCodeSms.do")
    Observable<String> getVerificationCode(@Body String body);

    /**
     * 获取验证码接口
     */
    @POST("gateway/auth/sms/v1/code")
    Observable<String> getVertifyCodeNew(@Body String body);

    /**
     * 验证码登录
     */
    @POST("gateway/auth/sms/login")
    Observable<String> loginByVertifyCode(@Body String body);

    /**
     * 获取个人中心数据
     * userid  profession
     */
    @POST("ClientUserMainPage.do")
    Observable<String> getUserCenterInfo(@Body String body);

    /**
     * 获取用户信息
     */
    @POST("user_info.do")
    Observable<String> getUserInfo(@Body String body);

    /**
     * 获取微信支付结果
     */
    @POST("qlydweixinorderquery.do")
    Observable<String> getWXPayResult(@Body String body);

    /**
     * 更新背景图
     * userid
     */
    @POST("updateBgImg.do")
    Observable<String> updateBgimg(@Body String body);

    /**
     * 节日模式背景图获取
     * user_id
     * sigin_code
     */
    @POST("channel_top_img.do")
    Observable<String> getFestivalBackground(@Body String body);

    /**
     * 获取用户订阅栏目列表
     * user_list_code  user_order_rule
     */
    @POST("getUserSubColumnList.do")
    Observable<String> getUserSubColumnList(@Body String body);

    /**
     * 获取账户历史记录
     * act  user_relatedid  pageNumUser  countPerUser
     */
    @POST("listUserAccountHis.do")
    Observable<String> getUserAccountHis(@Body String body);

    /**
     * 获取个人中心钱包数据
     * user_id  user_relatedid
     */
    @POST("getUserAccountInfo.do")
    Observable<String> getUserAccountInfo(@Body String body);

    /**
     * 提现接口
     * userid  amount  type(1微信、2支付宝)  payment_id
     */
    @POST("withdrawMoneyFromAccount.do")
    Observable<String> getMoney(@Body String body);

    /**
     * 微信提现身份验证
     * userid
     */
    @POST("withDrawWXIdentify.do")
    Observable<String> withDrawWXIdentify(@Body String body);

    /**
     * 判断是否首次提现
     * userid
     */
    @POST("ifFirstWithDraw.do")
    Observable<String> ifFirstWithDraw(@Body String body);

    /**
     * 上传邀请码
     * userid
     */
    @POST("regCode.do")
    Observable<String> uploadInvitationCode(@Body String body);

    /**
     * 微信登录
     */
    @POST("gateway/auth/wechat/login")
    Observable<String> loginByWeiXin(@Body String body);

    /**
     * 获取第三方绑定状态
     * userid
     */
    @POST("userbindthird.do")
    Observable<String> getUserBindThird(@Body String body);

    /**
     * 第三方绑定手机号
     * userid
     * thirdtoken
     * aoldmob
     * relatedid
     * mobile
     * vertifycode
     */
    @POST("thirdbindmobile.do")
    Observable<String> getThirdBindMobile(@Body String body);

    /**
     * 第三方用户登录
     */
    @POST("thirduserlogin.do")
    Observable<String> getThirdUserLogin(@Body String body);

    /**
     * 第三方解绑
     * user_id
     * thirdnickname
     * relatedid
     */
    @POST("userunbindthird.do")
    Observable<String> getUserUnBindThird(@Body String body);

    /**
     * 绑定用户手机号
     */
    @POST("bindusermobile.do")
    Observable<String> getMobileBinding(@Body String body);


    /**
     * 点击数统计
     */
    @POST("newsource_topclick.do")
    Observable<String> getCount(@Body String body);

    /**
     * 收藏新闻
     */
    @POST("news_collect_v2.do")
    Observable<String> doNewsCollect(@Body String body);

    /**
     * 获取我的收藏文章列表
     */
    @POST("my_news_collect_v2.do")
    Observable<String> getMyNewsFavor(@Body String body);

    /**
     * 获取订单详情
     */
    @POST("my_productorderinfo_ext.do")
    Observable<String> getOrderDetail(@Body String body);

    /**
     * 获取电子报版面名称
     */
    @POST("/gateway/newspaper/getnewspaperpagenolist.do")
    Observable<String> getNewsPagerFaceName(@Body String body);

    /**
     * 修改密码
     * user_id
     * user_oldpwd
     * user_newpwd
     * user_repeatpwd
     */
    @POST("usermodifypwd.do")
    Observable<String> getModifyPWD(@Body String body);

    /**
     * 用户绑定微信号
     * weini_name
     * user_id
     */
    @POST("bindWeiXin.do")
    Observable<String> bindWeiXin(@Body String body);

    /**
     * 解除微信绑定
     */
    @POST("unBindWeixin.do")
    Observable<String> unbindWeiXin(@Body String body);

    /**
     * 推送设置
     */
    @POST("gateway/user/v1/pushSet")
    Observable<String> getMySet(@Body String body);

    /**
     * 获取个人推送设置
     */
    @POST("gateway/user/v1/getUserPushInfo")
    Observable<String> getMyPushSet(@Body String body);
    /**
     * 获取QXJR链接
     */
    @POST("qxjrLogin.do")
    Observable<String> getQXJR_URL(@Body String body);

    /**
     * 获取经验等级详情
     */
    @POST("gateway/user/v1/experLevalDetail")
    Observable<String> getUserLevel(@Body String body);



    /**
     * 获取文章地址
     */
    @POST("getArticleUrl.do")
    Observable<String> getJournalistArticleDetail(@Body String body);

    /**
     * 获取@记者的资讯列表
     */
    @POST("listAtReporterIntelligenceInfo.do")
    Observable<String> getJournalistAtList(@Body String body);

    /**
     * 获取记者关联的新闻列表
     */
    @POST("getNewsInfoByReporterLinked.do")
    Observable<String> getJournalistNewsList(@Body String body);

    /**
     * 修改用户基本信息
     * weixin
     * nickname
     * user_id
     */
    @POST("gateway/user/v1/updateUserBaseInfo")
    Observable<String> getModfiyUserInfo(@Body String body);

    /**
     * 上传头像更新用户的头像信息
     * user_id
     * user_headimg
     */
    @POST("usermodifyheadimg.do")
    Observable<String> getModfiHeadimg(@Body String body);

    /**
     * 检测昵称接口
     * nickname
     * user_id
     */
    @POST("gateway/user/v1/checkNickname")
    Observable<String> getNackName(@Body String body);

    /**
     * 获取签到详情
     */
    @POST("gateway/user/v1/signinDetail")
    Observable<String> getSignDetail(@Body String body);

    /**
     * 用户签到接口调用
     */
    @POST("gateway/user/v1/signin")
    Observable<String> getUserSignin(@Body String body);

    /**
     * 获取补签信息
     * user_id
     * prefixDate
     */
    @POST("revertSiginInfo.do")
    Observable<String> getRevertSignInfo(@Body String body);

    /**
     * 连续签到奖励
     */
    @POST("continue_sigin_gift.do")
    Observable<String> getSignGift(@Body String body);

    /**
     * 三倍奖励接口
     */
    @POST("three_sigin_gift.do")
    Observable<String> getSignGiftV8(@Body String body);

    /**
     * 注册接口提交
     */
    @POST("user_regist.do")
    Observable<String> getUserRegister(@Body String body);

    /**
     * 用户忘记密码接口
     */
    @POST("user_restpwd.do")
    Observable<String> getUserForgetPWD(@Body String body);

    /**
     * 获取用户积分信息
     */
    @POST("user_score_info.do")
    Observable<String> getCreditsInfo(@Body String body);

    /**
     * 获取积分任务
     */
    @POST("gateway/user/v1/scoreTask")
    Observable<String> getCreditsCompleteGift(@Body String body);

    /**
     * 获取积分等级信息
     */
    @POST("gateway/user/v1/scoreLevalinfo")
    Observable<String> getUserCredits(@Body String body);

    /**
     * 获取积分明细
     */
    @POST("gateway/user/v1/scoreDetail")
    Observable<String> getCreditsNotes(@Body String body);

    /**
     * 获取我订阅的子频道
     */
    @POST("getmyordersubchannel.do")
    Observable<String> getSubscribePerson(@Body String body);

    /**
     * 获取频道扩展列表
     */
    @POST("channellist_extend.do")
    Observable<String> getSubscribeList(@Body String body);

    /**
     * 订阅或取消订阅子频道
     */
    @POST("opmysubchannel.do")
    Observable<String> getSubscribeOrder(@Body String body);

    /**
     * 获取子频道新闻列表
     */
    @POST("gateway/subchannel/getSubChannelNewsList.do")
    Observable<String> getSubNewsList(@Body String body);

    /**
     * 更新邀请数量
     */
    @POST("jfshop/updateinviteamount.do")
    Observable<String> getDownloadStatistics(@Body String body);

    /**
     * 获取积分商城地址
     */
    @POST("gateway/creditMall/v1/getCreditMallUrl")
    Observable<String> getCreditMailUrl(@Body String body);

    /**
     * 获取订单列表
     */
    @POST("my_productorderlist58.do")
    Observable<String> getOredrList(@Body String body);

    /**
     * 订购商品
     */
    @POST("qlydmall_order_product.do")
    Observable<String> getOrderProduct(@Body String body);

    /**
     * 提交联系信息
     */
    @POST("submycontactinfo.do")
    Observable<String> getEditOrderInfo(@Body String body);

    /**
     * 获取 APP更新相关接口
     */
    @POST("appupdate.do")
    Observable<String> getAppUpdate(@Body String body);

    /**
     * 绑定微信账号
     */
    @POST("bindWeiChatAccount.do")
    Observable<String> bindWeiChatAccount(@Body String body);

    /**
     * 绑定手机号
     */
    @POST("gateway/user/v1/bindUserWithMobile")
    Observable<String> bindPhone(@Body String body);

    /**
     * 解绑手机号
     */
    @POST("gateway/user/v1/unbindMobile")
    Observable<String> unbindPhone(@Body String body);

    /**
     * 获取新消息状态
     */
    @POST("user_isreadmsg.do")
    Observable<String> getNewsMessage(@Body String body);

    /**
     * 用户阅读消息
     */
    @POST("user_readedmsg.do")
    Observable<String> getUserReadMessage(@Body String body);


    /**
     * 获取电子报列表
     */
    @POST("gateway/newspaper/getdigitalpaperlist.do")
    Observable<String> getNewspaperList(@Body String body);

    /**
     * 电子报检索
     */
    @POST("gateway/newspaper/newspapersearch_start.do")
    Observable<String> getNewsPager(@Body String body);

    /**
     * 电子报检索索引
     */
    @POST("gateway/newspaper/newspapersearch_index.do")
    Observable<String> getNewsPagerIndex(@Body String body);

    /**
     * 获取电子报配置
     */
    @POST("getNewsPaperConfig.do")
    Observable<String> getNewsPaperConfig(@Body String body);

    /**
     * 获取直播视频信息
     */
    @POST("gateway/livingnews/getLiveVideoInfo.do")
    Observable<String> getLiveVideo(@Body String body);

    /**
     * 获取推送消息列表
     */
    @POST("getPushedMessageList.do")
    Observable<String> getPushedMeaasgeList(@Body String body);
}
