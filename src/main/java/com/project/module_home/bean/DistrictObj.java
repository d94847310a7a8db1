package com.project.module_home.bean;

/**
 * A district tag of a city channel. The list shows labelName; labelId filters the channel's news
 * ("" for all districts). select marks the tag the list shows as chosen.
 */
public class DistrictObj {

    private String labelId;
    private String channelId;
    private String labelName;
    private boolean select;

    public DistrictObj(String labelId, String channelId, String labelName) {
        this.labelId = labelId;
        this.channelId = channelId;
        this.labelName = labelName;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
