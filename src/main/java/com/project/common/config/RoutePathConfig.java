/*
 * Central table of route path strings. Each public constant is a two-segment path of the form
 * /group/Name, made by joining a private group prefix such as "/module_mine/" with a screen or
 * fragment name. Every field is a static final String built only from constants, so each is a
 * compile-time constant that the compiler copies into every class that reads it; after changing a
 * value, recompile every module that uses it. The class has no state and no methods. Declaration
 * order matters only because a static initializer cannot name a root that is declared further
 * down.
 */
package com.project.common.config;

/**
 * 描述： 路由管理
 */

public class RoutePathConfig {
    /**
     * Every prefix has a leading and a trailing slash, so joining it with a bare name gives a full
     * path: ROOT + "Main" is "/app/Main".
     */
    private static final String ROOT = "/app/";
    /**
     * 启动页
     */
    public static final String MAIN_ACTIVITY = ROOT + "Main";
    //LoginActivity
    private static final String LOGIN_ROOT = "/module_login/";
    public static final String LOGIN_ACTIVITY = LOGIN_ROOT + "LoginActivity";//登录
    /**
     * Written as a literal because MINE_ROOT is declared further down and cannot be named here
     * yet. The first path segment, not the position in this class, decides the group, so this
     * entry and DEBUG_ACTIVITY fall in "/module_mine/" even though they sit among the login
     * entries.
     */
    public static final String BIND_PHONE_ACTIVITY = "/module_mine/BindPhoneActivity";
    public static final String ADDUSERINFO_ACTIVITY = LOGIN_ROOT + "AddUserInfoActivity";
    public static final String DEBUG_ACTIVITY = "/module_mine/DebugActivity";
    //MineActivity
    private static final String MINE_ROOT = "/module_mine/";//我的板块
    /**
     * Worked example: "/module_mine/" + "MineEditActivity" gives "/module_mine/MineEditActivity".
     */
    public static final String MINE_EDIT_ACTIVITY = MINE_ROOT + "MineEditActivity";
    public static final String SIGN_BOARD_ACTIVITY2 = MINE_ROOT + "SignBoardActivity2"; // 明星展板
    public static final String CERTIFICATE_INTELLIGENCE_ACTIVITY = MINE_ROOT + "CertificateIntelligenceActivity";
    public static final String ENTER_ACTIVITY = MINE_ROOT + "EnterActivity";//申请入驻
    public static final String CREDIT_SHOP_ACTIVITY = MINE_ROOT + "CreditShopActivity";
    public static final String SET_ACTIVITY = MINE_ROOT + "SettingActivity";//设置
    public static final String USER_PRIVACY_ACTIVITY = MINE_ROOT + "UserPrivacyWebBrowser";//关于我们 使用协议 隐私相关
    public static final String USERPRIVACY_ACTIVITY = MINE_ROOT + "UserPrivacyActivity";
    public static final String FEED_BACK = MINE_ROOT + "FeedBack";//意见与反馈
    public static final String FEEDBACK_ACTIVITY = MINE_ROOT + "FeedBackList";//意见与反馈
    public static final String ABOUTMINE_ACTIVITY = MINE_ROOT + "AboutMineActivity";
    public static final String VIEW_HISTORY_ACTIVITY = MINE_ROOT + "ViewHistoryActivity";//浏览记录
    public static final String INVITE_ACTIVITY = MINE_ROOT + "InviteActivity";//邀请有礼
    public static final String MY_COLLECT_ACTIVITY = MINE_ROOT + "MyCollectActivity";//我的收藏
    public static final String MY_COMMENT_ACTIVITY = MINE_ROOT + "MyCommentActivity";//我的评论
    public static final String PUSHSETTING_ACTIVITY = MINE_ROOT + "PushSettingActivity";//推送设置
    public static final String WEBVIEW_ACTIVITY_V9 = MINE_ROOT + "WebViewActivityV9";
    public static final String YOUZAN_ACTIVITY= MINE_ROOT + "YouzanActivity";//有赞商店
    public static final String MESSAGE_ACTIVITY= MINE_ROOT + "MessageActivity";//消息
    public static final String MESSAGE_IN_HEADLINE_ACTIVITY= MINE_ROOT + "MessageInHeadLineActivity";
    //订阅、关注、社会号 入驻 社会号筛选，搜索
    private static final String HOME_ROOT = "/module_home/";
    public static final String ALL_COLUMNS_ACTIVITY = HOME_ROOT + "AllColumnsActivity";//全部订阅
    public static final String SEARCH_PLUS_ACTIVITY = HOME_ROOT + "SearchPlusActivity";//订阅、关注搜索
    public static final String SEARCH_PLUS_ACTIVITY1 = HOME_ROOT + "SearchPlusActivity1";//订阅、关注搜索
    public static final String SUBSCRIBE_DETAIL_ACTIVITY = HOME_ROOT + "SubscribeDetailActivity";//社会号 主页
    public static final String SUBJECT_ACTIVITY = HOME_ROOT + "SubjectActivity";//专题入口
    /**
     * Sits among the home entries but is built on MINE_ROOT, so its path starts with
     * "/module_mine/". MINE_SUBSCRIBE_ACTIVITY two lines down does the same.
     */
    public static final String MINE_NEWSPAPER_ACTIVITY= MINE_ROOT + "MineNewsPaperActivityV8";
    /**
     * The name segment ends in Fragment, not Activity. Renaming the constant leaves the path
     * unchanged, but editing the string changes the path itself.
     */
    public static final String SUBRIBE_FRAGMENT = HOME_ROOT + "SubribeFragment";
    public static final String MINE_SUBSCRIBE_ACTIVITY= MINE_ROOT + "MineSubscribeActivityNew";
    public static final String ENTER_SUBSCRIBE_ACTIVITY2 =HOME_ROOT+"EnterSubscribeActivity2";//入驻社会号
    //记者相关
    public static final String JOURNALIST_ENTER_ACTIVITY = HOME_ROOT + "JournalistEnterActivity";
    public static final String AD_POP_ACTIVITY = HOME_ROOT + "AdPopActivity";//广告弹窗
    public static final String NEW_LOCALJOURNAL_LIST_ACTIVITY = HOME_ROOT + "NewLocalJournalistActivity";
    public static final String SELECT_POST_JOURNALIST_ACTIVITY = HOME_ROOT + "SelectPostJournalistActivity";
    public static final String JOURNALENTER_ACTIVITY = HOME_ROOT + "JournalEnterActivity";//申请入驻
    public static final String NEW_ACTIVEJOURNAL_LIST_ACTIVITY = HOME_ROOT + "NewActiveJournalistActivity";
    public static final String ACTIVE_JOURNALIST_ACTIVITY = HOME_ROOT + "ActiveJournalistActivity";//活跃
    /**
     * Root for the question, topic and posting entries. VIDEO_RECORD_ACTIVITY and
     * MEDIA_PLAY_ACTIVITY also use it, though they are listed with the home and video entries.
     */
    private static final String INTELLIGENCE_ROOT = "/module_intelligence/";
    public static final String BIG_SHOT_LIST_ACTIVITY = INTELLIGENCE_ROOT + "BigShotListActivity";//动态信息
    public static final String SEARCH_BIGSHOT_ACTIVITY = INTELLIGENCE_ROOT + "SearchBigShotActivity";//搜索大v 信息板块
    public static final String REPLY_TOPIC_ACTIVITY = INTELLIGENCE_ROOT + "ReplyTopicActivity";//留言 答疑等
    public static final String INFORMATION_DETAIL_ACTIVITY = INTELLIGENCE_ROOT + "InformationDetailActivity";//留言 答疑等

