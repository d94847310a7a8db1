/*
 * Runs start-up work: an optional runtime request for the installed-apps permission, and setup of
 * the map, location, tracking and sharing SDKs. initThirdPartySdks is the SDK entry point. It
 * calls SDKInitializer and LocationClient, then SolnoLorAPI, then initUmengAndShare, then
 * initAnalytics, in that order. The map and SolnoLor steps catch their own exceptions, so a
 * failure there does not stop later steps. Exceptions from the UMConfigure and SdkRegistry steps
 * are not caught and reach the caller. App keys, secrets and provider values come from string
 * resources.
 */
package com.cyvirex.daily.module_launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.core.base.BaseApplication;
import com.core.lib_common.UserBiz;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.solnolor.analytics.android.sdk.SolnoLorAPI;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.AppInfoUtils;

import cn.torvavel.news.analytics.SdkRegistry;

/**
 * 启动阶段的权限请求与第三方 SDK 初始化逻辑
 */
public class AppInitializer {

    /**
     * The activity's permission-result callback receives this request code, which tells this
     * request apart from others.
     */
    private static final int REQ_GET_INSTALLED_APPS = 1001;

    /**
     * 若获取已安装应用列表权限由系统定义且为危险级别，并且尚未授予，则请求该权限
     *
     * @param activity 用于检查和请求权限的 Activity
     */
    public static void requestInstalledAppsPermission(Activity activity) {
        try {
            PackageManager pm = activity.getPackageManager();
            // Throws NameNotFoundException where the permission is not defined; the exception is
            // caught below and the method then does nothing.
            PermissionInfo permissionInfo = pm.getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if (permissionInfo != null) {
                String pkg = permissionInfo.packageName;
                // Masking with PROTECTION_MASK_BASE drops the flag bits, leaving only the base
                // protection level to compare.
                int level = permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
                // The request is made only when the platform package itself defines the permission
                // as dangerous. A definition from another package, or a different level, leaves it
                // unrequested.
                if ("android".equals(pkg) && level == PermissionInfo.PROTECTION_DANGEROUS) {
                    int granted = ContextCompat.checkSelfPermission(activity, "com.android.permission.GET_INSTALLED_APPS");
                    if (granted != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{"com.android.permission.GET_INSTALLED_APPS"}, REQ_GET_INSTALLED_APPS);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 忽略：在不支持该权限的设备上 getPermissionInfo 会抛出异常
        }
    }

    /**
     * 初始化并注册百度地图、SolnoLor、友盟等第三方 SDK
     */
    public static void initThirdPartySdks(Application application) {
        // 百度地图初始化
        try {
            // Privacy consent is recorded before initialize runs, and the coordinate type is set
            // only after initialization; LocationClient gets its own consent flag.
            SDKInitializer.setAgreePrivacy(application, true);
            SDKInitializer.initialize(application);
            SDKInitializer.setCoordType(CoordType.BD09LL);
            LocationClient.setAgreePrivacy(true);
        } catch (Exception e) {
            new StringBuilder().append("").append(e.getLocalizedMessage());
        }
        // SolnoLor 埋点
        try {
            SolnoLorAPI.init(application);
        } catch (Exception ignored) {
        }
        // 友盟
        String channel = AppInfoUtils.getChannel();
        // The channel is read once here and passed to UMConfigure.init.
        initUmengAndShare(application, channel);
        initAnalytics(application);
    }


    public static void initAnalytics(Context context) {
        AppContextUtils.isDebug();
        // 实例化内部埋点的 SDK 配置对象
        String appKey = AppContextUtils.getString(R.string.ta_appkey);
        // The tracking config is always enabled, and its key comes from the ta_appkey resource.
        SdkRegistry.TrackingSdk internalTrackingSdk = new SdkRegistry.TrackingSdk(appKey, 216L, "http://analytics.example/c");
        internalTrackingSdk.setEnabled(true);
        // Account ID and nickname are attached only for a logged-in user, so a guest start
        // registers tracking without identity.
        if (UserBiz.get() != null && UserBiz.get().isLoginUser()) {
            internalTrackingSdk.setAccountId(UserBiz.get().getAccountID());
            internalTrackingSdk.setNickName(UserBiz.get().getAccount().getNick_name());
        }
        // 初始化埋点
        SdkRegistry.init(
                BaseApplication.application,
                AppInfoUtils.getChannel(),
                AppInfoUtils.getVersionName(),
                internalTrackingSdk,
                null,
                null,
                null
        );
    }

    private static void initUmengAndShare(Context context, String channel) {
        // Policy consent is submitted before UMConfigure.init.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, AppContextUtils.getString(R.string.umeng_appkey), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The share config is applied before any platform keys are registered.
        UMShareAPI.get(context).setShareConfig(config);

        /* 平台各key配置 */
        PlatformConfig.setWeixin(AppContextUtils.getString(R.string.wechat_appid),
                AppContextUtils.getString(R.string.wechat_appsecret));
        PlatformConfig.setSinaWeibo(AppContextUtils.getString(R.string.sina_appkey),
                AppContextUtils.getString(R.string.sina_appsecret),
                AppContextUtils.getString(R.string.sina_redirecturl));
        PlatformConfig.setQQZone(AppContextUtils.getString(R.string.qq_appid),
                AppContextUtils.getString(R. string.qq_appkey));

        // All three platforms use the same file provider value from the hbrb_provider resource.
        PlatformConfig.setWXFileProvider(AppContextUtils.getString(R.string.hbrb_provider));
        PlatformConfig.setSinaFileProvider(AppContextUtils.getString(R.string.hbrb_provider));
        PlatformConfig.setQQFileProvider(AppContextUtils.getString(R.string.hbrb_provider));
    }
}
