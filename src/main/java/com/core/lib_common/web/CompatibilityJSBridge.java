/*
 * Parses the page's selectImage arguments on the WebView's bridge thread, then moves to the UI
 * thread to resolve the host Activity and ask for the camera permission. It then launches the
 * camera for a FileProvider Uri of a new cache file. Before the launch, the output file, path,
 * data type, callback name and this bridge are all stored on the DailyActivity, which keeps them
 * over the camera round trip. Every failure path answers the page with code "0" through
 * answerNone, which goes through exeJs. exeJs is also the channel any native code uses to call a
 * page function with a Gson-serialised object.
 */
package com.core.lib_common.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.common.CommonWebView;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.common.port.OnPageOverrideUrlLoadingListener;
import com.core.lib_common.ui.activity.DailyActivity;
import com.google.gson.Gson;
import com.selrovel.core.permission.AnrMonitor;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionManager;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * The native bridge of the app's web pages, as window.{@value #NAME}:
 * <ul>
 * <li>{@code selectImage('{"callback":"fn","dataType":"base64"}')} takes a photo with the camera
 * (on a {@link DailyActivity}) and answers fn with a {@link ZBJTSelectImageRspBean}: code "1" and
 * the picture (base64, or its path for any other dataType), or code "0" when none was taken;</li>
 * <li>{@code closeWindow()} asks the screen to close the page.</li>
 * </ul>
 * Native code answers a page through {@link #exeJs(Object, String)}.
 */
public class CompatibilityJSBridge implements JSCallback {

    /**
     * The name the page sees the bridge under; DailyStrategy registers and removes the bridge by
     * getName.
     */
    public static final String NAME = "zjxw";
    /** The request code a camera capture comes back with to {@link DailyActivity}. */
    public static final int REQUEST_TAKE_PHOTO = 26;

    private final WebView webView;
    private final Gson gson = new Gson();

    public CompatibilityJSBridge(WebView webView) {
        this.webView = webView;
    }

    public String getName() {
        return NAME;
    }

    public JSCallback getJSCallback() {
        return this;
    }

    /** Calls the page's function callback with bean as JSON, on the page's thread. */
    @Override
    public void exeJs(Object bean, String callback) {
        // Without a callback name nothing is sent, so failures of a call that gave no callback
        // stay silent.
        if (callback == null || callback.isEmpty()) return;
        // For callback "fn" and a bean with code "0", this builds fn({"code":"0",...}) as a
        // JavaScript call with the JSON as its argument.
        String script = callback + "(" + gson.toJson(bean) + ")";
        // Posted to the view because bridge methods run off the UI thread and evaluateJavascript
        // must run on it.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    @JavascriptInterface
    public void selectImage(String params) {
        String callback;
        String dataType;
        try {
            // Null params count as "{}", giving an empty callback and dataType "path". Malformed
            // JSON returns without any answer.
            JSONObject json = new JSONObject(params == null ? "{}" : params);
            callback = json.optString("callback");
            dataType = json.optString("dataType", "path");
        } catch (Exception e) {
            return;
        }
        webView.post(() -> takePhoto(callback, dataType));
    }

    @JavascriptInterface
    public void closeWindow() {
        webView.post(() -> {
            // Only a CommonWebView has a page listener; any other web view ignores closeWindow.
            OnPageOverrideUrlLoadingListener l = webView instanceof CommonWebView ? ((CommonWebView) webView).getPageListener() : null;
            if (l != null) l.onPageFinish();
        });
    }

    private void takePhoto(String callback, String dataType) {
        Activity activity = activityOf(webView.getContext());
        // Only a DailyActivity can take the photo, because the capture result comes back to it.
        if (!(activity instanceof DailyActivity)) {
            answerNone(callback);
            return;
        }
        DailyActivity host = (DailyActivity) activity;
        // The camera is only started once the permission is granted. A denial, in either form,
        // answers "0".
        PermissionManager.getInstance().request(host, new AnrMonitor() {
            @Override
            public void onGranted(boolean alreadyGranted) {
                startCamera(host, callback, dataType);
            }

            @Override
            public void onDenied(List<String> denied) {
                answerNone(callback);
            }

            @Override
            public void onElse(List<String> denied, List<String> neverAskAgain) {
                answerNone(callback);
            }
        }, Permission.CAMERA);
    }

    private void startCamera(DailyActivity host, String callback, String dataType) {
        File dir = new File(host.getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider". A provider with that authority
        // covering the cache camera folder must be declared, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(host, host.getPackageName() + ".fileprovider", file);
        // These must all be set before the launch, because the capture result arrives later in the
        // activity, not here.
        host.setPicFile(file);
        host.setTakePicPath(file.getAbsolutePath());
        host.setDataType(dataType);
        host.setJScallback(callback);
        host.setCallBack(this);
        // The grant flags let the camera app write the picture into the app's private file through
        // the content Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            host.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            // With no app able to capture an image, the page gets "0" at once.
            answerNone(callback);
        }
    }

    private void answerNone(String callback) {
        ZBJTSelectImageRspBean bean = new ZBJTSelectImageRspBean();
        bean.setCode("0");
        // An empty DataBean is set rather than leaving data null.
        bean.setData(new ZBJTSelectImageRspBean.DataBean());
        exeJs(bean, callback);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears, giving null when the chain ends in
     * a non-wrapper that is not one.
     */
    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
