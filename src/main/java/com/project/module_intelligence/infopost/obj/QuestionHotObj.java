/*
 * A value object for one item with an id, content text, a kind number and a view count, made
 * Parcelable so it can travel in Intents or Bundles. writeToParcel writes the fields in one fixed
 * order and CREATOR reads them back in that same order, so changing one side without the other
 * would put values in the wrong fields.
 */
package com.project.module_intelligence.infopost.obj;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionHotObj implements Parcelable {

    private String innerId;
    private String content;
    private int intelKind;
    private int viewCount;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIntelKind() {
        return intelKind;
    }

    public void setIntelKind(int intelKind) {
        this.intelKind = intelKind;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }


    /**
     * Each read must match the type and position of the matching write: content and innerId as
     * strings first, then intelKind and viewCount as ints.
     */
    public static Creator<QuestionHotObj> CREATOR = new Creator<QuestionHotObj>() {
        @Override
        public QuestionHotObj createFromParcel(Parcel in) {
            QuestionHotObj tv = new QuestionHotObj();
            tv.setContent(in.readString());
            tv.setInnerId(in.readString());
            tv.setIntelKind(in.readInt());
            tv.setViewCount(in.readInt());
            return tv;
        }

        @Override
        public QuestionHotObj[] newArray(int size) {
            return new QuestionHotObj[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(innerId);
        dest.writeInt(intelKind);
        dest.writeInt(viewCount);
    }
}