    public static final String INVITE_ANSWER_ACTIVITY = INTELLIGENCE_ROOT + "InviteAnswerActivity";//邀请回答
    public static final String IMAGE_PAGER_ACTIVITY = INTELLIGENCE_ROOT + "ImagePagerActivity";
    public static final String PHOTO_ACTIVITY = INTELLIGENCE_ROOT + "PhotoActivity";
    public static final String INFO_HEADLINE_ACTIVITY = INTELLIGENCE_ROOT + "InfoHeadlineActivity";//信息头条 其中V属于子Fragment
    public static final String TOPIC_SQUARE_ACTIVITY = INTELLIGENCE_ROOT + "TopicSquareActivity";//信息头条 话题广场
    public static final String QUESTION_DETAIL_ACTIVITY = INTELLIGENCE_ROOT + "QuestionDetailActivity";//问答详细
    public static final String TOPIC_DETAIL_ACTIVITY = INTELLIGENCE_ROOT + "TopicDetailActivity";//话题详细
    public static final String TOPIC_PK_ACTIVITY = INTELLIGENCE_ROOT + "TopicPKActivity";//话题 pk
    public static final String ARTICLES_SUBMIT_ACTIVITY = INTELLIGENCE_ROOT + "ArticlesSubmitActivity";//文章 图文发稿
    public static final String BAOLIAO_DETAIL_ACTIVITY = INTELLIGENCE_ROOT + "BaoliaoDetailActivity";//报料详情

