/*
 * Holds the app's server addresses: base addresses for online and test servers, a long list of
 * relative endpoint paths, and a lazily created shared instance whose mutable base fields are
 * joined to literal paths by its getters. Getters read SERVER_URL or SERVER_URL_MICROS each time
 * they are called, so reassigning a base field redirects them at once. The static help-page
 * constants are different: they are built once, during class initialization, from the shared
 * instance's SERVER_FONT_URL, and keep that value. isOwnHost checks whether an address's host is
 * the web root's host or the SERVER_URL host. Plain concatenation adds no separator, so each
 * result depends on whether the base ends in a slash and whether the path starts with one.
 */
package com.project.common.http.util;

import android.net.Uri;

/**
 * The class has no explicit constructor, so the implicit public one exists; new URLUtil() yields
 * an instance whose base fields are separate from the one getInstance shares.
 */
public class URLUtil {

    /**
     * Host root of the online micro-service server, ending in a slash so paths without a leading
     * slash can be appended directly; no field initializer in this class reads it.
     */
    public static final String SERVER_URL_ONLINE_MICROS = "https://api.newsapp.example/"; //线上地址

    /**
     * Same shape as the online micro-service root, so swapping one for the other changes only the
     * host.
     */
    public static final String SERVER_URL_TEST_MICROS = "https://api-test.newsapp.example/";  //测试地址

    /**
     * Shared instance set by getInstance; it is public and non-final, so any code can replace it,
     * and getInstance builds a new one only when it finds null here.
     */
    public static URLUtil urlUtil;

    /**
     * Host root plus a fixed folder prefix, ending in a slash; it is the initial value of
     * SERVER_URL, so every getter built on SERVER_URL targets this server until that field is
     * reassigned.
     */
    public static final String SERVER_URL_ONLINE = "https://api.newsapp.example/oldapi/qlwb/"; //线上地址

    /**
     * Uses the same folder prefix as the online base, so switching SERVER_URL between the two
     * changes only the host part of every result.
     */
    public static final String SERVER_URL_TEST = "https://api-test.newsapp.example/oldapi/qlwb/"; //预发布服务器

    /**
     * Static and non-final; the instance field SERVER_FONT_URL starts with the same text but
     * repeats the literal instead of reading this field, so editing this one does not change it.
     */
    public static String SERVER_FONT_URL_ONLINE = "https://www.newsapp.example/"; //前端服务器
    /**
     * Test counterpart of the web root above; nothing in this class copies it into
     * SERVER_FONT_URL.
     */
    public static String SERVER_FONT_URL_TEST = "https://www-test.newsapp.example/"; //预发布服务器

    /**
     * Web root read by isOwnHost on every call and by the help-page constants once at class
     * initialization; reassigning it later changes isOwnHost but leaves those constants as they
     * were.
     */
    public String SERVER_FONT_URL = "https://www.newsapp.example/";

    /**
     * Copied from SERVER_URL_ONLINE when the instance is built; getters re-read it on every call.
     * Instance initializers run in textual order, so the private fields further down that start
     * from it see this online value.
     */
    public String SERVER_URL = SERVER_URL_ONLINE;

    /**
     * Prefix for the micro-service getters such as getTEXT_NEWS and getCONTENT_LIST; this class
     * assigns it only in this initializer, so each of those getters returns whatever base other
     * code has stored here before the call.
     */
    public String SERVER_URL_MICROS = "";

    /**
     * Returned unchanged by getSERVER_URL_ZONGLAN; the test address for the same service sits in
     * SERVER_URL_ZONGLAN_TEST, and neither field is assigned into the other here.
     */
    public String SERVER_URL_ZONGLAN  = "https://service.newsapp.example/";  //线上

    /**
     * isOwnHost goes through this getter, so the host it accepts follows whatever SERVER_URL holds
     * at the moment of the check.
     */
    public String getSERVER_URL() {
        return SERVER_URL;
    }

    /**
     * Returns the micro-service base as currently stored, not SERVER_URL_ONLINE_MICROS; the two
     * differ unless some code has copied that constant in.
     */
    public String getSERVER_URL_MICROS() {
        return SERVER_URL_MICROS;
    }

    /**
     * Calling a static method first runs class initialization, and the help-page constants call
     * this method during it, so the shared instance already exists before an outside caller's null
     * check runs; a fresh one is built later only if urlUtil has been set to null.
     */
    public static URLUtil getInstance() {
        if (urlUtil == null)
            urlUtil = new URLUtil();
        return urlUtil;
    }


    /**
     * Reads only the online field SERVER_URL_ZONGLAN; SERVER_URL_ZONGLAN_TEST is reached only by
     * reading that field directly.
     */
    public String getSERVER_URL_ZONGLAN() {
        return SERVER_URL_ZONGLAN;
    }

