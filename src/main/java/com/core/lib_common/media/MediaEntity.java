/*
 * Carries one picked media item's file path between Android components as a Parcelable:
 * writeToParcel writes the path as a single string, and CREATOR rebuilds an instance by reading it
 * back through the protected Parcel constructor.
 */
package com.core.lib_common.media;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture or video the reader picked on the phone (handed back by the picker, "key_data"). */
public class MediaEntity implements Parcelable {

    private String path;

    public MediaEntity(String path) {
        this.path = path;
    }

    /**
     * Reads back the one string that writeToParcel wrote, so any field added later must be written
     * and read in the same order.
     */
    protected MediaEntity(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
