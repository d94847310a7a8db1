/*
 * Holds one news item's data: title, type, timing, source, counts, channel and column details,
 * share text, on-chain record fields and the raw JSON it came from. Most members are plain
 * accessors. The int views of newsType, newstype, ownertype and praisecount parse the stored
 * strings on each read, and the int setters store String.valueOf, so both overloads of a setter
 * fill the same field. Subscribe and collect states are kept as strings and read as booleans
 * through getIsSubscribe and getIsCollect. RelateNews and Reporter are inner holders for the
 * related-reading and reporter lists.
 */
package com.project.common.obj;

import com.project.common.utils.CommonAppUtil;

import java.util.ArrayList;

import org.litepal.annotation.Column;

public class NewsObject extends Credits
{
	private String		title;				// 标题

	/**
	 * Stored and returned as the same list reference, and null until set.
	 */
	private ArrayList<CommentObjV7> commentList;// 评论列表
	private int			id;					// 内容id
	/**
	 * Kept apart from newsType below: each has its own setter and int getter, so writing one
	 * leaves the other unchanged.
	 */
	private String		newstype;
	private String		newsType;			// 新闻类型
	private String		publishtime;		// 发布时间

	private String		source;				// 来源
	private String		commentcount;		// 评论数
	private String		share_url;			// 分享链接
	private boolean		isClicklike;		// 是否点击过赞
	private String		tags;				// 标签

	private String		ownername;			// 所属频道名称
	private String		ownertype;			// 所属频道类型
    /**
     * Defaults to "2", and getIsSubscribe treats only "1" as subscribed, so an item that never had
     * this set reads as not subscribed.
     */
    private String      isubscribe = "2";	// 是否订阅 1是
    /**
     * Defaults to "2", and getIsCollect returns true only for the exact text "true", so both "2"
     * and "1" read as not collected.
     */
    private String		iscollect = "2";	// 是否收藏

    private String ownerid;
    private String detailurl;		//详情链接
	
	// 区块链相关信息
	private String		blockchainFlag;		// 是否在区块链保存
	private String		blockchianGenTime;	// 上链时间
	private String		blockHash;			// 区块链hash
	private String		keyHash;			// 验证hash
	private String		blockchainAuthor;	// 区块链记录的发布者
	/**
	 * Stored as text. setPraisecount(int) writes String.valueOf, and getPraisecount parses it
	 * back, falling back to 0.
	 */
	private String praisecount;	// 点赞数
	private String		originalData;		//原始json数据
    
    private ArrayList<RelateNews> recommendReads;
    private ArrayList<Reporter> relate_reporter;
    private String content_style;
    /**
     * LitePal column options: a row saved without a value gets "unknown", and the column is
     * unique, so saving a second row with the same newsId breaks that constraint.
     */
    @Column(defaultValue = "unknown", unique = true)
    private String newsId;
    private String channelid;//频道ID
    private String channelname;//频道名称
    private String channelimg;//频道图片
    private String head_editor;//责任编辑
    private String videoChannelId;
    private String columnId;
    private String columnName;
    private String columnImg;
    private String trample_sum;//踩量


    private String shareTitle;
    private String shareDesc;
    private String shareImg;

    private String timeStamp; //接口时间戳


	public String getDetailurl()
	{
		return detailurl;
	}

	public void setDetailurl(String detailurl)
	{
		this.detailurl = detailurl;
	}

	/**
	 * The constant goes first in "1".equals, so a null isubscribe yields false instead of
	 * throwing.
	 */
	public boolean getIsSubscribe() {
		if ("1".equals(isubscribe))
			return true;
		else
			return false;
	}
	/**
	 * Only the exact string "true" counts; null, "2" or any other text yields false.
	 */
	public boolean getIsCollect() {
		if ("true".equals(iscollect))
			return true;
		else
			return false;
	}
    
    public String getOriginalData()
	{
		return originalData;
	}
	
	public void setOriginalData( String originalData )
	{
		this.originalData = originalData;
	}
	
	
	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public ArrayList<CommentObjV7> getCommentList() {
		return commentList;
	}

	public void setCommentList(ArrayList<CommentObjV7> commentList) {
		this.commentList = commentList;
	}

	/**
	 * A non-static inner class: creating one in code needs an enclosing NewsObject instance, as in
	 * news.new RelateNews().
	 */
	public class RelateNews
	{
		private String		title;
		private String		news_id;
		private String		news_type;
		private String		source;


		private String		commentcount;
		private boolean		isClick;
		private String		detailurl;
		private String		news_img;
		private String     channel_type;
		private String		timestr;
		
		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getTimestr()
		{
			return timestr;
		}

		public void setTimestr( String timestr )
		{
			this.timestr = timestr;
		}

