/*
 * Declares the Retrofit interface for the backend: each method maps one POST path, and its return
 * type tells the converter how to parse the reply, as BaseBean for one object or BaseListBean for
 * a list, delivered as an RxJava Observable. Callers pass a prepared RequestBody, form fields
 * marked @Field, or multipart parts for picture and video uploads. When
 * AddQueryParameterInterceptor is in the OkHttp client used with this interface, form-encoded
 * calls do not reach the server as forms, because it rewrites any FormBody into a JSON object and
 * adds the session headers.
 */
package com.peldevia.zheng.http;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunNetImgBackBean;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.CommentBean;
import com.peldevia.zheng.bean.CountBean;
import com.peldevia.zheng.bean.DeptBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.bean.MyComment;
import com.peldevia.zheng.bean.News;
import com.peldevia.zheng.bean.NewsDetail;
import com.peldevia.zheng.bean.Notice;
import com.peldevia.zheng.bean.NoticeStatus;
import com.peldevia.zheng.bean.Reason;
import com.peldevia.zheng.bean.ResonBean;
import com.peldevia.zheng.bean.ScoreBean;
import com.peldevia.zheng.bean.ScoreDeptBean;
import com.peldevia.zheng.bean.SetBean;
import com.peldevia.zheng.bean.StatusBean;
import com.peldevia.zheng.bean.TagDataBean;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.bean.Token;
import com.peldevia.zheng.bean.TurnReason;
import com.peldevia.zheng.bean.TypeBean;
import com.peldevia.zheng.bean.User;
import com.peldevia.zheng.bean.WebBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no state of its own; it only groups the base address with the nested endpoint interface.
 */
public class API {
    /**
     * Host only, with no path. Endpoint paths below appear both with a leading slash, as in
     * /api/system/sms/sendSMS, and without one, as in api/auth/jwt/officelogin. Resolved against a
     * host-only base, both forms land on the same path. If a path segment were added here, only
     * the paths without the slash would pick it up.
     */
    public static final String BASE_URL = "https://api.sunny-gov.example";

    public interface WAZApi {
        /**
         * 登录
         *
         * @param body
         * @return
         */
        @POST("api/auth/jwt/officelogin")
        Observable<BaseBean<Token>> login(@Body RequestBody body);

        /**
         * 获取验证码
         *
         * @param code
         * @param type
         * @return
         */
        @FormUrlEncoded
        @POST("/api/system/sms/sendSMS")
        Observable<BaseBean<User>> getcode(@Field("mobilePhone") String code, @Field("smsType") int type);

        /**
         * 注册
         *
         * @return
         */
        @FormUrlEncoded
        @POST("/api/system/regist/registUser")
        Observable<BaseBean<User>> registUser(@Field("mobilePhone") String mobilePhone, @Field("verifyCode") String verifyCode, @Field("password") String password);

        /**
         * 忘记密码
         *
         * @param mobilePhone
         * @param verifyCode
         * @param password
         * @return
         */
        @FormUrlEncoded
        @POST("/api/system/password/forgetPassword")
        Observable<BaseBean<User>> forgetPassword(@Field("mobilePhone") String mobilePhone, @Field("verifyCode") String verifyCode, @Field("password") String password);

        /**
         * 快速登录
         *
         * @param mobilePhone
         * @param verifyCode
         * @return
         */
        @FormUrlEncoded
        @POST("api/auth/jwt/quickLoginByPhone")
        Observable<BaseBean<User>> quickLoginByPhone(@Field("mobilePhone") String mobilePhone, @Field("verifyCode") String verifyCode);

        /**
         * 发布图片接口
         *
         * @param name
         * @return
         */
        @Multipart
        @POST("/api/system/appWechat/publishPicture")
        Observable<BaseBean<SunNetImgBackBean>> publishPicture(@Part List<MultipartBody.Part> name);

