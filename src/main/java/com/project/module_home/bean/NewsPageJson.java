/*
 * Request fields for fetching one page of a channel's news list. All three are strings, so page 2
 * is sent as "2".
 */
package com.project.module_home.bean;

/**
 * Description  : IDEA.  获取新闻列表需要的json结构
 * 根据栏目id，页码，分页大小，获取一个栏目的新闻列表
 */

public class NewsPageJson {
    public String channelid;
    public String pageno;
    public String pagesize;

    public NewsPageJson(String channelid, String pageno, String pagesize) {
        this.channelid = channelid;
        this.pageno = pageno;
        this.pagesize = pagesize;
    }
}
