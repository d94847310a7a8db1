/*
 * Plain data holder for one item of a content feed, covering articles, live audio rooms, columns,
 * blockchain details, audio playback, publisher details and three embedded lists. Every value is a
 * String except the three List fields, and no field has an initializer, so each getter returns
 * null until its setter runs. The class has no logic of its own: callers fill it through setters
 * and read it back through getters. Numeric codes such as newstype, status, content_style, type
 * and channel_type are kept as text.
 */
package com.project.common.obj;

import java.util.List;

public class VoiceServiceBean {

	private String conentid;
	private String conenttype;
	private String conenttitle;
	/**
	 * conentimg1 to conentimg3 are three separate image slots; nothing here fills a later slot
	 * from an earlier one, so each may be null independently.
	 */
	private String conentimg1;
	private String conentimg2;
	private String conentimg3;
	private String time;
	/**
	 * Counts such as commentcount, praisecount, trample_sum and viewcount are strings, so sorting
	 * or adding them needs parsing first, and the caller must handle a null or non-numeric value.
	 */
	private String commentcount;
	private String summary;
	private String timestr;
	private String contactid;
	private String channel_name;
	/**
	 * channel_id and channelid are two separate fields with separate accessors; setting one leaves
	 * the other unchanged.
	 */
	private String channel_id;
	private String channelid;
	private String channel_logo;
	private String trample_sum;
	private String praisecount;
	/**
	 * width and height are stored as text; turning them into a size needs parsing and a null
	 * check.
	 */
	private String width;
	private String height;
	/**
	 * iscollect is a text flag with no default, so to callers a null value and an unset state look
	 * the same.
	 */
	private String iscollect;
	private String detailurl;//url地址
	private String viewcount;//阅读数（使用后端传的整数，没有格式化）
	private String share_url;
	private String source;
	private String rid;//直播ID
	private String newstype;//0 文章信息列表，1 语音直播列表 2.开始直播 3.直播结束 4.校验未通过
	/**
	 * newstype and status are String fields, so checks compare text, for example
	 * "3".equals(getStatus()) for a room that is live, rather than numbers.
	 */
	private String status;//2 等待直播 3 正在直播 4 直播结束
	private String start_time;
	private String duration;//视频时长
	/**
	 * columnInfoList, intelligenceList and subjectNewsList start null, and their getters return
	 * the stored list itself with no copy. Callers must check for null, and any change they make
	 * to the returned list shows in this bean.
	 */
	private List<ColumnInfoList> columnInfoList;//此条内容所属的栏目信息列表
	private String isSubColumn;//是否所属栏目
	private String isSubChannel;//是否所属频道
	private String smallId;//校验未通过退回的直播间ID

	/**
	 * The single column fields below are set separately from columnInfoList; nothing in this class
	 * keeps them in step.
	 */
	private String columnId;//栏目ID
	private String columnName;//栏目名称
	private String columnImg;//栏目LOGO/栏目缩略图
	private String blockchainFlag;//是否需要展示区块链（0 不展示 1 展示）
	/**
	 * The accessors keep the blockchian spelling: getBlockchianGenTime and setBlockchianGenTime.
	 */
	private String blockchianGenTime;//区块链生成时间
	private String blockchainAuthor;//区块链作者
	private String blockHash;//区块链
	private String keyHash;//区块链

	/**
	 * content_style and type are independent codes, both held as text; nothing here ties a value
	 * of one to a value of the other.
	 */
	private String content_style;//0 文本 1 大图 2 三图 3 专辑 4 视频
	private String type;//0 普通 1 广告 2 专题 3 图集 4 专栏
	private String weburl;// url地址
	private String img_sum;//图集数
	private String seqid;
	private String location;//地理位置
	private String sourceId;//推送表ID
	/**
	 * Publisher fields create_id, user_name, slogan, head_img and user_status describe who posted
	 * the item and are stored independently of the channel fields above.
	 */
	private String create_id;//发布人id
	private String user_name;//发布人昵称
	private String slogan;//发布人签名
	private String head_img;//发布人头像
	private String user_status;//互动状态 0 普通用户 1 关注关系 2 互粉
	private String isAd;//判断是否只显示图片 1 是 0 否
	private String inner_id;
	private String smallAddress;
	private List<IntelligenceList> intelligenceList;//快讯
	private List<SubjectNewsList> subjectNewsList;

