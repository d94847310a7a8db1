/*
 * Collects int codes that callers pass as activity request or result codes and compare by value.
 * The values are not unique: 1 is shared by LOGIN_IN and the three reward codes, 7 by
 * REQUEST_TOPIC and EDIT_USER_INFO, and 9 by REQUEST_HOMEPAGE_SLIDE_DOWN and BIND_MOBILE. Two
 * codes with one value cannot be told apart by the number alone.
 */
package com.project.common.config;

/**
 * Every value here lies between 1 and 18890, which keeps them within the lower 16 bits that
 * FragmentActivity allows for request codes.
 */
public class ActivityRequestCode {
    /**
     * 跳转到登录页面
     **/
    public static final int LOGIN_IN = 1;
    /**
     * 跳转到注册页面
     **/
    public static final int REGISTER_SUCESS = 7008;

    /**
     * 意见回复
     **/
    public static final int LOGIN_OT = 200;
    /**
     * 录音回传
     **/
    public static final int AUDIO_BACK_CODE = 2;
    /**
     * 视频点播返回语音发布页面Code
     **/
    public static final int VIDEO_BACK_VOICE_CODE = 2020;
    /**
     * 头条稿件页面
     **/
    public static final int REQUEST_TOPIC = 7;
    /**
     * 跳转到主页面 上滑动
     **/
    public static final int REQUEST_HOMEPAGE_SLIDE_UP = 8;
    /**
     * 跳转到主页面 下滑动
     **/
    public static final int REQUEST_HOMEPAGE_SLIDE_DOWN = 9;
    /**
     * 订阅点赞
     **/
    public static final int SUBSCRIBE_DETIAL = 3;
    /**
     * 优惠劵的选中状态
     **/
    public static final int RED_PACKET_STATUS = 18706;
    /**
     * 订阅新闻详情点赞
     **/
    public static final int SUBSCRIBE_NEWS_DETAIL = 4;
    /**
     * 将新添加的订阅添加到集合中去
     **/
    public static final int SUBSCRIBE_NEWS_ADD = 22;

    /**
     * 订阅列表
     **/
    public static final int SUBSCRIBE_LIST = 13;
    /**
     * 悬浮球被点击
     **/
    public static final int REQUEST_REWARD_TO_JOURNALISTCENTER = 1;
    /**
     * 红包
     **/
    public static final int REQUEST_REWARD_TO_SUBSCRIBE = 1;
    /**
     * 悬浮求
     **/
    public static final int RESULT_REWARD_TO_JOURNALISTCENTER = 1;
    /**
     * 待订阅内容刷新界面
     **/
    public static final int ADD_SUBSCRIBE_LOGIN_IN = 15;
    /**
     * 推荐订阅内容
     **/
    public static final int SUGGEST_SUBSCRIBE_ITEM = 21;
    /**
     * 请求只查询未读
     **/
    public static final int REQUEST_UNREAD_INDEX = 255;
    /**
     * 请求未读总数
     **/
    public static final int REQUEST_UNREAD_INFO = 254;
    /**
     * 新闻事件刷新
     **/
    public static final int LAUNCH_EVENT_CODE = 1001;
    /**
     * 信息补充跳转
     **/
    public static final int INFORMATION_SUBMIT_CODE = 1009;
    /**
     * 启动页
     **/
    public static final int LAUNCH_REQUEST_CODE = 1002;
    /**
     * 检查更新安装APK
     **/
    public static final int INSTALL_APK_CODE = 1003;
    /**
     * 安全检查补登信息
     **/
    public static final int LAUNCH_INFORMATION = 18627;
    /**
     * BIND_PHONE uses 18626, one below LAUNCH_INFORMATION, so a new code in this range must avoid
     * both.
     */
    public static final int BIND_PHONE = 18626;
    /**
     * 设置字体文本
     */
    public static final int SET_FONT_SIZE = 18529;
    /**
     * 意见反馈拍照
     **/
    /*拍照申请授权*/
    public static final int RECORDER_CODE = 9999;

    /**
     * 选择服务类型
     **/
    public final static int SELECT_COMMUNITY = 18619;
    /**
     * SELECT_COMPANY (18620) follows SELECT_COMMUNITY (18619), and SELECT_LOCATION takes 18630.
     */
    public final static int SELECT_COMPANY = 18620;
    /**
     * 选择地址
     **/
    public final static int SELECT_LOCATION = 18630;
    /**
     * 33 is not used by any other code here.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 33;
    /**
     * 6897 continues the 6890 to 6896 run used by WECHAT_LOGIN_CODE and the SKIP_*_CHANNEL codes.
     */
    public static final int REFRESH_LIFE_CIRCLE = 6897;
    /**
     * Sits in the 9000s alongside RECORDER_CODE at 9999.
     */
    public static final int JUMP_KNOW_SHARE = 9000;

    /*选择照片*/
    public static final int SELETE_IMAGE = 18521;

    /**
     * 登录成功跳转
     **/
    public static final int LOGIN_SUCCESS = 8888;

    /**
     * 主页微信跳转
     **/
    public static final int WECHAT_LOGIN_CODE = 6890;
    /**
     * 易过滤跳转盲选
     * **/
    public static final int SKIP_BLINDDATA_CHANNEL = 6891;
    /**
     * 易过滤订阅频道跳转
     * **/
    public static final int SKIP_SUBSCRIBE_CHANNEL = 6892;
    /**
     * 易过滤订阅志愿者跳转
     * **/
    public static final int SKIP_VOLUNTEER_CHANNEL = 6893;
    /**
     * 易过滤订阅语音跳转
     * **/
    public static final int SKIP_VOICE_CHANNEL = 6894;
    /**
     * 易过滤订阅智库跳转
     * **/
    public static final int SKIP_THINKTANK_CHANNEL = 6895;
    /**
     * 易过滤订阅生活圈跳转
     * **/
    public static final int SKIP_LIFE_CHANNEL = 6896;
    /**
     * 登录上传用户手机号
     */
    public static final int BIND_MOBILE = 9;
    /**
     * 修改用户信息解绑手机号
     */
    public static final int EDIT_USER_INFO = 7;
    /*扫描result*/
    public static final int SCAN_RESULT = 7015;
    /**
     * 18890 stands apart from the 18521 to 18706 group of five-digit codes.
     */
    public static final int APPLY_AUTHENTICATION_STATUS = 18890;

    /**
     * 6 is not used elsewhere in this class, unlike 7 and 9.
     */
    public static final int CITY_LOCATION = 6;
    /**
     * REQUEST_IMAGE 7016 follows SCAN_RESULT 7015, while 7008 and 7009 are taken by
     * REGISTER_SUCESS and REGISTER_SUN.
     */
    public static final int REQUEST_IMAGE = 7016;
    /**
     * 注销后跳转启动器
     **/
    public static final int REGISTER_SUN = 7009;
    /**
     * 清空隐私数据
     **/
    public static final int CLEAR_PRIVACY = 3556;
}