        /**
         * 发布视频接口
         *
         * @param name
         * @return
         */
        @Multipart
        @POST("/api/system/appWechat/publishVideo")
        Observable<BaseBean<SunNetImgBackBean>> publishVideo(@Part List<MultipartBody.Part> name);

        /**
         * 推送
         *
         * @param params
         * @return
         */
        @POST("/api/system/appWechat/wechatPublishMessage")
        Observable<BaseBean<SunNetImgBackBean>> wechatPublishMessage(@Body RequestBody params);

        /**
         * 修改密码
         *
         * @param mobilePhone
         * @param verifyCode
         * @param password
         * @return
         */
        @FormUrlEncoded
        @POST("/api/system/password/changePassword")
        Observable<BaseBean<User>> changePassword(@Field("mobilePhone") String mobilePhone, @Field("verifyCode") String verifyCode, @Field("password") String password);

        /**
         * 修改隐藏图片视频接口
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setHidePictureAndVideo")
        Observable<BaseBean<MessageDetailBean>> setHidePictureAndVideo(@Body RequestBody body);

        /**
         * 已受理
         *
         * @param
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/messageOpreation/messageAcceptance")
        Observable<BaseBean<MessageDetailBean>> messageAcceptance(@Field("mhId") String mhId);

        /**
         * 接收群众反馈信息
         *
         * @param params
         * @return
         */
        @POST("api/system/moveWork/getAcceptMessage")
        Observable<BaseListBean<YglzNewestBean>> getAllMessageList(@Body RequestBody params);

        /**
         * 查询隐藏和显示的微信栏目
         *
         * @return
         */
        @POST("api/system/moveWork/getHideAndShow")
        Observable<BaseBean<WebBean>> getHideAndShow();


        /**
         * 接收待处理信息
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getPendingMessage")
        Observable<BaseListBean<YglzNewestBean>> getPendingMessage(@Body RequestBody body);

        /**
         * 接收办理中信息
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getUnfinishedMessage")
        Observable<BaseListBean<YglzNewestBean>> getUnfinishedMessage(@Body RequestBody body);

        /**
         * 接收已办结
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getFinishedMessage")
        Observable<BaseListBean<YglzNewestBean>> getFinishedMessage(@Body RequestBody body);

        /**
         * 接收已驳回
         *
         * @param ReplyMsgId
         * @return
         */
        @POST("api/system/moveWork/getReplyMessage")
        Observable<BaseListBean<YglzNewestBean>> getReplyMessage(@Body RequestBody ReplyMsgId);

        /**
         * 流转查询
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getDepMessageQuery")
        Observable<BaseListBean<YglzNewestBean>> getDepMessageQuery(@Body RequestBody body);

        /**
         * 接收流转查询
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getFilterDepMessageQuery")
        Observable<BaseListBean<YglzNewestBean>> getFilterDepMessageQuery(@Body RequestBody body);

        /**
         * 接收已申请延期的数据
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getApplyExtensionMessage")
        Observable<BaseListBean<YglzNewestBean>> getApplyExtensionMessage(@Body RequestBody body);

        /**
         * 接收已申请结案的数据
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/getApplyCloseMessage")
        Observable<BaseListBean<YglzNewestBean>> getApplyCloseMessage(@Body RequestBody body);


        /**
         * 设置聚焦局部
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setMessageIsOpen")
        Observable<BaseBean<MessageDetailBean>> setMessageIsOpen(@Body RequestBody body);

        /**
         * 设置是否可以公布电话
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setMessagePhoneIsOpen")
        Observable<BaseBean<MessageDetai>> setMessagePhoneIsOpen(@Body RequestBody body);

        /**
         * 修改原始数据
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/editModifyMsgContent")
        Observable<BaseBean<YglzNewestBean>> editModifyMsgContent(@Body RequestBody body);

        /**
         * 申请延期
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setApplyApplication")
        Observable<BaseBean<NewsDetail>> setApplyApplication(@Body RequestBody body);

        /**
         * 主办部门回复
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setMessageReply")
        Observable<BaseBean<NewsDetail>> setMessageReply(@Body RequestBody body);

        /**
         * 修改回复内容
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/updateMessageReplyContent")
        Observable<BaseBean<MessageDetai>> updateMessageReplyContent(@Body RequestBody body);

        /**
         * 转发
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setMessageForwarding")
        Observable<BaseBean<NewsDetail>> setMessageForwarding(@Body RequestBody body);

        /**
         * 申请结案
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setMessageClose")
        Observable<BaseBean<NewsDetail>> setMessageClose(@Body RequestBody body);

        /**
         * admin结案
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setConcludeMessageAdmin")
        Observable<BaseBean<MessageDetailBean>> setConcludeMessageAdmin(@Body RequestBody body);

        /**
         * 申请驳回回复审核
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setMessageReplyApproveState")
        Observable<BaseBean<MessageDetai>> setMessageReplyApproveState(@Body RequestBody body);

        /**
         * 获取申请延期理由
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getApplyDateAndReason")
        Observable<BaseBean<ResonBean>> getApplyDateAndReason(@Body RequestBody body);

        /**
         * 获取审核状态
         *
         * @return
         */
        @POST("api/system/dictionary/getApprovalStatus")
        Observable<BaseListBean<StatusBean>> getApprovalStatus();

