/*
 * Extends News with one more string field, webcast_status. All other fields come from News.
 */
package com.project.module_home.bean;

import com.project.common.obj.News;

/**
 * Description  : IDEA.  搜索结果中的新闻（包含视频，图集）
 */

public class SearchNewsObj extends News{
    private String webcast_status;

    public String getWebcast_status() {
        return webcast_status;
    }

    public void setWebcast_status(String webcast_status) {
        this.webcast_status = webcast_status;
    }
}
