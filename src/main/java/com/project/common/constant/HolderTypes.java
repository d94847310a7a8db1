/*
 * Integer view-type codes that pick a layout or holder for list items, grouped by the comments
 * into headers, news, activities, topics, live and comment rows. Codes are distinct only within a
 * group. For example, 1 is shared by PULL_DOWN_EDITABLE, CHARACTER_TYPE, TOPIC_BIG_IMAGE and
 * EMPTY_COMMENT, and a switch with two equal constants as labels does not compile.
 */
package com.project.common.constant;

/**
 * 描述: 相关类型
 */

public class HolderTypes {
    //头部样式和编辑样式
    public static final int PULL_DOWN_EDITABLE = 1;
    public static final int PULL_DOWN_UNEDITABLE = 0;
    public static final int ACTIVITY_TYPE = 6;//热门活动
    /**
     * Shares 9 with ACTIVITY_ITEM_TYPE, so one switch cannot use both.
     */
    public static final int BIGIV_TYPE = 9;

    /**
     * 专栏 声音
     */
    public static final int VOICE_TYPE = 20;
    /**
     * 大头图 声音
     */
    public static final int VOICE_TYPE_BIG = 21;
    //自定义
    public static final int HEADER_TYPE = -1;
    /**
     * The negative HEADER_TYPE keeps the header apart from the positive item codes.
     */
    public static final int CHARACTER_TYPE = 1;
    //图片
    public static final int PICTURE_TYPE = 2;
    //视频
    public static final int VIDEO_TYPE = 3;
    //专题
    public static final int SUBJECT_TYPE = 4;
    //参加活动
    public static final int ACTIVITY_ITEM_TYPE = 9;
    public static final int ACTIVITY_TYPE_THUMB = 22;
    //活动检票员
    public static final int ACTIVITY_CHECKER_TYPE = 10;
    //活动首页
    public static final int ACTIVITY_TOP_TYPE = 8;
    //链接
    public static final int EXLINKS = 12;
    //店铺相关 商品
    public static final int SHOP_TYPE = 5;
    /**
     * The codes 3000 to 3006, 3200 to 3202 and 3300 clash with none of the small codes.
     */
    public static final int VIDEO_TYPE_THUMB = 3002;
    //新闻热榜 item主题
    public static final int HOT_NEWS_TYPE = 3300;
    public static final int HOT_COLUMN_LIST_TYPE = 202;
    public static final int INFORMATION_LIST_TYPE = 201;
    public static final int TOP_LIST_TODAY_TYPE = 3004;
    public static final int TOP_LIST_YGLZ_TYPE = 3005;
    public static final int TOP_LIST_TYPE = 3001;
    public static final int TODAY_HOT_LIST_TYPE = 3200;
    public static final int XMLY_TYPE = 3202;
    public static final int QUICK_SERVICE_LIST_TYPE = 3000;
    public static final int SUBJECT_LIST_TYPE = 2020;
    //专栏大头图
    public static final int INFORMATION_LUNBO = 36;
    public static final int BANNER = 1000;
    public static final int INFOR_ONE_PICTURE_TYPE = 17;
    /**
     * Shares 5 with SHOP_TYPE; SUBSCRIBE_ITEM shares 6 with ACTIVITY_TYPE.
     */
    public static final int SUBSCRIBE_FIRST_ITEM = 5;
    public static final int SUBSCRIBE_ITEM = 6;
    public static final int OLY_TYPE = 99;
    public static final int FOOD_SPEC_TYPE = 101;
    public static final int SPRING_SPEC_TYPE = 102;
    //《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《《广新重构样式 》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》
    public static final int TOPIC_BIG_IMAGE = 1;
    /**
     * Topic image styles use 0, 1 and 2, the same values as the news codes above.
     */
    public static final int TOPIC_MORE_IMAGE = 2;
    public static final int TOPIC_NO_IMAGE = 0;
    /**
     * 问答
     */
    public static final int TOPIC_TYPE =7;
    //挑战
    public static final int TOPIC_PK_TYPE=30;
    //话题广场
    public static final int TOPIC_SQUARE_TYPE = 213;
    public static final int INFOR_TEXT_TYPE = 16;
    public static final int INFOR_PICTURES_TYPE = 18;
    public static final int INFOR_VIDEO_TYPE = 19;

    //#######################广新专栏
    public static final int TYPE_AD = 161;

    //直播
    public static final int LIVE_TYPE = 8;
    /**
     * LIVE_TYPE and LIVE_VIDEO_TYPE repeat 8 and 10 from ACTIVITY_TOP_TYPE and
     * ACTIVITY_CHECKER_TYPE.
     */
    public static final int LIVE_VIDEO_TYPE = 10;
    public static final int LIVE_TYPE_THUMB = 3003;
    public static final int REC_TYPE = 11;
    public static final int VR_TYPE = 9999;
    public static final int PHOTOS_TYPE=-7;
    public static final int APPLET_TYPE=24;


    public static final int LOAD_MORE_TYPE = 3201;// 加载更多
    public static final int EMPTY_SUB_DETAIL_TYPE = -100;
    /**
     * 信息板块 类型空评论
     */
    public static final int EMPTY_COMMENT =1;

    /**
     * Comment rows use 1, 2 and 3 and collide with other codes that have those values.
     */
    public static final int ITEM_COMMENT =2;

    public static final int MORE_COMMENT =3;
    /*《《《《《《《《《《《《《《《《《《《《《《《《《《为你推荐》》》》》》》》》》》》》*/
    //为你推荐 7张图
    public static final int SUBSCRIBE_LIST_TYPE = 3006;


}
