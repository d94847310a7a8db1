/*
 * Analytics entry point. init builds a single instance that reads settings through
 * SolnoLorPrivate.getMetaDataString and gathers device, user and visit identifiers. It then opens
 * the log database, installs CrashHandler, optionally starts FpsMonitor and starts log polling.
 * sendLogData builds one record as "&"-joined key=value pairs and either stores it through
 * dbHelper or posts it at once, and most other track methods delegate to SolnoLorPrivate. Public
 * static fields are read directly by LogDatabaseHelper and FpsMonitor, so they only hold values
 * after init.
 */
package com.solnolor.analytics.android.sdk;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 日志埋点总入口
 */
@Keep
public class SolnoLorAPI {
    /**
     * Guards init so that concurrent first calls build only one instance.
     */
    private static final Object mLock = new Object();
    private static SolnoLorAPI INSTANCE;
    //SDK版本
    public static final String SDK_VERSION = "3.4.0";
    public static SQLiteDatabase dbrconn;
    public static SQLiteDatabase dbwconn;
    public static LogDatabaseHelper dbHelper;
    public static String mShowlog;
    public static String mUserId;
    public static String mMarkNum;
    public static String mPackage;
    public static String mUserName;
    public static String mAutoClick;
    public static String mCustompage;
    public static String mStartTime;
    /**
     * FpsMonitor measures frame gaps only while this is false; it starts as true.
     */
    public static boolean IS_START = true;
    public static long mVisitCookieId;

    private static Map<String, Object> mDeviceInfo;
    private static String TAG = "yeefxlog";
    private String mPmfGroup;
    private String mWebsite;
    private String mAppulr;
    private String mChannel;
    private String mDeviceId;
    private String mCookieId;
    private String mNetWork;
    private String mOperators;
    private Context mContext = null;


    private long mReturnCount = 0L;  //归来次数
    private long mFirstTimes = 0L;
    private long mLastTimes = 0L;
    private int sendCount = 0;      //发送次数统计

    /**
     * Stall threshold in seconds for FpsMonitor; 0 or less keeps the monitor from starting.
     */
    public static double mAnrTime;

    /**
     * 初始化操作
     */
    private SolnoLorAPI(Application application) {
        mContext = application.getApplicationContext();
        mWebsite = SolnoLorPrivate.getMetaDataString(application, "website");

        mPackage = mContext.getPackageName();
        if (mPackage.equals(""))
            mPackage = "default.package";

        mAppulr = SolnoLorPrivate.getMetaDataString(application, "appurl");
        mChannel = SolnoLorPrivate.getMetaDataString(application, "channel");
        mShowlog = SolnoLorPrivate.getMetaDataString(application, "logflag");
        mCustompage = SolnoLorPrivate.getMetaDataString(application, "custompage");
        mStartTime = "30";
        mAutoClick = SolnoLorPrivate.getMetaDataString(application, "autoclick");

        // Double.parseDouble throws for a value that is not a number, which aborts the constructor
        // and init.
        mAnrTime = Double.parseDouble(SolnoLorPrivate.getMetaDataString(application,"anrtime"));
        //本次启动的日志标识，取当前时间戳
        mMarkNum = String.valueOf(System.currentTimeMillis());
        //设备标识
        mDeviceId = SolnoLorPrivate.getAndroidId(mContext);
        //同一app可识别同一用户
        mCookieId = SolnoLorPrivate.getOrCreateCookieId(mContext);
        //获取手机型号系统版本等
        mDeviceInfo = SolnoLorPrivate.getDeviceInfo(mContext);
        mFirstTimes = SolnoLorPrivate.getFirstOpenTime(mContext);
        mLastTimes = SolnoLorPrivate.getLastOpenTime(mContext);
        mReturnCount = SolnoLorPrivate.getReturnCount(mContext);
        mVisitCookieId = SolnoLorPrivate.getVisitCookieTime(mContext);
        mNetWork = SolnoLorPrivate.getNetworkType(mContext);
        mOperators = SolnoLorPrivate.getCarrierName(mContext);

        //登录用户标识
        mUserId = SolnoLorPrivate.getUserId(mContext);
        mUserName = SolnoLorPrivate.getUserName(mContext);

        //注册活动生命周期监听
        SolnoLorPrivate.registerLifecycleCallbacks(application);

        // dbHelper is assigned before trimLogs because trimLogs reads the static
        // SolnoLorAPI.dbHelper, not its own instance.
        dbHelper = new LogDatabaseHelper(mContext);
        SolnoLorPrivate.setContext(mContext);
        //清理数据库
        dbHelper.trimLogs();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(application);
        // Hands every ".cr" file already on disk to the upload step, and each one is deleted
        // afterwards.
        crashHandler.reportPendingCrashes();
        
        //启动监听
        if(mAnrTime>0.0) {
            FpsMonitor.start();
        }
        //生命周期起点
        SolnoLorPrivate.startLogPolling(mAppulr);
    }

