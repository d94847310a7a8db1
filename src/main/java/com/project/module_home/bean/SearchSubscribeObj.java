package com.project.module_home.bean;

/**
 * A subscription account found by a search: its channel id, name, logo and introduction.
 */
public class SearchSubscribeObj {

    private String channelid;
    private String channelname;
    private String logo;
    private String intro;

    public String getChannelid() {
        return channelid;
    }

    public String getChannelname() {
        return channelname;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }
}
