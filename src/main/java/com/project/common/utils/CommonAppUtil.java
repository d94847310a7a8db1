/*
 * A static toolbox with no instances. Login state is read from SharePrefUtil keys ("TOKEN",
 * "userId", "mobile") and the MyApplication singleton. Screens are opened through router path
 * strings with named extras. Server calls put their fields into a JSONObject, turn it into a
 * request body with HttpUtil, and run it through a HttpManagerUtil builder whose listener handles
 * the answer on onNext or onError. Two static fields are shared by every caller: cameraFile, set
 * by selectPicFromCamera for the result handler to read, and lastClickTime for isFastClick. The
 * dialog helpers return quietly when the activity is already finishing or destroyed.
 */
package com.project.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.obj.ActivityObject;
import com.project.common.obj.Channel;
import com.project.common.obj.Live;
import com.project.common.obj.UserInfo;
import com.project.common.provider.FileProvider7;
import com.project.common.view.dialog.IAlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * App-wide helpers: login state and login prompt, network state, sizes, number and date formats,
 * toasts and dialogs, and the small requests many screens share (behaviour statistics, activity
 * and live detail).
 */
public class CommonAppUtil {

    /** Request code of the camera capture started by selectPicFromCamera. */
    public static final int REQUEST_CODE_CAMERA = 10002;

    /** The file the last camera capture writes to. */
    public static File cameraFile;

    /** Key of the DES envelope of request and answer fields ("body", "token"). */
    private static final String DES_KEY = "zlnews20";

    /**
     * Time in ms of the previous isFastClick call. It is shared by all callers, so a tap on one
     * screen counts against the next tap anywhere.
     */
    private static long lastClickTime;

    // ------------------------------------------------------------------ text

    public static boolean isEmpty(String str) {
        // Blank text and the literal word "null" in any case, with or without surrounding spaces,
        // count as empty, e.g. " NULL " gives true.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNull(String str) {
        return isEmpty(str);
    }

    public static boolean isNumeric(String str) {
        // Needs the whole string to be an optional minus sign and digits: "-7" passes, while "1.5"
        // and "12a" fail. The length is not limited, so a passing string may still be too big for
        // an int.
        return !TextUtils.isEmpty(str) && str.matches("-?\\d+");
    }

