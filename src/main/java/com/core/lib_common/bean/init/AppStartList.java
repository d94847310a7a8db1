/*
 * Wraps the list of AdSplashBean start-screen pages. The list is returned as stored, so changes
 * made through getApp_start_page_list() show in this object.
 */
package com.core.lib_common.bean.init;

import java.io.Serializable;
import java.util.List;

/**
 * The pages of the start screen.
 */
public class AppStartList implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<AdSplashBean> app_start_page_list;

    public List<AdSplashBean> getApp_start_page_list() {
        return app_start_page_list;
    }

    public void setApp_start_page_list(List<AdSplashBean> app_start_page_list) {
        this.app_start_page_list = app_start_page_list;
    }
}
