/*
 * Holds one list item of a news feed, with the values a server response can carry for it: titles,
 * images, counters, channel and column data, video and audio addresses, advertising tracking lists
 * and view-state flags. The class extends LitePal's DataSupport, so instances can be persisted
 * through that ORM, and it implements Serializable, so they can be passed whole between
 * components. parseList turns a response object into items by handing each element of
 * data.contentlist to GsonTools.changeGsonToBean. A few getters merge paired fields: getVideoUrl
 * prefers video_url over videourl, getConenttitle falls back to newstitle and getConenttype falls
 * back to newstype. The nested SspBuriedPointBean keeps lists of tracking URLs for an item.
 */
package com.project.common.obj;

import android.text.TextUtils;

import com.project.common.utils.GsonTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Most members are plain field accessors with no checks; only the getters for video URL, content
 * title and content type derive a value from two fields.
 */
public class News extends DataSupport implements Serializable {

    private int id;
    /**
     * Written as text by setConentid(String) and as the decimal form of a number by
     * setConentid(int).
     */
    private String conentid;
    private String conenttitle;
    /**
     * Read through getConenttype, which returns newstype instead whenever this is null or empty.
     */
    private String conenttype;
    private String conentimg1;
    private String conentimg2;
    private String conentimg3;
    private String time;
    private String timeStamp;
    private String timestr;
    private String commentcount;
    private String praisecount;
    private String channel_name;
    private String channel_type;
    private String start_time;
    private String joincount;
    /**
     * Fallback value for getConenttype; getNewstype itself returns this field unchanged.
     */
    private String newstype;
    /**
     * Fallback value for getConenttitle; getNewstitle itself returns this field unchanged.
     */
    private String newstitle;
    /**
     * Separate from newsId declared further down; the two names differ only in case and are read
     * by different getters, so setting one does not change the other.
     */
    private String newsid;
    private String status;
    private String contactid;
    private String title;
    private String share_url;
    private String weburl;
    private String detailurl; // 专栏文章详情中用到的url
    private String des;
    private String isAd;    //是否广告
    private String videoFlag;    //是否视频
    private String type;
    /**
     * Starts as an empty string rather than null, so getVideoUrl returns "" rather than null when
     * neither address was ever set, unless setVideourl(null) was called.
     */
    private String videourl="";
    /**
     * 视频详情加载视频的地址
     */
    private String video_url;
    /**
     * 新闻频道
     */
    private String mSelectedChannel;
    /**
     * 是否是最后一条新闻类型
     */
    private boolean isLastInlabel;
    /**
     * 是否加载下一页的时候会有数据
     */
    private boolean isNextHasData;
    private String fgflag;
    private String label;
    private String labelId;
    private String content_style;
    private String amount;//领取的金额
    private String source;
    private String recType; // 新闻类型
    private String olympicurl;
    /**
     * Starts as an empty list, so getSubscribeObjects gives a list that can be iterated without a
     * null check unless setSubscribeObjects was passed null.
     */
    private List<RecommendSubscribe> subscribeObjects = new ArrayList<>();//  推荐订阅列表对象
    private ArrayList<OlympObj> records; // 奥运奖牌
    private List<IntelligenceList> intelligenceList;
    private List<SubjectNewsList> subjectNewsList;
    private String isSubColumn;
    /**
     * 专栏文章点击按钮属性
     **/
    private boolean isClick = false;
    /**
     * 专栏文章阅读量
     **/
    private String viewcount;
    /**
     * 话题帖子的文章阅读量
     **/
    private String viewcountNum;
    /**
     * Starts as an empty list for the same reason as subscribeObjects; a setter call with null
     * replaces it with null.
     */
    private List<QuickServiceBean> quickServiceObjects = new ArrayList<>();

    private String seqid;
    private String rid;
    private boolean reWre;

    private List<ColumnInfoList> columnInfoList; // 我的订阅
    
