/*
 * Serializable data holder for one information post, with no logic beyond getters and setters.
 * Server data sits in flat fields and in eight nested types: AtReporter, ImgContentBean and its
 * subclass VideoContentBean, NewsContent, PublishInfoBean, QuestionReplyInfo, SspBuriedPointBean,
 * and TopicInfo, which extends InfoTopicObj. intelligenceList holds further posts of this same
 * type. Every nested type implements Serializable, directly or through its parent, so the whole
 * object graph serializes together as long as the lists set into it are serializable.
 */
package com.project.common.obj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An information post (tip-off "爆料", question, share, ad) of the information square, as the server sends it, plus the local state of a draft being posted.
 */
public class IntellObj implements Serializable {

    /**
     * innerId is an int here and in PublishInfoBean, while AtReporter.innerId and most other ids
     * in this class are Strings.
     */
    private int innerId;
    /**
     * flagId, intelKind, type and status are Strings held as given; nothing in this class reads
     * their values.
     */
    private String flagId;
    private String intelKind;
    private String type;
    private String status;
    /**
     * flowStatus is a number and flowStatusDesc is text; they are set separately, and nothing here
     * keeps them in step.
     */
    private int flowStatus;
    private String flowStatusDesc;
    private String wordContent;
    /**
     * Starts as an empty list, so getImgContent is non-null until setImgContent is given null;
     * newsContent, reporters and the other lists start null.
     */
    private List<ImgContentBean> imgContent = new ArrayList<>();
    /**
     * A VideoContentBean, so it carries url, width and height from ImgContentBean plus a cover
     * address.
     */
    private VideoContentBean videoContent;
    private List<NewsContent> newsContent;
    private PublishInfoBean publishInfo;
    /**
     * reporters holds AtReporter objects while atList holds Integers; the two lists are set
     * separately and are not matched here.
     */
    private List<AtReporter> reporters;
    private TopicInfo topicInfo;
    private QuestionReplyInfo questionReplyInfo;
    /**
     * Null unless set, and its own lists are null until filled, so a reader checks both levels.
     */
    private SspBuriedPointBean sspBuriedPoint;
    /**
     * Posts of this same type; serializing this post also serializes them, at any depth.
     */
    private List<IntellObj> intelligenceList;
    /**
     * topicList and topicIdList are separate String lists; nothing here keeps their lengths or
     * order matched.
     */
    private List<String> topicList;
    private List<String> topicIdList;
    private List<Integer> atList;
    private String publishTime;
    private String publishPosition;
    private String shareUrl;
    private String invitingAssistance;
    /**
     * viewCount and focusedCount are Strings, while commentCount and likeCount below are ints that
     * default to 0.
     */
    private String viewCount;
    private String focusedCount;
    private int commentCount;
    private int likeCount;
    /**
     * hasLiked is an int rather than a boolean, so it is compared as a number; currentLikeLimit is
     * an int as well.
     */
    private int hasLiked;
    private int currentLikeLimit;
    private int headlineFlag;
    /**
     * isAd is an int while ssp below is a boolean; the two are independent fields.
     */
    private int isAd;
    private String adId;
    private String adType;
    private String adUrl;
    private String deepLink;
    private String small_id;
    private boolean ssp;
    /**
     * isWorkable, isReporter and isInterest are String flags and are compared as text.
     */
    private String isWorkable;
    private String isReporter;
    private String isInterest;
    /**
     * An int flag that defaults to 0; PublishInfoBean.mobile is filled independently of it.
     */
    private int canSeeMobile;
    private String reporterId;
    /**
     * latitude and longitude are doubles that default to 0.0, while user_latitude and
     * user_longitude are Strings that default to null; the two pairs are set separately.
     */
    private double latitude;
    private double longitude;
    private String user_latitude;
    private String user_longitude;
    /**
     * voiceUrl and voiceTime, and voiceurl and voicetime below, are four distinct fields that
     * differ only by letter case, each with its own getter and setter; setting one pair leaves the
     * other pair unchanged.
     */
    private String voiceUrl;
    private String voiceTime;
    private String voiceurl;
    private String voicetime;
    /**
     * Held as text, not as a number.
     */
    private String duration;
    /**
     * recordPos and fromType are ints that default to 0.
     */
    private int recordPos;
    private int fromType;
    /**
     * The only field with a non-zero default, so a post whose userkinds was never set reads -1
     * rather than 0.
     */
    private int userkinds = -1;
    private int localStatus;
    /**
     * Starts empty like imgContent, but holds plain path strings rather than ImgContentBean
     * entries.
     */
    private List<String> localImageList = new ArrayList<>();
    /**
     * compressed, needDel, needUpdateAnswer and the show and from flags below are booleans that
     * default to false, and only their setters change them.
     */
    private boolean compressed;
    private boolean needDel;
    private boolean needUpdateAnswer;
    private boolean show_share_note;
    private boolean from_informationpost;
    private boolean from_topicl;
    private boolean from_video;

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getFlagId() {
        return flagId;
    }

