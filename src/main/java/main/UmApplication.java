/*
 * realInit configures the SDK at most once per process: the volatile flag returns early on repeat
 * calls, and synchronized stops two first calls from both configuring. It records consent,
 * initializes with the application context, then registers the WeChat, Weibo and QQ share
 * platforms, each with the same FileProvider authority.
 */
package main;

import android.content.Context;

import com.project.common.provider.FileProvider7;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Starts Umeng (analytics and share) once the user has agreed to the privacy terms. Screens call
 * the analytics only after realInit has run.
 */
public class UmApplication {

    private static volatile boolean isRealInit;

    public static synchronized void realInit(Context context) {
        if (isRealInit) return;
        Context app = context.getApplicationContext();
        UMConfigure.submitPolicyGrantResult(app, true);
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "zonglan", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider(FileProvider7.authority(app));
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider(FileProvider7.authority(app));
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider(FileProvider7.authority(app));
        // The flag is set last, so if any step above throws, isIsRealInit stays false and a later
        // call retries everything.
        isRealInit = true;
    }

    public static boolean isIsRealInit() {
        return isRealInit;
    }
}
