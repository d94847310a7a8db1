package com.core.lib_common.bean.redpackage;

import java.io.Serializable;

/**
 * The red packet an article hands out: its coupon code (none: no packet), what it is worth and how
 * to use it.
 */
public class NewsRedPackageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String coupon;
    public String info;
    public String tip;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