		public String getNews_img()
		{
			return news_img;
		}

		public void setNews_img( String news_img )
		{
			this.news_img = news_img;
		}

		public String getDetailurl()
		{
			return detailurl;
		}

		public void setDetailurl( String detailurl )
		{
			this.detailurl = detailurl;
		}

		public String getNews_id()
		{
			return news_id;
		}

		public void setNews_id( String news_info )
		{
			this.news_id = news_info;
		}

		public String getNews_type()
		{
			return news_type;
		}

		public void setNews_type( String news_type )
		{
			this.news_type = news_type;
		}

		public String getTitle()
		{
			return title;
		}

		public void setTitle( String title )
		{
			this.title = title;
		}

		public String getChannel_type()
		{
			return channel_type;
		}

		public void setChannel_type( String channel_tpye )
		{
			this.channel_type = channel_tpye;
		}

		public String getCommentcount()
        {
            return commentcount;
        }

		public void setCommentcount( String commentcount )
        {
            this.commentcount = commentcount;
        }

		public boolean isClick()
		{
			return isClick;
		}

		public void setClick( boolean isClick )
		{
			this.isClick = isClick;
		}		
	}

	/**
	 * A non-static inner holder for one reporter; only head_img has a setter, and the other fields
	 * are only read through getters here.
	 */
	public class Reporter
	{
		private String		reporter_name;
		private String client_id;
		private String head_img;
		private String sex;
		private String reporter_id;

		public String getReporter_name()
		{
			return reporter_name;
		}

		public String getClient_id() {
			return client_id;
		}

		public String getHead_img() {
			return head_img;
		}

		public void setHead_img(String head_img) {
			this.head_img = head_img;
		}
	}
	
	/**
	 * Returns the raw subscribe text as stored, such as "1" or the default "2"; getIsSubscribe
	 * gives its boolean reading.
	 */
	public String getIsubscribe()
    {
        return isubscribe;
    }

    public void setIsubscribe( String isubscribe )
    {
        this.isubscribe = isubscribe;
    }

    public String getNewsId()
    {
        return newsId;
    }

    public void setNewsId( String newsId )
    {
        this.newsId = newsId;
    }

    /**
     * Parses newsType into an int and returns 0 when CommonAppUtil.isEmpty reports it empty.
     * Non-numeric text such as "a1" makes Integer.parseInt throw NumberFormatException to the
     * caller, unlike getPraisecount, which catches it.
     */
    public int getNewsType()
	{
        int iType = 0;
        if(!CommonAppUtil.isEmpty(newsType)) {
        	iType = Integer.parseInt(newsType);
        }
        
		return iType;
	}

	/**
	 * Stores the number as text: 3 becomes "3", and getNewsType later parses it back to 3.
	 */
	public void setNewsType( int newstype )
	{
		this.newsType = String.valueOf(newstype);
	}
	
	/**
	 * Uses the same parse-or-0 logic as getNewsType, but over the separate newstype field;
	 * non-numeric text throws NumberFormatException.
	 */
	public int getNewstype()
	{
        int iType = 0;
        if(!CommonAppUtil.isEmpty(newstype)) {
        	iType = Integer.parseInt(newstype);
        }
        
		return iType;
	}

	public void setNewstype( String newstype )
	{
		this.newstype = newstype;
	}

	public String getOwnerid()
	{
		return ownerid;
	}
	public void setOwnerid( String ownerid )
	{
		this.ownerid = ownerid;
	}
	public int getId()
	{
		return id;
	}

    public void setId( int id )
	{
		this.id = id;
	}

    public String getOwnername()
	{
		return ownername;
	}

	public void setOwnername( String ownername )
	{
		this.ownername = ownername;
	}

	/**
	 * Parses ownertype by the same rules: empty text gives 0, digits give their value, and other
	 * text throws NumberFormatException.
	 */
	public int getOwnertype()
	{
        int iType = 0;
        if(!CommonAppUtil.isEmpty(ownertype)) {
        	iType = Integer.parseInt(ownertype);
        }
        
		return iType;
	}

	public void setOwnertype( int ownertype )
	{
		this.ownertype = String.valueOf(ownertype);
	}

    public String getTitle()
	{
		return title;
	}

    public void setTitle( String title )
    {
        this.title = title;
    }

    public String getSource()
	{
		return source;
	}

	public void setSource( String source )
	{
		this.source = source;
	}

	public String getPublishtime()
	{
		return publishtime;
	}

	public void setPublishtime( String publishtime )
	{
		this.publishtime = publishtime;
	}

	
	public String getIscollect()
    {
        return iscollect;
    }

    public void setIscollect( String iscollect )
    {
        this.iscollect = iscollect;
    }

