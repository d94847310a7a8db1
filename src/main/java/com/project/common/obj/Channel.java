/*
 * A channel with an id, a name and a loaded flag, passed between Android components as a
 * Parcelable; equality and hashing both depend on the id alone.
 */
package com.project.common.obj;

import android.os.Parcel;
import android.os.Parcelable;

public class Channel implements Parcelable {
    public String channelid;
    public String channelname;
    public boolean isHasLoad = false;

    public Channel() {
    }

    public Channel(String id, String cname) {
        this.channelid = id;
        this.channelname = cname;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, two strings then one byte, where
     * any nonzero byte means loaded.
     */
    protected Channel(Parcel in) {
        channelid = in.readString();
        channelname = in.readString();
        isHasLoad = in.readByte() != 0;
    }

    public boolean isHasLoad() {
        return isHasLoad;
    }

    public void setHasLoad(boolean hasLoad) {
        isHasLoad = hasLoad;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    /**
     * 覆写equals方法
     * 比较是根据频道ID进行判断
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Channel){
            Channel in = (Channel)o;
            // Name and loaded flag are ignored, so channels with the same id but different names
            // compare equal.
            return channelid.equals(in.channelid);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, keeping hashing consistent with id-based equality.
        return channelid == null ? 0 : channelid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelid);
        dest.writeString(channelname);
        // The flag is stored as byte 1 or 0.
        dest.writeByte((byte) (isHasLoad ? 1 : 0));
    }
}