	/**
	 * Nothing here derives txtFlag, voiceBackFlag, wordFlag or audioDuration from voiceUrl; each
	 * is stored only as given to its setter.
	 */
	private String voiceUrl;//音频url
	private String txtFlag;//是否需要语音：0 不需要 1 需要
	private String audioDuration;//音频时长
	private String volunteer_flag;//是否志愿者发布 1 志愿者 2 非志愿者
	private String voiceBackFlag;//是否展示背景音乐 0：不展示 1：展示
	private String wordFlag;//是否显示文字（0：不显示 1：显示）

	/**
	 * shareImg is separate from share_url and the conentimg slots; nothing here falls back from
	 * one to another when it is null.
	 */
	private String shareImg;//分享图

	private String isHot; // 判断是否有热推 0没有 1是投票 2是阅读
	public String getConentid() {
		return conentid;
	}

	public void setConentid(String conentid) {
		this.conentid = conentid;
	}

	public String getConenttype() {
		return conenttype;
	}

	public void setConenttype(String conenttype) {
		this.conenttype = conenttype;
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

	public String getCommentcount() {
		return commentcount;
	}

	public void setCommentcount(String commentcount) {
		this.commentcount = commentcount;
	}

	public String getTimestr() {
		return timestr;
	}

	public void setTimestr(String timestr) {
		this.timestr = timestr;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContactid() {
		return contactid;
	}

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getChannel_logo() {
		return channel_logo;
	}

	public void setChannel_logo(String channel_logo) {
		this.channel_logo = channel_logo;
	}

	public String getContent_style() {
		return content_style;
	}

	public void setContent_style(String content_style) {
		this.content_style = content_style;
	}

	public String getTrample_sum() {
		return trample_sum;
	}

	public void setTrample_sum(String trample_sum) {
		this.trample_sum = trample_sum;
	}

	public String getPraisecount() {
		return praisecount;
	}

	public void setPraisecount(String praisecount) {
		this.praisecount = praisecount;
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

	public String getIscollect() {
		return iscollect;
	}

	public void setIscollect(String iscollect) {
		this.iscollect = iscollect;
	}

	public String getDetailurl() {
		return detailurl;
	}

	public void setDetailurl(String detailurl) {
		this.detailurl = detailurl;
	}

	public String getViewcount() {
		return viewcount;
	}

	public void setViewcount(String viewcount) {
		this.viewcount = viewcount;
	}

	public String getSeqid() {
		return seqid;
	}

	public void setSeqid(String seqid) {
		this.seqid = seqid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * getVideo_url, and the joincount and channel_type accessors below, use fields declared at the
	 * end of the class. Java allows this because a method may use a field declared anywhere in its
	 * class.
	 */
	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * joincount is kept apart from viewcount; both hold counts as strings and neither is computed
	 * from the other.
	 */
	public String getJoincount() {
		return joincount;
	}

	public void setJoincount(String joincount) {
		this.joincount = joincount;
	}

	public String getChannel_type() {
		return channel_type;
	}

	public void setChannel_type(String channel_type) {
		this.channel_type = channel_type;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getNewstype() {
		return newstype;
	}

	public void setNewstype(String newstype) {
		this.newstype = newstype;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getImg_sum() {
		return img_sum;
	}

	public void setImg_sum(String img_sum) {
		this.img_sum = img_sum;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getCreate_id() {
		return create_id;
	}

	public void setCreate_id(String create_id) {
		this.create_id = create_id;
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

	public String getUser_status() {
		return user_status;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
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

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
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

	public String getColumnImg() {
		return columnImg;
	}

	public void setColumnImg(String columnImg) {
		this.columnImg = columnImg;
	}

	public String getIsSubColumn() {
		return isSubColumn;
	}

	public void setIsSubColumn(String isSubColumn) {
		this.isSubColumn = isSubColumn;
	}

	public String getIsSubChannel() {
		return isSubChannel;
	}

	public void setIsSubChannel(String isSubChannel) {
		this.isSubChannel = isSubChannel;
	}

	public String getVolunteer_flag() {
		return volunteer_flag;
	}

	public void setVolunteer_flag(String volunteer_flag) {
		this.volunteer_flag = volunteer_flag;
	}

	public List<IntelligenceList> getIntelligenceList() {
		return intelligenceList;
	}

	/**
	 * Stores the given list reference as is, so a later change to that list by the caller is seen
	 * through getIntelligenceList.
	 */
	public void setIntelligenceList(List<IntelligenceList> intelligenceList) {
		this.intelligenceList = intelligenceList;
	}

	public List<SubjectNewsList> getSubjectNewsList() {
		return subjectNewsList;
	}

	public void setSubjectNewsList(List<SubjectNewsList> subjectNewsList) {
		this.subjectNewsList = subjectNewsList;
	}

	public List<ColumnInfoList> getColumnInfoList() {
		return columnInfoList;
	}

	public void setColumnInfoList(List<ColumnInfoList> columnInfoList) {
		this.columnInfoList = columnInfoList;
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

	public String getAudioDuration() {
		return audioDuration;
	}

	public void setAudioDuration(String audioDuration) {
		this.audioDuration = audioDuration;
	}

	public String getSlogan() {
		return slogan;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public String getVoiceBackFlag() {
		return voiceBackFlag;
	}

	public void setVoiceBackFlag(String voiceBackFlag) {
		this.voiceBackFlag = voiceBackFlag;
	}


	public String getWordFlag() {
		return wordFlag;
	}

	public void setWordFlag(String wordFlag) {
		this.wordFlag = wordFlag;
	}

	/**
	 * blockchainFlag is text, so checks should compare strings such as
	 * "1".equals(getBlockchainFlag()); a null flag matches neither code.
	 */
	public String getBlockchainFlag() {
		return blockchainFlag;
	}

	public void setBlockchainFlag(String blockchainFlag) {
		this.blockchainFlag = blockchainFlag;
	}

	public String getBlockchianGenTime() {
		return blockchianGenTime;
	}

	public void setBlockchianGenTime(String blockchianGenTime) {
		this.blockchianGenTime = blockchianGenTime;
	}

	public String getBlockHash() {
		return blockHash;
	}

	public void setBlockHash(String blockHash) {
		this.blockHash = blockHash;
	}

	public String getKeyHash() {
		return keyHash;
	}

	public void setKeyHash(String keyHash) {
		this.keyHash = keyHash;
	}

	public String getBlockchainAuthor() {
		return blockchainAuthor;
	}

	public void setBlockchainAuthor(String blockchainAuthor) {
		this.blockchainAuthor = blockchainAuthor;
	}

	public String getShareImg() {
		return shareImg;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	/**
	 * These four fields sit after the accessors but behave like the others: each starts null and
	 * is reached only through its getter and setter.
	 */
	private String video_url;
	private String joincount;//浏览数
	/**
	 * channel_type codes are text, so compare them with equals, for example
	 * "0".equals(getChannel_type()).
	 */
	private String channel_type; // 频道类型：0语音 1问政 2姿态 3云社区
	private String fgflag;

	/**
	 * fgflag has no comment or fixed code set here; this bean stores and returns whatever string
	 * it is given.
	 */
	public String getFgflag() {
		return fgflag;
	}

	public void setFgflag(String fgflag) {
		this.fgflag = fgflag;
	}
}