    public String getCommentcount()
    {
        return commentcount;
    }

    /**
     * Both setCommentcount overloads write the same String field; 12 is stored as "12", and
     * getCommentcount returns it as text.
     */
    public void setCommentcount( int commentcount )
    {
        this.commentcount = String.valueOf(commentcount);
    }

    public String getShare_url()
    {
        return share_url;
    }

    public void setShare_url( String share_url )
    {
        this.share_url = share_url;
    }
    
    public boolean isClicklike()
    {
        return isClicklike;
    }

    public void setIsClicklike( boolean isClicklike )
    {
        this.isClicklike = isClicklike;
    }

    public String getTags()
	{
		return tags;
	}

	public void setTags( String tags )
	{
		this.tags = tags;
	}

	
	
	// 区块链相关 
	public String getBlockchainFlag()
	{
		return blockchainFlag;
	}
	
	public void setBlockchainFlag( String blockchainFlag )
	{
		this.blockchainFlag = blockchainFlag;
	}
	
	public String getBlockchianGenTime()
	{
		return blockchianGenTime;
	}
	
	public void setBlockchianGenTime( String blockchianGenTime )
	{
		this.blockchianGenTime = blockchianGenTime;
	}
	
	public String getBlockHash()
	{
		return blockHash;
	}
	
	public void setBlockHash( String blockHash )
	{
		this.blockHash = blockHash;
	}
	
	public String getKeyHash()
	{
		return keyHash;
	}
	
	public void setKeyHash( String keyHash )
	{
		this.keyHash = keyHash;
	}
	
	public String getBlockchainAuthor()
	{
		return blockchainAuthor;
	}
	
	public void setBlockchainAuthor( String blockchainAuthor )
	{
		this.blockchainAuthor = blockchainAuthor;
	}

    /**
     * Parses praisecount: "15" gives 15, and empty text gives 0. Non-numeric or out-of-range text
     * such as "1.5k" is caught, its stack trace is printed, and 0 is returned. The Integer from
     * valueOf is unboxed to int here.
     */
    public int getPraisecount()
    {
		int iCount = 0;
		if(!CommonAppUtil.isEmpty(praisecount))
		{
			try {
				iCount = Integer.valueOf(praisecount);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
        return iCount;
    }

    /**
     * The int overload stores String.valueOf, so 0 becomes "0" rather than leaving the field
     * empty.
     */
    public void setPraisecount( int praisecount )
    {
        this.praisecount = String.valueOf(praisecount);
    }

    public ArrayList<RelateNews> getRecommendReads()
    {
        return recommendReads;
    }

    public void setRecommendReads( ArrayList<RelateNews> recommendReads )
    {
        this.recommendReads = recommendReads;
    }

    public ArrayList<Reporter> getRelate_reporter()
    {
        return relate_reporter;
    }

    public void setRelate_reporter( ArrayList<Reporter> relate_reporter )
    {
        this.relate_reporter = relate_reporter;
    }

    public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getChannelimg() {
		return channelimg;
	}

	public void setChannelimg(String channelimg) {
		this.channelimg = channelimg;
	}

	public String getChannelname() {
		return channelname;
	}

	public void setChannelname(String channelname) {
		this.channelname = channelname;
	}

    /**
     * Stores the text as given, with no check that it is numeric.
     */
    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getContent_style() {
        return content_style;
    }

    public void setContent_style(String content_style) {
        this.content_style = content_style;
    }

    /**
     * The String overload stores the value unparsed, so non-numeric text fails only later, when
     * getNewsType parses it.
     */
    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    /**
     * The String overload stores the value unparsed, so non-numeric text fails only later, when
     * getOwnertype parses it.
     */
    public void setOwnertype(String ownertype) {
        this.ownertype = ownertype;
    }

	public String getTrample_sum() {
		return trample_sum;
	}

	public void setTrample_sum(String trample_sum) {
		this.trample_sum = trample_sum;
	}

	/**
	 * A second setter for isClicklike that does the same as setIsClicklike.
	 */
	public void setClicklike(boolean clicklike) {
		isClicklike = clicklike;
	}

	/**
	 * The text overload stores the value as given; getPraisecount decides on each read whether it
	 * parses.
	 */
	public void setPraisecount(String praisecount) {
		this.praisecount = praisecount;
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

	public String getVideoChannelId() {
		return videoChannelId;
	}

	public void setVideoChannelId(String videoChannelId) {
		this.videoChannelId = videoChannelId;
	}

	public String getShareImg() {
		return shareImg;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getHead_editor() {
		return head_editor;
	}

	public void setHead_editor(String head_editor) {
		this.head_editor = head_editor;
	}

}
