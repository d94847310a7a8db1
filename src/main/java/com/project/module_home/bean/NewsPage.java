/*
 * One page of a channel's news. It adds a top-story list and a regular news list to the request
 * fields it inherits. Both constructors fix the page number at "1". The list getters create empty
 * lists on demand, so they never return null.
 */
package com.project.module_home.bean;

import com.project.common.obj.News;

import java.util.ArrayList;

/**
 * Description  : IDEA.  说明栏目信息的数据类，具有置顶和普通消息2个列表
 */

public class NewsPage extends NewsPageJson {
    /**
     * 头条区域缓存
     */
    public ArrayList<TopNews> toplist;
    /**
     * 普通新闻区缓存
     */
    public ArrayList<News> contentlist;

    /**
     * Uses an empty channel id and an empty page size.
     */
    public NewsPage() {
        super("", "1", "");
    }

    public NewsPage(String channelid, String pagesize) {
        super(channelid, "1", pagesize);
    }

    /**
     * On first access, creates and stores an empty list. This also happens after
     * setTopNewsList(null), so callers can add to the result right away.
     */
    public ArrayList<TopNews> getTopNewsList() {
        if (toplist == null) {
            toplist = new ArrayList<TopNews>();
        }
        return toplist;
    }

    public void setTopNewsList(ArrayList<TopNews> toplist) {
        this.toplist = toplist;
    }

    public ArrayList<News> getContentNewsList() {
        if (contentlist == null) {
            contentlist = new ArrayList<News>();
        }
        return contentlist;
    }

    public void setContentNewsList(ArrayList<News> contentlist) {
        this.contentlist = contentlist;
    }
}
