/*
 * Groups a channel's name and id with its list of SubscribeObject entries. Instances come from
 * JSON through GsonTools and can travel in a Parcel, with a fixed field order shared by
 * writeToParcel and the Parcel constructor.
 */
package com.project.module_home.subscribeview.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.project.common.utils.GsonTools;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeListObject implements Parcelable {
	private String channelname;
	private String channelid;
	private ArrayList<SubscribeObject> subList;

	public SubscribeListObject(){

	}

	/**
	 * The whole JSON is handed to GsonTools, so JSON keys must match the field names.
	 */
	public static SubscribeListObject parse(JSONObject json){
		return GsonTools.changeGsonToBean(json.toString(), SubscribeListObject.class);
	}

	/**
	 * Returns an empty list, never null, when "code" is missing or differs from 200; otherwise it
	 * returns the list built from GsonTools.removeBeanInfo.
	 */
	public static ArrayList<SubscribeListObject> parseList(JSONObject json){
		ArrayList<SubscribeListObject> list = new ArrayList<SubscribeListObject>();
		try {
			int code = json.getInt("code");

			if(code == 200)
				list = (ArrayList<SubscribeListObject>) GsonTools.changeGsonToList(GsonTools.removeBeanInfo(json), SubscribeListObject.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public String getChannelname() {
		return channelname;
	}

	public void setChannelname(String channelname) {
		this.channelname = channelname;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public ArrayList<SubscribeObject> getSubList() {
		return subList;
	}

	public void setSubList(ArrayList<SubscribeObject> subList) {
		this.subList = subList;
	}

	public static final Creator<SubscribeListObject> CREATOR = new Creator<SubscribeListObject>() {
		@Override
		public SubscribeListObject createFromParcel(Parcel in) {
			return new SubscribeListObject(in);
		}

		@Override
		public SubscribeListObject[] newArray(int size) {
			return new SubscribeListObject[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as id, name, list; the Parcel constructor reads in the same order, so change
		// both together.
		dest.writeString(channelid);
		dest.writeString(channelname);
		dest.writeList(subList);
	}

	protected SubscribeListObject(Parcel in) {
		channelid = in.readString();
		channelname = in.readString();
		// readList fills an existing list, so one is created first; the class loader resolves the
		// element type.
		subList = new ArrayList<SubscribeObject>();
		in.readList(subList, SubscribeObject.class.getClassLoader());
	}
}
