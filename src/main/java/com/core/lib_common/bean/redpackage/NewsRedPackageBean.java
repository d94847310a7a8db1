package com.core.lib_common.bean.redpackage;

import java.io.Serializable;

/**
 * A red packet of an article.
 */
public class NewsRedPackageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class CouponBean implements Serializable {
        public String code;
        public String info;
        public String tip;
        public String url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
