/*
 * Static entry point that checks an app key and context, hands them with an optional configuration
 * to internal SDK objects, and then gates every query and report behind a one-time initialization
 * flag. Callers must run one of the init overloads first. getInstall, wake-up handling,
 * registration, update lookup and event reporting check the flag and either return early or report
 * an error to the listener. Wake-up calls first test whether the launch Intent is a VIEW with a
 * host ending in one of a list of suffixes, and the YYB variants also accept a home-screen launch
 * whose referrer host matches fixed values. The permission-based init stores its arguments,
 * requests a permission, and finishes in onRequestPermissionsResult.
 */
package com.fm.openinstall;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppInstallRetryAdapter;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.listener.GetUpdateApkListener;
import com.fm.openinstall.model.Error;

import io.openinstall.sdk.av;
import io.openinstall.sdk.b;
import io.openinstall.sdk.bu;
import io.openinstall.sdk.bv;
import io.openinstall.sdk.bw;
import io.openinstall.sdk.bx;
import io.openinstall.sdk.c;

import java.lang.ref.WeakReference;

/**
 * OpenInstall 入口，使用前需先调用 init 初始化。
 * <p>
 * 一、获取渠道数据，还原动态参数
 *   {@link OpenInstall#getInstall(AppInstallListener)} 或 {@link OpenInstall#getInstallCanRetry(AppInstallRetryAdapter, int)}
 * <p>
 * 二、处理唤醒数据
 * 1、注册{@link AppWakeUpListener}
 * 2、在onCreate，onNewIntent方法中，调用getWakeUp
 * <p>
 * 三、注册
 * {@link OpenInstall#reportRegister()}
 * <p>
 * 四、获取更新APK地址
 * {@link OpenInstall#getUpdateApk(GetUpdateApkListener)}
 * <p>
 * 五、自定义事件统计
 * {@link OpenInstall#reportEffectPoint(String, long)}
 */
public final class OpenInstall {

    /**
     * Written only inside the synchronized block in init and never reset; volatile so
     * isInitialized on other threads sees the change without taking the lock.
     */
    private volatile static boolean initialized = false;

    /**
     * Private so the class is used only through its static methods.
     */
    private OpenInstall() {
    }

    /**
     * Shared tail of the permission-based init paths: init first, then the callback on the calling
     * thread, then null goes to the same c.a().a(Runnable) overload that initWithPermission gives
     * the callback to. A null callback skips both of those last steps. Because this goes through
     * init(Context, Configuration), it throws if bw.a finds no app key.
     */
    private static void initAndRun(@NonNull Context context, @Nullable Configuration config, Runnable callback) {
        init(context, config);
        if (callback != null) {
            callback.run();
            c.a().a((Runnable) null);
        }
    }

    /**
     * Guard used by every public query and report method; the warning is logged only when
     * setDebug(true) has set bv.a.
     */
    private static boolean isInitialized() {
        if (!initialized) {
            if (bv.a) {
                bv.c("请先调用 init(Context) 初始化");
            }
            return false;
        }
        return true;
    }

