/*
 * Holds one subscription account's row on a ranking: channel id and name, logo, introduction and
 * an amount. Each is a string with a plain getter and setter.
 */
package com.project.common.obj;

/**
 * A subscription account on the day/week/month ranking.
 */
public class SubscribeRankingObj {

    private String channelId;
    private String channelName;
    private String logo;
    private String introduction;
    /**
     * amount stays a string, so sorting or summing rankings needs parsing first; nothing here
     * parses or validates it.
     */
    private String amount;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
