package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 功能描述：用户相关接口
 */

public interface UserService {

    /**
     * 获取验证码
     *
     * @param json
     * @return
     */
    @POST("gateway/auth/sms/v1/code")
    Observable<String> getVertifyCodeNew(@Body String json);


    /**
     * 验证码登入接口
     *
     * @param json
     * @return
     */
    @POST("gateway/auth/sms/login")
    Observable<String> loginByVertifyCode(@Body String json);


    /**
     * 闪验登录
     *
     * @param json
     * @return
     */
    @POST("gateway/auth/flash/login")
    Observable<String> flashLogin(@Body String json);


    /**
     * 微信登入
     *
     * @param json
     * @return
     */
    @POST("gateway/auth/wechat/login")
    Observable<String> loginByWeiXin(@Body String json);

    /**
     * 获取用户信息
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/getUserInfo")
    Observable<String> getUserInformation(@Body String json);

    /**
     * 修改用户信息
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/updateUserBaseInfo")
    Observable<String> getModfiyUserInfo(@Body String json);

    /**
     * 推送设置
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/pushSet")
    Observable<String> getMySet(@Body String json);

    /**
     * 获取我的推送设置
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/getUserPushInfo")
    Observable<String> getMyPushSet(@Body String json);

    /**
     * 获取用户等级
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/scoreLevalinfo")
    Observable<String> getUserCredits(@Body String json);


    /**
     * 获取积分明细
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/scoreDetail")
    Observable<String> getCreditsNotes(@Body String json);

    /**
     * 签到详情
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/signinDetail")
    Observable<String> getSignDetail(@Body String json);

    /**
     * 签到
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/signin")
    Observable<String> getUserSignin(@Body String json);


    /**
     * 报纸检索起始信息
     *
     * @param json
     * @return
     */
    @POST("gateway/newspaper/newspapersearch_start.do")
    Observable<String> getNewsPager(@Body String json);


    /**
     * 报纸检索索引
     *
     * @param json
     * @return
     */
    @POST("gateway/newspaper/newspapersearch_index.do")
    Observable<String> getNewsPagerIndex(@Body String json);


    /**
     * 获取报纸详情
     *
     * @param json
     * @return
     */
    @POST("/gateway/newspaper/getnewspaperpagenolist.do")
    Observable<String> getNewsPagerFaceName(@Body String json);


    /**
     * 获取报纸列表
     *
     * @param json
     * @return
     */
    @POST("gateway/newspaper/getdigitalpaperlist.do")
    Observable<String> getNewspaperList(@Body String json);


    /**
     * 获取互动
     *
     * @param json
     * @return
     */
    @POST("/api/system/cptMessage/getMyMessageList")
    Observable<String> getSunPoliticsList(@Body String json);

    /**
     * 用户加积分
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/userAddScore")
    Observable<String> userAddScore(@Body String json);

    /**
     * 获取积分商城地址
     *
     * @param json
     * @return
     */
    @POST("gateway/creditMall/v1/getCreditMallUrl")
    Observable<String> getCreditMailUrl(@Body String json);

    /**
     * 获取是否已参与报名
     *
     * @param json
     * @return
     */
    @POST("gateway/news/getActivityStatus.do")
    Observable<String> getHasActivityIng(@Body String json);


    /**
     * 获取积分任务
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/scoreTask")
    Observable<String> getCreditsCompleteGift(@Body String json);

    /**
     * 获取ZL token
     *
     * @param json
     * @return
     */
    @POST("/api/system/homePage/ZLgetToken")
    Observable<String> getZlToken(@Body String json);


    /**
     * 获取用户信息
     *
     * @param json
     * @return
     */
    @POST("user_info.do")
    Observable<String> getUserInfo(@Body String json);


    /**
     * 获取经验等级详情
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/experLevalDetail")
    Observable<String> getUserLevel(@Body String json);

    /**
     * 检验昵称是否存在
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/checkNickname")
    Observable<String> getNackName(@Body String json);


    /**
     * 绑定微信号
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/bindWechatWithUser")
    Observable<String> bindWeiXin(@Body String json);


    /**
     * 绑定手机号
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/bindUserWithMobile")
    Observable<String> bindPhone(@Body String json);

    /**
     * 申请加V
     *
     * @param json json
     * @return Observable<String>
     */
    @POST("gateway/user/v1/applyVip")
    Observable<String> applyToAddV(@Body String json);

    /**
     * 解绑微信号
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/unbindWechatUser")
    Observable<String> unbindWeiXin(@Body String json);


    /**
     * 解绑手机号
     *
     * @param json
     * @return
     */
    @POST("gateway/user/v1/unbindMobile")
    Observable<String> unbindPhone(@Body String json);

    /**
     * 上报设备打开
     *
     * @param json
     * @return
     */
    @POST("gateway/clientDevice/v1/openDevice")
    Observable<String> openDevice(@Body String json);

    /**
     * 退出登录
     *
     * @param json
     * @return
     */
    @POST("gateway/auth/qlydlogout")
    Observable<String> getUserLogout(@Body String json);

    /**
     * 注销账号
     *
     * @param json
     * @return
     */
    @POST("gateway/auth/withdraw")
    Observable<String> deleteUser(@Body String json);

    /**
     * 点击统计
     *
     * @param json
     * @return
     */
    @POST("newsource_topclick.do")
    Observable<String> getCount(@Body String json);

    /**
     * 前台請求
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> test(@Url String url);

}