    public static boolean isMobile(String mobile) {
        // Exactly 11 digits, starting with 1 and then a digit from 3 to 9.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Invitation codes are 6 to 8 letters or digits.
     */
    public static boolean isValidInvateNumber(String code) {
        return code != null && code.matches("^[A-Za-z0-9]{6,8}$");
    }

    /**
     * "13812345678" becomes "138****5678"; anything else is returned unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (mobile == null || mobile.length() != 11) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Drops line breaks, tabs and full-width spaces, and trims.
     */
    public static String removeBlank(String str) {
        if (str == null) return "";
        return str.replaceAll("[\\t\\r\\n\u3000]", "").trim();
    }

    /**
     * Number of characters that the "@name " mentions take in text; start is the caret position of
     * the edit and is not needed to count them.
     */
    public static int checkAtReporterLength(String text, int start) {
        if (text == null) return 0;
        int len = 0;
        // A mention is "@" followed by characters that are neither "@" nor whitespace, plus at
        // most one following whitespace. "hi @Tom and @Ann" counts "@Tom " (5) and "@Ann" (4),
        // which gives 9.
        Matcher m = Pattern.compile("@[^@\\s]+\\s?").matcher(text);
        while (m.find()) len += m.group().length();
        return len;
    }

    /**
     * Two audio urls name the same file when they are equal once the query is dropped.
     */
    public static boolean validAudioUrl(String audioUrl, String playUrl) {
        if (TextUtils.isEmpty(audioUrl) || TextUtils.isEmpty(playUrl)) return false;
        // Either url being null or empty gives false, even when both are empty.
        return stripQuery(audioUrl).equals(stripQuery(playUrl));
    }

    private static String stripQuery(String url) {
        int i = url.indexOf('?');
        // Everything from the first "?" on is cut off, e.g. "a.mp3?t=1" becomes "a.mp3".
        return (i < 0 ? url : url.substring(0, i)).trim();
    }

    public static String getGUID() {
        // A random UUID without its dashes: 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ------------------------------------------------------------------ numbers

    /**
     * 12345678 becomes "12,345,678".
     */
    public static String formatNumberWithMarkSplit(double number) {
        // No decimals are kept; the fraction is rounded with DecimalFormat's default half-even
        // rule. The grouping mark follows the device's default locale.
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * A ratio 0..1 ("0.256") as a percentage without decimals ("26%"); "0%" when empty or bad.
     */
    public static String formatRatio(String ratio) {
        try {
            double r = Double.parseDouble(ratio);
            // "0.256" becomes 25.6, which rounds to 26 and gives "26%". Null, empty or non-numeric
            // input throws inside the try and gives "0%".
            return new BigDecimal(r * 100).setScale(0, RoundingMode.HALF_UP).intValue() + "%";
        } catch (Exception e) {
            return "0%";
        }
    }

    /**
     * Counts of ten thousand and more as "1.2万", smaller counts as they are.
     */
    public static String convertNumFormat1(int count) {
        return tenThousands(count, "万");
    }

    public static String convertNumFormat1(String count) {
        return convertNumFormat1(parseCount(count));
    }

    /**
     * Like convertNumFormat1, but with "w" for ten thousand.
     */
    public static String convertNumFormat2(int count) {
        return tenThousands(count, "w");
    }

    public static String convertNumFormat2(String count) {
        return convertNumFormat2(parseCount(count));
    }

    private static String tenThousands(int count, String unit) {
        if (count < 10000) return String.valueOf(count);
        // The count is cut down to one decimal, never rounded up, and a trailing ".0" is dropped.
        // 12345 gives "1.2万", 15999 gives "1.5万", and 10000 gives "1万".
        return new BigDecimal(count / 10000.0).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + unit;
    }

    private static int parseCount(String count) {
        try {
            // Surrounding spaces are allowed. Null, decimals and values outside the int range all
            // end in the catch and give 0.
            return Integer.parseInt(count.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * value with the given number of decimals, rounded half up.
     */
    public static String NumberFormat(double value, int scale) {
        // The BigDecimal is built from the double's exact binary value, so rounding applies to
        // that value, not to the decimal text the double came from.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    // ------------------------------------------------------------------ dates

    /** Seconds since 1970. */
    public static int getTimestamp() {
        // Milliseconds divided by 1000, truncated toward zero.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String getStringDate() {
        // The fixed locale keeps the digits and format the same whatever the device language is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ sizes

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10.3 dp
        // at density 3 is 30.9 + 0.5 = 31.4, which gives 31.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sizes in a web page are given for a 375-wide layout: px = value * screen width / 375.
     */
    public static int convertByWeb(Context context, int value) {
        // Multiplying before dividing keeps precision in integer maths: 20 on a 1080-wide screen
        // gives 21600 / 375 = 57.6, truncated to 57.
        return value * context.getResources().getDisplayMetrics().widthPixels / 375;
    }

    public static int getWidthPixels(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the metrics of the activity's default display, not the app's resources as
        // getScreen does.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getHeightPixels(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * {height, width} in pixels.
     */
    public static int[] getScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height comes first here, unlike getScreenSize, which returns width first.
        return new int[]{dm.heightPixels, dm.widthPixels};
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        return Screens.getScreenSize(context);
    }

    /**
     * Stores the display size in MyApplication.
     */
    public static void setDefaultSize(Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Stores the current metrics once; later rotations do not update these values unless this
        // is called again.
        MyApplication.setWidthPx(dm.widthPixels);
        MyApplication.setHeightPx(dm.heightPixels);
    }

    /**
     * Makes the view a square of the given width (or, when onlyWidth is set, gives it just that
     * width).
     */
    public static void setViewHeight2(View view, int width, boolean onlyWidth) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that has no layout params yet gets plain ViewGroup.LayoutParams, whatever the
        // parent's layout type is.
        if (lp == null) lp = new ViewGroup.LayoutParams(width, width);
        lp.width = width;
        if (!onlyWidth) lp.height = width;
        view.setLayoutParams(lp);
    }

    /**
     * How far a vertical list is scrolled, in pixels; header is a view above the list whose
     * height counts for the first row (may be null).
     */
    public static int getRecyclerViewScrollY(RecyclerView recyclerView, View header) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager gets the row-based estimate; any other manager falls back to
        // the view's own scroll offset.
        if (!(lm instanceof LinearLayoutManager)) return recyclerView.computeVerticalScrollOffset();
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int position = llm.findFirstVisibleItemPosition();
        View first = llm.findViewByPosition(position);
        // No view at the first visible position, as in an empty list, counts as not scrolled.
        if (first == null) return 0;
        int itemHeight = first.getHeight();
        // The estimate is exact only when the rows above are all as tall as the first visible one.
        // Position 3 with height 200 and top -50 gives 600 + 50 = 650.
        return position * itemHeight - first.getTop();
    }

    // ------------------------------------------------------------------ user

    /**
     * Logged in while a token is stored.
     */
    public static boolean isLogin() {
        MyApplication app = MyApplication.getInstance();
        // Before the application object exists this is false. A token stored as the text "null"
        // also counts as logged out, through isEmpty.
        return app != null && !isEmpty(SharePrefUtil.getString(app, "TOKEN", ""));
    }

    /**
     * Logged in with a stored user: a token and the user's id.
     */
    public static boolean isLogin1() {
        MyApplication app = MyApplication.getInstance();
        // Stricter than isLogin: both the token and the "userId" key must be set.
        return isLogin() && !isEmpty(SharePrefUtil.getString(app, "userId", ""));
    }

    public static String getUserId() {
        // Gives "" when no user id has been stored.
        return SharePrefUtil.getString(MyApplication.getInstance(), "userId", "");
    }

    public static String getUserPhone() {
        return SharePrefUtil.getString(MyApplication.getInstance(), "mobile", "");
    }

    public static UserInfo getUserInfo() {
        return MyApplication.getInstance().getUserInfo();
    }

    /**
     * Tells every login listener that the user has logged in.
     */
    public static void commonLoginEvent(Context context) {
        LoginListenManager.changeItemState();
    }

    /**
     * Asks the user to log in; "去登录" opens the login screen.
     */
    public static void showLoginDialog(final Context context) {
        showLoginDialog(context, true);
    }

    /**
     * As showLoginDialog(context), with or without the cancel button.
     */
    public static void showLoginDialog(final Context context, boolean showCancel) {
        // Showing a window on a finishing or destroyed activity fails, so the dialog is skipped; a
        // non-activity context is never checked.
        if (context instanceof Activity && isDestroy((Activity) context)) return;
        new IAlertDialog.Builder(context)
                .setContent("您还没有登录，请先登录")
                .setPositive("去登录")
                .setNagation("取消")
                .isShowNagation(showCancel)
                .setIAlertDialogListener(new IAlertDialog.IAlertDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Only the confirm button acts; cancelling runs an empty callback.
                        ARouter.getInstance().build("/module_login/LoginActivity").navigation(context);
                    }

                    @Override
                    public void onCancle() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens a user's page: journalists (type 2) and volunteers get the journalist centre,
     * citizens their public centre.
     */
    public static void enterUserCenter(Context context, String userType, String userId, String nickName, String headImg, String volunteerFlag) {
        // Every user type goes to the same route; the page tells the kinds apart by the userType
        // and isVolunteer extras. isVolunteer is true only when volunteerFlag is exactly "1".
        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                .withString("clientUserId", userId)
                .withString("userType", userType)
                .withBoolean("isVolunteer", "1".equals(volunteerFlag))
                .withString("specailName", nickName)
                .withString("specailImg", headImg)
                .navigation(context);
    }

    /**
     * The channels the user has subscribed to (the cached channel bar).
     */
    public static ArrayList<Channel> getSubscribeChannels(Context context) {
        ArrayList<Channel> list = new ArrayList<>();
        // The cache is a JSON object whose "cacheChannelList" array holds the channels. A missing
        // cache, a broken cache or a missing array all give an empty list, never null.
        String json = SharePrefUtil.getString(context, "channel_cache", "");
        if (isEmpty(json)) return list;
        try {
            JSONArray array = new JSONObject(json).optJSONArray("cacheChannelList");
            if (array != null) list.addAll(GsonTools.changeGsonToList(array.toString(), Channel.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static boolean checkChannelIsSubscribe(List<Channel> channels, String channelName) {
        if (channels == null || channelName == null) return false;
        for (Channel channel : channels) {
            // Matches by exact channel name, case-sensitive; null entries are skipped.
            if (channel != null && channelName.equals(channel.channelname)) return true;
        }
        return false;
    }

    /**
     * The city channel whose name starts the located city name ("石家庄" for "石家庄市"); the first
     * channel of the list when none does.
     */
    public static Channel getCityChannelByCityName(List<Channel> channels, String cityName) {
        if (channels == null || channels.isEmpty()) return null;
        if (cityName != null) {
            for (Channel channel : channels) {
                // A prefix match lets the located name carry a suffix, and channels with a blank
                // name are skipped so they cannot match every city.
                if (channel != null && !isEmpty(channel.channelname) && cityName.startsWith(channel.channelname)) {
                    return channel;
                }
            }
        }
        // Falls back to the first channel, which may itself be null. A null or empty list gives
        // null instead.
        return channels.get(0);
    }

    // ------------------------------------------------------------------ device

    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The connection in use: 0 none, 1 Wi-Fi, 2 mobile data, 3 another kind.
     */
    public static int isNetworkAvailable(Context context) {
        if (!isNetworkConnected(context)) return 0;
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only reached when isNetworkConnected was true, and the active network is read a second
        // time to get its type.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
        return 3;
    }

    public static boolean isNetAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static String getVersionName(Context context) {
        try {
            // Gives "" when the package lookup fails; getVersionCode gives 0 in the same case.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLocalMacAddress() {
        try {
            WifiManager wifi = (WifiManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // Any failure, or a missing service, connection info or address, gives "" so callers
            // never get null.
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isInstallApplication(Context context, String packageName) {
        try {
            // Only checks that the lookup succeeds; the package info itself is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package names of the user's installed apps, comma separated.
     */
    public static String getAllApk(Context context) {
        StringBuilder sb = new StringBuilder();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (sb.length() > 0) sb.append(',');
                sb.append(info.packageName);
            }
        }
        return sb.toString();
    }

    public static String getProcessName(int pid) {
        // The process's command line is read from its /proc entry; its first line starts with the
        // process name.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            // The name in cmdline is padded with NUL characters, which trim() removes because they
            // are below the space character. Read failures give null.
            return name == null ? null : name.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when none of the app's activities is in front.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is looked at. An empty or null task list counts as being in the
        // background.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            // A missing top activity also counts as background.
            return top == null || !top.getPackageName().equals(context.getPackageName());
        }
        return true;
    }

    public static boolean isScreenAutoRotate(Context context) {
        // A value of 1 means auto-rotate is on; a missing setting reads as 0, which means off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can pass a possibly missing activity
        // without their own null check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Whether the activity's theme makes its window translucent or floating.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean result = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        // The TypedArray must be recycled after reading; the result is computed first so the
        // recycle can happen before returning.
        ta.recycle();
        return result;
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Any two calls less than 800 ms apart make the second one count as fast. The time is
        // stored on every call, so with taps at 0, 500 and 1200 ms the last two are both fast,
        // because 1200 is only 700 after 500.
        boolean fast = now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }

    public static boolean isImageExist(String path) {
        // A path that is null or empty gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void hideSoftKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still gives a window token, so the keyboard can be
        // hidden from any screen.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shakes the view sideways, e.g. an empty field that must be filled.
     */
    public static void startShakeAnim(Context context, View view) {
        // Moves the view up to 8 dp to the right and back; CycleInterpolator(4) repeats that swing
        // 4 times within the 500 ms.
        TranslateAnimation shake = new TranslateAnimation(0, dip2px(context, 8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    /**
     * Dials the number (the dial screen, the user places the call).
     */
    public static void tel(Activity activity, String phone) {
        if (isEmpty(phone)) return;
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. An empty or "null" number does nothing.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Starts the camera; the photo is written to cameraFile and the result comes back with
     * REQUEST_CODE_CAMERA.
     */
    public static void selectPicFromCamera(Activity activity) {
        // Uses the app's own pictures folder on external storage, or the internal files folder
        // when that is not available.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getFilesDir();
        dir.mkdirs();
        // Named by the current time in ms. This replaces cameraFile, so the result handler must
        // read it before another capture is started.
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI from FileProvider7 and the read/write grants rather
        // than a plain file path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Picture url of the image service, scaled to w x h.
     */
    public static String formatUrlCustom(String url, int w, int h) {
        if (isEmpty(url)) return url;
        // A url that already has a query is returned unchanged. Otherwise "a.jpg" with 200 and 100
        // becomes "a.jpg?imageView2/1/w/200/h/100".
        if (url.contains("?")) return url;
        return url + "?imageView2/1/w/" + w + "/h/" + h;
    }

    /**
     * The page a news item is shared as.
     */
    public static String getShareUrl(String newsId, int newsType) {
        // newsId "12" with type 3 gives SERVER_FONT_URL followed by
        // "share/news.html?newsid=12&newstype=3".
        return URLUtil.getInstance().SERVER_FONT_URL + "share/news.html?newsid=" + newsId + "&newstype=" + newsType;
    }

    // ------------------------------------------------------------------ envelope encryption

    /**
     * DES (ECB, PKCS5) of text, Base64 without line breaks: the form the server takes for an
     * encrypted "body".
     */
    public static String desEncodeBody(String text) {
        try {
            // The text is encoded as UTF-8 before encryption. NO_WRAP keeps the Base64 on one
            // line. Any failure, null text included, gives "".
            return Base64.encodeToString(des(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The reverse of desEncodeBody; "" when text is not such a value.
     */
    public static String desDecodeBody(String text) {
        try {
            // Expects one-line Base64. Wrong padding, a wrong key or bad Base64 all end in the
            // catch and give "".
            return new String(des(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher des(int mode) throws Exception {
        // A new cipher is built for each call, so nothing is shared between threads. ECB with
        // PKCS5 padding must match the server's format.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
        return cipher;
    }

    // ------------------------------------------------------------------ toasts and dialogs

    public static void makeText(Context context, String msg) {
        makeText(context, msg, Toast.LENGTH_SHORT);
    }

    public static void makeText(Context context, String msg, int duration) {
        // A null context or an empty or "null" message shows nothing.
        if (context == null || isEmpty(msg)) return;
        // The application context is used so the toast does not hold on to an activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void showCustomToast(String msg) {
        ToastTool.showToast(msg);
    }

    public static void showCustomToast(Context context, String msg) {
        ToastTool.showToast(msg);
    }

    public static void showCustomToast(Context context, String msg, int duration) {
        // Only LENGTH_LONG gives a long toast; every other duration gives the short one.
        if (duration == Toast.LENGTH_LONG) ToastTool.showLongToast(msg);
        else ToastTool.showToast(msg);
    }

    /**
     * Tells that a permission is missing and offers the app's settings page.
     */
    public static void showMissingPermissionDialog(Activity activity) {
        showMissingPermissionDialog(activity, "");
    }

    public static void showMissingPermissionDialog(final Activity activity, String permissionName) {
        if (isDestroy(activity)) return;
        // Without a permission name the message speaks of the "required" permission in general.
        String what = isEmpty(permissionName) ? "所需" : permissionName;
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少" + what + "权限，请点击“设置”-“权限”打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // switch the permission on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * A system dialog with two buttons.
     */
    public static void showSystemInfoDialog(Context context, String title, String message, String okText, String cancelText,
                                            DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (context instanceof Activity && isDestroy((Activity) context)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An empty or "null" title or message is left out of the dialog instead of being shown as
        // text.
        if (!isEmpty(title)) builder.setTitle(title);
        if (!isEmpty(message)) builder.setMessage(message);
        builder.setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener).show();
    }

    public static void showAlertDialog(Context context, String content, IAlertDialogListener listener) {
        showAlertDialog(context, content, "确定", "取消", listener);
    }

    /**
     * As showAlertDialog, with a cancel button only when showCancel is set.
     */
    public static void showAlertDialog(Context context, String content, boolean showCancel, final IAlertDialogListener listener) {
        dialog(context, content, "确定", "取消", showCancel, listener);
    }

    public static void showAlertDialog(Context context, String content, String okText, String cancelText, final IAlertDialogListener listener) {
        dialog(context, content, okText, cancelText, true, listener);
    }

    private static void dialog(Context context, String content, String okText, String cancelText, boolean showCancel, final IAlertDialogListener listener) {
        if (context instanceof Activity && isDestroy((Activity) context)) return;
        new IAlertDialog.Builder(context)
                .setContent(content)
                .setPositive(okText)
                .setNagation(cancelText)
                .isShowNagation(showCancel)
                .setIAlertDialogListener(new IAlertDialog.IAlertDialogListener() {
                    @Override
                    public void onConfirm() {
                        // A null listener is allowed; the buttons then only close the dialog.
                        if (listener != null) listener.onSubmit();
                    }

                    @Override
                    public void onCancle() {
                        if (listener != null) listener.onCancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the credits a user action earned ("+5积分"); nothing when there are none.
     */
    public static void creditShowInfo(Context context, String credits, String text) {
        // Null, empty, "null" and "0", with or without spaces, show nothing.
        if (isEmpty(credits) || "0".equals(credits.trim())) return;
        // Credits "5" with text "分享" show "分享 积分+5"; without text they show "积分+5".
        ToastTool.showToast((isEmpty(text) ? "" : text + " ") + "积分+" + credits.trim());
    }

    /**
     * As creditShowInfo, for the credit centre's tasks.
     */
    public static void creditShowInfoCenter(Context context, String credits, String text) {
        if (isEmpty(credits) || "0".equals(credits.trim())) return;
        // Without text, credits "5" show "完成任务，积分+5".
        ToastTool.showToast((isEmpty(text) ? "完成任务" : text) + "，积分+" + credits.trim());
    }

    // ------------------------------------------------------------------ shared requests

    /**
     * Reports a user behaviour to the statistics service: contentId of contentType in channelId,
     * actionType (9 open, 11 play progress, ...), value an extra figure such as the progress.
     */
    public static void burialStatistics(Context context, String contentId, String contentType, String channelId, String actionType, String value) {
        JSONObject json = new JSONObject();
        try {
            // The token and user id are read at call time, so a report sent while logged out
            // carries empty or missing values.
            json.put("token", MyApplication.getUserToken());
            json.put("userid", getUserId());
            json.put("contentid", contentId);
            json.put("contenttype", contentType);
            json.put("channelid", channelId);
            json.put("actiontype", actionType);
            json.put("value", value);
            json.put("imei", PhoneUtils.getImei(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer and any error are ignored on purpose; the report is sent and forgotten, and
        // the caller is never told of failure.
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String s) {
            }

            @Override
            public void onError(Exception e, String s) {
            }
        }).create().excute(HttpManagerUtil.createService(CommonService.class).getBurialStatistics(HttpUtil.getRequestBody(json)));
    }

    public static void burialStatistics(Context context, int contentId, String contentType, String channelId, String actionType, String value) {
        burialStatistics(context, String.valueOf(contentId), contentType, channelId, actionType, value);
    }

    /**
     * Loads an activity (event) and opens its page with the loaded data.
     */
    public static void reqActivityDetail(final Context context, final String activityId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("active_id", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String flag) {
                // An "rc" of 0 means success; a missing rc reads as -1 and shows the server
                // message, or the default text when there is none.
                if (object.optInt("rc", -1) != 0) {
                    ToastTool.showToast(object.optString("msg", "活动不存在"));
                    return;
                }
                // The object produced by removeBeanInfo is parsed as the activity; when parsing
                // gives null, nothing opens and no message is shown.
                String data = GsonTools.removeBeanInfo(object);
                ActivityObject activity = GsonTools.changeGsonToBean(data, ActivityObject.class);
                if (activity == null) return;
                // The requested id is set before the object is turned into the "data" extra, so
                // the page gets it whatever the answer held.
                activity.setId(activityId);
                ARouter.getInstance().build("/module_home/ActivitesDetailActivity")
                        .withBoolean("need", false)
                        .withString("data", GsonTools.createGsonString(activity))
                        .withString("deatilUrl", activity.getHtmlUrl())
                        .withString("title", activity.getTitle())
                        .navigation(context);
            }

            @Override
            public void onError(Exception e, String flag) {
                ToastTool.showToast("网络连接失败，请稍后重试");
            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getActivitiesDetail(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Checks that the live show exists and opens it; shows the server's message otherwise.
     */
    public static void confirmLiveStatus(final Context context, final String liveId, String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("live_id", liveId);
            json.put("contactid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject data, String message) {
                // Success is the string "200" in the "code" field; the live page only opens on
                // that code.
                if ("200".equals(data.optString("code"))) {
                    Live live = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(data), Live.class);
                    // The credits toast is shown when the answer parses; the live page then opens
                    // even when parsing failed.
                    if (live != null) creditShowInfo(context, live.getCredits(), null);
                    // Only the live id is passed on; the page loads the rest itself.
                    ARouter.getInstance().build("/module_video/LivePlayActivity").withString("liveId", liveId).navigation(context);
                } else {
                    ToastTool.showToast(data.optString("message"));
                }
            }

            @Override
            public void onError(Exception e, String message) {
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getLiveInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * Opens a content item of a list by its type: 1 article, 2/9 gallery, 3 video, 4 special
     * topic, 6 activity, 7 topic, other types their web page.
     */
    public static void jumpActivityDetail(int contentType, String newsId, String url, Context context, boolean fromSubscribe, int from) {
        // Each jump is reported first as action "9" with no channel and no value, even when the
        // type opens nothing.
        burialStatistics(context, newsId, String.valueOf(contentType), "", "9", "");
        switch (contentType) {
            case 1:
                ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", newsId).withString("detailUrl", url).navigation(context);
                break;
            case 2:
            case 9:
                ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", newsId).navigation(context);
                break;
            case 3:
                ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", newsId).withString("detailUrl", url).navigation(context);
                break;
            case 4:
                ARouter.getInstance().build("/module_home/SubjectActivity")
                        .withString("newsid", newsId).navigation(context);
                break;
            case 6:
                reqActivityDetail(context, newsId);
                break;
            case 7:
                ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId", newsId).navigation(context);
                break;
            // Types without their own case, such as 5 or 8, open the url in the web page screen;
            // with an empty url nothing opens.
            default:
                if (!isEmpty(url)) {
                    ARouter.getInstance().build("/module_home/AdActivity").withString("url", url).navigation(context);
                }
                break;
        }
    }

    /**
     * Asks the install-attribution SDK for the parameters of the share link the app was installed
     * from; a link with an invitation code ({"inviteCode":"..."}) leaves the code stored for the
     * sign-up and marks the invitation as taken, so the question is not asked again.
     */
    public static void getInstallData(final Context context) {
        OpenInstall.getInstall(new AppInstallListener() {
            @Override
            public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
                // Both a failed lookup and empty install parameters end here; the error object is
                // not examined.
                if (appData == null || isEmpty(appData.getData())) return;
                try {
                    String code = new JSONObject(appData.getData()).optString("inviteCode");
                    if (isEmpty(code)) return;
                    // The code and the success flag are stored together under "invite_code" and
                    // "invite_success", and only when the parameters hold a non-empty inviteCode.
                    SharePrefUtil.saveString(context, "invite_code", code);
                    SharePrefUtil.saveBoolean(context, "invite_success", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
