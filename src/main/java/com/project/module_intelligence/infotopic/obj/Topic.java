/*
 * Plain data holder whose public string fields, including counts and times, are read and written
 * directly without accessors.
 */
package com.project.module_intelligence.infotopic.obj;

public class Topic {
    public String channelid;
    public String topic_id;
    public String topic_title;
    public String name;
    public String commentcount;
    public String timestr;
    public String icon;
    public String channel_img;
    public String channel_name;
}
