/*
 * Mutable holder of five String values with plain getters and setters.
 */
package com.project.common.obj;

public class GoodsObj {
    /**
     * Every field starts as "", so a fresh object never returns null; only an explicit setter call
     * with null makes a getter return null. The fields are package-private, so same-package code
     * can also access them directly.
     */
    String inner_id = "";
    String goodsName = "";
    String goodsValue = "";
    String goodsImgUrl = "";
    String url = "";

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
