/*
 * Carries the header data of one audio item: channel and column identity, content id, title, type
 * and image, counters, timing text, audio link and share link. It also has an isPlaying flag that
 * lives only on the object. Every value except img_sum and isPlaying is a string, so counts such
 * as commentcount and viewcount arrive as text, and callers must parse them before doing
 * arithmetic. Accessors assign and return fields directly with no validation, and toString builds
 * a one-line dump of the values.
 */
package com.project.common.obj;

/**
 * Unlike AudioListBean, this class does not implement Serializable.
 */
public class AudioHeadObj {

    private String channel_id;
    private String columnId;
    private String columnImg;
    private String columnName;
    private String commentcount;
    /**
     * The content fields keep the conent spelling, and accessors such as getConentid and
     * setConenttitle follow it, so property names read the same way.
     */
    private String conentid;
    private String conentimg1;
    private String conenttitle;
    private String conenttype;
    private String content_style;
    /**
     * img_sum is the only numeric data field and is 0 when never set.
     */
    private int img_sum;
    private String isSubColumn;
    private String praisecount;
    private String rid;
    private String source;
    private String time;
    private String timestr;
    private String txtFlag;
    private String viewcount;
    private String voiceBackFlag;
    private String voiceUrl;
    private String share_url;

    /**
     * isPlaying defaults to false. Its accessors are isPlaying() and setPlaying(), which gives the
     * boolean property the name playing.
     */
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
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

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getConentid() {
        return conentid;
    }

    public void setConentid(String conentid) {
        this.conentid = conentid;
    }

    public String getConentimg1() {
        return conentimg1;
    }

    public void setConentimg1(String conentimg1) {
        this.conentimg1 = conentimg1;
    }

    public String getConenttitle() {
        return conenttitle;
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    public String getConenttype() {
        return conenttype;
    }

    public void setConenttype(String conenttype) {
        this.conenttype = conenttype;
    }

    public String getContent_style() {
        return content_style;
    }

    public void setContent_style(String content_style) {
        this.content_style = content_style;
    }

    public int getImg_sum() {
        return img_sum;
    }

    public void setImg_sum(int img_sum) {
        this.img_sum = img_sum;
    }

    public String getIsSubColumn() {
        return isSubColumn;
    }

    public void setIsSubColumn(String isSubColumn) {
        this.isSubColumn = isSubColumn;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getTxtFlag() {
        return txtFlag;
    }

    public void setTxtFlag(String txtFlag) {
        this.txtFlag = txtFlag;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getVoiceBackFlag() {
        return voiceBackFlag;
    }

    public void setVoiceBackFlag(String voiceBackFlag) {
        this.voiceBackFlag = voiceBackFlag;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, while img_sum and isPlaying are printed
        // bare. share_url is not part of the output, and a new field only appears here if it is
        // added to this concatenation by hand.
        return "AudioHeadObj{" +
                "channel_id='" + channel_id + '\'' +
                ", columnId='" + columnId + '\'' +
                ", columnImg='" + columnImg + '\'' +
                ", columnName='" + columnName + '\'' +
                ", commentcount='" + commentcount + '\'' +
                ", conentid='" + conentid + '\'' +
                ", conentimg1='" + conentimg1 + '\'' +
                ", conenttitle='" + conenttitle + '\'' +
                ", conenttype='" + conenttype + '\'' +
                ", content_style='" + content_style + '\'' +
                ", img_sum=" + img_sum +
                ", isSubColumn='" + isSubColumn + '\'' +
                ", praisecount='" + praisecount + '\'' +
                ", rid='" + rid + '\'' +
                ", source='" + source + '\'' +
                ", time='" + time + '\'' +
                ", timestr='" + timestr + '\'' +
                ", txtFlag='" + txtFlag + '\'' +
                ", viewcount='" + viewcount + '\'' +
                ", voiceBackFlag='" + voiceBackFlag + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", isPlaying=" + isPlaying +
                '}';
    }
}
