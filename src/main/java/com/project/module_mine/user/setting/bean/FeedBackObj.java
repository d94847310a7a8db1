/*
 * Holds one feedback entry: its id, time, text, image flag, author fields and attached images. It
 * is parcelled so it can be passed between components, and the list holders in this module read it
 * to fill their rows. The parcel constructor and writeToParcel must list the fields in the same
 * order for a round trip to keep each value in its place.
 */
package com.project.module_mine.user.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedBackObj implements Parcelable {
    String content_id = "";
    String publish_time = "";
    String content = "";
    /**
     * The list holder shows an image icon only when this equals "1", and it calls equals on it
     * directly, so a null value would throw there.
     */
    String img_flag = "";
    String username = "";
    String userimg = "";
    String feedback_type = "";
    String is_official = "";
    /**
     * Starts empty rather than null because every holder calls size() on it and iterates over it
     * without a null check.
     */
    ArrayList<FeedBackImgObj> imglist = new ArrayList<FeedBackImgObj>();

    public FeedBackObj() {

    }

    /**
     * The read order must match writeToParcel exactly: eight strings in declaration order, then
     * the image list; swapping two reads would silently exchange their values.
     */
    protected FeedBackObj(Parcel in) {
        content_id = in.readString();
        publish_time = in.readString();
        content = in.readString();
        img_flag = in.readString();
        username = in.readString();
        userimg = in.readString();
        feedback_type = in.readString();
        is_official = in.readString();
        // Rebuilds each image through FeedBackImgObj.CREATOR; a list written as null comes back
        // null, which callers of getImglist do not guard against.
        imglist = in.createTypedArrayList(FeedBackImgObj.CREATOR);
    }

    public static final Creator<FeedBackObj> CREATOR = new Creator<FeedBackObj>() {
        @Override
        public FeedBackObj createFromParcel(Parcel in) {
            return new FeedBackObj(in);
        }

        @Override
        public FeedBackObj[] newArray(int size) {
            return new FeedBackObj[size];
        }
    };

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_flag() {
        return img_flag;
    }

    public void setImg_flag(String img_flag) {
        this.img_flag = img_flag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public ArrayList<FeedBackImgObj> getImglist() {
        return imglist;
    }

    /**
     * Callers must pass a non-null list, since the holders call size() on the result of
     * getImglist.
     */
    public void setImglist(ArrayList<FeedBackImgObj> imglist) {
        this.imglist = imglist;
    }

    public String getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(String feedback_type) {
        this.feedback_type = feedback_type;
    }

    public String getIs_official() {
        return is_official;
    }

    public void setIs_official(String is_official) {
        this.is_official = is_official;
    }

    /**
     * The flags argument is unused; the nested images are written with writeTypedList so that
     * createTypedArrayList can read them back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content_id);
        parcel.writeString(publish_time);
        parcel.writeString(content);
        parcel.writeString(img_flag);
        parcel.writeString(username);
        parcel.writeString(userimg);
        parcel.writeString(feedback_type);
        parcel.writeString(is_official);
        parcel.writeTypedList(imglist);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
