/*
 * Groups app-wide string and int constants, plus a few mutable static fields shared between
 * screens. Several URLs are built from URLUtil's SERVER_FONT_URL when this class first loads, so
 * Config.init must run before then for them to point at the chosen server.
 */
package com.project.common.config;

import android.graphics.Canvas;

import com.project.common.http.util.URLUtil;

public class Constants {
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    public static final String WX_APP_USER_NAME = "YOUR_WX_APP_USER_NAME";
    /**
     * Not final, so other code may reassign it.
     */
    public static int MAX_REQUEST_COUNT = 100; // 每次刷新的条目数
    /**
     * Concatenated once, when the class loads; if SERVER_FONT_URL is null at that moment, Java
     * string concatenation gives a value starting with "null".
     */
    public static final String INFOTOPIC = URLUtil.getInstance().SERVER_FONT_URL + "shares/infoTopic/"; // 相关专辑
    /**
     * Relay types are numeric strings, and each of 0 through 7 is used exactly once.
     */
    public static final String INFORMATION_RELAY_TYPE = "2";//信息转发类型
    public static final String OTHER_RELAY_TYPE = "0";//其他
    public static final String NEWS_RELAY_TYPE = "3";//新闻
    public static final String VIDEO_RELAY_TYPE = "5";//视频
    public static final String VOICE_RELAY_TYPE = "4";//语音
    public static final String MARKET_RELAY_TYPE = "7";//交易
    public static final String CIRCLE_RELAY_TYPE = "1";//生活圈
    public static final String EXPOSE_QUESTION_TYPE = "6";//曝料提问
    public static final String SHARE_CONTENT = "来自示例应用";//分享
    public static final String SYMBOL = "-";  //  -
    public static final int REQUEST_COMMENT_SIZE = 15;  //  评论请求条数
    public static String URI_SCHEME = "uri_scheme";
    public static String LINK_CONTROL = "app_control";
    public static final String USER_AGREEMENT = "http://static.example/protocol/protocolkk.html";//用户协议
    public static final String PRIVACY_POLICY = "http://static.example/protocol/privacykk.html";//隐私政策
    public static final String EXPERT_PROTOCOL = "";//记者公约
    public static final String JOURNALIST_PROTOCOL = URLUtil.getInstance().SERVER_FONT_URL + "protocol/journalistkk.html"; // 记者协议
    public static final String SUBSCRIBE_PROTOCOL = "http://static.example/protocol/regulationkk.html"; // 订阅守则
    public static final String MATCH_PROTOCOL = ""; // 契约精神
    public static final String VOLUNTEER_PROTOCOL = ""; // 志愿者公约
    public static final String INVITE_SHARE_URL = URLUtil.getInstance().SERVER_FONT_URL + "shares/shareDown/";//邀请页
    public static final String INTELLIGENCE_PROTOCOL = URLUtil.getInstance().SERVER_FONT_URL + "protocol/intelligencekk.html"; //曝料提问返回
    public static final int INVITE_ANSWER = 1;    // 邀请回答
    public static final int POST_ANSWER = 2;     // 问答回答

    //    负载图片分辨率缩放比率
    public static final int IMAGE_ANGEL_VALUE = 6;

    /**
     * Fields in an interface are implicitly public static final, so these act as string constants.
     */
    public interface Action {
        String CHANGE_AUDIO = "change_audio";   // 改变初始当前播放音频的索引
        String REFRESH_COMMENT = "refresh_comment"; //  调整评论item的位置
        String HOT_COMMENT_RETRY = "hot_comment_retry"; //  切换回热点评论的同时执行重试
        String DELETE_COMMENT = "delete_comment"; //  删除选中的评论
    }

    /**
     * 音频列表选中路径索引
     */
    public static int playPosition = -1;

    /**
     * 是否组合弹起
     */
    public static boolean swith;

    /**
     * A single Canvas shared across the process through the static getter and setter; it is null
     * until setCanvas runs.
     */
    private static Canvas canvas;

    public static Canvas getCanvas() {
        return canvas;
    }

    public static void setCanvas(Canvas canvas) {
        Constants.canvas = canvas;
    }
}