        /**
         * 初审部门审核延期
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/auditApplyAppDate")
        Observable<BaseBean<MessageDetailBean>> auditApplyAppDate(@Body RequestBody body);

        /**
         * 审核结案驳回
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/auditOverReject")
        Observable<BaseBean<YglzNewestBean>> auditOverReject(@Body RequestBody body);

        /**
         * 修改类型
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/updateMessageType")
        Observable<BaseBean<SetBean>> updateMessageType(@Body RequestBody body);

        /**
         * 修改用户数据
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/updateSysUserInfo")
        Observable<BaseBean<SetBean>> updateSysUserInfo(@Body RequestBody body);

        /**
         * 获取用户数据
         *
         * @return
         */
        @POST("api/system/moveWork/gerSysUserInfo")
        Observable<BaseBean<User>> gerSysUserInfo();

        /**
         * 获取一级部门
         *
         * @param body
         * @return
         */
        @POST("api/system/dictionary/getDepartmentDepId")
        Observable<BaseListBean<ToDeptBean>> getDepartmentDepId(@Body RequestBody body);

        /**
         * admin获取一级部门
         *
         * @param body
         * @return
         */
        @POST("api/system/dictionary/getAdminDepartmentDepId")
        Observable<BaseListBean<ToDeptBean>> getAdminDepartmentDepId(@Body RequestBody body);

        /**
         * 流转工单
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/nuclearTransferMessage")
        Observable<BaseListBean<YglzNewestBean>> nuclearTransferMessage(@Body RequestBody body);

        /**
         * 获取流转原因
         *
         * @return
         */
        @POST("api/system/dictionary/getRejectReason")
        Observable<BaseListBean<TurnReason>> getRejectReason();

        /**
         * 获取流转方式
         *
         * @return
         */
        @POST("api/system/dictionary/getTransferMode")
        Observable<BaseListBean<TypeBean>> getTransferMode();

        /**
         * 获取年度项目
         *
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/homePage/getMessageList")
        Observable<BaseListBean<YglzNewestBean>> myProjects(@Field("pageNum") int num, @Field("pageSize") int size, @Field("type") int type);

        /**
         * 获取最新留言列表
         *
         * @return
         */
        @POST("api/system/homePage/getNewestMessageList")
        Observable<BaseBean<YGLZMsgData>> getNewestMessageList(@Body RequestBody body);

        /**
         * 上传新闻详情
         *
         * @param docid
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/homePage/getNewsDetail")
        Observable<BaseBean<NewsDetail>> getNewsDetail(@Field("docid") String docid);

        /**
         * 修改密码
         *
         * @param body
         * @return
         */
        @POST("api/system/password/moveChangePassword")
        Observable<BaseBean<NewsDetail>> moveChangePassword(@Body RequestBody body);