    //SDK外部初始化调用
    @Keep
    public static SolnoLorAPI init(Application application) {
        synchronized (mLock) {
            // Only the first call builds the instance; later calls return it and ignore their
            // argument.
            if (INSTANCE == null) {
                INSTANCE = new SolnoLorAPI(application);
            }
            return INSTANCE;
        }
    }

    //发送用户行为数据
    public void sendLogData(String appEventStatus, String eventValueJson, boolean db, JSONObject jsonDataAppView) {
        try {
            //判断是否停止采集
            SharedPrefs sp = new SharedPrefs();
            // When this flag is set the record is dropped, not stored for later.
            boolean isLocalStop = sp.getBoolean(mContext, "localStopTrack", false);
            if (isLocalStop) {
                SolnoLorPrivate.logDebug(" -- yeefx logcount stop track");
                return;
            }

            //超10条，重置为1
            if (sendCount >= 10) sendCount = 1;

            List<String> log = new ArrayList<>();

            // AWS, ARD and ARDT values are appended without URL encoding, so an "&" or "=" inside
            // them becomes part of the joined syntax.
            log.add("AWS=" + mWebsite.toString());
            log.add("ACH=" + URLEncoder.encode(mChannel, "UTF-8").toString());

            log.add("ARD=" + appEventStatus);  //日志码
            log.add("ARDT=" + eventValueJson);

            log.add("AUC=" + mCookieId);  //同一app识别用户
            log.add("AVUC=" + mVisitCookieId);
            log.add("APHOID=" + mDeviceId);
            log.add("AIMEI=");

            log.add("AUID=" + URLEncoder.encode(mUserId, "utf-8")); //识别用户
            log.add("AUN=" + URLEncoder.encode(mUserName, "utf-8"));

            log.add("ALG=" + Locale.getDefault().toString()); //语言区域
            log.add("ACL=" + "0");
            log.add("AFST=" + mFirstTimes);
            log.add("ALST=" + mLastTimes);
            log.add("ARC=" + mReturnCount);
            log.add("ACS=" + Charset.defaultCharset().toString()); //编码
            log.add("ABR=");
            log.add("AWXBR=");
            log.add("ANET=" + URLEncoder.encode(mNetWork, "utf-8")); //网络模式 wifi 4G 等
            // trackInstall stores five "&"-joined pairs here, so this one entry expands into five
            // fields; before trackInstall it is null and nothing is added.
            if (mPmfGroup != null && mPmfGroup.indexOf("APMFGROUP") >= 0) {  //渠道安装模式
                log.add(mPmfGroup);
            }

            if (mNetWork.equals("WIFI")) {
                log.add("AOP=");
            } else {
                log.add("AOP=" + URLEncoder.encode(mOperators, "utf-8")); //运营商
            }

            // Raw offset ignores daylight saving and is cut to whole hours and negated; e.g. UTC+8
            // is 28,800,000 ms, which gives 8 and "ATZ=-8", and UTC+5:30 gives -5.
            log.add("ATZ=" + (0 - (TimeZone.getDefault().getRawOffset() / 1000 / 60 / 60))); //时区

            log.add("ALOGT=");

            //额外添加的手机设备信息
            JSONObject jsonObject = new JSONObject(mDeviceInfo);
            if (!(jsonDataAppView == null)) {
                SolnoLorPrivate.copyJsonDates(jsonDataAppView, jsonObject);
            }

            Iterator<String> nsIterator = jsonObject.keys();
            while (nsIterator.hasNext()) {
                String key = nsIterator.next();
                // Only values are URL-encoded; the keys from the device map and jsonDataAppView go
                // in as they are.
                log.add(key + "=" + URLEncoder.encode(jsonObject.getString(key), "UTF-8"));
            }

            //唯一标识
            log.add("AMID=" + mMarkNum);
            // AMID stays the same for the whole launch, while ASENDID is this record's build time.
            log.add("ASENDID=" + System.currentTimeMillis());

            //发送数据
            if (db) {
                // Both paths get the same &-joined string; db stores it for the polling timer
                // (startLogPolling) instead of posting it at once.
                dbHelper.insertLog(String.join("&",log));
            }else{
                SolnoLorPrivate.postLogData(mAppulr, "", String.join("&",log));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackPageTitle(String pageTitle) {
        SolnoLorPrivate.trackAppViewPage(pageTitle, "track", null);
    }

    public void trackInstall(String group, String medium, String plan, String unit, String keyword) {
        // Only stores the pairs, unencoded; nothing is sent until a later sendLogData call appends
        // them.
        mPmfGroup = "APMFGROUP=" + group + "&APMFMEDIUM=" + medium + "&APMFPLAN=" + plan + "&APMFUNIT=" + unit + "&APMFKEYWORD=" + keyword;
    }

    public void trackContent(String att, String andid, String actid, String aedt, String apt) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("att", att);
            jsonObject.put("andid", andid);
            jsonObject.put("actid", actid);
            jsonObject.put("aedt", aedt);
            jsonObject.put("apt", apt);
            SolnoLorPrivate.trackAppViewPage("", "track", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void trackAbTestLog(JSONObject ret) {
        SolnoLorPrivate.trackAbTest(ret);
    }

    public void trackCrashLog(String crashStack) {
        SolnoLorPrivate.trackErrorInfo(crashStack);
    }

    public void trackFPSLog(String fpsStack) {
        SolnoLorPrivate.trackErrorReport(fpsStack);
    }

    public void trackUserSet(JSONObject jsonObject) {
        SolnoLorPrivate.trackEvent("userset", "userset", "userset", jsonObject);
    }

    /*
     * label：action label 事件Action的标记值
     * value：Action value 作为事件Action的标记值,typeof(value)==string
     * extra: 用于额外描述事件Action的键值对
     * */
    public void trackEvent(String category, String action, String label) {
        // The 3- and 4-argument forms go to trackEvent with null or given extras; only the form
        // with a value goes to trackCustomEvent.
        SolnoLorPrivate.trackEvent(category, action, label, null);
    }

    public void trackEvent(String category, String action, String label, JSONObject extraJPO) {
        SolnoLorPrivate.trackEvent(category, action, label, extraJPO);
    }

    public void trackEvent(String category, String action, String label, String value, JSONObject extraJPO) {
        SolnoLorPrivate.trackCustomEvent(category, action, label, value, extraJPO);
    }

    //返回该实例
    @Keep
    public static SolnoLorAPI getInstance() {
        // Null until init has run; the track calls from CrashHandler and FpsMonitor go through
        // this.
        return INSTANCE;
    }

    public String getAbTestUrl(String url, String param1, String param2, String param3, String param4, String param5) {
        // "?" is always appended, so url must carry no query yet; e.g. "/ab" becomes
        // "/ab?apitype=abtest&acttype=getabtestid&website=…", with every parameter unencoded.
        url += "?apitype=abtest&acttype=getabtestid";
        url += "&website=" + mWebsite;
        url += "&server=" + param1;
        url += "&uipcode=" + mCookieId;
        url += "&userid=" + param2;
        url += "&abtestid=" + param3;
        url += "&cachetime=" + param4;
        url += "&filteritem=" + param5;

        return url;
    }

    public String getUserCookie() {
        // Same cookie id that sendLogData sends as AUC.
        return mCookieId;
    }

    public void setUserStartTrack() {
        SolnoLorPrivate.resumeTrack(mContext);
    }

    public void setUserStopTrack() {
        SolnoLorPrivate.stopTrack(mContext);
    }

}