    /** Whether the address is on the app's own web or API host, the only ones given the reader's login. */
    public boolean isOwnHost(String url) {
        // getHost returns null when the parsed address has no authority, such as a relative path
        // or an empty link; the null check makes such input false instead of failing in
        // equalsIgnoreCase.
        String host = Uri.parse(url).getHost();
        // Only the host is compared, case-insensitively and exactly: scheme, port and path are
        // ignored, so http and https on the same host both pass, a host in capitals passes, and a
        // longer host that merely ends with the web root's host does not. Both bases are parsed on
        // each call, so reassigning SERVER_FONT_URL or SERVER_URL changes the answer at once.
        return host != null && (host.equalsIgnoreCase(Uri.parse(SERVER_FONT_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(getSERVER_URL()).getHost()));
    }

    /***************************统一设置静态界面地址******************************/

    //我的等级信息
    public static final String GRADLE_HELP =getInstance().SERVER_FONT_URL+"protocol/grade_help.html";

    //我的积分信息
    public static final String SCORE_HELP =getInstance().SERVER_FONT_URL+"protocol/score_help.html";

    //每日签到说明
    public static final String SIGN_HELP =getInstance().SERVER_FONT_URL+"protocol/sign_help.html"; //每日签到说明

    /**
     * Built once from SERVER_URL at construction; getPAPER_NEWSPAPER_INSTRUCTION joins the same
     * path to the current SERVER_URL on each call, so the two differ once SERVER_URL is
     * reassigned.
     */
    private String PAPER_NEWSPAPER_INSTRUCTION = SERVER_URL + "qlydcredits/annual_report.html"; //报纸更多的说明

    /**
     * Fixed at construction on the SERVER_URL base, whereas getNEWSPAGER_DETAIL joins the same
     * path to SERVER_URL_MICROS, so this field and that getter use different bases.
     */
    private String NEWSPAGER_DETAIL = SERVER_URL + "gateway/newspaper/getNewsContentInfo_ext.do"; //新闻公告详情

    //用户美食协议
    public String FOOD_COUPON = "";
    public String FOOD_TICKET = "";

    /********************************************微服务******需要单独修改地址 start*******************************************/

    public static final String BIGSHOT_LIST = "/gateway/intellgence/bigshot/list";

    /**
     * Paths in this class come both with and without a leading slash, as this one shows; joining
     * any of them to a base that ends in a slash needs care at the joint, because concatenation
     * adds or removes nothing.
     */
    public static final String BIGSHOT_TAB = "/gateway/intellgence/bigshot/label";

    public static final String NEWS_IMPORT = "/gateway/news/getImportantNewsList.do";



    //资讯信息文本信息
    public static final String TEXT_NEWS = "gateway/news/commennews_content.do";

    /**
     * Joins the current SERVER_URL_MICROS to its own copy of the TEXT_NEWS text rather than to the
     * constant, so editing the constant leaves this result unchanged; with the micro base set to
     * SERVER_URL_ONLINE_MICROS the result is that root followed directly by the gateway news path.
     */
    public String getTEXT_NEWS() {
        return SERVER_URL_MICROS + "gateway/news/commennews_content.do";
    }

    //资讯信息图片信息
    public static final String IMAGE_NEWS = "gateway/news/imgnews_content.do";

    /**
     * Same pattern as getTEXT_NEWS: the micro-service base at call time plus a literal equal to
     * IMAGE_NEWS, not a reference to it.
     */
    public String getIMAGE_NEWS() {
        return SERVER_URL_MICROS + "gateway/news/imgnews_content.do";
    }

    /**
     * Has no folder part, so it resolves directly under whichever base a caller appends it to; no
     * getter in this class uses it.
     */
    public static final String AIREPORTER = "getAIReporter.do";

    public static final String AITALK = "getAITalk.do";
    //前端信息获取接口
    public static final String YGLZ_getAllUserScoreNameList = "/api/system/cptScoreTag/getAllUserScoreNameList";

    /**
     * The YGLZ paths share an api/system prefix; some carry a leading slash and some do not, so
     * they need the same joining care as the gateway paths.
     */
    public static final String YGLZ_publishVideo = "/api/system/appWechat/publishVideo";

    public static final String YGLZ_addUserScore = "/api/system/cptScoreTag/addUserScore";

    public static final String YGLZ_getMyMessageList = "api/system/cptMessage/getMyMessageList"; //获取我的管理信息列表

    public static final String YGLZ_getAllMessageList = "api/system/cptMessage/getAllMessageList"; //获取全部管理信息列表

    public static final String YGLZ_getCountyListByCity = "api/system/region/getCountyListByCity"; //查询选中区县

    public static final String YGLZ_getAllCityList  = "api/system/region/getAllCityList";//查询选中市区

    public static final String YGLZ_getNewestMessageList = "api/system/homePage/getNewestMessageList";//获取最新消息列表

    public static final String YGLZ_wechatPublishMessage = "/api/system/appWechat/wechatPublishMessage";//微信公众号发布消息

    public static final String YGLZ_getMyMessageDetail = "/api/system/cptMessage/getMyMessageDetail";

    public static final String YGLZ_getMessageList = "api/system/homePage/getMessageList";//获取消息列表

    public static final String YGLZ_getMessageDetail = "api/system/cptMessage/getMessageDetail";//获取消息详情

    public static final String YGLZ_getDataCollect = "api/system/acceptStatic/getDataCollect";//获取数据统计

    public static final String YGLZ_publishPicture = "/api/system/appWechat/publishPicture";

    public static final String YGLZ_getMessageTypeList = "/api/system/dictionary/getMessageTypeList";

    /********************************************business*******************以上是微服务 end*************************************/




    /**
     * 获取在线的bigshot大咖主页
     */
    public static final String GET_BIG_SHOT = "gateway/intellgence/bigshot/total";

    /**
     * 影片广告
     */
    public static final String VIDEO_ADVERT_LIST = "gateway/procamara/advert/list";

    /**
     * 前端判断是否以获取红包权限
     */
    public static final String CHECK_USER_RED_RIGHT = "moneyPackage/ifHasGrap.do";

    /**
     * 抢红包
     */
    public static final String GRAB_RED_PACKET = "moneyPackage/grabPackage.do";

    /**
     * 红包页帮助
     */
    public static final String RED_PACKET_HEADER_INFO = "moneyPackage/getUserRedEnvelopeInfo.do";

    /**
     * 活动红包详情
     */
    public static final String RED_PACKET_INFO = "moneyPackage/getMoneyPackageInfo.do";

    /**
     * 活动红包抢红包列表
     */
    public static final String RED_PACKET_GRAB_MONEY = "moneyPackage/listGrabMoneyPackage.do";
    /**
     * 是否第一次拆红包
     */
    public static final String IF_FIREST_DRAW_WITH = "ifFirstWithDraw.do";
    /**
     * 查询签到红包提现是否过期
     */
    public static final String CHECK_TEMP_GRAB_CHANCE = "checkTempGrabChance.do";
    /**
     * 开始临时提现
     */
    public static final String START_TEMP_DRAW = "startTempDraw.do";
    /**
     * 临时提现列表
     */
    public static final String LIST_TEMP_GRAB_HIS = "listTempGrabHis.do";

    /**
     * 点击新手任务接口
     */
    public static final String CLICK_NEW_TASK = "gateway/user/v1/updateNewTask";

    /**
     * 是否显示新手任务
     */
    public static final String SHOW_NEW_TASK = "gateway/user/v1/ifNewTask";


    /******************************* 广告 Start*******************************/

    public static final String GET_NEW_BANNER_LIST = "gateway/advert/v1/getNewBannerList";

    /**
     * This and GET_NEW_BANNER_LIST name different banner endpoints; no getter here reads either,
     * so the choice between them rests with the code that builds the request.
     */
    public static final String GET_NEW_BANNER_LIST_NEW = "gateway/news/getnewbannerlist.do";


    public static final String BSP_AD_CLICK = "adPositionClick.do"; //点击广告位后台获取图片广告

    public static final String AD_INFO = "gateway/advert/v1/getOpenappimgInfo"; //启动页广告

    public static final String HOME_getHomeFloatAdvert = "gateway/advert/v1/getHomeFloatAdvert";  //获取悬浮广告



    /******************************* 广告 End ********************************/



    /******************************* 上传token start ********************************/

    public static final String QINU_TOKEN = "oldeditor/getQiniuUptoken.do";

    /**
     * getQINU_TOKEN_V8 does not append this constant; see that method for the address it returns.
     */
    public static final String QINU_TOKEN_V8 = "getQiniuUptokenEight.do";


    /**
     * Rebuilt from the current SERVER_URL on every call, unlike the private
     * PAPER_NEWSPAPER_INSTRUCTION snapshot taken at construction.
     */
    public String getPAPER_NEWSPAPER_INSTRUCTION() {
        return SERVER_URL + "qlydcredits/annual_report.html";
    }

    /************************************************登录注册验证模块**********************************************/

    //获取验证码
    public static final String VERIFICATION_CODE = "getVertifyCodeSms.do";

    /**
     * With SERVER_URL still at SERVER_URL_ONLINE, the result is that base, which ends in a slash,
     * immediately followed by getVertifyCodeSms.do; after SERVER_URL is set to SERVER_URL_TEST
     * only the host part of the result changes.
     */
    public String getVERIFICATION_CODE() {
        return SERVER_URL + "getVertifyCodeSms.do";
    }

    //用户通过手机注册
    public static final String USER_REGISTER = "user_regist.do";

    /**
     * Joins the current SERVER_URL to a literal equal to USER_REGISTER; the constant itself is not
     * read.
     */
    public String getUSER_REGISTER() {
        return SERVER_URL + "user_regist.do";
    }

    //用户忘记密码
    public static final String USER_FORGETPWD = "user_restpwd.do";

    /**
     * Same pattern: the current SERVER_URL plus a literal matching USER_FORGETPWD.
     */
    public String getUSER_FORGETPWD() {
        return SERVER_URL + "user_restpwd.do";
    }


    /*************************************************资讯模块*************************************************/

    //首页获取新闻栏目
    public static final String CITY_CHANNEL = "city_channelinfo.do";

    /**
     * SERVER_URL plus a literal equal to CITY_CHANNEL; CITY_LIST names a separate file in the same
     * style.
     */
    public String getCITY_CHANNEL() {
        return SERVER_URL + "city_channelinfo.do";
    }

    //首页个人自订制通道信息
    public static final String USER_CHANNEL = "user_channel.do";

    /**
     * Built on SERVER_URL at call time with a literal equal to USER_CHANNEL.
     */
    public String getUSER_CHANNEL() {
        return SERVER_URL + "user_channel.do";
    }

    //首页修改自订制通道信息
    public static final String EDIT_USER_CHANNEL = "modify_user_channel.do";

    /**
     * Built on SERVER_URL at call time with a literal equal to EDIT_USER_CHANNEL.
     */
    public String getEDIT_USER_CHANNEL() {
        return SERVER_URL + "modify_user_channel.do";
    }

    //首页通过通道id获取新闻
    public static final String CONTENT_LIST = "channel_contentlist.do";

    /**
     * Unlike the constant CONTENT_LIST, which is a bare file name, this getter adds the
     * gateway/news folder and uses the micro-service base; CONTENT_LIST_CHANNEL holds the same
     * folder-qualified path.
     */
    public String getCONTENT_LIST() {
        return SERVER_URL_MICROS + "gateway/news/channel_contentlist.do";
    }

    //查看全部栏目
    public static final String CONTENT_ALL = "channel_list.do";

    /**
     * SERVER_URL plus a literal equal to CONTENT_ALL, recomputed per call.
     */
    public String getCONTENT_ALL() {
        return SERVER_URL + "channel_list.do";
    }

    //关键词搜索
    public static final String SEARCH_KEYWORDS = "search_news_plus.do";

    /**
     * SERVER_URL plus a literal equal to SEARCH_KEYWORDS, recomputed per call.
     */
    public String getSEARCH_KEYWORDS() {
        return SERVER_URL + "search_news_plus.do";
    }





    /*************************************************订阅模块***************************************************/



    //获取我的订阅资讯
    public static final String SUBSCRIBE_PERSON = "getmyordersubchannel.do";

    /**
     * SERVER_URL plus a literal equal to SUBSCRIBE_PERSON.
     */
    public String getSUBSCRIBE_PERSON() {
        return SERVER_URL + "getmyordersubchannel.do";
    }

    //获取订阅信息大分类
    public static final String SUBSCRIBE_TYPE = "gateway/subchannel/all_subchannelinfo.do";

    /**
     * Uses the micro-service base, not SERVER_URL, with the same gateway path held in
     * SUBSCRIBE_TYPE.
     */
    public String getSUBSCRIBE_TYPE() {
        return SERVER_URL_MICROS + "gateway/subchannel/all_subchannelinfo.do";
    }

    //订阅
    public static final String SUBSCRIBE_ORDER = "opmysubchannel.do";

    /**
     * SERVER_URL plus a literal equal to SUBSCRIBE_ORDER.
     */
    public String getSUBSCRIBE_ORDER() {
        return SERVER_URL + "opmysubchannel.do";
    }

    //获取订阅详情
    public static final String GETSUBSCHANNEL_BASE = "getsubchannelbase.do";

    /**
     * SERVER_URL plus a literal equal to GETSUBSCHANNEL_BASE.
     */
    public String getGETSUBSCHANNEL_BASE() {
        return SERVER_URL + "getsubchannelbase.do";
    }

    //联想订阅词
    public static final String SUGGEST_SUBSCRIBE_LIST = "channellist_extend.do";

    /**
     * SERVER_URL plus a literal equal to SUGGEST_SUBSCRIBE_LIST.
     */
    public String getSUGGEST_SUBSCRIBE_LIST() {
        return SERVER_URL + "channellist_extend.do";
    }

    //进入订阅详情查看更多联想订阅信息

    public static final String RECOMMAND_SUGGEST_SUBSCRIBE_LIST = "getRecommendSubChannelList.do";

    /**
     * SERVER_URL plus a literal equal to RECOMMAND_SUGGEST_SUBSCRIBE_LIST.
     */
    public String getRECOMMAND_SUGGEST_SUBSCRIBE_LIST() {
        return SERVER_URL + "getRecommendSubChannelList.do";
    }





    /*******************************************商城模块******************************************/



    //商城取消订单再次确认
    public static final String GOODS_ORDER_DETAIL = "my_productorderinfo_ext.do";

    /**
     * SERVER_URL plus a literal equal to GOODS_ORDER_DETAIL.
     */
    public String getGOODS_ORDER_DETAIL() {
        return SERVER_URL + "my_productorderinfo_ext.do";
    }

    //生活商城订单列表
    public static final String ORDER_LIST = "my_productorderlist58.do";

    /**
     * SERVER_URL plus a literal equal to ORDER_LIST.
     */
    public String getORDER_LIST() {
        return SERVER_URL + "my_productorderlist58.do";
    }



    /**************************************************个人模块*****************************************************/

    /**
     * 获取我的收藏
     */
    public static final String MY_NEWS_FAVOR = "my_news_collect_v2.do";

    /**
     * Returns SERVER_URL plus its own literal, which lacks the _v2 suffix present in
     * MY_NEWS_FAVOR, so code using the constant and code using this getter reach different paths.
     */
    public String getMY_NEWS_FAVOR() {
        return SERVER_URL + "my_news_collect.do";
    }

    /**
     * 个人详情界面个人信息
     */
    public static final String USER_INFO = "user_info.do";

    /**
     * SERVER_URL plus a literal equal to USER_INFO; GET_USER_INFO is a separate gateway path.
     */
    public String getUSER_INFO() {
        return SERVER_URL + "user_info.do";
    }


    /*****************************************电子报模块**************************************************/

    //电子报搜索
    public static final String NEWSPAGER_SEARCH = "gateway/newspaper/newspapersearch_start.do";

    /**
     * Micro-service base plus the same path held in NEWSPAGER_SEARCH.
     */
    public String getNEWSPAGER_SEARCH() {
        return SERVER_URL_MICROS + "gateway/newspaper/newspapersearch_start.do";
    }

    //电子报版面名称
    public static final String NEWSPAGER_FACE_NAME = "/gateway/newspaper/getnewspaperpagenolist.do";

    /**
     * This literal keeps the leading slash of NEWSPAGER_FACE_NAME, so whether the joint has one
     * slash or two depends on how SERVER_URL_MICROS ends.
     */
    public String getNEWSPAGER_FACE_NAME() {
        return SERVER_URL_MICROS + "/gateway/newspaper/getnewspaperpagenolist.do";
    }

    //电子报普通搜索
    public static final String NEWSPAGER_SEARCH_INDEX = "gateway/newspaper/newspapersearch_index.do";

    /**
     * Micro-service base plus the same path held in NEWSPAGER_SEARCH_INDEX.
     */
    public String getNEWSPAGER_SEARCH_INDEX() {
        return SERVER_URL_MICROS + "gateway/newspaper/newspapersearch_index.do";
    }

    //电子报公告内容详情
    public String getNEWSPAGER_DETAIL() {
        // Same path as the private NEWSPAGER_DETAIL field, but joined to SERVER_URL_MICROS at call
        // time rather than to SERVER_URL at construction.
        return SERVER_URL_MICROS + "gateway/newspaper/getNewsContentInfo_ext.do";
    }



    /**************************************************积分模块********************************************/

    //获取用户积分、等级
    public static final String USER_CREDITS = "gateway/user/v1/scoreLevalinfo";

    /**
     * Returns user_credits.do under SERVER_URL, a different path from the gateway path stored in
     * USER_CREDITS; the constant and the getter are not interchangeable.
     */
    public String getUSER_CREDITS() {
        return SERVER_URL + "user_credits.do";
    }

    public static final String CREDIT_MAIL_LOGIN = "gateway/creditMall/v1/getCreditMallUrl";

    /**
     * Returns a SERVER_URL file path, whereas CREDIT_MAIL_LOGIN holds a gateway path; the two lead
     * to different endpoints.
     */
    public String getCREDIT_MAIL_LOGIN() {
        return SERVER_URL + "qlydcreditmall_login.do";
    }

    //积分兑换
    public static final String USER_CREDIT_PARSE = "usercredit_parse.do";

    /**
     * SERVER_URL plus a literal equal to USER_CREDIT_PARSE.
     */
    public String getUSER_CREDIT_PARSE() {
        return SERVER_URL + "usercredit_parse.do";
    }

    //获取活动信息
    public static final String USER_CREDIT_MSG = "usercredit_msg.do";

    /**
     * SERVER_URL plus a literal equal to USER_CREDIT_MSG.
     */
    public String getUSER_CREDIT_MSG() {
        return SERVER_URL + "usercredit_msg.do";
    }

    /**************************************************文字轮播************************************************/


    //获取顶部广告内容
    public static final String LIFE_TOP_AD = "life_topad.do";

    /**
     * SERVER_URL plus a literal equal to LIFE_TOP_AD.
     */
    public String getLIFE_TOP_AD() {
        return SERVER_URL + "life_topad.do";
    }

    //用户零钱签到
    public static final String USER_SIGNIN = "gateway/user/v1/signin";

    /**
     * Returns the micro-service base plus the share-or-forward path, the same text as
     * SHAREORFORWARD, not the signin path held in USER_SIGNIN.
     */
    public String getUSER_SIGNIN() {
        return SERVER_URL_MICROS + "gateway/user/v1/shareOrForward";
    }

    //生活缴费/电子券销售商品列表
    public static final String LIFE_PRODUCTLIST = "life_productlist.do";

    /**
     * SERVER_URL plus a literal equal to LIFE_PRODUCTLIST.
     */
    public String getLIFE_PRODUCTLIST() {
        return SERVER_URL + "life_productlist.do";
    }

    //以县换省或者以省换省
    public static final String YDMALL_PRODUCTLISTMORRE = "ydmall_productlistmore.do";

    /**
     * SERVER_URL plus a literal equal to YDMALL_PRODUCTLISTMORRE.
     */
    public String getYDMALL_PRODUCTLISTMORRE() {
        return SERVER_URL + "ydmall_productlistmore.do";
    }

    //商品下单详情
    public static final String QLYDMALL_ORDER_PRODUCT = "qlydmall_order_product.do";

    /**
     * SERVER_URL plus a literal equal to QLYDMALL_ORDER_PRODUCT.
     */
    public String getQLYDMALL_ORDER_PRODUCT() {
        return SERVER_URL + "qlydmall_order_product.do";
    }


    /*********************************直播间*********************************************/

    //直播间话题信息
    public static final String LIVE_DETAIL_TOPIMG = "gateway/livingnews/live_detail_topimg.do";

    /**
     * Micro-service base plus the same folder-qualified path held in LIVE_DETAIL_TOPIMG.
     */
    public String getLIVE_DETAIL_TOPIMG() {
        return SERVER_URL_MICROS + "gateway/livingnews/live_detail_topimg.do";
    }

    //直播间聊天内容
    public static final String LIVE_CONTENTLIST = "gateway/livingnews/live_contentlist.do";

    /**
     * Uses SERVER_URL and only the file name, while LIVE_CONTENTLIST carries the
     * gateway/livingnews folder, so the constant and the getter name different addresses.
     */
    public String getLIVE_CONTENTLIST() {
        return SERVER_URL + "live_contentlist.do";
    }

    //直播间初始化聊天
    public static final String LIVE_CHAT_ROOM = "live_chat_room.do";

    /**
     * SERVER_URL plus a literal equal to LIVE_CHAT_ROOM; LIVE_CHAT_ROOM_V4 is a separate file.
     */
    public String getLIVE_CHAT_ROOM() {
        return SERVER_URL + "live_chat_room.do";
    }

    //直播间输入发表聊天
    public static final String LIVE_PUBLISH_CHAT = "gateway/livingnews/publish_chat.do";

    /**
     * Like getLIVE_CONTENTLIST, this drops the folder that LIVE_PUBLISH_CHAT carries and uses
     * SERVER_URL.
     */
    public String getLIVE_PUBLISH_CHAT() {
        return SERVER_URL + "publish_chat.do";
    }

    //直播间点赞
    public static final String LIVE_PRAISE = "gateway/livingnews/live_praise.do";

    /**
     * Micro-service base plus the same folder-qualified path held in LIVE_PRAISE.
     */
    public String getLIVE_PRAISE() {
        return SERVER_URL_MICROS + "gateway/livingnews/live_praise.do";
    }

    //以下方法为新直播间


    //获取直播间详情
    public static final String LIVE_VIDEO_INFO = "gateway/livingnews/getLiveVideoInfo.do";

    /**
     * Micro-service base plus the same path held in LIVE_VIDEO_INFO.
     */
    public String getLIVE_VIDEO_INFO() {
        return SERVER_URL_MICROS + "gateway/livingnews/getLiveVideoInfo.do";
    }

    //新直播间七牛上传
    public static final String LIVE_CREATE_QNLIVE = "createQNLive.do";
    /**
     * These live constants are bare file names with no getters in this class, so the caller picks
     * the base they are joined to.
     */
    public static final String LIVE_QINIUPREVIEW = "qiniuPreview.do";
    public static final String LIVE_LIST_SERVICE = "qiniuLiveList.do";
    public static final String LIVE_GET_QNPUSHURL = "getQNPushUrl.do";
    public static final String LIVE_CLOSEQNLIVE = "closeQNLive.do";


    /****************************************广告模块***********************************************/

    //获取首页Banner广告

    public static final String NEWS_LIST_BANNER = "getbannerlists.do";

    /**
     * SERVER_URL plus a literal equal to NEWS_LIST_BANNER.
     */
    public String getNEWS_LIST_BANNER() {
        return SERVER_URL + "getbannerlists.do";
    }


    //闪验
    public static final String FLASH_LOGIN = "gateway/auth/flash/login";

    public static final String USER_lOGOUT = "gateway/auth/qlydlogout";

    //通过微信登录
    public static final String LOGIN_BY_WEIXIN = "gateway/auth/wechat/login";

    // 手机号验证码登录
    public static final String LOGIN_BY_VERTIFY_CODE = "gateway/auth/sms/login";

    //获取验证码

    public static final String GET_VERTIFY_CODE_NEW = "gateway/auth/sms/v1/code";

    //每日签到
    public static final String SIGNDETAIL ="gateway/user/v1/signinDetail";

    //具体积分获取接口
    public static final String CREDITSINFO ="user_score_info.do";

    //多种方式加积分接口
    public static final String USER_ADDSCORE= "gateway/user/v1/userAddScore";

    //连续三天签到礼品领取
    public static final String CONTUNESIGNGIFT ="continue_sigin_gift.do";

    //连续三天签到礼品领取
    public static final String CONTUNESIGNGIFT_V8 ="three_sigin_gift.do";

    //首页顶部日历切换获取历史签到信息
    public static final String REVERT_SIGNINFO="revertSiginInfo.do";

    public static final String CREDITSCOMPLETEINFO ="gateway/user/v1/scoreTask";

    public static final String CREDITSNOTE ="gateway/user/v1/scoreDetail";

    public static final String GETTHINK_TANKINFO = "gateway/thinktank/getThinkTankInfo.do";

    //批量查询资讯点赞等信息
    public static final String BURIAL_STATISTICS = "getbehavioraction.do";



    /*****************************************活动模块***********************/

    //判断是否有活动在进行
    public static final String HAS_ACTIVITY_ING = "gateway/news/getActivityStatus.do";

    public static final String ACTIVITY_DETAIL = "active_info.do";


    //获取针推荐对最新的数据

    public static final String GET_HEADLINE_NEWS_LIS_V8 = "gateway/news/getheadlinenewslisttwo.do";

    //查看播放视频详情

    public static final String DETAIL_NEWS_V8 = "gateway/news/videonewsdetaillist.do";

    //获取搜索信息

    public static final String GET_SERACH_INFO_V8 = "getsearchinfo.do";

    //获取最多浏览文章

    public static final String GET_MOST_VIEW_ARTICLE_V8 = "getmostviewarticle.do";

/********************************************************活动模块***********************************/

    //获取活动文章详情
    public static final String GET_SUBJECTNEWS_CONTENT_V8 = "gateway/news/subjectnews_content_eight.do";

/********************************************************新新闻点赞 评论***********************************/

    public static final String NEWS_PARISE = "gateway/news/news_praise.do";

    /**
     * Micro-service base plus the same path held in NEWS_PARISE.
     */
    public String getNEWS_PARISE() {
        return SERVER_URL_MICROS + "gateway/news/news_praise.do";
    }

    //通过文章id获取评论列表

    public static final String NEWS_COMMENT_LIST = "gateway/newscomment/news_comment_list.do";

    public static final String GET_NEWS_COMMENT_LIST_ONLINE = "gateway/newscomment/LiveBulletChat.do";

    //评论一级评论（文章）

    public static final String ADD_NEWS_COMMENT_LV1 = "gateway/newscomment/news_comment_add_lev1.do";

    //评论二级评论（文章）

    public static final String ADD_NEWS_COMMENT_LV2 = "gateway/newscomment/news_comment_add_lev2.do";

    //删除 投诉评论

    public static final String COMMENT_DEL = "gateway/old/api/comment/newscomment_opt.do";

/********************************************************新新闻点赞 评论***********************************/

    public static final String GET_SUB_CHANNEL_NEWS_LIST = "gateway/subchannel/getSubChannelNewsList.do";

    /***************************************获取新闻专题查看更多数据*************************************/

    public static final String GET_SUBJECTNEWS_MORE = "gateway/news/getLabelNewsMoreForSub.do";


    /**********************************************常用服务卡片**************************************/
    //获取首页常用服务模块列表列表
    public static final String GET_SERVICE_CARD_LIST = "/gateway/news/getCardInfoList.do";

    //获取订阅页常用服务模块列表列表
    public static final String SUBSCRIBE_SERVICE_CARD = "gateway/user/sub/indexCard";

    /**********************************************用户注销**************************************/
    public static final String  DELETE_USER = "gateway/auth/withdraw";

    /**********************************************修改第三方绑定及信息**************************************/

    //用户信息管理
    public static final String IDENTITY = "/gateway/user/v1/identity";

    //绑定微信
    public static final String BIND_WEIXIN_MICROS = "gateway/user/v1/bindWechatWithUser";

    //绑定手机号
    public static final String BIND_PHONE= "gateway/user/v1/bindUserWithMobile";


    //解绑微信

    public static final String UNBIND_WEIXIN_MICROS = "gateway/user/v1/unbindWechatUser";

    //解绑手机号
    public static final String UNBIND_PHONE= "gateway/user/v1/unbindMobile";

    //根据图片获取爱心值列表
    public static final String GET_LOVE_IMG_LIST = "getLoveImgListByImg.do";

    //根据图片获取爱心记录列表
    public static final String GET_LOVE_INFO_LIST_BY_IMG = "getLoveInfoListByImg.do";

    //获取所有正在进行的爱心活动
    public static final String GET_QLYD_LOVE_INFO_LIST = "getQlydLoveInfoList.do";

    //获取单个个爱心活动详情
    public static final String GET_QLYD_LOVE_INFO = "getQlydLoveInfo.do";

    //爱心号码上传
    public static final String UPDATE_LOVE_SUM_BY_SEX = "updateLoveSumBySex.do";

    public static final String GET_NEWS_PAPER_CONFIG = "getNewsPaperConfig.do";

    //爱心专属接口
    public static final String GET_LOVE_TOPIC = "getLoveTopic.do";

    public static final String RELATIVE_NEWS = "relativeNew.do";

    public static final String WISDOM_COMMUNITY = "changeSmartCommunityStage.do";

    //智慧社区统计点击量
    public static final String WISDOM_COMMUNITY_COUNT = "sendClickSmartComInfo.do";

    // 爱心分享时 调接口 添加卡片跟爱心次数
    public static final String ADD_USER_LOVE_RECORD = "addUserLoveRecord.do";

    public static final String DEL_QLYD_LOVE_INFO = "delQlydLoveInfo.do";


    /*******************************国共平台获取新闻列表用到的接口******************************/
    /**
     * 获取所有栏目
     */
    public static final String COLUMN_TOP ="gateway/column/columnMenu.do";
    /**
     * 获取推荐栏目
     */
    public static final String GETALLSUBSCRIBES = "getAllRecommendSubChannelList.do";

    /**
     * 获取订阅分类栏目列表
     */
    public static final String CHANNEL_LIST = "gateway/column/channelList.do";

    /**
     * 根据频道id获取新闻数据
     */
    public static final String COLUMN_NEWS = "gateway/news/columnNews.do";

    /**
     * Bare file name; no getter here joins it to a base.
     */
    public static final String COLUMN_SUBSCRIBE ="userSubColumn.do";

    public static final String GET_USER_SUB_COLUMN_LIST = "getUserSubColumnList.do";



    /*******************************************旧平台及其他代码接口**************************/


    //    获取用户中心信息
    public static final String GET_USER_CENTER_INFO = "ClientUserMainPage.do";

    public static final String SAVE_DEVICE = "saveDevice.do";


    /**
     * Keeps a leading slash, unlike GET_SHARE_INFO below it, so the two need different handling at
     * the joint with a slash-ending base.
     */
    public static final String GET_USER_PORTRAIT_INFO = "/gateway/news/getPortrayalInfoRedirectUrl.do";

    public static final String GET_SHARE_INFO = "gateway/news/getShareLogoSummaryInfo.do";

    //  查询某个WiFi是否在线
    public static final String CHECK_WIFI = "client_mac_add.do";

    public static final String GET_QCCUPATION_DETAIL = "getOccupationDetail.do";

    public static final String ASK_INTELLIGENCE_LIST = "askIntelligenceList.do";

    public static final String NEW_WAITIME = "news_waitime.do";

    public static final String CLIENT_BURYING_POINT = "client_burying_point.do";


    //--------------------------------------新版接口------------------------------------


    public static final String CHANNEL_CHANGE_STATISTICS = "gateway/news/getChannelNewsStatisticInfo.do";

    /**
     * Holds the same text as CHANNEL_CHANGE_STATISTICS, so the two names resolve to one endpoint.
     */
    public static final String NEWS_STATISTICS_INFO = "gateway/news/getChannelNewsStatisticInfo.do";


    /* 时光服务 * start * */

//      问答服务首页
    public static final String QUESTION_HOT_LIST = "gateway/intellgence/question/hotlist";

//      获取邀请问答数量
    public static final String QUESTION_INVITE_NUM = "gateway/intellgence/question/InviteNum";

//      邀请问答
    public static final String INVITE_QUESTION_ANSWER = "gateway/intellgence/question/inviteAnswer";

//      采纳问题的回答
    public static final String ADOPTION_QUESTION_ANSWER= "gateway/intellgence/question/adoptionAnswer";

//      感兴趣或取消感兴趣
    public static final String QUESTION_INTEREST= "gateway/intellgence/question/interest";

    public static final String GET_QUESTION_SHOW_LIST = "gateway/intellgence/question/showlist";

//      时光列表
    public static final String GET_INTELLGENCE_LIST = "/gateway/intellgence/list";

    public static final String SEARCH_INTELLEGENCE_LIST = "gateway/intellgence/search";

//      获取关注列表
    public static final String GET_INTELLGENCE_ATLIST = "gateway/intellgence/atlist";

    public static final String GET_INTELLGENCE_MINE_LIST = "gateway/intellgence/minelist";

//      更新用户背景图
    public static final String UPDATE_BGIMG = "updateBgImg.do";

    public static final String TOPIC_SQUARE = "topicSquare.do";

//      话题列表
    public static final String TOPIC_LIST = "topicList.do";

//      选择话题
    public static final String CHOOSE_VIEWPOINT = "gateway/intellgence/topic/choose";

//      上传图片获取翻译信息
    public static final String SCAN_TRANSLATE = "/gateway/translate/makeShootTranslate";

//      选择话题
    public static final String GET_INTELLGENCE_TOPIC = "gateway/intellgence/topic/select";

    public static final String GET_INTEL_KIND_BY_ID = "gateway/intellgence/getIntelKindById";

    public static final String TOPIC_INTELLIGENCELIST_LIST= "gateway/intellgence/topicSquareList";

//      时刻资讯
    public static final String TOPIC_NEWS= "/gateway/intellgence/topic/news";

    public static final String TOPIC_CHANNEL= "/gateway/intellgence/topic/channel";

//      时光搜索列表
    public static final String SEARCH_CONTENT_PLUS = "gateway/search/home";

     /**
      * Read in the same form by getINVITE_FRIENDDS_LIST, which joins a matching literal to
      * SERVER_URL.
      */
     public static final String INVITE_FRIENDDS_LIST = "my_invitefriend_list.do";

    /* 时光服务 * end * */


    //--------------------------------------旧版接口------------------------------------

    public static final String VOLUNTEER_DICTIONARY = "getDictionaryInfoListByType.do";
    /**
     * The volunteer paths here are bare file names with no getters, so each caller supplies the
     * base.
     */
    public static final String VOLUNTEER_MAIN_INFO = "getVolunteerInfo.do";               //我的志愿信息
    public static final String VOLUNTEER_RANK_LIST = "getVolunteerSortListByType.do";     //志愿排名榜
    public static final String VOLUNTEER_SIGN_RECORD_LIST = "getVolunteerSignRecordList.do";     //签到记录
    public static final String CHECK_VOLUNTEER = "checkVolunteerFlag.do";   //查询该用户是否可以签到
    public static final String VOLUNTEER_TOTAL_COUNT = "getVolunteerTotalCount.do";   //查询该用户可以签到天数


    public static final String SAVE_USER_TAGS =
        "save_usertaginfo.do";

    /**
     * SERVER_URL plus a literal equal to SAVE_USER_TAGS.
     */
    public  String getSAVE_USER_TAGS() {
        return SERVER_URL + "save_usertaginfo.do";
    }

    //解绑QQ或者微信
    public static final String USER_UNBIND_THIRD =
        "userunbindthird.do";

    public static final String USER_MODIFY_PWD =
        "usermodifypwd.do";

    public static final String APP_UPDATE =
        "appupdate.do";

    /**
     * SERVER_URL plus a literal equal to APP_UPDATE.
     */
    public  String getAPP_UPDATE() {
        return SERVER_URL + "appupdate.do";
    }


    /**
     * A gateway path with no getter here; the caller chooses the base.
     */
    public static final String USER_MODIFY_COMMON_INFO =
        "gateway/user/v1/updateUserBaseInfo";


    //获取用户绑定的第三方账号信息
    public static final String USER_BIND_THIRD =
        "userbindthird.do";

    public static final String USER_MODIFY_HEADIMG =
        "usermodifyheadimg.do";


    /**
     * getIS_HAD_NACK_NAME does not append this gateway path; it returns a different file name
     * under SERVER_URL.
     */
    public static final String IS_HAD_NACK_NAME =
        "gateway/user/v1/checkNickname";

    //获取直播间 大咖 连麦专用的
    public static final String LIVE_CHAT_ROOM_V4 =
        "live_chat_room_v4.do";


    //直播间 大咖 连麦专用的
    public static final String LIVE_PUBLISH_CHAT_V4 =
        "publish_chat_v4.do";

    public static final String CALENDAR =
        "YDalendar.do";



    public static final String SHARE_TIME =
        "sharenews_times.do";




    public static final String INFORMATION_FLOW_AD_VIEWCOUNT =
        "information_flow_ad_viewcount.do";

    //热点资讯顶部图
    public static final String FIND_TOP_IMG =
        "findtopimglist.do";


    public static final String NEWS_COMMENT_ADD_SEC = "news_comment_add_v4.do";

    /**
     * SERVER_URL plus a literal equal to NEWS_COMMENT_ADD_SEC.
     */
    public String getNEWS_COMMENT_ADD_SEC() {
        return SERVER_URL + "news_comment_add_v4.do";
    }

    public static final String NEWS_COMMENT_ADD = "news_comment_add.do";

    /**
     * SERVER_URL plus a literal equal to NEWS_COMMENT_ADD.
     */
    public String getNEWS_COMMENT_ADD() {
        return SERVER_URL + "news_comment_add.do";
    }

    /**
     * 获取订阅相关广告
     */
    public static final String SUBSCRIBE_DETAIL_AD = "getSubChannelAd.do";


    /**
     * Shares the api/system prefix of the YGLZ paths and, like several of them, starts with a
     * slash.
     */
    public static final String GET_ZL_TOKEN  = "/api/system/homePage/ZLgetToken";

    public static final String YOULIAO_VIDEO_NEWSINFO  = "youLiaoNewsdetail.do";

    public static final String YOULIAO_PIC_NEWSINFO = "getYouLiaoNewsInfoPic.do";

    public static final String YOULIAO_COMMENT_NEWSINFO = "getYouLiaoCommentNewsInfo.do";


    public static final String FEEDBACK_REPORTE = "getFeedbackReporter.do";

    public static final String ACTIVE_REPORTER = "getTodayActiveReporter.do";

    public static final String ACTIVITY_AI = "getActivityAI.do";

    //根据条件查找记者信息
    public static final String SEARCH_JOURNALIST_BY_PARAMS = "getReportListByParams.do";

    public static final String SUBSCRIBE_DAILY_LIST = "getSubChannelDailyList.do";

    public static final String USER_INTELL_INFO_LIST = "listUserPublishIntelligenceInfo.do";

    public static final String USER_SHARE_INTEL_INFO = "getUserShareIntelligence.do";

    public static final String USER_MAX_INTELL = "getMaxLikeIntelligenceByUserId.do";

    public static final String GET_USER_INFO = "gateway/user/v1/getUserInfo";

    public static final String DELETE_INTELL_COMMENT = "deleteIntelligenceComment.do";

    public static final String PRAISE_INTELL_COMMENT = "likeIntelligenceComment.do";


    public static final String READ_MSG_INFO = "readMsgInfo.do";


    public static final String REPORTER_SMS_WORKABLE = "reporter_SMS_workable.do";

    public static final String CALL_TO_USER = "reporter_tele_callBack.do";


    public static final String INTELL_DETAIL_INFO = "getAppIntelligenceInfo.do";

    public static final String INTELL_COMMENT_LIST_INFO = "listAppIntelligenceComment4Net.do";

    public static final String INTELL_LIST_INFO = "listAppIntelligenceInfo.do";

    public static final String JOURNALIST_AT_LIST = "listAtReporterIntelligenceInfo.do";

    public static final String PRAISE_INTELL_INFO = "interestedIntelligence.do";

    public static final String GET_LIST_TOP_FAVORABLE_REPLY = "listTopFavorableReply.do";

    public static final String LIST_ALL_FAVORABLE_REPLY = "listAllFavorableReply.do";

    public static final String ADD_EXPOSE_CLUE = "gateway/intellgence/expose/addClue";

    public static final String ADD_EXPOSE_REPLY = "gateway/intellgence/expose/addreply";

    public static final String GET_ASK_LABEL = "getAskLabel.do";

    public static final String TRANSMIT_INFORMATION  = "transferIntelligence.do";

    public static final String USER_INTELL_INFO_LIST_V8 = "myIntelligenceInfo.do";

    public static final String WISDOM_COMMUNITY_NAVI = "getSmartCommunityNaviUrl.do";

    public static final String FESTIVAL_PICTURE_BACKGROUND = "channel_top_img.do";

    public static final String ALL_COMMUNITY = "getAllSmartCommunityList.do";

    public static final String COMMUNITY_INFO = "getSmartCommunityInfoById.do";

    public static final String APPLY_SUBSCRIBE = "channel_regsys.do";

    /**
     * Holds the same text as IS_OPEN_YD_ACCOUNT just below, so both names resolve to one endpoint.
     */
    public static final String CHECK_SUBSCRIBE_ACCOUNT = "gateway/subchannel/isOpenYdAccount";

    public static final String IS_OPEN_YD_ACCOUNT = "gateway/subchannel/isOpenYdAccount";

    public static final String SUBSCRIBE_MAIN_RANKING = "gateway/subchannel/mainRankList.do";

    public static final String SUBSCRIBE_RANKING_LIST ="gateway/subchannel/channelRankList.do";

    public static final String YOUZAN_LOGIN = "gateway/user/v1/yzLogin";

    public static final String GET_MONEY = "withdrawMoneyFromAccount.do";

    public static final String USER_ACCOUNT_HIS = "listUserAccountHis.do";

    public static final String SCANCODE = "scanCode.do";

    public static final String DIGITAL_PAPER = "gateway/newspaper/getdigitalpaperlist.do";

    public static final String NEWS_INFO_LIST_4_HEAD_LINE = "news_info_list.do";

    public static final String SHOW_NEWS_LIST = "news_showlist.do";

    public  static final String UNREAD_LIVE_NEWS = "unReadLiveNews.do";

    /**
     * Same file name as CONTENT_LIST; getBEAUTY_CHANNEL_LIST joins it to SERVER_URL, while
     * getCONTENT_LIST uses a folder-qualified path on the micro-service base.
     */
    public static final String BEAUTY_CHANNEL_LIST = "channel_contentlist.do";

    public static final String USER_ACCOUNT_INFO = "getUserAccountInfo.do";

    public static final String UPDATE_VIDEO_VIEW_COUNT = "updateViewCount.do";

    public static final String SAVE_VOTE_INFO = "gateway/news/saveVoteInfo";

    public static final String GET_VOTE_INFO = "gateway/news/getNewsVoteInfo";

    public static final String IGONRE_MSG = "ignoreMsg.do";

    public static final String REWARD_PAGE_PARAM = "toRewardPage.do";

    public static final String DO_REWARD = "tipReporter.do";

    public static final String CANCEL_REWARD = "tipReporterCancel.do";

    public static final String CHECK_LOVE_REG_FLAG = "checkLoveRegFlag.do";

    public static final String GROUP_LIST = "getGroupList.do";

    public static final String GROUP_VOLUNTEER_LIST = "getGroupVolunteerList.do";

    public static final String JOURNALIST_LABLE = "getLableList.do";

    public static final String JOURNALIST_ARTICLE_DETAIL = "getArticleUrl.do";

    public static final String AIREPLY = "getAIReply.do";

    public static final String AIHOTNEWS = "getAIHotNews.do";

    public static final String JOURNALIST_IN_CHANNEL = "reporterChannelContentList.do";

    public static final String JOURNALIST_IN_CHANNEL_NEW = "reporterChannelDetailList.do";

    public static final String JOURNALIST_IN_HEADLINE = "search_reporters.do";

    public static final String GET_RELATED_REPORTER_TYPE = "getRelatedActiveReporterList.do";

    public static final String GET_RELATED_REPORTER_LIST = "getRelatedActiveReporter.do";

    public static final String WORKSPACE_MENU_LIST = "gateway/editor/manage/workbench/all";

    public static final String WORKSPACE_PATH = "gateway/editor/manage/workbench/butInfo";

    public static final String JY_RECHARGE_INFO_LIST = "getRechargeInfoList.do";

    public static final String JY_RECHARGE_INFO = "queryRechargeDetail.do";

    public static final String JY_CARD_ORDER_LIST = "getRefuelingCardOrder.do";

    public static final String JY_CAROUSEL_FIGURE_INFO = "getCarouselFigureDetail.do";

    public static final String JY_PACKAGE_DETAIL = "queryPackageById.do";

    public static final String JY_UNRECHARGE_INFO = "queryNoRechargeDetail.do";

    public static final String JY_PAY_IMMEDIATE = "immediatePayment.do";

    public static final String JY_CARD_ORDER_CONFIRM = "refuelingCardConfirm.do";

    public static final String JY_PACKAGE_INFO = "getPackageInfo.do";

    public static final String JY_REAL_NAME_INFO = "SetPersonalCenter.do";

    public static final String JY_BAND_CARD = "confirmAddBankCard.do";

    public static final String JY_BANKCARD_LIST = "getBankCardList.do";

    public static final String JY_UNBAND_CARD = "unbundlingBankCard.do";

    public static final String JY_ADDRESS_UPDATE = "updateReceivingAddress.do";

    public static final String JY_ADDRESS_ADD = "addReceivingAddress.do";

    public static final String JY_ADDRESS_LIST = "getReceivingAddressList.do";

    public static final String JY_ADDRESS_DELETE = "deleteReceivingAddress.do";

    public static final String JY_PASSWORD_UPDATE = "updateTransactionPassword.do";

    public static final String ADVANCE_LIST = "gateway/livingnews/listPreviewLiveNews.do";

    public static final String REVIEW_LIST = "gateway/livingnews/listReviewLiveNews.do";

    public static final String LIVE_HIGHLIGHTS = "getLiveVideoSubNewsDetail.do";

    public static final String LIVE_LIST = "gateway/livingnews/listLivingNews.do";

    public static final String LIVE_CAMERA_START = "cameraStart.do"; //直播实时查询推流地址


    public static final String HEALTH_COLUMN_LIST = "gateway/column/getColumnListWithRankPage.do";

    public static final String CHECK_TOKEN = "gateway/user/v1/checkTokenIsValid";

    public static final String REFRESH_TOKEN = "gateway/auth/oauth/token";

    /**
     * Starts with a slash, unlike most gateway paths around it.
     */
    public static final String APP_STYLE_INFO = "/gateway/news/getAppStyleInfoAndTestModules.do";

    public static final String MY_COMMENT_LIST = "gateway/comment/api/myCommentList";
    public static final String MY_PUSH_SET = "gateway/user/v1/pushSet";

    public static final String MY_PUSH_SET_INFO = "gateway/user/v1/getUserPushInfo";
    public static final String AD_INFO_OLD = "getadvertisementinfo.do";

    //查询注册码是否正确
    public static final String RESERVE_FUNCTION = "pmuser/checkIfExist";

    public static final String NEWS_getNewsRightInfo = "gateway/news/blockChain/getNewsRightInfo.do";

    //个人中积分明细图
    public static final String USER_LEVEL = "gateway/user/v1/experLevalDetail";

    /**
     * An http base with an explicit port, unlike the https bases above; since nothing here copies
     * it into SERVER_URL_ZONGLAN, getSERVER_URL_ZONGLAN keeps returning the online value unless
     * other code assigns it.
     */
    public String SERVER_URL_ZONGLAN_TEST = "http://203.0.113.10:8765/";  //测试
    /**
     * Separate from CITY_CHANNEL; getCITY_CHANNEL does not read this constant.
     */
    public static final String CITY_LIST = "city_channelinfo4ios.do"; //获取城市列表

    /**
     * Same text as YGLZ_getMyMessageList except for the leading slash, so joined to a slash-ending
     * base the two give different strings.
     */
    public static final String GET_SUN_POLITICS_LIST = "/api/system/cptMessage/getMyMessageList";

    public static final String ADDCREDIT = "gateway/user/v1/videoLive";

    public static final String ADD_AMOUNT = "unReadAmount.do";

    public static final String AGENT_APPLY = "intelligenceUserApply.do";

    public static final String AGENT_STATUS = "intelligenceUserStatus.do";

    public static final String ALBUM_ADDCOMMENTLEV1 = "gateway/procamara/comment/addCommentLev1";

    public static final String ALBUM_ADDCOMMENTLEV2 = "gateway/procamara/comment/addCommentLev2";

    public static final String ALBUM_BULLETCHAT = "gateway/procamara/comment/bulletChat";

    public static final String ALBUM_COMMENT_DEL = "gateway/procamara/comment/del";

    public static final String ALBUM_COMMENT_LIST = "gateway/procamara/comment/list";

    public static final String ALBUM_DELIVER = "gateway/procamara/info/deliver";

    public static final String ALBUM_DETAILS = "gateway/procamara/album/details";

    public static final String ALBUM_HOT_LIST = "gateway/procamara/info/list";

    public static final String ALBUM_INFO_DETAILS = "gateway/procamara/info/details";

    public static final String ALBUM_INFO_LIKE = "gateway/procamara/info/like";

    public static final String ALBUM_LIST = "gateway/procamara/album/list";

    public static final String ALBUM_PRAISE = "gateway/procamara/comment/praise";

    public static final String ANCHOR_DETAIL_INFO = "gateway/startanthor/getAnchorDetailInfo.do";

    public static final String ANCHOR_HALL = "getanchorhall.do";

    public static final String ANCHOR_VIDEO_DETAIL = "gateway/startanthor/getAnchorVideoDetailInfo.do";

    public static final String ANCHOR_VIDEO_LIST = "gateway/startanthor/getAnchorVideoList.do";

    public static final String APPLY_TO_ADD_V = "gateway/user/v1/applyVip";

    public static final String APP_APATCH = "hotfixes.do";

    public static final String BIGSHOT_SEARCH_LIST = "gateway/intellgence/bigshot/search";

    public static final String BIND_WEICAHT_ACCOUNT = "bindWeiChatAccount.do";

    public static final String BIND_WEIXIN = "bindWeiXin.do";

    public static final String CIRCLE_ACTIVI_LIST = "group_activieslist.do";

    /**
     * Already carries a query string, so extra parameters appended to this path must start with an
     * ampersand, not a question mark.
     */
    public static final String CIRCLE_ACTIVI_LIST_MORE = "activieslistmore.do?temp=1";

    /**
     * Same file as CIRCLE_ACTIVI_LIST_MORE with a different temp value; the query string is part
     * of the constant.
     */
    public static final String CIRCLE_GOODS_LIST_MORE = "activieslistmore.do?temp=2";

    public static final String CIRCLE_GROUP_CONTENT_LIST = "find_groupcontentlist.do";

    public static final String CIRCLE_GROUP_DETAIL = "groupdetail.do";

    public static final String CIRCLE_POST_PRAISE = "newposts_praise.do";

    public static final String CLEAR_MESSAGE = "clearmymsginfo.do";

    public static final String CLICK_MONEY_AD = "moneyPackage/clickMoneyAd.do";

    public static final String CLOSE_INTELLGENCE_EXPOSE = "gateway/intellgence/expose/closed";

    public static final String COLUMN_LIST = "gateway/column/getColumnList.do";

    public static final String COMMENT_RAW = "newsinfo_report.do";

    public static final String COMMON_USER_LOGIN = "commonuserlogin.do";

    public static final String COMM_DEL = "postscomment_opt.do";

    public static final String CONTENT_LIST_CHANNEL = "gateway/news/channel_contentlist.do";

    public static final String COUNT_CLICK_COMMON = "countClickCommon.do";

    public static final String COUNT_CLICK_NUM = "newsource_topclick.do";

    public static final String COUNT_EXPOSURE_COMMON = "countExposureCommon.do";

    public static final String DEL_MY_BAOLIAO = "delMyNewsource.do";

    public static final String DEL_MY_POST = "delMyPostsInfo.do";

    public static final String DOWNLOAD_STATISTICS = "jfshop/updateinviteamount.do";

    public static final String DOWN_REPROTINFO = "updateThinkReportDownloadCountById.do";

    public static final String EDIT_ORDER_INFO = "submycontactinfo.do";

    public static final String EXPOSE_GAIN_MOBILE = "gateway/intellgence/expose/gainMobile";

    public static final String EXPOSE_INTELLIGENCE_FOLLOW = "gateway/intellgence/expose/follow";

    public static final String EXPOSE_INTELLIGENCE_LABEL = "gateway/intellgence/expose/label";

    public static final String FEEDBACK_COMMIT = "feedback_add.do";

    public static final String FEEDBACK_REPLY_LIST = "feedbackreply_list.do ";

    public static final String GET_INTELLIGENCE_HEADLINE_LIST = "getitelligenceheadlinelist.do";

    public static final String GET_INTELLIGENCE_NEAR_BY = "intelligencenearbyinfo.do";

    public static final String GROUP_IS_FOLLOW = "group_isfollow.do";

    public static final String GROUP_TOPIC_LIST = "groupTopicList.do";

    public static final String HAS_NEW_MESSAGE = "user_isreadmsg.do";

    public static final String HEART_BEAT = "user_heartbeat.do";

    public static final String INFOPOST_TOP = "newsource_toplist.do";

    public static final String INFO_VIDEOLIST = "gateway/procamara/info/videolist";

    public static final String INVITE_FRIEND = "user_personal_code.do";

    public static final String JOB_INTERSET = "getJobAndInterests.do";

    public static final String JOURNALIST_APPLY = "ApplyReporter.do";

    public static final String JOURNALIST_APPLY_INFO = "toApplyReporter.do";

    public static final String JOURNALIST_NEWS_LIST = "getNewsInfoByReporterLinked.do";

    public static final String JOURNALIST_STATUS = "getUserReporterStatus.do";

    public static final String LABELFOR_CITYTOPIC = "/gateway/news/getCityLabelForCityTopic.do";

    public static final String LIVE_IS_HAD_LIVE_INFO = "isHadTopLiveInfo.do";

    public static final String LOGIN_BY_AUTO = "commonLogin.do";

    public static final String MAIN_NEWS_SHARE = "gateway/newsshare/listMainPageNews4Share.do";

    public static final String MESSAGE_INFO = "my_msginfo.do";

    public static final String MESSAGE_NOTIFY_INFO = "my_noticeinfo.do";

    public static final String MESSAGE_PUSH_LIST = "getPushedMessageList.do";

    public static final String MOBILE_BINDING = "bindusermobile.do";

    public static final String MYFEEDBACK_LIST = "myfeedback_list.do";

    public static final String MY_CIRCLE = "my_grouplist.do";

    public static final String MY_NEWSOURCE_LIST = "my_newsource_list.do";

    public static final String MY_POSTS = "postslist.do";

    public static final String MY_POST_LIST = "myPostsList.do";

    /**
     * Same text as COMMENT_RAW, and getNEWSINFO_REPORT and getCOMMENT_RAW return the same string.
     */
    public static final String NEWSINFO_REPORT = "newsinfo_report.do";

    public static final String NEWSOURCEHOME_COMMENTLIST = "newsourcehome_commentlist_v473.do";

    public static final String NEWSOURCEHOME_DETAIL = "newsourcehome_detail.do";

    public static final String NEWSOURCEHOME_LIST = "newsourcehome_list_v473.do";

    public static final String NEWSOURCE_ADD = "newsource_add_v48.do";

    /**
     * getNEWSOURCE_ADD_v5 does not append this file name; it returns a gateway path on the
     * micro-service base.
     */
    public static final String NEWSOURCE_ADD_v5 = "newsource_add_v55.do";

    public static final String NEWSOURCE_COMMENT_ADD = "newsource_comment_add_v473.do";

    public static final String NEWSOURCE_COMMENT_SECOND = "newsource_comment_second.do";

    public static final String NEWS_COMMENT_PRAISE = "gateway/newscomment/newscomment_praise.do";

    public static final String NEW_COLLECT = "news_collect_v2.do";

    public static final String OPENDEVICE = "gateway/clientDevice/v1/openDevice";

    public static final String POST_ACTIVITES_LIST = "posts_activieslist.do";

    public static final String POST_ADD = "newposts_add.do";

    public static final String POST_COMMENTLIST = "posts_commentlist.do";

    public static final String POST_DETAIL = "postsdetail.do";

    public static final String POST_FOLLOW = "groupfollow_opt.do";

    public static final String POST_PRAISE = "postscomment_praise.do";

    public static final String POST_REPLY = "newposts_reply.do";

    public static final String POST_REPLY_2 = "newposts_2reply.do";

    public static final String PUBLISH_YD_ARTICLE = "gateway/news/ydAccount/publish";

    public static final String QXJR_LONGIN = "qxjrLogin.do";

    public static final String RECOMMEND_VIDEO_LIST = "gateway/news/getVideoNewsList.do";

    public static final String RELATIVE_NEWS_LIST = "gateway/news/getRelativeNewsList.do";

    public static final String SEARCH_MORE_NEWS = "gateway/news/search";

    public static final String SEARCH_getPageConfig = "aliyun/get_page_config.do";

    public static final String SHAREORFORWARD = "gateway/user/v1/shareOrForward";

    public static final String SPRING_HAVE_ACTIVE = "isHadSpringActive.do";

    public static final String SUBSCRIBE_CHANNEL = "getChannelType.do";

    public static final String SUBSCRIBE_LIST = "subchannelbychannel.do";

    public static final String SUGGEST_TOPIC_LIST = "topic_list_v4.do";

    public static final String THIRD_BIND_MOBILE = "thirdbindmobile.do";

    public static final String THIRD_USER_LOGIN = "thirduserlogin.do";

    public static final String TOPIC_COMMENT_LIST = "topic_comment_list_v4.do";

    public static final String TOPIC_COMMENT_REPLAY = "publish_topic.do";

    public static final String TOPIC_DETAIL = "getTopicDetail.do";

    public static final String TOPIC_INTELLIGENCELIST = "topicIntelligenceList.do";

    public static final String TOP_TOPIC_SQUARE = "topTopicSquare.do";

    public static final String UNBIND_WEIXIN = "unBindWeixin.do";

    public static final String UNREAD_MSG_COUNT = "getUnReadedMsgCount.do";

    public static final String UNREAD_MSG_LIST = "getUnReadedMsgList.do";

    public static final String UPLOAD_IAMGE = "qlyduploadimg.do";

    public static final String UP_ALL_APK = "userinstallapp.do";

    public static final String USERREPLY_FEEDBACK = "usereply_feedback.do";

    public static final String USER_CITY = "user_local_city.do";

    public static final String USER_GEOGRAPHICINFO = "user_geographicinfo.do";

    public static final String USER_INVITATION = "regCode.do";

    public static final String USER_READ_MESSAGE = "user_readedmsg.do";

    public static final String WCS_TOKEN = "getWangsuUptoken.do";

    public static final String WCS_VIDEO_TOKEN = "getWangsuVideoUptoken.do";

    public static final String WEATHER_INFO = "getweatherinfo.do";

    public static final String WITH_DRAW_WX_IDENTIFY = "withDrawWXIdentify.do";

    public static final String WX_ACTIVE_PAY = "qlydweixinpay4active.do";

    public static final String WX_PAY = "qlydweixinpay.do";

    public static final String WX_PAY_RESULT = "qlydweixinorderquery.do";

    /**
     * Micro-service base plus the same path held in NEWS_COMMENT_PRAISE.
     */
    public String getNEWS_COMMENT_PRAISE() {
        return SERVER_URL_MICROS + "gateway/newscomment/newscomment_praise.do";
    }

    /**
     * Returns news_collect.do under SERVER_URL, without the _v2 suffix carried by NEW_COLLECT.
     */
    public String getNEW_COLLECT() {
        return SERVER_URL + "news_collect.do";
    }

    /**
     * Has no matching constant in this class; the path exists only in this literal.
     */
    public String getTOPIC_COMMENT_PRAISE() {
        return SERVER_URL + "topic_comment_praise.do";
    }

    /**
     * SERVER_URL plus a literal equal to LIVE_IS_HAD_LIVE_INFO.
     */
    public String getLIVE_IS_HAD_LIVE_INFO() {
        return SERVER_URL + "isHadTopLiveInfo.do";
    }

    /**
     * SERVER_URL plus a literal equal to INVITE_FRIEND.
     */
    public String getINVITE_FRIEND() {
        return SERVER_URL + "user_personal_code.do";
    }

    public String getINVITE_FRIENDDS_LIST() {
        return SERVER_URL + "my_invitefriend_list.do";
    }

    /**
     * SERVER_URL plus a literal equal to NEWSOURCE_ADD; the _v5 getter uses a different base and
     * path.
     */
    public String getNEWSOURCE_ADD() {
        return SERVER_URL + "newsource_add_v48.do";
    }

    public String getMY_NEWSOURCE_LIST() {
        return SERVER_URL + "my_newsource_list.do";
    }

    public String getDEL_MY_BAOLIAO() {
        return SERVER_URL + "delMyNewsource.do";
    }

    public String getNEWSOURCEHOME_LIST() {
        return SERVER_URL + "newsourcehome_list_v473.do";
    }

    public String getNEWSOURCEHOME_DETAIL() {
        return SERVER_URL + "newsourcehome_detail.do";
    }

    public String getNEWSOURCEHOME_COMMENTLIST() {
        return SERVER_URL + "newsourcehome_commentlist_v473.do";
    }

    public String getNEWSOURCE_COMMENT_ADD() {
        return SERVER_URL + "newsource_comment_add_v473.do";
    }

    public String getNEWSOURCE_COMMENT_SECOND() {
        return SERVER_URL + "newsource_comment_second.do";
    }

    /**
     * Uses the micro-service base and a gateway path, not the file name in NEWSOURCE_ADD_v5.
     */
    public String getNEWSOURCE_ADD_v5() {
        return SERVER_URL_MICROS + "gateway/intellgence/addNewSource";
    }

    /**
     * Has no matching constant; the gateway path exists only here and is joined to the
     * micro-service base.
     */
    public String getOpenid() {
        return SERVER_URL_MICROS + "gateway/ebusiness/v1/generate/openid";
    }

    public String getINFOPOST_TOP() {
        return SERVER_URL + "newsource_toplist.do";
    }

    public String getJOB_INTERSET() {
        return SERVER_URL + "getJobAndInterests.do";
    }

    public String getAGENT_APPLY() {
        return SERVER_URL + "intelligenceUserApply.do";
    }

    public String getAGENT_STATUS() {
        return SERVER_URL + "intelligenceUserStatus.do";
    }

    /**
     * Returns a file name under SERVER_URL, whereas MY_PUSH_SET holds a gateway path, so the
     * constant and the getter lead to different endpoints.
     */
    public String getMY_PUSH_SET() {
        return SERVER_URL + "mypushset.do";
    }

    /**
     * Same relationship as getMY_PUSH_SET: this file name differs from the gateway path in
     * MY_PUSH_SET_INFO.
     */
    public String getMY_PUSH_SET_INFO() {
        return SERVER_URL + "mypushsetinfo.do";
    }

    public String getFEEDBACK_COMMIT() {
        return SERVER_URL + "feedback_add.do";
    }

    public String getMYFEEDBACK_LIST() {
        return SERVER_URL + "myfeedback_list.do";
    }

    public String getFEEDBACK_REPLY_LIST() {
        return SERVER_URL + "feedbackreply_list.do ";
    }

    public String getUSERREPLY_FEEDBACK() {
        return SERVER_URL + "usereply_feedback.do";
    }

    public String getWX_PAY() {
        return SERVER_URL + "qlydweixinpay.do";
    }

    public String getWX_ACTIVE_PAY() {
        return SERVER_URL + "qlydweixinpay4active.do";
    }

    public String getWX_PAY_RESULT() {
        return SERVER_URL + "qlydweixinorderquery.do";
    }

    public String getNEWSINFO_REPORT() {
        return SERVER_URL + "newsinfo_report.do";
    }

    public String getUSER_GEOGRAPHICINFO() {
        return SERVER_URL + "user_geographicinfo.do";
    }

    /**
     * Returns SERVER_URL plus the bare file name, unlike getCONTENT_LIST, which adds a folder and
     * uses the micro-service base.
     */
    public String getBEAUTY_CHANNEL_LIST() {
        return SERVER_URL + "channel_contentlist.do";
    }

    /**
     * Returns SERVER_URL plus the file name alone, while COMMENT_DEL carries a longer gateway
     * folder, so the two differ.
     */
    public String getCOMMENT_DEL() {
        return SERVER_URL + "newscomment_opt.do";
    }

    /**
     * Returns the same string as getNEWSINFO_REPORT, because both constants hold the same file
     * name.
     */
    public String getCOMMENT_RAW() {
        return SERVER_URL + "newsinfo_report.do";
    }

    public String getMY_CIRCLE() {
        return SERVER_URL + "my_grouplist.do";
    }

    public String getMY_POSTS() {
        return SERVER_URL + "postslist.do";
    }

    public String getFIND_TOP_IMG() {
        return SERVER_URL + "findtopimglist.do";
    }

    public String getCIRCLE_GROUP_CONTENT_LIST() {
        return SERVER_URL + "find_groupcontentlist.do";
    }

    public String getCIRCLE_GROUP_DETAIL() {
        return SERVER_URL + "groupdetail.do";
    }

    public String getCIRCLE_ACTIVI_LIST() {
        return SERVER_URL + "group_activieslist.do";
    }

    /**
     * The query string is written into the literal, so callers add further parameters with an
     * ampersand.
     */
    public String getCIRCLE_ACTIVI_LIST_MORE() {
        return SERVER_URL + "activieslistmore.do?temp=1";
    }

    /**
     * Same file as getCIRCLE_ACTIVI_LIST_MORE; only the temp value in the query string differs.
     */
    public String getCIRCLE_GOODS_LIST_MORE() {
        return SERVER_URL + "activieslistmore.do?temp=2";
    }

    public String getPOST_DETAIL() {
        return SERVER_URL + "postsdetail.do";
    }

    public String getPOST_COMMENTLIST() {
        return SERVER_URL + "posts_commentlist.do";
    }

    public String getPOST_FOLLOW() {
        return SERVER_URL + "groupfollow_opt.do";
    }

    public String getPOST_ADD() {
        return SERVER_URL + "newposts_add.do";
    }

    public String getPOST_REPLY() {
        return SERVER_URL + "newposts_reply.do";
    }

    public String getPOST_REPLY_2() {
        return SERVER_URL + "newposts_2reply.do";
    }

    public String getGROUP_IS_FOLLOW() {
        return SERVER_URL + "group_isfollow.do";
    }

    public String getPOST_PRAISE() {
        return SERVER_URL + "postscomment_praise.do";
    }

    public String getPOST_ACTIVITES_LIST() {
        return SERVER_URL + "posts_activieslist.do";
    }

    public String getMESSAGE_INFO() {
        return SERVER_URL + "my_msginfo.do";
    }

    public String getMESSAGE_NOTIFY_INFO() {
        return SERVER_URL + "my_noticeinfo.do";
    }

    public String getUSER_READ_MESSAGE() {
        return SERVER_URL + "user_readedmsg.do";
    }

    public String getHAS_NEW_MESSAGE() {
        return SERVER_URL + "user_isreadmsg.do";
    }

    public String getCLEAR_MESSAGE() {
        return SERVER_URL + "clearmymsginfo.do";
    }

    public String getCOMM_DEL() {
        return SERVER_URL + "postscomment_opt.do";
    }

    public String getUPLOAD_IAMGE() {
        return SERVER_URL + "qlyduploadimg.do";
    }

    public String getSAVE_DEVICE() {
        return SERVER_URL + "saveDevice.do";
    }

    public String getAPP_APATCH() {
        return SERVER_URL + "hotfixes.do";
    }

    public String getSPRING_HAVE_ACTIVE() {
        return SERVER_URL + "isHadSpringActive.do";
    }

    /**
     * Returns a file name under SERVER_URL rather than the gateway path held in IS_HAD_NACK_NAME.
     */
    public String getIS_HAD_NACK_NAME() {
        return SERVER_URL + "isHadNickName.do";
    }

    public String getUP_ALL_APK() {
        return SERVER_URL + "userinstallapp.do";
    }

    public String getCOUNT_CLICK_NUM() {
        return SERVER_URL + "newsource_topclick.do";
    }

    /**
     * Joins a gateway path to SERVER_URL rather than to SERVER_URL_MICROS, unlike the other
     * gateway getters in this class.
     */
    public String getSUB_CHANNEL_NEWS_LIST() {
        return SERVER_URL + "gateway/subchannel/getSubChannelNewsList.do";
    }

    public String getGROUP_TOPIC_LIST() {
        return SERVER_URL + "groupTopicList.do";
    }

    public String getMY_POST_LIST() {
        return SERVER_URL + "myPostsList.do";
    }

    public String getDEL_MY_POST() {
        return SERVER_URL + "delMyPostsInfo.do";
    }

    public String getCIRCLE_POST_PRAISE() {
        return SERVER_URL + "newposts_praise.do";
    }

    public String getQXJR_LONGIN() {
        return SERVER_URL + "qxjrLogin.do";
    }

    /**
     * SERVER_URL plus a literal equal to WCS_TOKEN.
     */
    public String getWCS_TOKEN() {
        return SERVER_URL + "getWangsuUptoken.do";
    }

    /**
     * SERVER_URL plus a literal equal to WCS_VIDEO_TOKEN.
     */
    public String getWCS_Video_TOKEN() {
        return SERVER_URL + "getWangsuVideoUptoken.do";
    }

    //七牛上传token固定使用线上服务器
    public String getQINU_TOKEN() {
        // The literal equals SERVER_URL_ONLINE followed by a file name, but it is written out
        // instead of built from that constant, so editing SERVER_URL_ONLINE does not change it.
        return "https://api.newsapp.example/oldapi/qlwb/getQiniuUptoken.do";
    }

    /**
     * Ignores both base fields; the returned text equals SERVER_URL_ONLINE_MICROS followed by the
     * path held in QINU_TOKEN, not the file name held in QINU_TOKEN_V8.
     */
    public String getQINU_TOKEN_V8() {
        return "https://api.newsapp.example/oldeditor/getQiniuUptoken.do";
    }
}
