/*
 * Navigates through ARouter to the /module_sun/SunCreateActivity route and passes no extras.
 */
package com.project.common.config;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteNavigation {

    /**
     * 去创建阳光直播
     */
    public static void toCreateYglz(){
        ARouter.getInstance().build("/module_sun/SunCreateActivity").navigation();
    }

}
