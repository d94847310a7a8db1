package com.project.common.obj;

/**
 * An entry of the think-tank board on the quick-service card: name and picture.
 */
public class BoardBean {

    private String innerId;
    private String name;
    private String headImg;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