    /**
     * Its elements are of this same class, so each nested item carries its own complete set of
     * these fields and lists.
     */
    private List<News> hotNewsList;//爆材包数据
    private List<ImportantNewsInfoList> importantNewsInfoList;//重要新闻数据
    
    private String columnName;// 专栏名字
    private String columnId;// 专栏id
    private String columnImg; // 专栏图片
    /**
     * Stored as an int; the accessor pair is getGetIsHot and setGetIsHot because the field name
     * already begins with "get".
     */
    private int getIsHot;
    private int img_sum;
    private String user_name;//用户名字
    private String head_img;//头像
    private String location;//位置
    private String inner_id;//内推id
    private String smallId;//周端docId
    private String smallAddress;//周编号
    /**
     * 是否已经上报  默认是false
     **/
    private boolean isExplosured = false;

    /**
     * 是否被选中
     */
    private boolean isSelected;

    /**
     * A long that stays 0 until setExplosureTime is called.
     */
    private long explosureTime;

    private String isSubChannel;

    public String getContent_style() {
        return content_style;
    }

    public void setContent_style(String content_style) {
        this.content_style = content_style;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceBackFlag() {
        return voiceBackFlag;
    }

    public void setVoiceBackFlag(String voiceBackFlag) {
        this.voiceBackFlag = voiceBackFlag;
    }

    private String voiceUrl;
    private String voiceBackFlag;
    private String txtFlag;

    public String getTxtFlag() {
        return txtFlag;
    }

    public void setTxtFlag(String txtFlag) {
        this.txtFlag = txtFlag;
    }

    public boolean isLastInlabel() {
        return isLastInlabel;
    }

    public void setLastInlabel(boolean lastInlabel) {
        isLastInlabel = lastInlabel;
    }

    public boolean isNextHasData() {
        return isNextHasData;
    }

    public void setNextHasData(boolean nextHasData) {
        isNextHasData = nextHasData;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public void setColumnImg(String columnImg) {
        this.columnImg = columnImg;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Reads channel_id, which is declared near the end of the class together with aiFlag and
     * newsId.
     */
    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public List<IntelligenceList> getIntelligenceList() {
        return intelligenceList;
    }

    public void setIntelligenceList(List<IntelligenceList> intelligenceList) {
        this.intelligenceList = intelligenceList;
    }

    public String getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(String videoFlag) {
        this.videoFlag = videoFlag;
    }

    public List<SubjectNewsList> getSubjectNewsList() {
        return subjectNewsList;
    }

    public void setSubjectNewsList(List<SubjectNewsList> subjectNewsList) {
        this.subjectNewsList = subjectNewsList;
    }

    public int getGetIsHot() {
        return getIsHot;
    }

    public void setGetIsHot(int getIsHot) {
        this.getIsHot = getIsHot;
    }

    public List<ColumnInfoList> getColumnInfoList() {
        return columnInfoList;
    }

    public void setColumnInfoList(List<ColumnInfoList> columnInfoList) {
        this.columnInfoList = columnInfoList;
    }

    public List<News> getHotNewsList() {
        return hotNewsList;
    }

    public void setHotNewsList(List<News> hotNewsList) {
        this.hotNewsList = hotNewsList;
    }

    /**
     * String overload; the int overload further down stores the number's decimal text in the same
     * field.
     */
    public void setConentid(String conentid) {
        this.conentid = conentid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    private String sourceId;

    /**
     * Returns video_url when it holds at least one character, otherwise videourl. Example:
     * video_url "" and videourl "v.mp4" gives "v.mp4"; video_url "a.mp4" gives "a.mp4" whatever
     * videourl holds. TextUtils.isEmpty treats null and "" alike, so both fall through to
     * videourl.
     */
    public String getVideoUrl() {
        if (!TextUtils.isEmpty(video_url)) {
            return video_url;
        }
        return videourl;
    }

    /**
     * Writes the same value into both video_url and videourl, so getVideoUrl afterwards returns
     * exactly this argument, including an empty string or null, whichever branch it takes.
     */
    public void setVideoUrl(String video_url) {
        this.video_url = video_url;
        this.videourl = video_url;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isReWre() {
        return reWre;
    }

    public void setReWre(boolean reWre) {
        this.reWre = reWre;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getOlympicurl() {
        return olympicurl;
    }

    public void setOlympicurl(String olympicurl) {
        this.olympicurl = olympicurl;
    }

    public ArrayList<OlympObj> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<OlympObj> records) {
        this.records = records;
    }

    /**
     * Writes the same isClick field as setIsClick further down; both names lead to one flag, which
     * isClick() reads.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubscribeObjects(List<RecommendSubscribe> subscribeObjects) {
        this.subscribeObjects = subscribeObjects;
    }

    public List<QuickServiceBean> getQuickServiceObjects() {
        return quickServiceObjects;
    }


    public void setQuickServiceObjects(List<QuickServiceBean> quickServiceObjects) {
        this.quickServiceObjects = quickServiceObjects;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public List<RecommendSubscribe> getSubscribeObjects() {
        return subscribeObjects;
    }


    /**
     * Builds the item list from a response shaped like {"rc":0,"data":{"contentlist":[...]}}; with
     * two array elements the result holds two items, in array order. The argument must not be
     * null, since only JSONException is caught here.
     */
    public static ArrayList<News> parseList(JSONObject jsonObject) {
        ArrayList<News> news = new ArrayList();
        try {
            // getInt throws JSONException when "rc" is missing or not numeric, which is caught
            // below and yields an empty list; any rc other than 0 also yields an empty list,
            // without an exception.
            if (jsonObject.getInt("rc") == 0) {
                JSONObject dataJSonObj = jsonObject.getJSONObject("data");
                if (dataJSonObj != null) {
                    // getJSONArray throws JSONException when "contentlist" is missing or is not an
                    // array, and that also ends in the catch block below.
                    JSONArray jsonArray = dataJSonObj.getJSONArray("contentlist");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned back into JSON text and converted by
                            // GsonTools.changeGsonToBean with News.class, and the converted result
                            // is added to the list as returned.
                            News jsonOjb = GsonTools.changeGsonToBean(jsonArray.get(i).toString(), News.class);
                            news.add(jsonOjb);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // After an exception the stack trace is printed and the method continues to the
            // return, so any items added before the failure stay in the result and the caller
            // cannot tell a partial list from a complete one.
            e.printStackTrace();
        }
        // Never returns null; on any rc other than 0 or on a JSON failure before the loop the list
        // is empty.
        return news;
    }

    public String getViewcountNum() {
        return viewcountNum;
    }

    public void setViewcountNum(String viewcountNum) {
        this.viewcountNum = viewcountNum;
    }

    public String getAiFlag() {
        return aiFlag;
    }

    public void setAiFlag(String aiFlag) {
        this.aiFlag = aiFlag;
    }

    public String getConentid() {
        return conentid;
    }

    /**
     * Stores the number as text. Example: 42 becomes "42" and -7 becomes "-7"; getConentid then
     * returns that string.
     */
    public void setConentid(int conentid) {
        this.conentid = conentid + "";
    }

    /**
     * Falls back to newstitle only when conenttitle is null; an empty string is returned as is.
     * Example: conenttitle "" and newstitle "Headline" gives "", while conenttitle null gives
     * "Headline".
     */
    public String getConenttitle() {
        if (conenttitle != null) {
            return conenttitle;
        } else {
            return newstitle;
        }
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    /**
     * Unlike getConenttitle, this uses TextUtils.isEmpty, so an empty conenttype also falls back.
     * Example: conenttype "" and newstype "2" gives "2"; conenttype "1" gives "1". When both are
     * empty or null the result is newstype as stored.
     */
    public String getConenttype() {
        if (!TextUtils.isEmpty(conenttype)) {
            return conenttype;
        } else {
            return newstype;
        }
    }

    public void setConenttype(String conenttype) {
        this.conenttype = conenttype;
    }

    public String getConentimg1() {
        return conentimg1;
    }

    public void setConentimg1(String conentimg1) {
        this.conentimg1 = conentimg1;
    }

    public String getConentimg2() {
        return conentimg2;
    }

    public void setConentimg2(String conentimg2) {
        this.conentimg2 = conentimg2;
    }

    public String getConentimg3() {
        return conentimg3;
    }

    public void setConentimg3(String conentimg3) {
        this.conentimg3 = conentimg3;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    /**
     * Reads the flag written by both setClick and setIsClick; it starts as false.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setIsClick(boolean click) {
        isClick = click;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getJoincount() {
        return joincount;
    }

    public void setJoincount(String joincount) {
        this.joincount = joincount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public String getNewstitle() {
        return newstitle;
    }

    public void setNewstitle(String newstitle) {
        this.newstitle = newstitle;
    }


    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    /**
     * Only id, the content fields, the time fields, commentcount, content_style and isClick are
     * printed; the other fields do not appear in the text.
     */
    @Override
    public String toString() {
        return "News{" +
                "id=" + id +
                "conentid=" + conentid +
                ", conenttitle='" + conenttitle + '\'' +
                ", conenttype='" + conenttype + '\'' +
                ", conentimg1='" + conentimg1 + '\'' +
                ", conentimg2='" + conentimg2 + '\'' +
                ", conentimg3='" + conentimg3 + '\'' +
                ", time='" + time + '\'' +
                ", timestr='" + timestr + '\'' +
                ", commentcount='" + commentcount + '\'' +
                ", content_style='" + content_style + '\'' +
                ", isClick=" + isClick +
                '}';
    }

    /**
     * Reads ylFlag, declared just below with a default of false.
     */
    public boolean isYlFlag() {
        return ylFlag;
    }

    public void setYlFlag(boolean ylFlag) {
        this.ylFlag = ylFlag;
    }

    private boolean ylFlag = false;//运营文章标记

    /**
     * Returns 0 until setExplosureTime has been called.
     */
    public long getExplosureTime() {
        return explosureTime;
    }

    public void setExplosureTime(long explosureTime) {
        this.explosureTime = explosureTime;
    }

    public boolean isExplosured() {
        return isExplosured;
    }

    public void setExplosured(boolean explosured) {
        isExplosured = explosured;
    }

    public int getImg_sum() {
        return img_sum;
    }

    public void setImg_sum(int img_sum) {
        this.img_sum = img_sum;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }
    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getSmallAddress() {
        return smallAddress;
    }

    public void setSmallAddress(String smallAddress) {
        this.smallAddress = smallAddress;
    }

    public String getIsSubChannel() {
        return isSubChannel;
    }

    public void setIsSubChannel(String isSubChannel) {
        this.isSubChannel = isSubChannel;
    }

    public String getIsSubColumn() {
        return isSubColumn;
    }

    public void setIsSubColumn(String isSubColumn) {
        this.isSubColumn = isSubColumn;
    }
    /**
     * Reads hasSendHttp, which is declared further down and starts as false.
     */
    public boolean isHasSendHttp() {
        return hasSendHttp;
    }

    public void setHasSendHttp(boolean hasSendHttp) {
        this.hasSendHttp = hasSendHttp;
    }
    public String getFgflag() {
        return fgflag;
    }

    public void setFgflag(String fgflag) {
        this.fgflag = fgflag;
    }

    
    public String getWordFlag() {
        return wordFlag;
    }

    public void setWordFlag(String wordFlag) {
        this.wordFlag = wordFlag;
    }

    /**
     * Held as a single object and left null until setNewsSection is called; nothing in this class
     * fills it.
     */
    private NewsSection newsSection;
    private String wordFlag; //是否是图文


    public NewsSection getNewsSection() {
        return newsSection;
    }

    public void setNewsSection(NewsSection newsSection) {
        this.newsSection = newsSection;
    }

    public List<ImportantNewsInfoList> getImportantNewsInfoList() {
        return importantNewsInfoList;
    }

    public void setImportantNewsInfoList(List<ImportantNewsInfoList> importantNewsInfoList) {
        this.importantNewsInfoList = importantNewsInfoList;
    }

    /**
     * Like hotNewsList, this list holds items of this same class and is null until its setter is
     * called.
     */
    public List<News> getYglzNewsList() {
        return yglzNewsList;
    }

    public void setYglzNewsList(List<News> yglzNewsList) {
        this.yglzNewsList = yglzNewsList;
    }

    private List<News> yglzNewsList;
    private String channel_id;

    private String aiFlag;

    /**
     * A separate field from newsid above; getNewsId and getNewsid read different values.
     */
    private String newsId;
    private String audioUrl;
    /**
     * Starts as false; setPlayingAudio is the only code here that changes it.
     */
    private boolean isPlayingAudio;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public boolean isPlayingAudio() {
        return isPlayingAudio;
    }

    public void setPlayingAudio(boolean playingAudio) {
        isPlayingAudio = playingAudio;
    }

    /**
     * Accessor names keep the field's "m" prefix, giving getmSelectedChannel and
     * setmSelectedChannel.
     */
    public String getmSelectedChannel() {
        return mSelectedChannel;
    }

    public void setmSelectedChannel(String mSelectedChannel) {
        this.mSelectedChannel = mSelectedChannel;
    }

    /**
     * Starts as false; setSelected is the only code here that changes it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    //是否需要发送点击量的网络请求
    private boolean hasSendHttp = false;

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
/**
 * Plain text held as given; nothing in this class checks or parses it.
 */
private String  deepLink;

    public boolean isSsp() {
        return ssp;
    }

    public void setSsp(boolean ssp) {
        this.ssp = ssp;
    }

    /**
     * Starts as false; setSsp is the only code here that changes it.
     */
    private boolean   ssp;


    public SspBuriedPointBean getSspBuriedPoint() {
        return sspBuriedPoint;
    }

    public void setSspBuriedPoint(SspBuriedPointBean sspBuriedPoint) {
        this.sspBuriedPoint = sspBuriedPoint;
    }

    /**
     * Null until setSspBuriedPoint is called, so readers of getSspBuriedPoint must handle a
     * missing value.
     */
    private SspBuriedPointBean sspBuriedPoint;

    /**
     * Implements Serializable, like the outer class, so an item carrying this object can still be
     * serialized whole; it only holds lists of strings and runs no logic.
     */
    public static class SspBuriedPointBean implements Serializable {
        private List<String> clickUrl;

        /**
         * Returns the stored list itself and not a copy, so changes made through the returned list
         * are seen by every holder of this object.
         */
        public List<String> getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(List<String> clickUrl) {
            this.clickUrl = clickUrl;
        }

        public List<String> getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(List<String> showUrl) {
            this.showUrl = showUrl;
        }

        public List<String> getThridClickUrl() {
            return thridClickUrl;
        }

        public void setThridClickUrl(List<String> thridClickUrl) {
            this.thridClickUrl = thridClickUrl;
        }

        public List<String> getThridShowUrl() {
            return thridShowUrl;
        }

        public void setThridShowUrl(List<String> thridShowUrl) {
            this.thridShowUrl = thridShowUrl;
        }

        public List<String> getDpStart() {
            return dpStart;
        }

        public void setDpStart(List<String> dpStart) {
            this.dpStart = dpStart;
        }

        /**
         * These lists start as null, like clickUrl, until their setters are called, so each getter
         * can return null.
         */
        private List<String> showUrl;
        private List<String> thridClickUrl;
        private List<String> thridShowUrl;
        private List<String> dpStart;
    }
}
