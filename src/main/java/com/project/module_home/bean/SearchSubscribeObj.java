/*
 * Holds one subscription-account search result and carries it across an Intent: writeToParcel
 * writes its four strings to a Parcel, and CREATOR rebuilds the object by reading them back in the
 * same order.
 */
package com.project.module_home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subscription account found by a search: its channel id, name, logo and introduction. Parcelable:
 * the first results are handed to the full result list in an Intent.
 */
public class SearchSubscribeObj implements Parcelable {

    private String channelid;
    private String channelname;
    private String logo;
    private String intro;

    public String getChannelid() {
        return channelid;
    }

    public String getChannelname() {
        return channelname;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }

    public SearchSubscribeObj() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order without
     * the other would swap fields, for example putting the logo into the name.
     */
    protected SearchSubscribeObj(Parcel in) {
        channelid = in.readString();
        channelname = in.readString();
        logo = in.readString();
        intro = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelid);
        dest.writeString(channelname);
        dest.writeString(logo);
        dest.writeString(intro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild results from a Parcel; newArray only sizes
     * the array for a received list.
     */
    public static final Creator<SearchSubscribeObj> CREATOR = new Creator<SearchSubscribeObj>() {
        @Override
        public SearchSubscribeObj createFromParcel(Parcel in) {
            return new SearchSubscribeObj(in);
        }

        @Override
        public SearchSubscribeObj[] newArray(int size) {
            return new SearchSubscribeObj[size];
        }
    };
}
