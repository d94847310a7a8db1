/*
 * Carries one item of a subject news list: content id and title, owner and channel details, column
 * information, media links, counters and display flags. Apart from conenttype and sourceType,
 * which are ints defaulting to 0, every field is a String that starts null. All fields are read
 * and written through plain getters and setters that do no parsing or checking. The field
 * declarations are spread among the accessors, so some appear after the methods that use them,
 * which Java allows for instance fields.
 */
package com.project.common.obj;

public class SubjectNewsList {
    private String source;

    /**
     * Flag-like fields such as is_original, show_right, show_top, isubscribe and iscollect are
     * kept as raw strings with no boolean reader, so callers compare the values themselves.
     */
    private String is_original;

    private String show_right;
    private String show_top;
    /**
     * Several channel fields coexist here: channelname, channelid, channel_id, channel_info and
     * channelimg. Each has its own accessor pair and none is derived from another, so setting one
     * leaves the others unchanged.
     */
    private String channelname;
    private String isubscribe;
    /**
     * Kept separate from the title field declared further down. The two are never synchronized, so
     * code that reads one will not see a value set on the other.
     */
    private String conenttitle;
    private String ownername;
    private String headimg;
    /**
     * Credits, praisecount, trample_sum and commentcount are counters stored as strings, so a
     * caller must parse them before doing arithmetic.
     */
    private String credits;
    private String channelid;

    /**
     * contactid, conentid and newsId are independent identifiers; none is filled from another.
     */
    private String contactid;
    private String praisecount;
    /**
     * An int, so an unset value reads as 0, the same as an explicit 0.
     */
    private int conenttype;
    private String trample_sum;
    private String ownerid;
    /**
     * Like conenttype, this is an int that defaults to 0 when it is never set.
     */
    private int sourceType;
    /**
     * timestr, timeStamp, time and publishtime are four separate string fields. None is converted
     * into or derived from another.
     */
    private String timestr;
    private String conentid;
    private String timeStamp;
    private String channel_id;
    private String voiceUrl;
    private String conentimg1;
    private String txtFlag;
    private String columnImg;
    private String columnId;
    private String columnName;
    private String commentcount;
    private String channel_info;

    private String channelimg;

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getConentid() {
        return conentid;
    }

    public void setConentid(String conentid) {
        this.conentid = conentid;
    }

    public String getConenttitle() {
        return conenttitle;
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    public String getConentimg1() {
        return conentimg1;
    }

    public void setConentimg1(String conentimg1) {
        this.conentimg1 = conentimg1;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    /**
     * Returns the stored int unchanged; the class attaches no meaning to particular values.
     */
    public int getConenttype() {
        return conenttype;
    }

    public void setConenttype(int conenttype) {
        this.conenttype = conenttype;
    }

    /**
     * Separate from voiceUrl and conentimg1; each media field is set and read only through its own
     * pair.
     */
    private String videourl;

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getTrample_sum() {
        return trample_sum;
    }

    public void setTrample_sum(String trample_sum) {
        this.trample_sum = trample_sum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    /**
     * Returns the raw string as set; no conversion to a number or date happens here.
     */
    public String getTimeStamp() {

        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    private String time;
    private String tags;
    private String summary;

    private String newsId;

    private String iscollect;

    private String head_editorId;
    private String head_editor;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    public String getChannelimg() {
        return channelimg;
    }

    public void setChannelimg(String channelimg) {
        this.channelimg = channelimg;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getChannel_info() {
        return channel_info;
    }

    public void setChannel_info(String channel_info) {
        this.channel_info = channel_info;
    }



    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }



    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getShow_top() {
        return show_top;
    }

    public void setShow_top(String show_top) {
        this.show_top = show_top;
    }

    public String getShow_right() {
        return show_right;
    }

    public void setShow_right(String show_right) {
        this.show_right = show_right;
    }

    /**
     * Stored and returned as given; nothing here builds it from the ids or the channel fields.
     */
    private String share_url;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    private String publishtime;

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }


    public String getOwnertype() {
        return ownertype;
    }

    public void setOwnertype(String ownertype) {
        this.ownertype = ownertype;
    }


    private String ownertype;

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getOwnerid() {
        return ownerid;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }



    public String getIsubscribe() {
        return isubscribe;
    }

    public void setIsubscribe(String isubscribe) {
        this.isubscribe = isubscribe;
    }

    public String getIs_original() {
        return is_original;
    }

    public void setIs_original(String is_original) {
        this.is_original = is_original;
    }



    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getHead_editorId() {
        return head_editorId;
    }

    public void setHead_editorId(String head_editorId) {
        this.head_editorId = head_editorId;
    }

    public String getHead_editor() {
        return head_editor;
    }

    public void setHead_editor(String head_editor) {
        this.head_editor = head_editor;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }


    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }



    /**
     * Returns the stored int unchanged, 0 when it was never set.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getTxtFlag() {
        return txtFlag;
    }

    public void setTxtFlag(String txtFlag) {
        this.txtFlag = txtFlag;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public void setColumnImg(String columnImg) {
        this.columnImg = columnImg;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * Returns time, which is distinct from timestr, timeStamp and publishtime.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
