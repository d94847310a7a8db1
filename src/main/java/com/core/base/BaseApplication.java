package com.core.base;

import android.app.Application;

import com.selrovel.core.utils.AppContextUtils;

/**
 * The Application of the core module's app. {@link #application} is the running application:
 * this one when it is the app's Application, else the host's.
 */
public class BaseApplication extends Application {

    public static Application application = AppContextUtils.getApp();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppContextUtils.init(this);
    }
}
