/*
 * Holds the navigation channels as NavData, together with an int version.
 */
package com.core.lib_common.bean;

import com.core.lib_common.db.bean.NavData;
import java.io.Serializable;
import java.util.List;

/**
 * The channel navigation: the channels and their version.
 */
public class NavListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<NavData> nav;
    /**
     * nav_version is 0 until set, so a reply without it reads as version 0.
     */
    public int nav_version;

    public List<NavData> getNav() {
        return nav;
    }

    public void setNav(List<NavData> nav) {
        this.nav = nav;
    }

    public int getNav_version() {
        return nav_version;
    }

    public void setNav_version(int nav_version) {
        this.nav_version = nav_version;
    }
}
