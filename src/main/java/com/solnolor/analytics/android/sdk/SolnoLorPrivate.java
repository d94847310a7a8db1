/*
 * Turns app activity into analytics records: activity lifecycle callbacks, view and list clicks,
 * custom events, A/B test data and error strings each become a JSON property object handed to
 * SolnoLorAPI.sendLogData. All methods share static state: registerLifecycleCallbacks keeps
 * currentActivity, the start counter and the background timestamp current, trackAppViewPage sets
 * the page name and referrer, and getDeviceInfo sets the screen size that click records carry.
 * Every track method returns early while currentActivity is null, and postLogData,
 * trackCustomEvent and trackEvent also need setContext to have run. startLogPolling drives
 * delivery: a Timer takes one stored row per tick and postLogData posts it on a new thread,
 * deleting it only after an HTTP 200. Identifiers and counters such as the cookie id, open times,
 * visit time, return count and user id and name are kept in SharedPrefs under fixed keys.
 */
package com.solnolor.analytics.android.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用SDK方法类
 */
public class SolnoLorPrivate {

    private static String logTag = "yeefxlog";
    /**
     * Set in every onActivityCreated and onActivityStarted; its class name supplies AACT and APU
     * for every record, and each track method returns early while it is null.
     */
    private static Activity currentActivity; //当前Activity
    /**
     * Written only by setContext; postLogData, trackCustomEvent and trackEvent do nothing while it
     * is null, and onActivityResumed passes it to getVisitCookieTime, which then returns 0.
     */
    private static Context currentContext;      //当前Context
    /**
     * Holds the APU path of the last page sent by trackAppViewPage. It is written after that send,
     * so the next page view reports it as ARF; before the first page it is null and goes out as an
     * empty string.
     */
    private static String referrerPage;//埋点referrer字段记录当前page的上一个page，默认为空
    /**
     * Set by trackAppViewPage and copied into ATT of each later click, event, load, A/B and error
     * record; it stays null until the first page view has been tracked.
     */
    private static String currentPageName;//埋点ATT字段，存放当前page的页面名称
    /**
     * Counts activities that are started but not yet stopped; dropping to 0 marks the app going to
     * the background, and rising back to 1 marks it returning.
     */
    private static int activityStartCount = 0;
    /**
     * Moment the app went to the background, or 0 while in the foreground or before the first
     * switch; the restart check in onActivityStarted runs only while it is above 0.
     */
    private static long stoppedAtMillis = 0;
    /**
     * Together with screenHeight, written only by getDeviceInfo from DisplayMetrics pixels; click
     * records send 0 for both until that method has run.
     */
    private static long screenWidth; //当前设备屏幕宽度
    private static long screenHeight;//当前设备屏幕高度
    /**
     * Reset in onActivityCreated and after each load report in onActivityResumed; the gap from
     * this time to a resume that follows a start is sent as ALOADT.
     */
    private static long activityCreatedTime;//Activity创建时间，用于计算页面加载耗时
    /**
     * Starts at 0; trackEvent updates it and sends it as AEVTMID, so a 站内搜索 event whose label is
     * not 搜索按钮 reuses the id of the event before it.
     */
    private static long lastEventTime;//上一次自定义事件的时间，用于关联框架事件与自定义事件
    /**
     * Incremented for each upload that returns a status code, 200 or not, and used only to number
     * the debug messages; an IOException leaves it unchanged.
     */
    private static int sentLogCount = 0;//发送日志次数统计
    /**
     * Ids of stored rows whose upload thread is still running. postLogData adds an id before
     * starting the thread and removes it in the finally block, so polling ticks skip that row
     * while it is in flight; the set is synchronized because the Timer thread and the sender
     * threads all touch it.
     */
    private static final Set<String> pendingLogIds = Collections.synchronizedSet(new HashSet<String>());//正在发送中的日志id
    /**
     * Initialized when the class loads, so the first click interval is measured from then; each
     * click method overwrites it just before sending.
     */
    private static long lastClickTime = System.currentTimeMillis();//上一次点击事件的时间，用于计算两次点击的间隔

