/*
 * Extends NewsVideoObject with fields for another video payload: cover, like and more-works
 * markers held as ints, publisher identity, duration, channel and originality markers, an ad flag,
 * cover size, source id, slogan, type and intelligence tags. isShowHeart and isFullScreen are
 * booleans set only through their setters. parse builds an instance from an envelope whose integer
 * rc is 0 by passing the "data" object to GsonTools.changeGsonToBean, and returns null otherwise.
 * The other members are plain accessors with no parsing or checks.
 */
package com.project.common.obj;

import com.project.common.utils.GsonTools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsVideoV8Object extends NewsVideoObject {

    private String videoCover;  //视频封面
    /**
     * Stored as an int that defaults to 0; no accessor turns it into a boolean, so callers read
     * the number as set.
     */
    private int hasLiked; //是否已点赞 视频专用

    /**
     * Starts false and changes only through setShowHeart.
     */
    private boolean isShowHeart; //是否显示心动画
    // isFullScreen = true 全屏显示视频 ，false 列表显示
    private boolean isFullScreen;
    //视频详情类型
    private String detailType;

    private String userId;            //用户id
    private String userKinds;         //用户种类
    private String volunteer_flag;    //志愿者标记
    /**
     * An int defaulting to 0, unlike most counters in this hierarchy, which are kept as text.
     */
    private int hasMore; //用户是否拥有更多作品 视频专用
    private String duration; //视频时长
    private String userName;           //用户名称
    private String userImg;            //用户头像

    private String channel_info;      //栏目
    private String is_original;       //原创标记
    private String show_right;        //版权显示标记
    private String summary;
    private String isAd;//是否广告
    /**
     * The cover width and height are kept as text; nothing here parses them, so numeric use needs
     * its own conversion.
     */
    private String headimgWidth ;
    private String headimgHeight;
    private String smallId;
    private String smallAddress;

    private String sourceId;
    private String slogan;
    /**
     * Separate from the inherited newsType and newstype fields; setting one leaves the others
     * unchanged.
     */
    private String type;

    private String intelligenceFlag;       //是否显示智能标签
    /**
     * Stored and returned as the same list reference, and null until set.
     */
    private List<String> intelligenceList; //智能标签列表

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSmallAddress() {
        return smallAddress;
    }

    public void setSmallAddress(String smallAddress) {
        this.smallAddress = smallAddress;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getHeadimgWidth() {
        return headimgWidth;
    }

    public void setHeadimgWidth(String headimgWidth) {
        this.headimgWidth = headimgWidth;
    }

    public String getHeadimgHeight() {
        return headimgHeight;
    }

    public void setHeadimgHeight(String headimgHeight) {
        this.headimgHeight = headimgHeight;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserKinds() {
        return userKinds;
    }

    public void setUserKinds(String userKinds) {
        this.userKinds = userKinds;
    }

    public String getVolunteer_flag() {
        return volunteer_flag;
    }

    public void setVolunteer_flag(String volunteer_flag) {
        this.volunteer_flag = volunteer_flag;
    }

    public int  getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Declared on this video subclass; NewsTextObject has its own separate userName field.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getChannel_info() {
        return channel_info;
    }

    public void setChannel_info(String channel_info) {
        this.channel_info = channel_info;
    }

    public String getIs_original() {
        return is_original;
    }

    public void setIs_original(String is_original) {
        this.is_original = is_original;
    }

    public String getShow_right() {
        return show_right;
    }

    public void setShow_right(String show_right) {
        this.show_right = show_right;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIntelligenceFlag() {
        return intelligenceFlag;
    }

    public void setIntelligenceFlag(String intelligenceFlag) {
        this.intelligenceFlag = intelligenceFlag;
    }

    public List<String> getIntelligenceList() {
        return intelligenceList;
    }

    public void setIntelligenceList(List<String> intelligenceList) {
        this.intelligenceList = intelligenceList;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isShowHeart() {
        return isShowHeart;
    }

    public void setShowHeart(boolean showHeart) {
        isShowHeart = showHeart;
    }

    /**
     * Uses the same rc-0 envelope check as NewsVideoObject.parise but logs nothing, and converts
     * data into NewsVideoV8Object rather than the parent type. A missing rc or data key throws
     * JSONException, which is printed and gives a null result; rc 1 also gives null.
     */
    public static NewsVideoV8Object parse(JSONObject json) {
        NewsVideoV8Object videoObject = null;
        try {
            int rc = json.getInt("rc");
            if (rc == 0) {
                JSONObject jsonObject = json.getJSONObject("data");
                if (jsonObject != null) {
                    videoObject = GsonTools.changeGsonToBean(jsonObject.toString(), NewsVideoV8Object.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoObject;
    }
}
