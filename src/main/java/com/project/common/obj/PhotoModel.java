/*
 * Describes one picture by its file path and a checked flag, and can pass between Android
 * components as a Parcelable. writeToParcel writes the path and then the flag as one byte, and the
 * Parcel constructor reads them back in that order, so the two must change together. Equality and
 * hash depend only on the path, so a picture counts as the same in lists and sets whatever its
 * checked state.
 */
package com.project.common.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture picked for a post: its file path and whether it is selected.
 */
public class PhotoModel implements Parcelable {

    private String originalPath;
    private boolean checked;

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public PhotoModel(String originalPath, boolean checked) {
        this.originalPath = originalPath;
        this.checked = checked;
    }

    protected PhotoModel(Parcel in) {
        originalPath = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        checked = in.readByte() != 0;
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Two models are the same picture when their paths are equal. */
    @Override
    public boolean equals(Object o) {
        // Returns false whenever this model's path is null; the checked flag plays no part.
        return o instanceof PhotoModel && originalPath != null && originalPath.equals(((PhotoModel) o).originalPath);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null path, and otherwise the path's hash, matching equals, which looks only
        // at the path.
        return originalPath == null ? 0 : originalPath.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        // The boolean goes as a single byte, 1 or 0, because it must match what the Parcel
        // constructor reads back.
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