        /**
         * 获取政策
         *
         * @return
         */
        @POST("api/system/homePage/getNewsList")
        Observable<BaseListBean<News>> getNewsList();

        /**
         * 退出
         *
         * @return
         */
        @POST("api/system/regist/loginOut")
        Observable<BaseBean<SetBean>> loginOut();

        /**
         * 申请忽略
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/ignoreMessage")
        Observable<BaseBean<YglzNewestBean>> ignoreMessage(@Body RequestBody body);


        /**
         * 获取标签
         *
         * @param body
         * @return
         */
        @POST("api/system/tag/getTagList")
        Observable<BaseListBean<TagDataBean>> getTagList(@Body RequestBody body);

        /**
         * 获取留言类型
         *
         * @return
         */
        @POST("api/system/dictionary/getMessageTypeList")
        Observable<BaseListBean<TypeBean>> getMessageTypeList();

        /**
         * 给工单添加标签
         *
         * @param body
         * @return
         */
        @POST("api/system/tag/addMessageTag")
        Observable<BaseListBean<YglzNewestBean>> addMessageTag(@Body RequestBody body);

        /**
         * 查询公告比数
         *
         * @return
         */
        @POST("api/system/comNotice/getMyNoticeStatus")
        Observable<BaseBean<NoticeStatus>> getMyNoticeStatus();

        /**
         * 查询公告
         *
         * @param num
         * @param size
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/comNotice/getMyNoticeList")
        Observable<BaseListBean<Notice>> getMyNoticeList(@Field("pageNum") int num, @Field("pageSize") int size);

        /**
         * 群众审核被预流转的数据
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/AuditReject")
        Observable<BaseBean<MessageDetailBean>> AuditReject(@Body RequestBody body);

        /**
         * 筛选申请类留言
         *
         * @param parentId
         * @return
         */
        @POST("api/system/moveWork/applyFilterMessager")
        Observable<BaseListBean<YglzNewestBean>> applyFilterMessager(@Body RequestBody parentId);

        /**
         * 获取部门分类
         *
         * @return
         */
        @POST("api/system/dictionary/getDepartmentCategory")
        Observable<BaseListBean<TypeBean>> getDepartmentCategory();

        /**
         * 上传评论详情页
         *
         * @param body
         * @return
         */
        @POST("api/system/cptMessage/getMoveMessageDetail")
        Observable<BaseBean<MessageDetailBean>> getMessageDetail(@Body RequestBody body);

        /**
         * 上传我的评论数据
         *
         * @param num
         * @param size
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/cptMessage/getMyCommentList")
        Observable<BaseListBean<MyComment>> getMyCommentList(@Field("pageNum") int num, @Field("pageSize") int size);

        /**
         * 提交评论
         *
         * @param body
         * @return
         */
        @POST("api/system/cptMessage/publishMessageComment")
        Observable<BaseListBean<YglzNewestBean>> publishMessageComment(@Body RequestBody body);

        /**
         * 审核评论
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/updateMessageComment")
        Observable<BaseListBean<YglzNewestBean>> updateMessageComment(@Body RequestBody body);

        /**
         * admin获取审核评论
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminMessageCommentList")
        Observable<BaseListBean<CommentBean>> getAdminMessageCommentList(@Body RequestBody body);

        /**
         * 上传已评论数据
         *
         * @param num
         * @param size
         * @return
         */
        @POST("api/system/cptMessage/getMyMessageList")
        @FormUrlEncoded
        Observable<BaseListBean<YglzNewestBean>> getMyMessageList(@Field("pageNum") int num, @Field("pageSize") int size);


