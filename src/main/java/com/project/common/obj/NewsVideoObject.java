/*
 * Extends NewsObject with video fields: cover image, video and player URLs, stream flags, status
 * and delete flags, viewer count, online avatars, ad info and related videos. Two static parsers
 * build an instance from a response envelope: parise accepts an integer rc of 0, and pariseForMS
 * accepts an integer code of 200. Both log the full JSON, convert the "data" object with
 * GsonTools.changeGsonToBean, and return null when the check fails or JSON access throws.
 */
package com.project.common.obj;

import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频新闻.
 */

public class NewsVideoObject extends NewsObject
{
    private String playerurlB;
    private String headimg;             // 视频封面
    private String FGflag;
    private String doubleStremFlag;     //双流开关
    private String videourl;            // 视频文件地址
    private String content;


    private String status;
    /**
     * Starts false and changes only through setDelete.
     */
    private boolean delete ;

    /**
     * Initialised to an empty string rather than null, so reads before any set return a non-null
     * value.
     */
    private String viewCount = "";//观看人数
    private List<LiveAvatarObj> onlineList;

    private AdInfo adInfo;
    private List<RelativeVideo> relativeVideo;
    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
    public List<LiveAvatarObj> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<LiveAvatarObj> onlineList) {
        this.onlineList = onlineList;
    }

    public boolean isDelete()
    {
        return delete;
    }

    public void setDelete( boolean delete )
    {
        this.delete = delete;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus( String status )
    {
        this.status = status;
    }

    /**
     * The envelope check uses getInt("rc"), so a missing or non-numeric rc throws JSONException,
     * which is printed and leaves the result null. Any rc other than 0, such as 1, also returns
     * null.
     */
    public static NewsVideoObject parise(JSONObject json) {
        Logger.d( "------视频新闻-------：" + json );
        NewsVideoObject videoObject = null;
        try {
            int rc = json.getInt("rc");
            if (rc == 0){
                JSONObject jsonObject = json.getJSONObject("data");
                if (jsonObject != null){
                    videoObject = GsonTools.changeGsonToBean(jsonObject.toString()
                            , NewsVideoObject.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoObject;
    }
    /**
     * Follows the same flow as parise, but for envelopes that report success as code 200 instead
     * of rc 0. Code 500 returns null, and a missing code key throws, is printed, and also returns
     * null.
     */
    public static NewsVideoObject pariseForMS(JSONObject json) {
        Logger.d( "------视频新闻-------：" + json );
        NewsVideoObject videoObject = null;
        try {
            int rc = json.getInt("code");
            if (rc == 200){
                JSONObject jsonObject = json.getJSONObject("data");
                if (jsonObject != null){
                    videoObject = GsonTools.changeGsonToBean(jsonObject.toString()
                            , NewsVideoObject.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoObject;
    }
    public String getVideourl()
    {
		return videourl;
	}

	public void setVideourl( String videourl )
	{
		this.videourl = videourl;
	}

	public String getContent()
    {
        return content;
    }

    public void setContent( String content )
    {
        this.content = content;
    }

    public String getHeadimg()
    {
        return headimg;
    }

    public void setHeadimg( String headimg )
    {
        this.headimg = headimg;
    }

    public String getFGflag()
    {
		return FGflag;
	}

    public void setFGflag( String fGflag )
    {
		FGflag = fGflag;
	}


    public String getDoubleStremFlag()
    {
        return doubleStremFlag;
    }

    public void setDoubleStremFlag( String doubleStremFlag )
    {
        this.doubleStremFlag = doubleStremFlag;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public List<RelativeVideo> getRelativeVideo() {
        return relativeVideo;
    }

    public void setRelativeVideo(List<RelativeVideo> relativeVideo) {
        this.relativeVideo = relativeVideo;
    }

    public String getPlayerurlB() {
        return playerurlB;
    }

    public void setPlayerurlB(String playerurlB) {
        this.playerurlB = playerurlB;
    }

}