    public void setFlagId(String flagId) {
        this.flagId = flagId;
    }

    public String getIntelKind() {
        return intelKind;
    }

    public void setIntelKind(String intelKind) {
        this.intelKind = intelKind;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(int flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getFlowStatusDesc() {
        return flowStatusDesc;
    }

    public void setFlowStatusDesc(String flowStatusDesc) {
        this.flowStatusDesc = flowStatusDesc;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }

    /**
     * Returns the live list, so adding to it changes the post directly.
     */
    public List<ImgContentBean> getImgContent() {
        return imgContent;
    }

    /**
     * Stores the given list itself; later changes to that list show through this post.
     */
    public void setImgContent(List<ImgContentBean> imgContent) {
        this.imgContent = imgContent;
    }

    public VideoContentBean getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(VideoContentBean videoContent) {
        this.videoContent = videoContent;
    }

    public List<NewsContent> getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(List<NewsContent> newsContent) {
        this.newsContent = newsContent;
    }

    public PublishInfoBean getPublishInfo() {
        return publishInfo;
    }

    public void setPublishInfo(PublishInfoBean publishInfo) {
        this.publishInfo = publishInfo;
    }

    public List<AtReporter> getReporters() {
        return reporters;
    }

    public void setReporters(List<AtReporter> reporters) {
        this.reporters = reporters;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public QuestionReplyInfo getQuestionReplyInfo() {
        return questionReplyInfo;
    }

    public void setQuestionReplyInfo(QuestionReplyInfo questionReplyInfo) {
        this.questionReplyInfo = questionReplyInfo;
    }

    public SspBuriedPointBean getSspBuriedPoint() {
        return sspBuriedPoint;
    }

    public void setSspBuriedPoint(SspBuriedPointBean sspBuriedPoint) {
        this.sspBuriedPoint = sspBuriedPoint;
    }

    /**
     * Returns the nested posts as stored, or null if they were never set.
     */
    public List<IntellObj> getIntelligenceList() {
        return intelligenceList;
    }

    public void setIntelligenceList(List<IntellObj> intelligenceList) {
        this.intelligenceList = intelligenceList;
    }

    public List<String> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }

    public List<String> getTopicIdList() {
        return topicIdList;
    }

    public void setTopicIdList(List<String> topicIdList) {
        this.topicIdList = topicIdList;
    }

    public List<Integer> getAtList() {
        return atList;
    }

    public void setAtList(List<Integer> atList) {
        this.atList = atList;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishPosition() {
        return publishPosition;
    }

    public void setPublishPosition(String publishPosition) {
        this.publishPosition = publishPosition;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInvitingAssistance() {
        return invitingAssistance;
    }

    public void setInvitingAssistance(String invitingAssistance) {
        this.invitingAssistance = invitingAssistance;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getFocusedCount() {
        return focusedCount;
    }

    public void setFocusedCount(String focusedCount) {
        this.focusedCount = focusedCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    public int getCurrentLikeLimit() {
        return currentLikeLimit;
    }

    public void setCurrentLikeLimit(int currentLikeLimit) {
        this.currentLikeLimit = currentLikeLimit;
    }

    public int getHeadlineFlag() {
        return headlineFlag;
    }

    public void setHeadlineFlag(int headlineFlag) {
        this.headlineFlag = headlineFlag;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getSmall_id() {
        return small_id;
    }

    public void setSmall_id(String small_id) {
        this.small_id = small_id;
    }

    public boolean isSsp() {
        return ssp;
    }

    public void setSsp(boolean ssp) {
        this.ssp = ssp;
    }

    public String getIsWorkable() {
        return isWorkable;
    }

    public void setIsWorkable(String isWorkable) {
        this.isWorkable = isWorkable;
    }

    public String getIsReporter() {
        return isReporter;
    }

    public void setIsReporter(String isReporter) {
        this.isReporter = isReporter;
    }

    public String getIsInterest() {
        return isInterest;
    }

    public void setIsInterest(String isInterest) {
        this.isInterest = isInterest;
    }

    public int getCanSeeMobile() {
        return canSeeMobile;
    }

    public void setCanSeeMobile(int canSeeMobile) {
        this.canSeeMobile = canSeeMobile;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public String getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(String voicetime) {
        this.voicetime = voicetime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getRecordPos() {
        return recordPos;
    }

    public void setRecordPos(int recordPos) {
        this.recordPos = recordPos;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getUserkinds() {
        return userkinds;
    }

    public void setUserkinds(int userkinds) {
        this.userkinds = userkinds;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public List<String> getLocalImageList() {
        return localImageList;
    }

    /**
     * Stores the given list itself, not a copy, and a null argument replaces the empty default.
     */
    public void setLocalImageList(List<String> localImageList) {
        this.localImageList = localImageList;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isNeedDel() {
        return needDel;
    }

    public void setNeedDel(boolean needDel) {
        this.needDel = needDel;
    }

    public boolean isNeedUpdateAnswer() {
        return needUpdateAnswer;
    }

    public void setNeedUpdateAnswer(boolean needUpdateAnswer) {
        this.needUpdateAnswer = needUpdateAnswer;
    }

    public boolean isShow_share_note() {
        return show_share_note;
    }

    public void setShow_share_note(boolean show_share_note) {
        this.show_share_note = show_share_note;
    }

    public boolean isFrom_informationpost() {
        return from_informationpost;
    }

    public void setFrom_informationpost(boolean from_informationpost) {
        this.from_informationpost = from_informationpost;
    }

    public boolean isFrom_topicl() {
        return from_topicl;
    }

    public void setFrom_topicl(boolean from_topicl) {
        this.from_topicl = from_topicl;
    }

    public boolean isFrom_video() {
        return from_video;
    }

    public void setFrom_video(boolean from_video) {
        this.from_video = from_video;
    }

    /**
     * A reporter named in the post, held as an id, a name and a flag, all as Strings.
     */
    public static class AtReporter implements Serializable {

        private String innerId;
        private String reporterName;
        private String volunteer_flag;

        public String getInnerId() {
            return innerId;
        }

        public void setInnerId(String innerId) {
            this.innerId = innerId;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getVolunteer_flag() {
            return volunteer_flag;
        }

        public void setVolunteer_flag(String volunteer_flag) {
            this.volunteer_flag = volunteer_flag;
        }
    }

    public static class ImgContentBean implements Serializable {

        /**
         * The no-argument constructor leaves all three fields null, and the url constructor sets
         * only the address.
         */
        public ImgContentBean() {
        }

        public ImgContentBean(String url) {
            this.url = url;
        }

        private String url;
        /**
         * width and height are Strings, so a layout that uses them must parse them and handle
         * null.
         */
        private String width;
        private String height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /**
     * A linked news item; type is an int while newsId, title, headImg and status are Strings.
     */
    public static class NewsContent implements Serializable {

        private String newsId;
        private int type;
        private String title;
        private String headImg;
        private String status;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * The poster of the post: innerId, userType and sex are ints that default to 0, and the other
     * fields are Strings.
     */
    public static class PublishInfoBean implements Serializable {

        private int innerId;
        private String nickName;
        private String headImg;
        private int userType;
        private int sex;
        private String mobile;
        private String userDes;
        private String volunteer_flag;

        public int getInnerId() {
            return innerId;
        }

        public void setInnerId(int innerId) {
            this.innerId = innerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserDes() {
            return userDes;
        }

        public void setUserDes(String userDes) {
            this.userDes = userDes;
        }

        public String getVolunteer_flag() {
            return volunteer_flag;
        }

        public void setVolunteer_flag(String volunteer_flag) {
            this.volunteer_flag = volunteer_flag;
        }
    }

    /**
     * Two text fields, replyTor and content, both null until set.
     */
    public static class QuestionReplyInfo implements Serializable {

        private String replyTor;
        private String content;

        public String getReplyTor() {
            return replyTor;
        }

        public void setReplyTor(String replyTor) {
            this.replyTor = replyTor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Five lists of address strings, all null until set; thridShowUrl and thridClickUrl keep that
     * spelling in their getters and setters.
     */
    public static class SspBuriedPointBean implements Serializable {

        private List<String> showUrl;
        private List<String> clickUrl;
        private List<String> thridShowUrl;
        private List<String> thridClickUrl;
        private List<String> dpStart;

        public List<String> getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(List<String> showUrl) {
            this.showUrl = showUrl;
        }

        public List<String> getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(List<String> clickUrl) {
            this.clickUrl = clickUrl;
        }

        public List<String> getThridShowUrl() {
            return thridShowUrl;
        }

        public void setThridShowUrl(List<String> thridShowUrl) {
            this.thridShowUrl = thridShowUrl;
        }

        public List<String> getThridClickUrl() {
            return thridClickUrl;
        }

        public void setThridClickUrl(List<String> thridClickUrl) {
            this.thridClickUrl = thridClickUrl;
        }

        public List<String> getDpStart() {
            return dpStart;
        }

        public void setDpStart(List<String> dpStart) {
            this.dpStart = dpStart;
        }
    }

    /**
     * Adds amount and creater, both Strings, to the fields of InfoTopicObj, and is Serializable
     * through that parent.
     */
    public static class TopicInfo extends InfoTopicObj {

        private String amount;
        private String creater;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }
    }

    /**
     * Has only the implicit no-argument constructor, so url and cover are both set through
     * setters.
     */
    public static class VideoContentBean extends ImgContentBean {

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
