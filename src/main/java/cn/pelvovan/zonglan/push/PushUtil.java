/*
 * Helpers for starting the push SDK and for recognising the device ROM. initializePush starts the
 * SDK with the application instance and registers PushIntentService with it. shouldInit checks
 * whether the calling process is the main one, by matching its pid and name against the running
 * processes. The ROM checks read system properties in three ways: reflection on SystemProperties,
 * parsing build.prop, or running the getprop command. The class holds no state beyond constants,
 * and every member is static.
 */
package cn.pelvovan.zonglan.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.pelvovan.zonglan.push.getui.PushIntentService;

import com.igexin.sdk.PushManager;
import com.project.common.base.MyApplication;
import com.project.common.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Properties;

public class PushUtil {
    private static final String TAG = "PushUtil";

    /**
     * 初始化个推
     */
    public static void initializePush() {
        // The SDK is initialised first, and PushIntentService is then registered with that same
        // application context.
        PushManager.getInstance().initialize(MyApplication.getInstance());
        PushManager.getInstance().registerPushIntentService(MyApplication.getInstance(), PushIntentService.class);
    }

    /**
     * 判断当前进程是否为应用主进程
     */
    private static boolean shouldInit() {
        // Returns true only when a running process has this pid and is named exactly after the
        // package. A secondary process, whose name adds a ":suffix", returns false.
        ActivityManager am = ((ActivityManager) (MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE)));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = MyApplication.getInstance().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否华为
     */
    public static boolean isHuawei() {
        // True when the ro.build.version.emui property read by getEmuiVersion is non-empty; that
        // method returns "" on any failure, so a failure reads as false.
        if (!TextUtils.isEmpty(getEmuiVersion()) && !(getEmuiVersion().equals(""))) {
            Logger.i(TAG + "isHuaweiRom: " + true);
            return true;
        } else {
            Logger.i(TAG + "isHuaweiRom: " + false);
            return false;
        }
    }

    /**
     * 获取华为系统 版本
     */
    private static String getEmuiVersion() {
        // Calls the static SystemProperties.get by reflection with the ro.build.version.emui key.
        // A non-empty value is returned as is. An empty value, or any exception (each logged),
        // gives "".
        Class<?> cls = null;
        try {
            cls = Class.forName("android.os.SystemProperties");
            String mHwVersion =
                    (String) cls.getDeclaredMethod("get", new Class<?>[]{String.class}).invoke(cls, "ro.build.version.emui");

            Logger.i(TAG + "get EMUI version is:" + mHwVersion);
            if (!TextUtils.isEmpty(mHwVersion)) {
                return mHwVersion;
            }
        } catch (ClassNotFoundException e) {
            Logger.i(TAG + " getEmuiVersion wrong, ClassNotFoundException");
        } catch (LinkageError e) {
            Logger.i(TAG + " getEmuiVersion wrong, LinkageError");
        } catch (NoSuchMethodException e) {
            Logger.i(TAG + " getEmuiVersion wrong, NoSuchMethodException");
        } catch (NullPointerException e) {
            Logger.i(TAG + " getEmuiVersion wrong, NullPointerException");
        } catch (Exception e) {
            Logger.i(TAG + " getEmuiVersion wrong");
        }

        return "";
    }

    /**
     * Keys for the isMiui check: if build.prop holds any one of the three, isMiui returns true.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    public static boolean isMiui() {
        // Reads build.prop from the system root directory as a Properties file. If it cannot be
        // opened or read, the IOException is printed and the method returns false.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            final Properties prop = new Properties();
            prop.load(in);
            if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) == null && prop.getProperty(KEY_MIUI_VERSION_NAME, null) == null && prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) == null) {
                return false;
            } else {
                Logger.i(TAG + "isMiuiRom: true");
                return true;
            }
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs a command built from "getprop" and propName, then returns the first line of its output.
     * That is null when there is no output or when an IOException occurs. The finally block closes
     * the reader whichever path is taken.
     */
    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop" + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Logger.i(TAG + "Unable to read sysprop " + propName + ex.toString());
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Logger.i(TAG + "Exception while closing InputStream " + e.toString());
                }
            }
        }
        return line;
    }

    //小米
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    //魅族
    private static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    private static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
}
