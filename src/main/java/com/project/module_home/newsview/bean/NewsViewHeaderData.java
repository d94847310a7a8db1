/*
 * Plain container for the pieces a news page header may show: a nested NewsHeaderData, TopNews and
 * volunteer rank lists, three status-like strings, a CircleBean and health columns. Every field
 * starts null and is read and written only through its getter and setter, with no validation or
 * copying. Callers therefore have to null-check any part they did not set themselves.
 */
package com.project.module_home.newsview.bean;

import com.project.module_home.bean.CircleBean;
import com.project.module_home.bean.TopNews;
import com.project.module_home.healthview.bean.HealthColumnBean;
import com.project.module_home.volunteerview.bean.VolunteerRankObj;

import java.util.List;

public class NewsViewHeaderData {
    private NewsHeaderData headerData;
    private List<TopNews> headAdList;
    private List<VolunteerRankObj> rankList;
    /**
     * status, org_status and totalCount are kept as raw Strings; this class gives them no allowed
     * values, so any numeric use needs parsing by the reader.
     */
    private String status;
    private String org_status;
    private String totalCount;
    private CircleBean circleBean;
    /**
     * Holds items of the same HealthColumnBean type that HealthRecommendColumnAdapter binds as
     * rows.
     */
    private List<HealthColumnBean> healthColumnList;

    public NewsHeaderData getHeaderData() {
        return headerData;
    }

    public void setHeaderData(NewsHeaderData headerData) {
        this.headerData = headerData;
    }

    public List<TopNews> getHeadAdList() {
        return headAdList;
    }

    public void setHeadAdList(List<TopNews> headAdList) {
        this.headAdList = headAdList;
    }

    public List<VolunteerRankObj> getRankList() {
        return rankList;
    }

    public void setRankList(List<VolunteerRankObj> rankList) {
        this.rankList = rankList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrg_status() {
        return org_status;
    }

    public void setOrg_status(String org_status) {
        this.org_status = org_status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public CircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(CircleBean circleBean) {
        this.circleBean = circleBean;
    }

    public List<HealthColumnBean> getHealthColumnList() {
        return healthColumnList;
    }

    public void setHealthColumnList(List<HealthColumnBean> healthColumnList) {
        this.healthColumnList = healthColumnList;
    }
}
