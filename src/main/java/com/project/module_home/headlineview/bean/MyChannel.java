/*
 * Holds a user's selected and unselected channel lists. Each getter, before returning its list,
 * looks for the first channel whose id is "2" and renames it in place with the name from the
 * channel JSON stored under "city_channel" in shared preferences, or from a built-in default JSON
 * when nothing is stored. notifyChannelList removes the first channel with id "5" from the
 * selected list. It records whether it removed one both in the static isHaveTj and in the
 * "channel_cache_tuijian" preference.
 */
package com.project.module_home.headlineview.bean;

import com.project.common.base.MyApplication;
import com.project.common.obj.Channel;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;

import java.util.ArrayList;

public class MyChannel {
	/**
	 * Static, so one value is shared by every instance; notifyChannelList rewrites it.
	 */
	public static boolean isHaveTj=false;
	private ArrayList<Channel> haschannellist;

	private ArrayList<Channel> nochannellist;

	public ArrayList<Channel> getNochannellist() {
		for (int i = 0; i < nochannellist.size(); i++) {
			Channel tempObj = nochannellist.get(i);
			if (tempObj.channelid.equals("2")) {
				Channel obj = GsonTools.changeGsonToBean(
						SharePrefUtil.getString(MyApplication.getInstance().getApplicationContext(), "city_channel",
								"{\"channelid\":\"34\",\"channelname\":\"石家庄\"}"),
						Channel.class);
				// Only the name is copied; the entry keeps id "2", and break stops at the first
				// match.
				tempObj.channelname = obj.channelname;
				break;
			}
		}
		return nochannellist;
	}

	public void setNochannellist(ArrayList<Channel> nochannellist) {
		this.nochannellist = nochannellist;
	}

	public ArrayList<Channel> getHaschannellist() {
		for (int i = 0; i < haschannellist.size(); i++) {
			Channel tempObj = haschannellist.get(i);
			if (tempObj.channelid.equals("2")) {
				Channel obj = GsonTools.changeGsonToBean(
						SharePrefUtil.getString(MyApplication.getInstance().getApplicationContext(), "city_channel",
								"{\"channelid\":\"34\",\"channelname\":\"石家庄\"}"),
						Channel.class);
				tempObj.channelname = obj.channelname;
				break;
			}
		}
		return haschannellist;
	}

	public void setHaschannellist(ArrayList<Channel> haschannellist) {
		this.haschannellist = haschannellist;
	}
	public void notifyChannelList(){
		isHaveTj=false;
		// Writes false first so the preference reads false when no matching channel is found.
		SharePrefUtil.saveBoolean(MyApplication.getInstance().getApplicationContext(), "channel_cache_tuijian",isHaveTj);
		for(int i=0;i<haschannellist.size();i++){
			if(haschannellist.get(i).channelid.equals("5")){
				// break right after remove, so the index shift from removing never skips an
				// element.
				haschannellist.remove(i);
				isHaveTj=true;
				SharePrefUtil.saveBoolean(MyApplication.getInstance().getApplicationContext(), "channel_cache_tuijian",isHaveTj);
				break;
			}
		}
	}
}