    /**
     * Accepts only an Intent with ACTION_MAIN and CATEGORY_LAUNCHER, on API 22 or later, whose
     * Activity referrer has a non-empty host equal, ignoring case, to one of five bu constants.
     * For example, a launcher Intent on API 21 returns false at the version check before the
     * referrer is read.
     */
    private static boolean isYybLaunch(@NonNull Activity activity, @Nullable Intent startIntent) {
        //判断是否可以通过应用宝启动，只有直接从桌面启动才算通过应用宝启动
        if (startIntent == null
                || TextUtils.isEmpty(startIntent.getAction()) || startIntent.getCategories() == null
                || !startIntent.getAction().equals(Intent.ACTION_MAIN)
                || !startIntent.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
            return false;
        }
        //API 22 之前不支持获取referrer
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return false;
        }
        //referrer不存在，则非通过应用宝启动
        Uri referrer = activity.getReferrer();
        if (referrer == null) {
            return false;
        }
        String host = referrer.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Both host groups set the same flag, so a match in either yields true.
        boolean flag = false;
        if (host.equalsIgnoreCase(bu.n)
            || host.equalsIgnoreCase(bu.o)) {
            flag = true;
        }
        if (host.equalsIgnoreCase(bu.p)
            || host.equalsIgnoreCase(bu.q)
            || host.equalsIgnoreCase(bu.r)) {
            flag = true;
        }
        return flag;
    }

    /**
     * A wake-up Intent needs ACTION_VIEW and a data Uri with a non-empty host, and that host must
     * end with one of the '|'-separated entries from av.c(). For example, with entries
     * "a.com|b.com", host "x.b.com" matches the second entry.
     */
    private static boolean isMatchingWakeUpData(Intent startIntent) {
        if (startIntent == null || startIntent.getData() == null || startIntent.getAction() == null) {
            return false;
        }
        Uri uri = startIntent.getData();
        String action = startIntent.getAction();
        if (TextUtils.isEmpty(uri.getHost())) {
            return false;
        }
        if (!action.equals(Intent.ACTION_VIEW)) {
            return false;
        }
        // The escape is needed because split takes a regex, in which a bare | matches the empty
        // string.
        String[] hosts = av.c().split("\\|");
        for (String host : hosts) {
            if (uri.getHost().endsWith(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置是否加密传输敏感数据（接口已移除）
     *
     * @param encrypt 是否加密传输
     */
    @Deprecated
    public static void setEncrypt(boolean encrypt) {
        // Only the deprecation notice depends on debug mode; the value is forwarded to c.a().c
        // either way.
        if (bv.a) {
            bv.b("setEncrypt(boolean encrypt)接口已移除");
        }
        c.a().c(encrypt);
    }

    /**
     * 设置是否启用剪切板读取安装数据
     *
     * @param enabled 是否启用剪切板安装
     */
    public static void clipBoardEnabled(boolean enabled) {
        c.a().a(enabled);
    }

    @Deprecated
    public static void serialEnabled(boolean enabled) {
        c.a().b(enabled);
    }

    /**
     * 设置SDK输出 Debug 模式 注意：接入调试完毕后关闭Debug模式
     *
     * @param enabled 调试模式开关
     */
    public static void setDebug(boolean enabled) {
        // Sets the flag that every bv logging call in this class checks first, including the
        // version log in init and the short-timeout warning in getInstall.
        bv.a = enabled;
    }

    /**
     * 获取sdk版本
     *
     * @return SDK版本
     */
    public static @NonNull
    String getVersion() {
        return "2.6.4";
    }

    /**
     * 设置跟踪数据，并关闭剪切板读取
     *
     * @param data 剪切板数据
     */
    public static void setTrackData(@Nullable ClipData data) {
        // Stores the data, then calls the same c.a().a(boolean) overload as clipBoardEnabled with
        // false, matching the Javadoc's note that clipboard reading is turned off.
        c.a().a(data);
        c.a().a(false);
    }

    /**
     * 初始化OpenInstall
     * <br>
     * 注：Context为上下文，在此获取了全局的Context，所以不会导致内存泄漏
     *
     * @param context 上下文
     */
    public static void init(@NonNull Context context) {
        // Delegates with Configuration.getDefault(); the app key is then read from the context via
        // bw.a.
        init(context, Configuration.getDefault());
    }

    /**
     * 初始化OpenInstall
     * <br>
     * 注：Context为上下文，在此获取了全局的Context，所以不会导致内存泄漏
     *
     * @param context 上下文
     * @param config  配置参数
     */
    public static void init(@NonNull Context context, @Nullable Configuration config) {
        String appKey = bw.a(context);
        // An empty key throws here instead of reaching the appKey overload, so a missing manifest
        // entry fails at startup.
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey");
        }
        init(context, appKey, config);
    }

    /**
     * 使用指定的AppKey初始化OpenInstall
     * <br>
     * 注：Context为上下文，在此获取了全局的Context，所以不会导致内存泄漏
     *
     * @param context 上下文
     * @param appKey  OpenInstall 为应用分配的 AppKey
     */
    public static void init(@NonNull Context context, @NonNull String appKey) {
        init(context, appKey, Configuration.getDefault());
    }

    /**
     * 使用指定的AppKey初始化OpenInstall
     * <br>
     * 注：Context为上下文，在此获取了全局的Context，所以不会导致内存泄漏
     *
     * @param context 上下文
     * @param appKey  OpenInstall 为应用分配的 AppKey
     * @param config  配置参数
     */
    public static void init(@NonNull Context context, @NonNull String appKey, @Nullable Configuration config) {
        // The timestamp is taken before validation and handed to b.a() only on the first
        // successful init.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            throw new IllegalArgumentException("context不能为空");
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("请前往OpenInstall控制台的 “Android集成” -> “Android应用配置” 中获取AppKey");
        }
        if (bv.a) {
            bv.a("SDK Version : " + getVersion());
        }
        // These three values are handed over on every call, including repeat calls after
        // initialization; only the b.a() call below is limited to the first.
        c.a().a(context.getApplicationContext());
        c.a().a(appKey);
        c.a().a(config);
        // Only an Activity context is kept, and weakly, so the Activity can still be collected;
        // any other context passes null.
        WeakReference<Activity> wa = null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            wa = new WeakReference<>(activity);
        }
        // The lock makes check and set one step, so concurrent first calls run b.a().a(wa,
        // startTime) once. The flag is set after that call, so if it throws, the class stays
        // uninitialized and a later init tries again.
        synchronized (OpenInstall.class) {
            if (!initialized) {
                b.a().a(wa, startTime);
                initialized = true;
            }
        }
    }

    @Deprecated
    public static void initWithPermission(@NonNull Activity activity, @Nullable Configuration config) {
        // Passes a null callback, which initAndRun skips even though the three-argument overload
        // marks it @NonNull.
        initWithPermission(activity, config, null);
    }

    /**
     * 初始化OpenInstall
     * <br>
     * 注：Context为上下文，在此获取了全局的Context，所以不会导致内存泄漏
     *
     * @param activity 上下文
     * @param config   配置参数
     * @param callback 回调
     *                 <br>
     * @deprecated 该方法将被移除，请自行处理权限申请
     */
    @Deprecated
    public static void initWithPermission(@NonNull Activity activity, @Nullable Configuration config, @NonNull Runnable callback) {
        if (bv.a) {
            bv.b("initWithPermission 方法在后续版本中将被移除，请自行进行权限申请");
        }
        // When bx.a reports false, init is deferred: the permission request carries code 987, and
        // the application context, callback and config are handed to c.a() for
        // onRequestPermissionsResult, which reads them back through c.a(). The app key is not
        // resolved until then.
        if (!bx.a(activity)) {
            bx.a(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 987);
            c.a().a(activity.getApplicationContext());
            c.a().a(callback);
            c.a().a(config);
        } else {
            initAndRun(activity.getApplicationContext(), config, callback);
        }
    }

    /**
     * onRequestPermissionsResult回调
     * <br>
     *
     * @param requestCode  回调code
     * @param permissions  权限
     * @param grantResults grant结果
     *                     <br>
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // All three values are read before the request code check but used only if context is
        // non-null and the code is 987, the one initWithPermission sends. grantResults is not
        // inspected, so init runs whether or not the permission was granted.
        Context context = c.a().b();
        Configuration config = c.a().d();
        Runnable callback = c.a().j();
        if (context == null || requestCode != 987) {
            return;
        }
        initAndRun(context, config, callback);
    }

    /**
     * 获取OpenInstall安装信息
     *
     * @param callback 安装信息回调接口
     */
    public static void getInstall(@NonNull AppInstallListener callback) {
        // Default timeout of 10, above the value of 5 under which debug mode warns.
        getInstall(callback, 10);
    }

    /**
     * 获取OpenInstall安装信息
     * <p>
     * 注：设置超时时间尽量不要低于5，超时时间过短会导致获取渠道信息失败
     *
     * @param callback 安装信息回调接口
     * @param timeout  超时时间
     */
    public static void getInstall(@NonNull AppInstallListener callback, int timeout) {
        if (!isInitialized()) {
            // Before init the callback runs at once on the calling thread with two nulls and no
            // error object; getInstallCanRetry reports code -4 instead.
            callback.onInstallFinish(null, null);
            return;
        }
        if (bv.a) {
            // The timeout is passed on unchanged; values under 5 only trigger a log, and only in
            // debug mode.
            if (timeout < 5) {
                bv.b("getInstall设置超时时间过小，易造成数据获取失败，请增大超时时间或调整调用时机");
            }
        }
        // The false flag is the only argument difference from getInstallCanRetry, which passes
        // true.
        b.a().a(false, timeout, callback);
    }


    /**
     * 获取OpenInstall安装信息
     * <p>
     * 注：设置超时时间尽量不要低于5，超时时间过短会导致获取渠道信息失败
     *
     * @param callback 安装信息回调接口（可处理失败超时）
     * @param timeout  超时时间
     */
    public static void getInstallCanRetry(@NonNull AppInstallRetryAdapter callback, int timeout) {
        if (!isInitialized()) {
            callback.onInstallFinish(null, new Error(-4, "未调用初始化"));
            return;
        }
        b.a().a(true, timeout, callback);
    }

    /**
     * 当使用Intent调起时调用,建议在Activity的OnCreate和OnNewIntent时调用
     *
     * @param intent   跳转Intent
     * @param listener 唤醒参数回调接口
     * @return 是否处理该Intent
     */
    public static boolean getWakeUp(@Nullable Intent intent, @NonNull AppWakeUpListener listener) {
        // Returns false without calling the listener both before init and for a non-matching
        // Intent; true only when the Intent and listener were passed to b.a().
        if (!isInitialized()) {
            return false;
        }
        if (isMatchingWakeUpData(intent)) {
            b.a().a(intent, listener);
            return true;
        }
        return false;
    }


    /**
     * 当使用Intent调起时调用,建议在Activity的OnCreate和OnNewIntent时调用
     * 此方法回调方式与 {@link OpenInstall#getWakeUp(Intent, AppWakeUpListener)}不同：不处理时也会回调错误
     *
     * @param intent   跳转Intent
     * @param listener 唤醒参数回调接口
     */
    public static void getWakeUpAlwaysCallback(@Nullable Intent intent, @NonNull AppWakeUpListener listener) {
        // Unlike getWakeUp, every outcome reaches the listener: -8 before init, -7 for a
        // non-matching Intent, otherwise the Intent is forwarded with it.
        if (!isInitialized()) {
            listener.onWakeUpFinish(null, new Error(-8, "未初始化"));
            return;
        }
        if (isMatchingWakeUpData(intent)) {
            b.a().a(intent, listener);
        } else {
            listener.onWakeUpFinish(null, new Error(-7, "data 不匹配"));
        }
    }

    /**
     * 如果需要通过OpenInstall拉活应用宝,建议在Activity的OnCreate和OnNewIntent时调用
     *
     * @param activity      当前Activity
     * @param startIntent   跳转Intent
     * @param appWakeUpListener 唤醒参数回调接口
     * @return 是否处理该Intent 或 是否已检查拉活应用宝
     */
    public static boolean getWakeUpYYB(@NonNull Activity activity, @Nullable Intent startIntent, @NonNull AppWakeUpListener appWakeUpListener) {
        if (!isInitialized()) {
            return false;
        }
        // Deep-link data is checked first, and the YYB launch only if that fails; in that case
        // b.a() receives just the listener, without the Intent. The two checks need ACTION_VIEW
        // and ACTION_MAIN, so at most one can hold for an Intent.
        if (isMatchingWakeUpData(startIntent)) {
            b.a().a(startIntent, appWakeUpListener);
            return true;
        } else if (isYybLaunch(activity, startIntent)) {
            b.a().a(appWakeUpListener);
            return true;
        }
        return false;
    }

    /**
     * 如果需要通过OpenInstall拉活应用宝,建议在Activity的OnCreate和OnNewIntent时调用
     * 此方法回调方式与 {@link OpenInstall#getWakeUp(Intent, AppWakeUpListener)}不同：不处理时也会回调错误
     *
     * @param activity      当前Activity
     * @param startIntent   跳转Intent
     * @param listener 唤醒参数回调接口
     */
    public static void getWakeUpYYBAlwaysCallback(@NonNull Activity activity, @Nullable Intent startIntent, @NonNull AppWakeUpListener listener) {
        // Same order as getWakeUpYYB, but failures report -8 or -7 to the listener instead of
        // returning false.
        if (!isInitialized()) {
            listener.onWakeUpFinish(null, new Error(-8, "未初始化"));
            return;
        }
        if (isMatchingWakeUpData(startIntent)) {
            b.a().a(startIntent, listener);
        } else if (isYybLaunch(activity, startIntent)) {
            b.a().a(listener);
        } else {
            listener.onWakeUpFinish(null, new Error(-7, "data 不匹配"));
        }
    }

    /**
     * 注册绑定
     */
    public static void reportRegister() {
        // Does nothing before init; there is no callback to report the skip.
        if (!isInitialized()) {
            return;
        }
        b.a().b();
    }

    /**
     * 获取APK更新地址
     *
     * @param listener 获得APK地址的回调
     */
    @Deprecated
    public static void getUpdateApk(@NonNull GetUpdateApkListener listener) {
        // Before init the listener receives null at once.
        if (!isInitialized()) {
            listener.onGetFinish(null);
            return;
        }
        b.a().a(listener);
    }

    /**
     * 自定义事件统计
     *
     * @param eventId 自定义事件名
     * @param duration 事件数值
     */
    public static void reportEffectPoint(@NonNull String eventId, long duration) {
        // Skipped silently before init; otherwise eventId and duration go to b.a() unchanged.
        if (!isInitialized()) {
            return;
        }
        b.a().a(eventId, duration);
    }
}