    /**
     * One formatter shared by all callers of copyJsonDates, which lock on it because
     * SimpleDateFormat keeps mutable state between calls.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);


    private Context context = null;

    //安全获取application的metadata中的值
    public static String getMetaDataString(Application application, String debug) {

        // Returns "" when application is null, the key is absent or any step throws; otherwise the
        // value's text, trimmed of leading and trailing blanks.
        String metaDataString = "";
        if (application == null) {
            return metaDataString;
        }
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // The parameter named debug is the meta-data key. ApplicationInfo.metaData is null
            // when the manifest declares no meta-data at all, so this line then throws and the
            // catch leaves the empty result.
            if (!info.metaData.containsKey(debug)) {
                logDebug("metadata缺少参数:" + debug);
                return metaDataString;
            }

            // Non-string meta-data values are turned into text by toString, so an integer 30 comes
            // back as "30" and a boolean true as "true".
            String s = info.metaData.get(debug).toString();
            metaDataString = isEmpty(s) ? metaDataString : s;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return metaDataString.trim();

    }


    /**
     * 获得控件类型
     *
     * @param view 获得点击的View
     * @return View类型字符串
     */
    private static String getViewTypeName(View view) {
        // Tests run from specific to general: RadioGroup is a ViewGroup and is checked first, and
        // ToggleButton, RadioButton and CheckBox are Buttons and TextViews, as EditText and Button
        // are TextViews. A view matching none of the tests, such as a plain View, gives "".
        String typeName = "";
        if (view == null) {
            return typeName;
        }
        if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView) {//actionbar
            typeName = "ActionMenuItemView";
        } else if (view instanceof ImageView) {
            typeName = "ImageView";
        } else if (view instanceof ToggleButton) {
            typeName = "ToggleButton";
        } else if (view instanceof RadioButton) {
            typeName = "RadioButton";
        } else if (view instanceof CheckBox) {
            typeName = "CheckBox";
        } else if (view instanceof RadioGroup) {
            typeName = "RadioGroup";
        } else if (view instanceof RatingBar) {
            typeName = "RatingBar";
        } else if (view instanceof SeekBar) {
            typeName = "SeekBar";
        } else if (view instanceof ViewGroup) {
            typeName = "ViewGroup";
        } else if (view instanceof EditText) {
            typeName = "EditText";
        } else if (view instanceof Button) {
            typeName = "Button";
        } else if (view instanceof TextView) {
            typeName = "TextView";
        }
        return typeName;

    }

    /**
     * 调试日志入口，只读取showlog开关，不输出日志
     * @param message
     */
    public static void logDebug(String message) {
        Boolean.parseBoolean(SolnoLorAPI.mShowlog);
    }

    /**
     * 是否为空字符串
     * @param string
     * @return
     */
    public static boolean isEmpty(String string) {
        // Only null and "" count as empty; a string of spaces such as " " is not empty here.
        return string == null || string.equals("");
    }

    /**
     * 获得seekbar监听器
     * @param seekbar
     * @return
     */

    private static SeekBar.OnSeekBarChangeListener getSeekBarListener(View seekbar) {

        Class<?> aClass = null;
        try {
            // Reads the private listener field of SeekBar by reflection after making it
            // accessible. A missing class, a missing field or denied access is printed and null is
            // returned, which is also the result when no listener has been set.
            aClass = Class.forName("android.widget.SeekBar");

            Field declaredField = aClass.getDeclaredField("mOnSeekBarChangeListener");
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            return (SeekBar.OnSeekBarChangeListener) declaredField.get(seekbar);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获得radiogroup监听器
     * @param radiogroup
     * @return
     */

    private static RadioGroup.OnCheckedChangeListener getRadioGroupListener(View radiogroup) {

        Class<?> aClass = null;
        try {
            // Same reflection pattern as getSeekBarListener, applied to the private listener field
            // of RadioGroup; any of the three caught failures gives null.
            aClass = Class.forName("android.widget.RadioGroup");

            Field declaredField = aClass.getDeclaredField("mOnCheckedChangeListener");
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            return (RadioGroup.OnCheckedChangeListener) declaredField.get(radiogroup);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 去掉字符串中所有空格和换行符
     *
     * @return
     */

    public static String removeWhitespace(String string) {
        if (string != null && !"".equals(string)) {
            // The \s alternative already matches every run of whitespace, tab, CR and LF included,
            // so "Buy  now\n" becomes "Buynow"; null and "" are returned unchanged.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(string);
            return m.replaceAll("");
        } else {
            return string;
        }
    }

    /**
     * 获取ActionBar的标题
     * @param activity
     * @return
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static String getActionBarTitle(Activity activity) {

        try {
            // The framework ActionBar is tried first, and the AppCompat support bar only when the
            // framework bar is null, so a framework bar with an empty title yields null without
            // checking further. Any exception is printed and null is returned.
            ActionBar actionBar = activity.getActionBar();

            if (actionBar != null) {
                if (!TextUtils.isEmpty(actionBar.getTitle())) {
                    return actionBar.getTitle().toString();
                }
            } else {
                if (activity instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    androidx.appcompat.app.ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        if (!TextUtils.isEmpty(supportActionBar.getTitle())) {
                            return supportActionBar.getTitle().toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据View获取当前View的资源名称
     * @param view
     * @return
     */
    private static String getViewResourceName(View view) {
        String resServiceName = "";
        try {
            // -1 is the id of a view with no id, which gives ""; a null view or an id whose
            // resource entry name cannot be found throws inside the try and also gives "".
            if (view.getId() != -1) {
                resServiceName = view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resServiceName;
    }

    /**
     * 复制JSON属性，日期值用SimpleDateFormat格式化
     *
     * @param from
     * @param to
     * @throws JSONException
     */
    public static void copyJsonDates(JSONObject from, JSONObject to) throws JSONException {
        // Copies every key of from into to, overwriting keys that to already has; Date values
        // become text in the yyyy-MM-dd HH:mm:ss.SSS pattern, every other value is put as the same
        // object.
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = from.get(key);
            if (value instanceof Date) {
                synchronized (dateFormat) {
                    value = dateFormat.format((Date) value);
                }
            }
            to.put(key, value);
        }
    }

    /**
     * 通过httpurlconnection发送日志
     * @param url
     * @param id
     * @param log
     *
     */
    public static void postLogData(final String url, String id, String log) {

        try {
            // Without setContext nothing is sent and nothing is deleted, so the row stays stored
            // for a later polling tick.
            if (currentContext == null) {// onCreate()没有执行
                logDebug(" -- yeefx logcount tips log currContext null");
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) currentContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the id is never marked pending and the row stays stored, so
            // the next polling tick offers it again.
            if (cm.getActiveNetworkInfo() != null) { //判断是否存在网络连接
                // Marked before the thread starts, so a Timer tick that fires while the request is
                // running sees the id and does not begin a second upload of the same row.
                pendingLogIds.add(id);
                // Each call starts a new thread and returns at once; the outcome shows only
                // through the stored row and pendingLogIds.
                new Thread() {

                    @Override
                    public void run() {

                        HttpURLConnection con = null;
                        try {
                            URL myurl = new URL(url);
                            con = (HttpURLConnection) myurl.openConnection();
                            con.setRequestMethod("POST");
                            con.setDoOutput(true);
                            con.setDoInput(true);
                            con.setUseCaches(false);//设置不要缓存
                            con.setConnectTimeout(5000);//设置超时为5秒
                            con.setReadTimeout(5000);
                            con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
                            con.setRequestProperty("Charset", "UTF-8");
                            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            // The log string is written unchanged as the request body; writing and
                            // closing the stream before getResponseCode is what sends the POST.
                            PrintWriter out = new PrintWriter(con.getOutputStream());
                            out.write(log);
                            out.flush();
                            out.close();

                            //log事件判断
                            String logdata_slice = "页面";
                            int index_start = log.indexOf("ARDT=start");
                            int index_common = log.indexOf("ARD=common");
                            int index_click = log.indexOf("ARD=click");
                            int index_event = log.indexOf("ARD=record");
                            int index_simnet = log.indexOf("ARD=simnet");
                            int index_abtest = log.indexOf("ARD=abtest");
                            int index_error = log.indexOf("ARD=error");
                            // The label is used only in the debug message and comes from the first
                            // marker found in this fixed order, so a body containing both
                            // ARDT=start and ARD=common is labelled 启动, and a body with none of
                            // the markers keeps the default 页面.
                            if (index_start >= 0) {
                                logdata_slice = "启动";
                            } else {
                                if (index_common >= 0) {
                                    logdata_slice = "页面";
                                } else {
                                    if (index_click >= 0) {
                                        logdata_slice = "点击";
                                    } else {
                                        if (index_event >= 0) {
                                            logdata_slice = "事件";
                                        } else {
                                            if (index_simnet >= 0) {
                                                logdata_slice = "首屏";
                                            } else {
                                                if (index_abtest >= 0) {
                                                    logdata_slice = "测试";
                                                } else {
                                                    if (index_error >= 0) {
                                                        logdata_slice = "错误";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Only a 200 deletes the row by id; any other status, or an
                            // IOException before this point, leaves it in the database for a later
                            // tick to pick up.
                            if (200 == con.getResponseCode()) {
                                sentLogCount++;
                                logDebug(sentLogCount + " -- yeefx logcount send log succ " + logdata_slice + " | " + url + "?" + URLDecoder.decode(log, "utf-8"));
                                SolnoLorAPI.dbHelper.deleteLog(id);
                            } else {
                                sentLogCount++;
                                logDebug(sentLogCount + " -- yeefx logcount send log fail " + logdata_slice + " | " + url + "?" + URLDecoder.decode(log, "utf-8"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (con != null) {
                                con.disconnect();
                            }
                            // Runs after success and after any failure inside the try, releasing
                            // the id so polling can offer the row again.
                            pendingLogIds.remove(id);
                        }
                    }
                }.start();
            } else {
                logDebug(" -- yeefx logcount send network error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除本地停止采集标记
     *
     * @param context
     */
    public static void resumeTrack(Context context) {
        if (context == null) {
            return;
        }
        // Removes the localStopTrack flag that stopTrack writes; a null context does nothing, and
        // failures are printed.
        try {
            new SharedPrefs();
            SharedPrefs.remove2(context, "localStopTrack");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置本地停止采集标记
     *
     * @param context
     */
    public static void stopTrack(Context context) {
        if (context == null) {
            return;
        }
        // Stores true under localStopTrack, where it stays until resumeTrack removes it; a null
        // context does nothing.
        try {
            new SharedPrefs();
            SharedPrefs.putBoolean2(context, "localStopTrack", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 生成及获取产品用户以及用户id
     *
     * @param context
     * @return
     */
    public static String getOrCreateCookieId(Context context) {
        String cookieId = "";
        if (context == null) {
            return cookieId;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            cookieId = SharedPrefs.getString(context, "localCookie", "");
            // The id is generated only when none is stored, so every later call returns the same
            // saved value; a null context gives "".
            if (SolnoLorPrivate.isEmpty(cookieId)) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmssSSS");
                Date date = new Date(System.currentTimeMillis());
                String time = formatter.format(date);
                String rad1 = "" + SolnoLorPrivate.randomInt(1000000, 9999999);
                String rad2 = "" + SolnoLorPrivate.randomInt(10000000, 99999999);
                // The 17-character timestamp plus a 7-digit and an 8-digit random number gives a
                // 32-character id (17 + 7 + 8 = 32); randomInt's bounds keep each random part at a
                // fixed width.
                cookieId = time + rad1 + rad2;
                SharedPrefs.putString2(context, "localCookie", cookieId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieId;
    }

    /**
     * 获得AppContext生命周期回调
     *
     * @param application
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void registerLifecycleCallbacks(Application application) {
        // Each registration adds its own set of callbacks, and all of them update the same static
        // counters and page state.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
            // Read once, when this callbacks object is built during registration; later changes to
            // SolnoLorAPI.mAutoClick do not affect activities created afterwards.
            boolean autoclick = Boolean.parseBoolean(SolnoLorAPI.mAutoClick);

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                currentActivity = activity;
                activityCreatedTime = System.currentTimeMillis();//记录Activity创建时的时间，用于计算页面加载耗时

                //重写activity的callback来实现点击事件采集
                if (autoclick) {
                    // Wrapping happens in onActivityCreated, before the window is shown, so
                    // touches on this activity's window reach the WindowCallbackWrapper; the
                    // previous callback and the activity are handed to it.
                    Window.Callback callback = activity.getWindow().getCallback();
                    WindowCallbackWrapper yeefxActivityCallbackWrapper = new WindowCallbackWrapper(activity, callback);
                    activity.getWindow().setCallback(yeefxActivityCallbackWrapper);
                }

            }


            @Override
            public void onActivityStarted(Activity activity) {
                activityStartCount++;
                currentActivity = activity;
                // Runs only on the step from zero to one started activity after a recorded
                // background time. Example: mStartTime "30" gives a 30000 ms threshold, so coming
                // back after 45 s sets IS_START and the next resume reports a start, while coming
                // back after 10 s does not.
                if (activityStartCount == 1 && stoppedAtMillis > 0) {//计算客户端前后台切换时间
                    if (System.currentTimeMillis() - stoppedAtMillis >= (Long.parseLong(SolnoLorAPI.mStartTime) * 1000)) {//单位毫秒，超过启动间隔则判定为启动
                        SolnoLorAPI.IS_START = true;
                    }
                    //开启anr监控
                    if (SolnoLorAPI.mAnrTime > 0) {
                        FpsMonitor.start();
                    }
                    // Clearing the timestamp lets onActivityStopped record a fresh one the next
                    // time the count falls to zero.
                    stoppedAtMillis = 0;
                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
                SolnoLorAPI.mMarkNum = String.valueOf(System.currentTimeMillis());//更新上次请求key即时间戳
                // This must run before IS_START is cleared below, because trackAppViewPage reads
                // the flag to choose between the start and page record types.
                SolnoLorPrivate.trackAppViewPage("", "auto", null);
                if (SolnoLorAPI.IS_START) {
                    // On a start, the time since onActivityCreated or since the last reset is sent
                    // as the load time; trackSimnetLoad turns values of 30 s or more into 0.
                    SolnoLorPrivate.trackSimnetLoad(System.currentTimeMillis() - activityCreatedTime);
                    activityCreatedTime = System.currentTimeMillis();//重置启动耗时
                }
                SolnoLorAPI.IS_START = false;
                // Refreshed on every resume, which also extends the current visit; a null
                // currentContext makes getVisitCookieTime return 0.
                SolnoLorAPI.mVisitCookieId = SolnoLorPrivate.getVisitCookieTime(currentContext);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pairs with the increment in onActivityStarted. When one activity opens another,
                // the new one starts before the old one stops, so the count does not reach zero
                // and no background time is recorded.
                activityStartCount--;
                if (activityStartCount == 0 && stoppedAtMillis == 0) {
                    stoppedAtMillis = System.currentTimeMillis();
                    //关闭anr监控
                    if (SolnoLorAPI.mAnrTime > 0) {
                        FpsMonitor.stop();
                    }
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }


    /**
     * 设置当前Context
     * @param context
     */

    public static void setContext(Context context) {
        currentContext = context;
    }


    /**
     * 获得存储的用户ID
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        String uid = "";
        if (context == null) {
            return uid;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            // Reads the value trackEvent stores for a userset event with a userid parameter; a
            // null context or nothing stored gives "".
            uid = SharedPrefs.getString(context, "localUserId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uid;
    }

    /**
     * 获得存储的用户名
     * @param context
     * @return
     */
    public static String getUserName(Context context) {
        String uname = "";
        if (context == null) {
            return uname;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            // Reads the value trackEvent stores for a userset event with a username parameter; a
            // null context or nothing stored gives "".
            uname = SharedPrefs.getString(context, "localUserName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uname;
    }


    /**
     * 获取首次打开时间
     *
     * @param context
     * @return
     */
    public static long getFirstOpenTime(Context context) {
        long firstOpenLong = 0L;
        if (context == null) {
            return firstOpenLong;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            long firstOpen = SharedPrefs.getLong(context, "localFirstTimes", -1L);

            // -1 marks the key as never written: the first call stores and returns the current
            // time, and later calls return that same stored value. A null context or a failure
            // returns 0.
            if (firstOpen == -1L) {
                long mSysTimeStamp = System.currentTimeMillis();
                SharedPrefs.putLong2(context, "localFirstTimes", mSysTimeStamp);
                firstOpenLong = mSysTimeStamp;
            } else {
                firstOpenLong = firstOpen;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return firstOpenLong;
    }

    /**
     * 获得上一次访问时间
     *
     * @param context
     * @return
     */
    public static long getLastOpenTime(Context context) {
        long lastOpenLong = 0;
        if (context == null) {
            return lastOpenLong;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            long lastOpen = SharedPrefs.getLong(context, "localLastTimes", -1L);

            // When never written, the key is seeded with the first-open time, or now if that is
            // also missing, so on a first launch the last and first open times match; elsewhere in
            // this class the key changes only in getReturnCount.
            if (lastOpen == -1L) {
                long mSysTimeStamp = SharedPrefs.getLong(context, "localFirstTimes", System.currentTimeMillis());
                SharedPrefs.putLong2(context, "localLastTimes", mSysTimeStamp);
                lastOpenLong = mSysTimeStamp;
            } else {
                lastOpenLong = lastOpen;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastOpenLong;
    }

    /**
     * 判断页面及行为
     *
     * @param page
     * @param type
     * @param call
     */
    @Keep
    public static void trackAppViewPage(String page, String type, JSONObject call) {
        try {
            if (currentActivity == null) {
                logDebug(" -- yeefx logcount tips log currActivity null");
                return;
            }

            String aact = currentActivity.getClass().getCanonicalName();//判断前后加”|“作为字符串前后标识，防止出现包含不报错
            String pagestring2 = "|" + getPageName(aact) + "|";
            String powerpage = "|" + SolnoLorAPI.mCustompage + "|";
            // Example: mPackage "com.demo", mCustompage "ui.Home|ui.Cart" and activity
            // com.demo.ui.Cart give "|ui.Cart|" inside "|ui.Home|ui.Cart|", so appide is 1; an
            // activity com.demo.ui.Car gives "|ui.Car|", which is not found, so appide is 0.
            int index2 = powerpage.indexOf(pagestring2);
            int appide = 0;
            if (index2 >= 0) {
                appide = 1;
            } else {
                appide = 0;
            }
            //自动埋点不在manifest.xml定义的自定义页面采集
            if ((type.equals("auto")) && appide == 1) {
                return;
            }

            //未在manifest.xml定义的activity采集报错信息
            if ((!isEmpty(page) || call != null) && appide == 0) {
                logDebug(" -- yeefx logcount tips log 未在manifest.xml中meta-data的custompage定义当前activity，无法采集自定义页");
                return;
            }
            String pageTitle = getPageTitle(currentActivity);
            // With no page name passed, the title chosen by getPageTitle is used.
            if (isEmpty(page)) {
                page = pageTitle;
            }
            String pageEN = getPageName(aact);
            String pagename = page;
            String andid = "";
            String actid = "";
            String aedt = "";
            String apt = "";
            // An att entry replaces the page name even when one was passed in page; the other keys
            // fill the popup and coupon fields, which stay "" when absent.
            if (call != null) {
                if (call.has("att")) {
                    pagename = call.getString("att");//自定义页面名称(页面标题)
                }

                //弹窗事件
                if (call.has("andid")) {
                    andid = call.getString("andid");//弹窗提示内容
                }
                if (call.has("actid")) {
                    actid = call.getString("actid");//弹窗是否中奖
                }
                if (call.has("aedt")) {
                    aedt = call.getString("aedt");//优惠券内容
                }
                if (call.has("apt")) {
                    apt = call.getString("apt");//视图页面
                }

            }
            // Last fallback is the class name without the package, e.g. ui.Cart.
            if (isEmpty(pagename)) {
                pagename = pageEN;
            }
            // Kept in the static so later clicks, events and load records on this page carry it as
            // ATT.
            currentPageName = pagename;

            JSONObject page_properties = new JSONObject();//定义common的object对象
            page_properties.put("AACT", pageEN);
            page_properties.put("APS", SolnoLorAPI.mPackage);
            page_properties.put("APU", getPagePath(aact));//页面路径

            page_properties.put("ARS", SolnoLorAPI.mPackage);//referrer的站点名称
            page_properties.put("ARF", referrerPage == null ? "" : referrerPage);//上一页referrer

            page_properties.put("AAU", "");
            page_properties.put("ANDID", andid);//弹窗提示
            page_properties.put("ACTID", actid);//弹窗是否中奖
            page_properties.put("AEDT", aedt);//优惠券内容
            page_properties.put("APT", apt);//视图标签
            page_properties.put("AIMGURL", "");
            page_properties.put("ATT", currentPageName);//当前事件一级标签

            // IS_START is cleared by onActivityResumed right after its call here, so only the
            // first page view after a start is typed start; a manual call made while the flag is
            // still true would be typed start as well.
            if (SolnoLorAPI.IS_START) {
                //根据IS_START,发送初始化/启动数据
                SolnoLorAPI.getInstance().sendLogData("common", "start", true, page_properties);

            } else {
                //根据IS_START,发送非初始化/启动数据
                SolnoLorAPI.getInstance().sendLogData("common", "page", true, page_properties);

            }
            referrerPage = getPagePath(aact);//更新当前页面为上一页

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取页面名称
     *
     * @param aact
     * @return
     */
    public static String getPageName(String aact) {
        // Removes the package prefix, then any other occurrence of the package name, because
        // replace acts on every match. With mPackage "com.demo", com.demo.ui.Home gives ui.Home,
        // while a class outside the package such as org.lib.Screen stays unchanged.
        return aact.replace(SolnoLorAPI.mPackage + ".", "").replace(SolnoLorAPI.mPackage, "");
    }

    /**
     * 获取页面路径
     *
     * @param aact
     * @return
     */
    public static String getPagePath(String aact) {
        // With mPackage "com.demo", com.demo.ui.Home gives /ui.Home and com.demo.Main gives /Main;
        // a class outside the package such as org.lib.Screen gets a leading slash and becomes
        // /org.lib.Screen. Dots after the package stay dots.
        String apu = aact.replace(SolnoLorAPI.mPackage + ".", "/").replace(SolnoLorAPI.mPackage, "/");
        if (apu.indexOf("/") != 0) {
            apu = "/" + apu;
        }
        return apu;
    }

    /**
     * 获取页面标题
     *
     * @param activity
     * @return
     */
    private static String getPageTitle(Activity activity) {
        if (activity == null) {
            return null;
        }
        String title = null;
        // Order: the activity's own title, replaced by a non-empty action bar title; if still
        // empty, the activity label from the manifest; finally the simple class name. An exception
        // keeps whatever title had been reached, which is null if getTitle itself failed.
        try {
            title = activity.getTitle().toString();
            String activityTitle = getActionBarTitle(activity);
            if (!TextUtils.isEmpty(activityTitle)) {
                title = activityTitle;
            }
            if (TextUtils.isEmpty(title)) {
                PackageManager packageManager = activity.getPackageManager();
                if (packageManager != null) {
                    ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                    if (activityInfo != null) {
                        title = activityInfo.loadLabel(packageManager).toString();
                    }
                }
            }
            if (TextUtils.isEmpty(title)) {
                title = activity.getClass().getSimpleName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return title;
    }

    /**
     * 获得随机数
     *
     * @param min
     * @param max
     * @return
     */
    public static int randomInt(int min, int max) {
        Random rdNum = new Random();
        // Both bounds are inclusive: randomInt(1000000, 9999999) calls nextInt(9000000), which
        // gives 0..8999999, then adds 1000000. max must be at least min, since nextInt throws
        // IllegalArgumentException for a bound of 0 or less.
        return rdNum.nextInt(max - min + 1) + min;
    }

    /**
     * 记录启动耗时、加载完成时间
     *
     * @param duration
     */
    public static void trackSimnetLoad(long duration) {
        try {
            if (currentActivity == null) {
                logDebug(" -- yeefx logcount tips log currActivity null");
                return;
            }
            // The test is >=, so 1200 ms is sent as is, while exactly 30000 ms and 31000 ms are
            // both sent as 0.
            if (duration >= 30 * 1000) {
                duration = 0; //设置启动时间异常情况（大于30则取0）
            }
            //action属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();

            JSONObject simnet_properties = new JSONObject();
            simnet_properties.put("AACT", getPageName(screenName));    //页面名称
            simnet_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            simnet_properties.put("APU", getPagePath(screenName));//页面路径
            simnet_properties.put("ALOADT", duration);//启动耗时
            simnet_properties.put("ATT", currentPageName);//当前事件一级标签

            SolnoLorAPI.getInstance().sendLogData("simnet", "simnet", true, simnet_properties);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得AB测试信息并发送
     *
     * @param call
     */
    public static void trackAbTest(JSONObject call) {
        try {
            if (currentActivity == null) {
                logDebug(" -- yeefx logcount tips log currActivity null");
                return;
            }
            //获取自定义abtest属性值
            String ABTESTFT = "cookie";
            String ABTESTGID = "";
            String ABTESTID = "";
            String ABTESTVID = "";
            int ABTESTCT = 0;
            // call must not be null: has() would throw, the catch prints it and nothing is sent.
            // Missing keys keep the defaults, cookie for the flow type and "" for the ids.
            if (call.has("abtestflowtypes")) {
                ABTESTFT = call.getString("abtestflowtypes");
            }

            if (call.has("abtestgroupid")) {
                ABTESTGID = call.getString("abtestgroupid");
            }

            if (call.has("abtestid")) {
                ABTESTID = call.getString("abtestid");
            }

            if (call.has("abtestversionid")) {
                ABTESTVID = call.getString("abtestversionid");
            }


            //action属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();

            JSONObject abtest_properties = new JSONObject();
            abtest_properties.put("AACT", getPageName(screenName));//页面名称
            abtest_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            abtest_properties.put("APU", getPagePath(screenName));//页面路径
            abtest_properties.put("ABTESTFT", ABTESTFT);
            abtest_properties.put("ABTESTGID", ABTESTGID);
            abtest_properties.put("ABTESTID", ABTESTID);
            abtest_properties.put("ABTESTVID", ABTESTVID);
            abtest_properties.put("ABTESTCT", ABTESTCT);
            abtest_properties.put("ATT", currentPageName);

            SolnoLorAPI.getInstance().sendLogData("abtest", "abtest", false, abtest_properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得异常错误信息并发送
     *
     * @param anr
     */
    public static void trackErrorInfo(String anr) {
        try {
            if (currentActivity == null) {
                logDebug(" -- yeefx logcount tips log currActivity null");
                return;
            }

            // Builds the same payload as trackErrorReport: page name, package, path, the message
            // as AERR and the current page name as ATT.
            String screenName = currentActivity.getClass().getCanonicalName();

            JSONObject error_properties = new JSONObject();
            //flow属性数据格式化
            error_properties.put("AACT", getPageName(screenName));
            error_properties.put("APS", SolnoLorAPI.mPackage);
            error_properties.put("APU", getPagePath(screenName));
            error_properties.put("AERR", anr);//错误信息
            error_properties.put("ATT", currentPageName);//当前事件一级标签


            SolnoLorAPI.getInstance().sendLogData("error", "error", false, error_properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得用户访问cookie时间
     *
     * @param context
     * @return
     */
    public static long getVisitCookieTime(Context context) {
        long cookieTime = 0;
        if (context == null) {
            return cookieTime;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            // localVisitCookie holds the start of the current visit and localLastVisitCookie the
            // time of the most recent call.
            cookieTime = SharedPrefs.getLong(context, "localVisitCookie", -1L);
            long lastVisitCookie = SharedPrefs.getLong(context, "localLastVisitCookie", -1L);
            // First call ever: both keys are set to now, so the 30-minute test below cannot pass
            // on this call.
            if (cookieTime == -1L) {
                long currRefreshCookie = System.currentTimeMillis();
                SharedPrefs.putLong2(context, "localVisitCookie", currRefreshCookie);
                SharedPrefs.putLong2(context, "localLastVisitCookie", currRefreshCookie);
                cookieTime = currRefreshCookie;
                lastVisitCookie = currRefreshCookie;
            }

            // A gap of 30 minutes or more since the previous call starts a new visit. Example:
            // previous call at t, this call at t+40 min gives 40 >= 30, so the visit time becomes
            // now; at t+10 min the stored visit time is returned.
            if (System.currentTimeMillis() - lastVisitCookie >= 30 * 60 * 1000) {
                long currRefreshCookie = System.currentTimeMillis();
                SharedPrefs.putLong2(context, "localVisitCookie", currRefreshCookie);
                cookieTime = currRefreshCookie;
            }

            // Written on every call, so the 30-minute window is measured from the latest call, not
            // from the start of the visit.
            SharedPrefs.putLong2(context, "localLastVisitCookie", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cookieTime;
    }

    /**
     * 获取android id
     *
     * @param context
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = "";
        if (context == null) {
            return androidId;
        }
        try {
            // A null context gives "", and a failure while reading the setting leaves "".
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;

    }

    /**
     * 获得当前手机连接网络运营商名称
     *
     * @param cxt
     * @return
     */
    public static String getCarrierName(Context cxt) {
        String carrierName = "";
        if (cxt == null) {
            return carrierName;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
            // Only the listed operator codes map to one of three carrier labels; any other code,
            // an empty code or a null result gives "".
            String operator = telephonyManager.getSimOperator();
            if (operator != null) {
                if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                    carrierName = "中国移动";
                } else if (operator.equals("46001") || operator.equals("46006")) {
                    carrierName = "中国联通";
                } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                    carrierName = "中国电信";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return carrierName;
    }

    /**
     * 获得返回次数
     *
     * @param context
     * @return
     */
    public static long getReturnCount(Context context) {
        long returnCount = 0;
        if (context == null) {
            return returnCount;
        }
        try {
            SharedPrefs prefs = new SharedPrefs();
            long count = SharedPrefs.getLong(context, "localReturnCount", -1L);//获取保存的返回次统计值
            // First call: the counter is created at 0 and 0 is returned without looking at the
            // dates.
            if (count == -1L) {//初始化
                SharedPrefs.putLong2(context, "localReturnCount", 0);
            } else {
                returnCount = count;
                //获取上次访问时间及与当前时间对比
                long lastTime = SharedPrefs.getLong(context, "localLastTimes", -1L);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                // Compares calendar days, not elapsed time: a last visit at 23:50 and a call at
                // 00:10 the next day count as a return, while two calls eight hours apart on the
                // same day do not. A missing localLastTimes (-1) formats to a day at 1970, so it
                // always counts as a new day.
                String firstDateString = formatter.format(lastTime);
                String currentDateString = formatter.format(System.currentTimeMillis());

                if (!firstDateString.equals(currentDateString)) {//如果不相等+1
                    count++;
                    returnCount = count;
                    SharedPrefs.putLong2(context, "localReturnCount", count);
                    // Moving localLastTimes to now keeps further calls on the same day from
                    // counting again; getLastOpenTime reads this same key.
                    SharedPrefs.putLong2(context, "localLastTimes", System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnCount;
    }

    /**
     * 埋点数据库轮询线程
     */
    public static void startLogPolling(String logUrl) {
        try {

            //定时器
            Timer timer = new Timer();
            // First tick after 1000 ms, then every 500 ms on this Timer's background thread; each
            // tick hands at most one row to postLogData, which returns at once after starting its
            // sender thread. Each call to this method starts another Timer that polls on its own.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    HashMap<String,String> param = SolnoLorAPI.dbHelper.getOldestLog();//每次从数据库取出一条日志发送
                    // The row is posted only when the map has exactly two entries, which the call
                    // below reads as "id" and "log", and that id is not already being sent. An
                    // empty map or any other shape is skipped until the next tick.
                    if (param.size()==2 && !pendingLogIds.contains(param.get("id"))){
                        SolnoLorPrivate.postLogData(logUrl, param.get("id"), param.get("log"));

                    }

                }
            }, 1000, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 清除本地缓存日志
     *
     * @param appName
     * @param id
     */
    public static void clearDbRecord(String appName, String id) {
        // Deletes by id through the same dbHelper.deleteLog call that postLogData makes after a
        // 200.
        SolnoLorAPI.dbHelper.deleteLog(id);
    }

    /**
     * 框架事件上报
     * @param event_name
     * @param event_category
     * @param event_label
     * @param event_other
     * @param params
     */
    public static void trackCustomEvent(String event_name, String event_category, String event_label, String event_other, JSONObject params) {
        try {
            if (currentActivity == null || currentContext == null) {
                logDebug(" -- yeefx logcount tips log currActivity or currContext null");
                return;
            }

            //event属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();

            JSONObject event_properties = new JSONObject();
            event_properties.put("AACT", getPageName(screenName));
            event_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            event_properties.put("APU", getPagePath(screenName));//页面路径
            event_properties.put("AEVTCATE", event_category);//事件分类


            //自定义事件判断
            String nameGov = "govevent";

            // event_name govevent puts label-other into AEVTNAME and the label into AEVTSUBCATE,
            // so label "nav" and other "home" give "nav-home" and "nav"; any other name sends only
            // the label and an empty sub-category.
            if (event_name.equals(nameGov)) {
                event_properties.put("AEVTNAME", event_label + "-" + event_other);//二级事件内容
                event_properties.put("AEVTSUBCATE", event_label);//二级事件标签

            } else {
                event_properties.put("AEVTNAME", event_label);
                event_properties.put("AEVTSUBCATE", "");

            }

            // Here the current time is used directly; lastEventTime is neither read nor updated.
            event_properties.put("AEVTMID", String.valueOf(System.currentTimeMillis()));//框架事件与自定义事件关联id

            if (params != null) {
                ArrayList<String> events_properties = new ArrayList<String>();

                // Each parameter becomes key:value and the pairs are joined with $$, so keys a and
                // b with values 1 and x give a:1$$b:x in the order JSONObject.keys yields them;
                // non-string values are converted by getString.
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {

                    String key = it.next();
                    events_properties.add(key + ":" + params.getString(key));
                }
                event_properties.put("AEVTATTR", String.join("$$", events_properties));//字段名:字段值

            } else {
                event_properties.put("AEVTATTR", "");//字段名:字段值

            }
            event_properties.put("ATT", currentPageName);//当前事件一级标签

            SolnoLorAPI.getInstance().sendLogData("record", event_name, true, event_properties);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义事件上报
     * @param event_name
     * @param event_category
     * @param event_label
     * @param params
     */
    public static void trackEvent(String event_name, String event_category, String event_label, JSONObject params) {
        try {
            if (currentActivity == null || currentContext == null) {
                logDebug(" -- yeefx logcount tips log currActivity or currContext null");
                return;
            }


            //event属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();
            JSONObject event_properties = new JSONObject();
            event_properties.put("AACT", getPageName(screenName));
            event_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            event_properties.put("APU", getPagePath(screenName));//页面路径
            event_properties.put("AEVTCATE", event_category);//事件分类
            event_properties.put("AEVTNAME", event_label);//二级事件内容

            event_properties.put("AEVTSUBCATE", "");

            //站内搜索按钮点击事件
            String eventName = "站内搜索";
            String lableName = "搜索按钮";
            // lastEventTime advances for every category except 站内搜索, where only the label 搜索按钮
            // advances it; other search events therefore carry the timestamp of the last
            // search-button or non-search event as AEVTMID.
            if (!event_category.equals(eventName)) {
                lastEventTime = System.currentTimeMillis();//更新自定义事件时间戳
            } else if (event_label.equals(lableName)) {
                lastEventTime = System.currentTimeMillis();//更新搜索事件时间戳
            }

            event_properties.put("AEVTMID", String.valueOf(lastEventTime));//框架与自定义事件关联id

            if (params != null) {
                ArrayList<String> events_properties = new ArrayList<String>();
                String ulogid = "userid";
                String uname = "username";
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {

                    String key = it.next();
                    String string = params.getString(key);
                    events_properties.add(key + ":" + string);
                    // For a userset event, the userid and username parameters are saved in
                    // SharedPrefs and in SolnoLorAPI.mUserId and mUserName, where getUserId and
                    // getUserName later read them; the pair is still added to AEVTATTR as well.
                    if (event_category.equals("userset") && key.equals(ulogid)) {
                        SharedPrefs sps = new SharedPrefs();
                        SharedPrefs.putString2(currentContext, "localUserId", string);
                        SolnoLorAPI.mUserId = string;
                    } else if (event_category.equals("userset") && key.equals(uname)) {
                        SharedPrefs sps = new SharedPrefs();
                        SharedPrefs.putString2(currentContext, "localUserName", string);
                        SolnoLorAPI.mUserName = string;
                    }
                }

                event_properties.put("AEVTATTR", String.join("$$", events_properties));//字段名:字段值

            } else {
                event_properties.put("AEVTATTR", "");//字段名:字段值

            }

            event_properties.put("ATT", currentPageName);//当前事件一级标签

            SolnoLorAPI.getInstance().sendLogData("record", event_name, true, event_properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得错误信息并发送
     * @param errorstring
     */
    public static void trackErrorReport(String errorstring) {
        try {
            if (currentActivity == null) {
                logDebug(" -- yeefx logcount tips log currActivity null");
                return;
            }

            //flow属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();
            JSONObject error_properties = new JSONObject();
            error_properties.put("AACT", getPageName(screenName));
            error_properties.put("APS", SolnoLorAPI.mPackage);
            error_properties.put("APU", getPagePath(screenName));
            error_properties.put("AERR", errorstring);//错误信息
            error_properties.put("ATT", currentPageName);//当前事件一级标签

            SolnoLorAPI.getInstance().sendLogData("error", "error", false, error_properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collect effective text from subviews of a view
     *
     * @param builder String builder for storing text in subviews
     * @param vGroup a view group for searching its subviews
     * @return text from subviews
     */
    private static String collectViewText(StringBuilder builder, View vGroup) {
        try {

            if (vGroup == null) {
                return builder.toString();
            }
            // Depth-first walk: visible leaf views add their getViewText result, nested groups
            // recurse into the same builder, and INVISIBLE or GONE children are skipped together
            // with all their descendants. Example: a row with an ImageView described "logo" and a
            // TextView "Sale 50%" yields logoSale50%.
            if (vGroup instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) vGroup;
                for (int i = 0, cnt = viewGroup.getChildCount(); i < cnt; ++i) {
                    View child = viewGroup.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        if (child instanceof ViewGroup) {
                            collectViewText(builder, child);
                        } else {
                            String vText = getViewText(child);
                            if (!TextUtils.isEmpty(vText)) {
                                builder.append(vText);
                            }
                        }
                    }
                }
            } else {
                // A start view that is not a group contributes its own text, so a list row that is
                // a single TextView still produces a value.
                String v = getViewText(vGroup);
                builder.append(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * get text of a view
     *
     * @param view view to be resolved
     * @return text of the view
     */
    private static String getViewText(View view) {
        try {
            if (view == null) {
                return "";
            }
            //获得清理后的click值
            String text = "";
            // Specific classes are tested before the general ones they extend, ToggleButton,
            // RadioButton and CheckBox before Button, and EditText and Button before TextView, so
            // each view gets its own branch; a ViewGroup recurses through collectViewText.
            if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView) {//actionbar上按钮文字
                androidx.appcompat.view.menu.ActionMenuItemView menuItemView = (androidx.appcompat.view.menu.ActionMenuItemView) view;
                text = String.valueOf(menuItemView.getText());
            } else if (view instanceof ImageView) {
                text = String.valueOf(view.getContentDescription() == null ? "" : view.getContentDescription());//图片描述
            } else if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                // A ToggleButton reports its on or off label, chosen by isChecked, rather than the
                // text it displays.
                text = toggleButton.isChecked() ? String.valueOf(toggleButton.getTextOn())//开
                        : String.valueOf(toggleButton.getTextOff());//关
            } else if (view instanceof RadioButton) {
                RadioButton rb = (RadioButton) view;
                text = String.valueOf(rb.getText());
            } else if (view instanceof CheckBox) {
                CheckBox cb = (CheckBox) view;
                text = String.valueOf(cb.getText());
            } else if (view instanceof RadioGroup) {
                try {
                    RadioGroup radioGroup = (RadioGroup) view;
                    // The checked button is looked up through the hosting Activity; when the
                    // view's context cannot be traced to one, or the lookup finds no button, the
                    // text stays "".
                    Activity activityOfView = getActivityOfView(view);
                    if (activityOfView != null) {
                        RadioButton bt = (RadioButton) activityOfView.findViewById(radioGroup.getCheckedRadioButtonId());

                        if (bt != null) {
                            text = String.valueOf(bt.getText());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (view instanceof RatingBar) {
                RatingBar ratingBar = (RatingBar) view;
                // RatingBar and SeekBar report numbers as text, e.g. a rating of 3.5 becomes "3.5"
                // and progress 40 becomes "40".
                text = String.valueOf(ratingBar.getRating());
            } else if (view instanceof SeekBar) {
                SeekBar seekBar = (SeekBar) view;
                text = String.valueOf(seekBar.getProgress());
            }  else if (view instanceof ViewGroup) {
                text = collectViewText(new StringBuilder(), view);
            } else if (view instanceof EditText) {
                EditText et = (EditText) view;
                text = String.valueOf(et.getText());
            } else if (view instanceof Button) {
                Button bt = (Button) view;
                text = String.valueOf(bt.getText());
            } else if (view instanceof TextView) {
                TextView tv = (TextView) view;
                text = String.valueOf(tv.getText());
            }
            // String.valueOf on a null text gives the word null, which is turned back into an
            // empty text here.
            if ("null".equals(text) || text == null) {
                text = "";
            }

            // Whitespace is stripped before the 128-character cut, so the limit counts only
            // non-whitespace characters; a longer result is cut to its first 128.
            if (text.length() > 0) {
                text = SolnoLorPrivate.removeWhitespace(text);
            }

            if (text.length() > 128) {
                text = text.substring(0, 128);
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * get the activity of a view
     *
     * @param startView view to be resolved
     * @return activity of the view
     */
    private static Activity getActivityOfView(View startView) {
        if (startView == null) {
            return null;
        }
        try {
            Context context = startView.getContext();
            if (context != null) {
                if (context instanceof Activity) { //activity的context即activity本身
                    return (Activity) context;
                } else if (context instanceof ContextWrapper) {
                    // Unwraps wrapper contexts, such as a themed wrapper around the activity, one
                    // base context at a time until an Activity or a non-wrapper context is
                    // reached; an Application context ends without an Activity and gives null.
                    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 点击监听器，记录点击事件发生activity，view类型，view内容，view资源名，点击位置坐标
     * @param view
     * @param event
     * @param evt
     */
    @Keep
    protected static void trackViewOnClick(View view, MotionEvent event, String evt) {
        try {
            if (view == null||currentActivity == null) {
                logDebug(" -- yeefx logcount tips log view or currActivity null");
                return;
            }

            // event must not be null: reading its coordinates would throw, the catch prints it and
            // no click is sent; the float coordinates are truncated to whole pixels.
            int atxpos = (int) event.getX();
            int aypos = (int) event.getY();

            long clickTimeSE = System.currentTimeMillis() - lastClickTime;
            // Interval since the previous tracked click, clamped to 100..60000 ms: clicks 40 ms
            // apart record 100, 3 s apart record 3000, five minutes apart record 60000.
            if (clickTimeSE < 100) {//点击间隔最小记为100毫秒
                clickTimeSE = 100;
            }

            if (clickTimeSE > 60 * 1000) {//点击时间间隔大于1分钟，记录为1分钟
                clickTimeSE = 60 * 1000;
            }

            //action属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();

            JSONObject action_properties = new JSONObject();
            action_properties.put("AACT", getPageName(screenName));    //页面名称
            action_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            action_properties.put("APU", getPagePath(screenName));//页面路径
            // ATAG is the coarse category from getViewTypeName, e.g. ViewGroup for a LinearLayout,
            // while ATAGTYPE is the concrete class name, e.g. LinearLayout.
            action_properties.put("ATAG", getViewTypeName(view));
            action_properties.put("ATAGTYPE", view.getClass().getSimpleName());//点击事件的View类型
            action_properties.put("ATAGID", getViewResourceName(view));//点击事件的控件ID
            action_properties.put("ATAGNAME", "");
            action_properties.put("ATAGVALUE", getViewText(view));//点击位置控件内容
            action_properties.put("ASSCW", screenWidth);
            action_properties.put("ASSH", screenHeight);
            action_properties.put("ASSCH", screenHeight);
            action_properties.put("ASSSH", screenHeight);
            action_properties.put("ASSH", screenHeight);
            action_properties.put("AXPOS", atxpos);
            action_properties.put("AYPOS", aypos);
            action_properties.put("ATAGPOS", 0);
            action_properties.put("ATAGTIMES", clickTimeSE);//点击事件耗时
            action_properties.put("ATT", currentPageName);

            // Updated before sending, so the next interval starts here even if sendLogData throws.
            lastClickTime = System.currentTimeMillis();//更新上一次执行时间
            SolnoLorAPI.getInstance().sendLogData("click", evt, true, action_properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AdapterView点击自动采集时调用方法，根据触摸位置查找被点击的子View
     * @param parent
     * @param event
     */
    protected static void trackAdapterViewClick(AdapterView parent, MotionEvent event) {
        try {
            if (parent != null && currentActivity != null) {
                int atxpos = (int) event.getX();
                int aypos = (int) event.getY();

                int childCount = parent.getChildCount();
                String variableText = "";
                String position = "";
                // Takes the text and index of the first child row that contains the touch
                // according to TouchUtils.isTouchInView; with no match, value and position stay
                // "". The index counts children currently laid out, not adapter positions.
                for (int index = 0; index < childCount; index++) {
                    View child = parent.getChildAt(index);
                    if (TouchUtils.isTouchInView(child, event)) {
                        variableText = collectViewText(new StringBuilder(), child);
                        position = String.valueOf(index);
                        break;
                    }
                }

                long clicktimeSE = System.currentTimeMillis() - lastClickTime;
                long clicktime = clicktimeSE;
                // Only the upper bound is applied here; there is no 100 ms floor as in
                // trackViewOnClick, so a quick second tap records its real gap.
                if (clicktimeSE > 60 * 1000) {//点击时间间隔大于1分钟，记录为1分钟
                    clicktime = 60 * 1000;
                }

                String screenName = currentActivity.getClass().getCanonicalName();
                //action属性数据格式化
                JSONObject action_properties = new JSONObject();
                action_properties.put("AACT", getPageName(screenName)); //页面名称
                action_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
                action_properties.put("APU", getPagePath(screenName));//页面路径
                action_properties.put("ATAG", getViewTypeName(parent));
                action_properties.put("ATAGTYPE", parent.getClass().getSimpleName());//点击事件的View类型
                action_properties.put("ATAGID", getViewResourceName(parent));//点击事件的控件ID
                action_properties.put("ATAGNAME", "");
                action_properties.put("ATAGVALUE", variableText);//点击位置控件内容
                action_properties.put("ASSCW", screenWidth);
                action_properties.put("ASSH", screenHeight);
                action_properties.put("ASSCH", screenHeight);
                action_properties.put("ASSSH", screenHeight);
                action_properties.put("ASSH", screenHeight);
                action_properties.put("AXPOS", atxpos);
                action_properties.put("AYPOS", aypos);
                action_properties.put("ATAGPOS", position);//被点击子View的序号
                action_properties.put("ATAGTIMES", clicktime);//点击事件耗时
                action_properties.put("ATT", currentPageName);
                lastClickTime = System.currentTimeMillis();//更新上次点击耗时
                SolnoLorAPI.getInstance().sendLogData("click", "click", true, action_properties);
                // Returns after sending, so the debug call below is reached only when parent or
                // currentActivity is null.
                return;
            }
            logDebug(" -- yeefx logcount tips log view or currActivity null");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定义AbsListView.OnitemClick自动采集时调用方法
     * @param parent
     * @param evt
     * @param event
     * @param index
     */
    public static void trackAdapterItemClick(AdapterView<?> parent, View evt, MotionEvent event, int index) {
        try {
            if (evt == null||currentActivity == null) {
                logDebug(" -- yeefx logcount tips log view or currActivity null");
                return;
            }

            int atxpos = (int) event.getX();
            int aypos = (int) event.getY();

            String variableText = collectViewText(new StringBuilder(), evt);
            long clicktimeSE = System.currentTimeMillis() - lastClickTime;
            long clicktime = clicktimeSE;

            if (clicktimeSE > 60 * 1000) {//点击时间间隔大于1分钟，记录为1分钟
                clicktime = 60 * 1000;
            }


            String screenName = currentActivity.getClass().getCanonicalName();
            //action属性数据格式化
            JSONObject action_properties = new JSONObject();
            action_properties.put("AACT", getPageName(screenName)); //页面名称
            action_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            action_properties.put("APU", getPagePath(screenName));//页面路径
            // ATAG and ATAGVALUE describe the clicked item view evt, while ATAGTYPE and ATAGID
            // describe the containing parent; ATAGPOS is the index passed in.
            action_properties.put("ATAG", getViewTypeName(evt));
            action_properties.put("ATAGTYPE", parent.getClass().getSimpleName());//点击事件的View类型
            action_properties.put("ATAGID", getViewResourceName(parent));//点击事件的控件ID
            action_properties.put("ATAGNAME", "");
            action_properties.put("ATAGVALUE", variableText);//点击位置控件内容
            action_properties.put("ASSCW", screenWidth);
            action_properties.put("ASSH", screenHeight);
            action_properties.put("ASSCH", screenHeight);
            action_properties.put("ASSSH", screenHeight);
            action_properties.put("ASSH", screenHeight);
            action_properties.put("AXPOS", atxpos);
            action_properties.put("AYPOS", aypos);
            action_properties.put("ATAGPOS", String.valueOf(index));//点击事件的分类序号
            action_properties.put("ATAGTIMES", clicktime);//点击事件耗时
            action_properties.put("ATT", currentPageName);
            lastClickTime = System.currentTimeMillis();//更新上次点击耗时
            SolnoLorAPI.getInstance().sendLogData("click", "change", true, action_properties);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定义ExpandableListView.OnitemClick自动采集时调用方法
     * @param parent
     * @param evt
     * @param event
     * @param index1
     * @param index2
     */
    public static void trackExpandableChildClick(AdapterView<?> parent, View evt, MotionEvent event, int index1, int index2) {
        try {
            if (evt==null||currentActivity == null) {
                logDebug(" -- yeefx logcount tips log view or currActivity null");
                return;
            }

            int atxpos = (int) event.getX();
            int aypos = (int) event.getY();
            //组号:子项号
            String position = "";
            // index2 above -1 marks a child row, so group 2 with child 0 gives "2:0"; otherwise
            // only the group number is sent, e.g. "2".
            if (index2 > -1) {
                position = String.format(Locale.CHINA, "%d:%d", index1, index2);
            } else {
                position = String.format(Locale.CHINA, "%d", index1);
            }

            String variableText = collectViewText(new StringBuilder(), evt);
            long clicktimeSE = System.currentTimeMillis() - lastClickTime;
            long clicktime = clicktimeSE;
            if (clicktimeSE > 60 * 1000) {//点击时间间隔大于1分钟，记录为1分钟
                clicktime = 60 * 1000;
            }

            //action属性数据格式化
            String screenName = currentActivity.getClass().getCanonicalName();

            JSONObject action_properties = new JSONObject();
            action_properties.put("AACT", getPageName(screenName)); //页面名称
            action_properties.put("APS", SolnoLorAPI.mPackage);//当前项目的名称
            action_properties.put("APU", getPagePath(screenName));//页面路径
            action_properties.put("ATAG", getViewTypeName(evt));
            action_properties.put("ATAGTYPE", parent.getClass().getSimpleName());//点击事件的View类型
            action_properties.put("ATAGID", getViewResourceName(parent));//点击事件的父容器ID
            action_properties.put("ATAGNAME", "");
            action_properties.put("ATAGVALUE", variableText);//点击位置控件内容
            action_properties.put("ASSCW", screenWidth);
            action_properties.put("ASSH", screenHeight);
            action_properties.put("ASSCH", screenHeight);
            action_properties.put("ASSSH", screenHeight);
            action_properties.put("ASSH", screenHeight);
            action_properties.put("AXPOS", atxpos);
            action_properties.put("AYPOS", aypos);
            action_properties.put("ATAGPOS", position);//点击位置序号
            action_properties.put("ATAGTIMES", clicktime);//点击事件耗时
            action_properties.put("ATT", currentPageName);
            lastClickTime = System.currentTimeMillis();//更新上次点击耗时

            SolnoLorAPI.getInstance().sendLogData("click", "change", true, action_properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得当前网络类型
     * @param context
     * @return
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                int type = activeNetworkInfo.getType();
                // Any type value other than 1 and 0 falls through to the final "".
                if (type == 1) {//WIFI
                    return "WIFI";
                }
                if (type == 0) {//移动网络
                    int subtype = activeNetworkInfo.getSubtype();
                    // Subtype 20 is the only value that reaches the "5G" return, because every
                    // case of the switch, default included, returns. Example: subtype 13 gives
                    // "4G", 7 gives "2G", and an unlisted 18 gives "".
                    if (subtype != 20) {
                        switch (subtype) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                return "2G";
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                return "3G";
                            case 13:
                                return "4G";
                            default:
                                return "";
                        }
                    }
                    return "5G";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获得Deviceinfo
     * @param context
     * @return
     */
    public static Map<String, Object> getDeviceInfo(Context context) {

        Map<String, Object> deviceInfo = new HashMap<>();
        try {
            String actvalue = "app";
            deviceInfo.put("ACT", actvalue);

            String atpvalue = "android";
            deviceInfo.put("ATP", atpvalue);

            String asdkvalue = "3.4.0";
            deviceInfo.put("ASDKVER", asdkvalue);

            // AMD joins maker and model with !, so maker M and model X1 give M!X1; a missing part
            // becomes 未知, and the model is trimmed.
            String amdvalue = isEmpty(Build.MANUFACTURER) ? "未知" : Build.MANUFACTURER;// 手机制造商
            String amdvalue1 = isEmpty(Build.MODEL) ? "未知" : Build.MODEL.trim();
            deviceInfo.put("AMD", amdvalue + "!" + amdvalue1);

            String asyvalue = "Android " + (isEmpty(Build.VERSION.RELEASE) ? "UNKNOWN" : Build.VERSION.RELEASE);
            deviceInfo.put("ASY", asyvalue);

            String asytvalue = "phone";       //手机平板：手机
            deviceInfo.put("ASYT", asytvalue);

            String abotvalue = "visitor";
            deviceInfo.put("ABOT", abotvalue);


            // A null context throws here; the catch returns the map with only the fields put so
            // far, ACT through ABOT, and screenWidth and screenHeight keep their earlier values.
            String aver = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            deviceInfo.put("AVER", aver);//客户端版本

            DisplayMetrics dm = context.getResources().getDisplayMetrics();


            // The only place the screen size statics are written, so click records report 0 until
            // this runs; ASS is width*height in pixels, e.g. 1080*2340.
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            String ass = screenWidth + "*" + screenHeight;
            deviceInfo.put("ASS", ass);//屏幕尺寸

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callers get a read-only view, and any attempt to put into it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(deviceInfo);
    }


}
