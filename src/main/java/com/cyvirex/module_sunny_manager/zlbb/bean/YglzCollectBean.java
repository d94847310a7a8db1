/*
 * Collects a summary for one screen: five figures held as strings, a banner list of FocusBean, and
 * two ArticleBean lists named rmbd and yggz. Callers must parse the figures themselves if they
 * need numbers. Every field starts as null, so each getter can return null until the matching
 * setter has run.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;

import java.util.List;

public class YglzCollectBean {

    String depNumber;
    /**
     * Totals and fund figures are Strings, so any number format or empty value comes through
     * as-is.
     */
    String totalProblem;
    String thisYearFund;
    String totalFund;
    String thisYearProblem;
    /**
     * It is null until set, so callers must check for null before they iterate.
     */
    List<FocusBean> banner;
    /**
     * This ArticleBean list can go straight to SunResearchHeaderViewHolder.fillData, which hides
     * its section when the list is null or empty.
     */
    List<ArticleBean> rmbd;
    List<ArticleBean> yggz;

    public List<FocusBean> getBanner() {
        return banner;
    }

    public String getDepNumber() {
        return depNumber;
    }

    public List<ArticleBean> getRmbd() {
        return rmbd;
    }

    public String getThisYearFund() {
        return thisYearFund;
    }

    public String getThisYearProblem() {
        return thisYearProblem;
    }

    public String getTotalFund() {
        return totalFund;
    }

    public String getTotalProblem() {
        return totalProblem;
    }

    public List<ArticleBean> getYggz() {
        return yggz;
    }

    public void setBanner(List<FocusBean> banner) {
        this.banner = banner;
    }

    public void setDepNumber(String depNumber) {
        this.depNumber = depNumber;
    }

    public void setRmbd(List<ArticleBean> rmbd) {
        this.rmbd = rmbd;
    }

    public void setThisYearFund(String thisYearFund) {
        this.thisYearFund = thisYearFund;
    }

    public void setThisYearProblem(String thisYearProblem) {
        this.thisYearProblem = thisYearProblem;
    }

    public void setTotalFund(String totalFund) {
        this.totalFund = totalFund;
    }

    public void setTotalProblem(String totalProblem) {
        this.totalProblem = totalProblem;
    }

    public void setYggz(List<ArticleBean> yggz) {
        this.yggz = yggz;
    }

}
