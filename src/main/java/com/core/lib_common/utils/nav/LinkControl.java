/*
 * Turns a link Uri into flags that decide how navigation handles it. The constructor reads the
 * path and the native, app_control and screen query parameters once. app_control is a row of flag
 * characters read by position: a '0' at a position switches that behaviour, and a missing position
 * takes a per-flag default. Host and path checks compare against two lists from string-array
 * resources, loaded in the static block, so AppContextUtils must be able to supply resources when
 * this class is first used.
 */
package com.core.lib_common.utils.nav;

import android.net.Uri;
import android.text.TextUtils;

import com.core.lib_common.R;
import com.selrovel.core.utils.AppContextUtils;

import java.util.Arrays;
import java.util.List;

public class LinkControl {
    private static final String LIVE_PATH = "/live.html";
    private static final String NATIVE_LIVE_FLAG = "1";

    private static List<String> sInnerHost;

    private static List<String> sInnerPath;

    private Uri mUri;
    private String mParameter;
    private String mPath;
    private String mAppControlParameter;
    private String screen;
    private boolean isLiveNative = true;

    public LinkControl(Uri uri) {
        mUri = uri;
        // With a null Uri every field stays null and isLiveNative stays true, so every app_control
        // flag falls back to its default.
        if (uri == null) return;
        try {
            mPath = uri.getPath();
            isLiveNative = TextUtils.equals(uri.getQueryParameter("native"), NATIVE_LIVE_FLAG);
            mParameter = uri.getQueryParameter("app_control");
            mAppControlParameter = uri.getQueryParameter("app_control");
            screen = uri.getQueryParameter("screen");
            if (TextUtils.isEmpty(mParameter)) {
                String url = uri.toString();
                // Fallback for when the query parser yields nothing: temp[1] is the raw text after
                // the first marker, including any later parameters. For example
                // "...app_control=01&x=2" gives "01&x=2", and since flags are read by position
                // only, the leading characters still count.
                if (url.contains("app_control=")) {
                    String temp[] = url.split("app_control=");
                    if (temp.length > 1) {
                        mParameter = temp[1];
                        mAppControlParameter = temp[1];
                    }
                }
            }
        } catch (Exception e) {
            // On a parse failure the fields keep whatever was set before the exception.
            e.printStackTrace();
        }
    }

    /**
     * 指定位置是0
     */
    private boolean isZeroCharAt(int index, char defaultChar) {
        // The constructor sets mParameter and mAppControlParameter to the same value, so both
        // branches read the same string. Example: with "01", index 1 yields '1' (false), and index
        // 3 is past the end, so the default decides.
        if (TextUtils.isEmpty(mAppControlParameter)) {
            char param = TextUtils.isEmpty(mParameter) || index >= mParameter.length() ? defaultChar : mParameter.charAt(index);
            return param == '0';
        } else {
            char param = TextUtils.isEmpty(mAppControlParameter) || index >= mAppControlParameter.length() ? defaultChar : mAppControlParameter.charAt(index);
            return param == '0';
        }
    }


    /**
     * 是否需要跳转外部浏览器
     */
    public boolean isOuterBrowserOpen() {
        // Position 0 set to '0' opens the link in an outside browser; with no position 0 the
        // default '1' keeps it inside.
        return isZeroCharAt(0, '1');
    }


    /**
     * 是否是本站通用详情页链接
     */
    public boolean isCommonDetail() {
        if (mUri != null) {
            String host = mUri.getHost();
            if (!TextUtils.isEmpty(host) && sInnerHost.contains(host)) {
                List<String> pathSegments = mUri.getPathSegments();
                if (pathSegments != null && pathSegments.size() == 1
                        && mUri.getPath().endsWith(".html")) {
                    if (mUri.getQueryParameterNames() != null && mUri.getQueryParameterNames().contains("id"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是本站内链
     */
    public boolean isInnerHost(Uri jumpUrl) {
        return jumpUrl != null && !TextUtils.isEmpty(jumpUrl.getHost())
                && sInnerHost.contains(jumpUrl.getHost());
    }


    /**
     * 是否是本站自定义的内链
     */
    public boolean isInnerUrl(Uri jumpUrl) {
        return jumpUrl != null
                && !TextUtils.isEmpty(jumpUrl.getHost()) && !TextUtils.isEmpty(jumpUrl.getPath())
                && sInnerHost.contains(jumpUrl.getHost()) && sInnerPath.contains(jumpUrl.getPath());
    }


    /**
     * 当前链接地址中带app_jump或zjxw_jump参数
     */
    public boolean isJumpToNewUrl() {
        return mUri != null && mUri.getQueryParameterNames() != null && mUri.getQueryParameterNames().size() > 0 && (mUri.getQueryParameterNames().contains("app_jump") || mUri.getQueryParameterNames().contains("zjxw_jump"));
    }

    /**
     * 是否是本站自定义的内链
     */
    public boolean isInnerUrl() {
        if (mUri != null && !TextUtils.isEmpty(mUri.getHost())
                && !TextUtils.isEmpty(mUri.getPath())
                && sInnerHost.contains(mUri.getHost())) {
            String path = mUri.getPath();
            // A path whose last slash sits past index 1 is cut to its parent plus ".html":
            // "/a/b/c" becomes "/a/b.html", while "/abc" (last slash at 0) is kept as is.
            if (path.lastIndexOf("/") > 1) {
                String htmlPath = path.substring(0, path.lastIndexOf("/"));
                path = htmlPath + ".html";
            }
            // Any path starting with "/native" counts as inner whether or not it is listed.
            return sInnerPath.contains(path) || (mUri.getPath().startsWith("/native"));
        }
        return false;
    }

    /**
     * 是否打开分享 默认true
     */
    public boolean isAllowShare() {
        // Sharing is on unless position 1 is '0'.
        return !isZeroCharAt(1, '1');
    }

    /**
     * 是否开启外链跳转提示
     */
    public boolean isOpenAlert() {
        // Here the default is '0', so with no position 2 the alert is off, and any character other
        // than '0' there turns it on. For example, "0101" gives outer browser on, share on, alert
        // off, native JS on and new Activity off.
        return !isZeroCharAt(2, '0');
    }

    public boolean isImportNativeJs() {
        return !isZeroCharAt(3, '0');
    }


    /**
     * 是否打开新的Activity加载链接
     */
    public boolean isUseNewActLoadUrl() {
        return !isZeroCharAt(4, '0');
    }


    public boolean isLiveNative() {
        // Only the exact path "/live.html" with native=1 counts as a native live link.
        if (TextUtils.equals(LIVE_PATH, mPath)) {
            return isLiveNative;
        }
        return false;
    }

    /**
     * 是否含app_control字段
     */
    public boolean hasParams() {
        return !TextUtils.isEmpty(mParameter) || !TextUtils.isEmpty(mAppControlParameter);
    }

    public String getmAppControlParameter() {
        return mAppControlParameter;
    }

    public boolean isAutoScreen() {
        return "1".equals(screen);
    }

    static {
        // Loaded once per process; resource changes after first use are not seen.
        sInnerHost = Arrays.asList(AppContextUtils.getResources().getStringArray(R.array.inner_host));
        sInnerPath = Arrays.asList(AppContextUtils.getResources().getStringArray(R.array.inner_path));
    }
}