        /**
         * 修改好评差评
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/updateMessageCommentStatus")
        Observable<BaseBean<MessageDetai>> updateMessageCommentStatus(@Body RequestBody body);

        /**
         * 审核回复结果
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminAfterMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminAfterMessage(@Body RequestBody body);

        /**
         * admin获取待处理消息
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminPendingMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminPendingMessage(@Body RequestBody body);

        /**
         * admin获取二级分类
         *
         * @param body
         * @return
         */
        @POST("api/system/comDepartment/getDepartmentList")
        Observable<BaseListBean<DeptBean>> getDepartmentList(@Body RequestBody body);

        /**
         * 锁定编辑
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/getEdit_Lock")
        Observable<BaseBean<MessageDetailBean>> getEdit_Lock(@Body RequestBody body);

        /**
         * 取消修改
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/getEdit_Unlock")
        Observable<BaseBean<MessageDetailBean>> getEdit_Unlock(@Body RequestBody body);

        /**
         * admin获取标签
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/getAdminScoreTag")
        Observable<BaseBean<ScoreDeptBean>> getAdminScoreTag(@Body RequestBody body);

        /**
         * admin忽略留言
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/setRevokeIgnore")
        Observable<BaseBean<MessageDetailBean>> setRevokeIgnore(@Body RequestBody body);

        /**
         * 查看admin二级部门
         *
         * @param body
         * @return
         */
        @POST("api/system/dictionary/getAdminDepartmentDepId")
        Observable<BaseListBean<DeptBean>> getAdminDepartmentDepIdForKeyWord(@Body RequestBody body);

        /**
         * admin获取已受理
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminAcceptMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminAcceptMessage(@Body RequestBody body);

        /**
         * admin获取已处理
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminRevokedMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminRevokedMessage(@Body RequestBody body);

        /**
         * admin获取已回复
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminReplyMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminReplyMessage(@Body RequestBody body);

        /**
         * admin获取审核回复结果
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminApplyMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminApplyMessage(@Body RequestBody body);

        /**
         * admin获取已审再审
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminApprovedMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminApprovedMessage(@Body RequestBody body);

        /**
         * admin获取终止处理
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminIgnoredMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminIgnoredMessage(@Body RequestBody body);

        /**
         * admin获取申请延期
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminUnfinishedMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminUnfinishedMessage(@Body RequestBody body);

        /**
         * admin获取申请结案
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminConcludeMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminConcludeMessage(@Body RequestBody body);

        /**
         * admin获取圈阅
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminClassIcMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminClassIcMessage(@Body RequestBody body);

        /**
         * 获取区级中心数据
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminOriginalMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminOriginalMessage(@Body RequestBody body);

        /**
         * admin获取已结案
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getAdminFinishedMessage")
        Observable<BaseListBean<YglzNewestBean>> getAdminFinishedMessage(@Body RequestBody body);

        /**
         * 获取列表数量
         *
         * @return
         */
        @POST("api/system/messageOpreation/getListQuantity")
        Observable<BaseBean<CountBean>> getListQuantity();

        /**
         * agmin中进行搜索
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/getfilterAdminAfterMessage")
        Observable<BaseListBean<YglzNewestBean>> getfilterAdminAfterMessage(@Body RequestBody body);

        /**
         * 上传申请二级页面
         *
         * @param body
         * @return
         */
        @POST("api/system/detailPage/getApplyMessageInfo")
        Observable<BaseBean<MessageDetai>> getApplyMessageInfo(@Body RequestBody body);

        /**
         * 上传申请二级页面
         *
         * @param body
         * @return
         */
        @POST("api/system/cptMessage/getApplayMessageDetail")
        Observable<BaseBean<MessageDetailBean>> getMyMessageDetail(@Body RequestBody body);

        /**
         * 获取忽略理由
         *
         * @return
         */
        @POST("api/system/dictionary/getIgnoreReason")
        Observable<BaseListBean<Reason>> getIgnoreReason();

