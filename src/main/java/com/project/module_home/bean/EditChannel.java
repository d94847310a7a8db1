/*
 * Pairs a channel id with its rank, both as strings. UserChannelListObj carries a list of these.
 */
package com.project.module_home.bean;

/**
 * Description  : IDEA.  调用编辑栏目接口发送请求的json
 */

public class EditChannel {
    public EditChannel(String channelid, String rank) {
        this.channelid = channelid;
        this.rank = rank;
    }

    public String channelid;
    public String rank;
}
