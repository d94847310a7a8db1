/*
 * Extends NewsObject with body text, head and list images, voice and audio URLs, ad info, vote
 * status and reward details. parise builds an instance from a response envelope: it checks that
 * "code" reads "200", converts the "data" object with GsonTools.changeGsonToBean, and then keeps
 * the whole envelope text in response. All other members are plain accessors.
 */
package com.project.common.obj;

import android.text.TextUtils;

import com.project.common.utils.GsonTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文新闻.
 */

public class NewsTextObject extends NewsObject
{
    /**
     * Set by parise to the text of the full response envelope, including code and data, not just
     * the data part.
     */
    private String response;
    private String headimg;

    private String txtcontent;

    private String content;
    private String listimg;//列表图
    private String voiceUrl; //语音播报url
    private AdinfoObj adinfo;


    //投票信息
    private String voteStatus;
    //打赏信息
    private String rewardCount;
    private String rewardUserId;
    private String rewardWord;
    private String userName;
    private String audioUrl;//音视频播放地址

    /**
     * Returns null when the code is not "200"; the code is compared as text with TextUtils.equals,
     * so "201" gives null. A missing "code" or "data" key makes getString or getJSONObject throw
     * JSONException, which is printed and also leaves the result null.
     */
    public static NewsTextObject parise(JSONObject json) {
        NewsTextObject textObj = null;
        try {
            String code = json.getString("code");
            if (TextUtils.equals(code,"200")){
                JSONObject jsonObject = json.getJSONObject("data");
                if (jsonObject != null){
                    textObj = GsonTools.changeGsonToBean(jsonObject.toString()
                            , NewsTextObject.class);
                    // This runs after the conversion, so the stored text is the outer JSON passed
                    // in rather than the data object.
                    textObj.setResponse(json.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return textObj;
    }


    public String getHeadimg()
    {
        return headimg;
    }
    public void setHeadimg( String headimg )
    {
        this.headimg = headimg;
    }
    
    public String getContent()
    {
        return content;
    }
    public void setContent( String content )
    {
        this.content = content;
    }
    
	public String getResponse()
	{
		return response;
	}
	
	public void setResponse( String response )
	{
		this.response = response;
	}

	public String getTxtcontent() {
		return txtcontent;
	}

	public void setTxtcontent(String txtcontent) {
		this.txtcontent = txtcontent;
	}

	public String getListimg() {
		return listimg;
	}

	public void setListimg(String listimg) {
		this.listimg = listimg;
	}

    public String getVoiceUrl() {
        return voiceUrl;
    }
    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public AdinfoObj getAdinfo()
	{
		return adinfo;
	}

	public void setAdinfo( AdinfoObj adinfo )
	{
		this.adinfo = adinfo;
	}

	public String getVoteStatus() {
		return voteStatus;
	}

	public void setVoteStatus(String voteStatus) {
		this.voteStatus = voteStatus;
	}
    /**
     *
     * @return 打赏次数
     */
	public String getRewardCount() {
		return rewardCount;
	}

	public void setRewardCount(String rewardCount) {
		this.rewardCount = rewardCount;
	}

	public String getRewardUserId() {
		return rewardUserId;
	}

	public void setRewardUserId(String rewardUserId) {
		this.rewardUserId = rewardUserId;
	}

	public String getRewardWord() {
		return rewardWord;
	}

	public void setRewardWord(String rewardWord) {
		this.rewardWord = rewardWord;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
