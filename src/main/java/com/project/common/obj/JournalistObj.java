/*
 * Person record that merges two parallel sets of fields, bigshot* and reporter*, and can travel
 * between Android components as a Parcelable. The id, display-flag and name getters prefer the
 * bigshot value and fall back to the reporter value when it is null or empty. The matching setters
 * always write the bigshot field. Only nine identity strings cross a Parcel; the remaining profile
 * and selection fields come back at their defaults after parceling.
 */
package com.project.common.obj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 大咖
 */
public class JournalistObj implements Parcelable {
    /**
     * Android rebuilds instances through this CREATOR using the Parcel constructor; newArray only
     * allocates an array of nulls.
     */
    public static Creator<JournalistObj> CREATOR = new Creator<JournalistObj>() {
        @Override
        public JournalistObj createFromParcel(Parcel in) {
            return new JournalistObj(in);
        }

        @Override
        public JournalistObj[] newArray(int size) {
            return new JournalistObj[size];
        }
    };
    private String signature;
    private List<String> lableList;
    private String userDes;
    private String sex;
    /**
     * 回复率
     */
    private String replyRatio;
    private boolean isCheck = false;
    private boolean isSelect = false;
    private String bigshotId;
    private String reporterId;
    private String clientUserId;
    private String bigshotName;
    private String reporterName;
    private String headImg;
    private String bigshotFlag;
    private String reporterDisFlag;
    private String unit;
    private String reporterType;
    private String userType; //1 是媒体 2是其他

    public JournalistObj() {

    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field.
     */
    protected JournalistObj(Parcel in) {
        bigshotId = in.readString();
        reporterId = in.readString();
        clientUserId = in.readString();
        bigshotName = in.readString();
        reporterName = in.readString();
        headImg = in.readString();
        bigshotFlag = in.readString();
        reporterDisFlag = in.readString();
        userType = in.readString();
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReplyRatio() {
        return replyRatio;
    }

    public void setReplyRatio(String replyRatio) {
        this.replyRatio = replyRatio;
    }

    /**
     * Example: bigshotId "" with reporterId "7" gives "7", because TextUtils.isEmpty treats ""
     * like null. bigshotId "3" gives "3" whatever reporterId holds.
     */
    public String getReporterId() {
        if (TextUtils.isEmpty(bigshotId)) {
            return reporterId;
        } else {
            return bigshotId;
        }
    }

    /**
     * Writes bigshotId, not reporterId, so the value set here is what the getter returns next
     * unless it is null or empty. Within this class only the Parcel constructor assigns
     * reporterId.
     */
    public void setReporterId(String reporterId) {
        this.bigshotId = reporterId;
    }

    public String getReporterDisFlag() {
        if (TextUtils.isEmpty(bigshotFlag)) {
            return reporterDisFlag;
        } else {
            return bigshotFlag;
        }
    }

    public void setReporterDisFlag(String reporterDisFlag) {
        this.bigshotFlag = reporterDisFlag;
    }

    /**
     * Same fallback as getReporterId, applied to bigshotName and reporterName.
     */
    public String getName() {
        if (TextUtils.isEmpty(bigshotName)) {
            return reporterName;
        } else {
            return bigshotName;
        }
    }

    public void setName(String reporterName) {
        this.bigshotName = reporterName;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    /**
     * Returns bigshotId with no fallback, so it can be null or empty in cases where getReporterId
     * would return reporterId instead.
     */
    public String getId() {
        return bigshotId;
    }

    public void setId(String reporterId) {
        this.bigshotId = reporterId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getImg() {
        return headImg;
    }

    public void setImg(String reporterImg) {
        this.headImg = reporterImg;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getReporterType() {
        return reporterType;
    }

    public void setReporterType(String reporterType) {
        this.reporterType = reporterType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Writes only these nine strings. signature, lableList, userDes, sex, replyRatio, isCheck,
     * isSelect, unit and reporterType are not parceled and arrive as null or false on the other
     * side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bigshotId);
        parcel.writeString(reporterId);
        parcel.writeString(clientUserId);
        parcel.writeString(bigshotName);
        parcel.writeString(reporterName);
        parcel.writeString(headImg);
        parcel.writeString(bigshotFlag);
        parcel.writeString(reporterDisFlag);
        parcel.writeString(userType);
    }

    /**
     * Holds a single lable string; being static, it can be created without an enclosing
     * JournalistObj.
     */
    public static class LableListBean {
        private String lable;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
}
