/*
 * Holds config image URLs for the header, the bottom menu and the message-board header, plus an
 * int that picks the header logo style. Fields have no access modifier, so same-package code can
 * read or write them directly, bypassing the accessors.
 */
package com.project.common.obj;

public class AppConfigImgs {
    /**
     * An int left unset stays 0, which picks the long-logo style described beside it.
     */
    int headIconStyle;//头部Logo Icon 样式0：长logo 1： 小icon
    String headBg;//头部 布局底图
    String headCircle;//头部 布局底图——移动到小视 icon
    String headLogo;//头部Logo Icon
    String headPaper;//头部 布局底图——报纸 icon
    String headLiving1;//头部 布局底图——热点推荐 icon
    String headLiving2;//头部 布局底图——最新直播 icon

    /**
     * The five bottom-menu icons are separate fields numbered 1 to 5 rather than an array, each
     * with its own accessor pair.
     */
    String bottomBtn1;//底部菜单 正常图标
    String bottomBtn2;//底部菜单 添加图标
    String bottomBtn3;//底部菜单 首页图标
   String  bottomBtn4;//底部菜单 联系我们/我们图标
   String bottomBtn5;//底部菜单 我的图标

    /**
     * The two message-board header images are named with underscores, unlike the camel-case header
     * fields.
     */
    String main_yglz_bg;//互动留言头部——背景icon
    String main_yglz_icon;//互动留言头部——头像icon


    public String getHeadBg() {
        return headBg;
    }
    public void setHeadBg(String headBg) {
        this.headBg = headBg;
    }
    public String getHeadCircle() {
        return headCircle;
    }
    public void setHeadCircle(String headCircle) {
        this.headCircle = headCircle;
    }
    public String getHeadLogo() {
        return headLogo;
    }
    public void setHeadLogo(String headLogo) {
        this.headLogo = headLogo;
    }
    public String getHeadPaper() {
        return headPaper;
    }
    public void setHeadPaper(String headPaper) {
        this.headPaper = headPaper;
    }
    public String getHeadLiving1() {
        return headLiving1;
    }
    public void setHeadLiving1(String headLiving1) {
        this.headLiving1 = headLiving1;
    }
    public String getHeadLiving2() {
        return headLiving2;
    }
    public void setHeadLiving2(String headLiving2) {
        this.headLiving2 = headLiving2;
    }
    public String getBottomBtn1() {
        return bottomBtn1;
    }
    public void setBottomBtn1(String bottomBtn1) {
        this.bottomBtn1 = bottomBtn1;
    }
    public String getBottomBtn2() {
        return bottomBtn2;
    }
    public void setBottomBtn2(String bottomBtn2) {
        this.bottomBtn2 = bottomBtn2;
    }
    public String getBottomBtn3() {
        return bottomBtn3;
    }
    public void setBottomBtn3(String bottomBtn3) {
        this.bottomBtn3 = bottomBtn3;
    }
    public String getBottomBtn4() {
        return bottomBtn4;
    }
    public void setBottomBtn4(String bottomBtn4) {
        this.bottomBtn4 = bottomBtn4;
    }
    public String getBottomBtn5() {
        return bottomBtn5;
    }
    public void setBottomBtn5(String bottomBtn5) {
        this.bottomBtn5 = bottomBtn5;
    }
    public String getMain_yglz_bg() {
        return main_yglz_bg;
    }
    public void setMain_yglz_bg(String main_yglz_bg) {
        this.main_yglz_bg = main_yglz_bg;
    }
    public String getMain_yglz_icon() {
        return main_yglz_icon;
    }
    public void setMain_yglz_icon(String main_yglz_icon) {
        this.main_yglz_icon = main_yglz_icon;
    }


    /**
     * Returns the raw int. The setter accepts any value, so anything other than 0 or 1 has to be
     * handled by the reader.
     */
    public int getHeadIconStyle() {
        return headIconStyle;
    }
    public void setHeadIconStyle(int headIconStyle) {
        this.headIconStyle = headIconStyle;
    }
}