        /**
         * 获取状态
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/getMessageCommentStatus")
        Observable<BaseBean<MessageDetailBean>> getMessageCommentStatus(@Body RequestBody body);

        /**
         * 部门查询
         *
         * @param body
         * @return
         */
        @POST("/api/system/dictionary/getDepartmentDepId")
        Observable<BaseListBean<DeptBean>> getDepartmentListForKey(@Body RequestBody body);

        /**
         * 获取原始留言
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/getOriginalMessage")
        Observable<BaseBean<MessageDetailBean>> getOriginalMessage(@Body RequestBody body);

        /**
         * 获取部门评分标签
         *
         * @param body
         * @return
         */
        @POST("api/system/messageOpreation/getDepScoreTag")
        Observable<BaseBean<ScoreDeptBean>> getDepScoreTag(@Body RequestBody body);

        /**
         * 获取所有城市列表
         *
         * @return
         */
        @POST("api/system/region/getAllCityAndProvinceList")
        Observable<BaseListBean<SunCityBean>> getAllCityList();

        /**
         * 获取县区列表
         *
         * @param cityCode
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/region/getCountyListByCity")
        Observable<BaseListBean<SunCityBean>> getCountyListByCity(@Field("cityCode") String cityCode);

        /**
         * 获取乡镇街道列表
         *
         * @param countyCode
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/region/getTownListByCountry")
        Observable<BaseListBean<SunCityBean>> getTownListByCountry(@Field("countyCode") String countyCode);

        /**
         * 获取我的个人信息
         *
         * @param userId
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/user/getUserInfo")
        Observable<BaseBean<User>> getMyInfo(@Field("id") String userId);

        /**
         * admin页面筛选留言
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/filterMessager")
        Observable<BaseListBean<YglzNewestBean>> filterMessager(@Body RequestBody body);

        /**
         * admin页面获取原始留言
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/filterOriginalMessager")
        Observable<BaseListBean<YglzNewestBean>> filterOriginalMessager(@Body RequestBody body);

        /**
         * admin页面获取圈阅件
         *
         * @param body
         * @return
         */
        @POST("api/system/moveWork/filterClassIcMessage")
        Observable<BaseListBean<YglzNewestBean>> filterClassIcMessage(@Body RequestBody body);

        /**
         * admin页面筛选待处理留言
         *
         * @param body
         * @return
         */
        @POST("api/system/adminMessage/filterPendingMessager")
        Observable<BaseListBean<YglzNewestBean>> filterPendingMessager(@Body RequestBody body);

        /**
         * 获取评分类型
         *
         * @return
         */
        @POST("api/system/cptScoreTag/getScoreTypeList")
        Observable<BaseBean<ScoreBean>> getScoreTypeList();


        /**
         * 获取视频数据
         *
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/cptMessage/getVideoMessageList")
        Observable<BaseListBean<YglzNewestBean>> getVideoMessageList(@Field("pageNum") int num, @Field("pageSize") int size);

        /**
         * 获取留言详情页数据
         *
         * @return
         */
        @POST("api/system/detailPage/getMessageInfo")
        Observable<BaseBean<MessageDetai>> getMessageInfo(@Body RequestBody body);

        /**
         * 获取留言详情页所有评论
         *
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/cptMessage/getAllCommentList")
        Observable<BaseListBean<CommentBean>> getAllCommentList(@Field("pageNum") int num, @Field("pageSize") int size, @Field("msgId") String msgId);

        /**
         * 获取登录用户是否有登录设置
         *
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/user/getUserSet")
        Observable<BaseBean<SetBean>> getUserSet(@Field("userId") String userId);

        /**
         * 保存登录设置
         *
         * @return
         */
        @FormUrlEncoded
        @POST("api/system/user/updateUserInfo")
        Observable<BaseBean<SetBean>> upUser(@Field("id") int id, @Field("userName") String userName,
                                             @Field("email") String email, @Field("address") String address,
                                             @Field("mobilePhone") String mobilePhone);
    }
}
