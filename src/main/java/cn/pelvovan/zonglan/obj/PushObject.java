/*
 * Carries the fields of a pushed message as plain strings, most of them public so callers read and
 * write them directly. msgId and operaType are private and reached only through their getters and
 * setters. time is public and also has a getter and setter.
 */
package cn.pelvovan.zonglan.obj;

public class PushObject {
    public String newsId;
    public String newsType;
    public String newsTitle;
    public String detailurl;
    public String time;
    public String voiceUrl;
    public String audioDuration;
    public String conentimg1;
    public String timestr;
    public String viewcount;
    public String praisecount;
    public String columnId;
    public String columnName;
    public String columnImg;
    public String share_url;
    public String txtFlag;
    private String msgId;
    private String operaType;


    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOperaType() {
        return operaType;
    }

    public void setOperaType(String operaType) {
        this.operaType = operaType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds a one-line debug string of every field. The columnImg value appears under the label
     * columImg, and columnName is printed after txtFlag rather than beside the other column
     * fields.
     */
    @Override
    public String toString() {
        return "PushObject{" +
                "newsId='" + newsId + '\'' +
                ", newsType='" + newsType + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", detailurl='" + detailurl + '\'' +
                ", time='" + time + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", audioDuration='" + audioDuration + '\'' +
                ", conentimg1='" + conentimg1 + '\'' +
                ", timestr='" + timestr + '\'' +
                ", viewcount='" + viewcount + '\'' +
                ", praisecount='" + praisecount + '\'' +
                ", columnId='" + columnId + '\'' +
                ", columImg='" + columnImg + '\'' +
                ", share_url='" + share_url + '\'' +
                ", txtFlag='" + txtFlag + '\'' +
                ", columnName='" + columnName + '\'' +
                ", msgId='" + msgId + '\'' +
                ", operaType='" + operaType + '\'' +
                '}';
    }
}