    public static final String INFORMATION_SUBMIT_ACTIVITY = INTELLIGENCE_ROOT + "InformationSubmitActivity";//信息发贴
    public static final String TOPIC_SUGGESTION_ACTIVITY = INTELLIGENCE_ROOT + "TopicSuggestionActivity";//话题 建议
    public static final String INFO_VIDEOPLAY_ACTIVITY = INTELLIGENCE_ROOT + "InfoVideoPlayActivity";//直播 视频
    public static final String INFORMATION_ACTIVITY=INTELLIGENCE_ROOT+"InformationPostPageActivity";//信息版块
    public static final String INFORMATION_TOPIC_ACTIVITY=INTELLIGENCE_ROOT+"InformationTopicActivity";//信息版块话题
    //首页
    public static final String NEWSNORMALDETAIL_ACTIVITY = HOME_ROOT + "NewsNormalDetailActivity";//普通新闻详情入口
    public static final String VOICENEWSDETAIL_ACTIVITY = HOME_ROOT + "VoiceNewsDetailActivity";//语音新闻详情入口
    public static final String NEWSBIG_ACTIVITY = HOME_ROOT + "NewsBigActivity";//大头图
    public static final String VIDEO_RECORD_ACTIVITY = INTELLIGENCE_ROOT + "VideoRecordActivity";//发布视频
    public static final String NEWS_IMAGE_DETAIL_ACTIVITY = HOME_ROOT + "NewsImageDetailActivity";
    public static final String SEARCH_NEWS_ACTIVITY = HOME_ROOT + "SearchNewsActivity";
    public static final String EXPERT_DETAIL_ACTIVITY = HOME_ROOT + "ExpertDetailActivity";//专家详情
    /**
     * Declared before LIVE_PLAY_ACTIVITY and the LoMo entries that use it, since a simple-name
     * reference in a static initializer must come after the declaration.
     */
    private static final String VIDEO_ROOT = "/module_video/";
    public static final String VIDEO_DETAIL_ACTIVITY = VIDEO_ROOT + "VideoDetailActivity";//动态 板块 视频 全区分
    public static final String AD_BACK_ACTIVITY = HOME_ROOT + "AdBackActivity";
    private static final String SUN_ROOT = "/module_sun/";
    public static final String SUN_DETAIL_INFO_ACTIVITY = SUN_ROOT + "SunDetailInfoActivity";
    public static final String LIVE_PLAY_ACTIVITY = VIDEO_ROOT + "LivePlayActivity";//视频 直播板块
    public static final String ACTIVITY_REPORT_ACTIVITY = HOME_ROOT + "ActivityReportActivity";
    //外嵌
    public static final String PROTOCOLWEB_ACTIVITY = "/common/ProtocolWebBrowser";
    /*****视频板块********/
    public static final String LOMO_DETAIL_ACTIVITY = VIDEO_ROOT + "LoMoDetailActivity";//视频 直播板块
    public static final String SUBMIT_LOMO_ACTIVITY = VIDEO_ROOT + "SubmitLomoActivity";//视频 直播板块
    /**
     * Spelled out in full because RECORDER_ROOT is declared on the next line and cannot be
     * referenced yet. The result equals RECORDER_ROOT + "EnterRecorderActivity".
     */
    public static final String ENTER_RECORDER_ACTIVITY = "/module_recorder/EnterRecorderActivity";
    private static final String RECORDER_ROOT = "/module_recorder/";
    public static final String LIVE_MAIN_ACTIVITY = RECORDER_ROOT + "LiveMainActivity";
    public static final String GOOD_NEWS_ACTIVITY = HOME_ROOT + "GoodNewsActivity";
    public static final String COLUMN_DETAIL_ACTIVITY = HOME_ROOT + "ColumnDetailActivity";//tag详情
    public static final String MEDIA_PLAY_ACTIVITY = INTELLIGENCE_ROOT + "MediaPlayActivity";//多媒体 音 视 图相关详情
    public static final String AUDIO_DETAIL_ACTIVITY = HOME_ROOT + "NewsAudioDetailActivity";//新版音频详情
    //common
    private static final String COMMON_ROOT = "/common/";
    /**
     * COMMON_ROOT gives the same "/common/" prefix that PROTOCOLWEB_ACTIVITY writes out by hand,
     * so both are in one group.
     */
    public static final String MEDIA_SELECT_ACTIVITY = COMMON_ROOT + "MediaSelectActivity";
    public static final String PHOTOSELECTOR_ACTIVITY = COMMON_ROOT + "PhotoSelectorActivity";
    public static final String PHOTOPREVIEW_ACTIVITY = COMMON_ROOT + "PhotoPreviewActivity";
    public static final String FACEDETECT_ACTIVITY = COMMON_ROOT + "FaceDetectActivity";
    //搜索
    public static  final String SEARCH_POI_ACTIVITY=MINE_ROOT+"SearchPoiActivity";
    /**
     * The SUN_ROOT entries are spread through the class, and all of them share the "/module_sun/"
     * group.
     */
    public static final String SUN_WEB_ACTIVITY = SUN_ROOT + "SunPoliticsWebActivity";
    public static final String SUN_SEARCH_ACTIVITY = SUN_ROOT + "SunSearchActivity";
    public static final String SUBSCRIBE_RANKING_ACTIVITY= HOME_ROOT + "SubscribeRankingListActivity";//列表
    public static final String SUN_CREATE_ACTIVITY =SUN_ROOT+"SunCreateActivity";
    public static final String YGLZ_JZDC_ACTIVITY = HOME_ROOT + "JzdcListActivity";
    public static final String SUN_MY_ACTIVITY=SUN_ROOT+"MySunListActivity";
    public static final String JCENTER_ARTICLE_FRAGMENT=HOME_ROOT+"JCenterArticleFragment";
    /**
     * The path is "/module_home/ActivitesDetailActivity"; the name segment is used exactly as
     * spelled.
     */
    public static final String ACTIVITESDETAIL_ACTIVITY = HOME_ROOT + "ActivitesDetailActivity";
}
