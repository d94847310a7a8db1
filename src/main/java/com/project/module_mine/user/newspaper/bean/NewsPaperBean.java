/*
 * Holds one newspaper entry for NewsPaperAdapter. The adapter reads the two image URLs, the paper
 * name and URL, and the paper type; innerId and rankNum are held alongside them.
 */
package com.project.module_mine.user.newspaper.bean;

public class NewsPaperBean {

    private int innerId;
    /**
     * Image URL that Glide loads into the cover view.
     */
    private String paperImg1;
    /**
     * Image URL that Glide loads into the audio icon view.
     */
    private String paperImg2;
    private String paperName;
    private String paperUrl;
    private String rankNum;
    /**
     * Passed to DigitalNewsPaperActivity under the extra key rankNum.
     */
    private String paperType;

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getPaperImg1() {
        return paperImg1;
    }

    public void setPaperImg1(String paperImg1) {
        this.paperImg1 = paperImg1;
    }

    public String getPaperImg2() {
        return paperImg2;
    }

    public void setPaperImg2(String paperImg2) {
        this.paperImg2 = paperImg2;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperUrl() {
        return paperUrl;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }
}
