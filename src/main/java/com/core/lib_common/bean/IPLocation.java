/*
 * Holds the country, province and city of an IP address as public strings. Each stays null when
 * not set, so readers must allow any of the three to be missing.
 */
package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * The place of an IP address.
 */
public class IPLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    public String country;
    public String province;
    public String city;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
