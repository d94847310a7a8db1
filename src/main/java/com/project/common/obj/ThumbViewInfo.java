/*
 * Carries an image address with optional on-screen bounds and an optional bitmap, and implements
 * Parcelable so an instance can be flattened into an Android Parcel and rebuilt. writeToParcel and
 * the Parcel constructor must agree on the order url, bounds, bitmap, and CREATOR is the hook the
 * platform calls to rebuild instances and arrays.
 */
package com.project.common.obj;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：视图所需的参数类
 */

public class ThumbViewInfo implements Parcelable {

    private String url;
    private Rect mBounds;

    private Bitmap bitmap;

    /**
     * Leaves bounds and bitmap null; both can be set later through their setters.
     */
    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public ThumbViewInfo(String url, Rect mBounds) {
        this.url = url;
        this.mBounds = mBounds;
    }

    /**
     * Returns the stored Bitmap itself, with no conversion to a Drawable.
     */
    public Bitmap getDrawable() {
        return bitmap;
    }

    public void setDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null bounds or bitmap is written as a null entry and is read back as null.
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, 0);
        dest.writeParcelable(this.bitmap, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel source) {
            return new ThumbViewInfo(source);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };

    /**
     * Reads the values back in the order writeToParcel wrote them, passing the class loaders of
     * Rect and Bitmap. Changing the order on only one side would misread the data.
     */
    @SuppressWarnings("deprecation")
    protected ThumbViewInfo(Parcel in) {
        this.url = in.readString();
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }
}
