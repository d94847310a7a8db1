/*
 * Holds the address of one feedback image and carries it between Android components as a
 * Parcelable. The parcel constructor reads back the single string that writeToParcel writes, and
 * CREATOR lets the framework rebuild single instances and arrays.
 */
package com.project.module_mine.user.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBackImgObj implements Parcelable {
    /**
     * imgurl--图片地址 *
     */
    String imgurl = "";

    public FeedBackImgObj() {

    }

    /**
     * Reads the one string that writeToParcel wrote; if a null address was written, imgurl comes
     * back null rather than the empty default.
     */
    protected FeedBackImgObj(Parcel in) {
        imgurl = in.readString();
    }

    public static final Creator<FeedBackImgObj> CREATOR = new Creator<FeedBackImgObj>() {
        @Override
        public FeedBackImgObj createFromParcel(Parcel in) {
            return new FeedBackImgObj(in);
        }

        @Override
        public FeedBackImgObj[] newArray(int size) {
            return new FeedBackImgObj[size];
        }
    };

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imgurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
