// Stand-in for the Youzan shop SDK's X5 browser (com.youzan.androidsdkx5.YouzanBrowser, not served): an X5 WebView
// that keeps the subscribed events, reports title changes as AbsStateEvent and file inputs as AbsChooserEvent
// (receiveFile hands the chosen file back to the page), and syncs the shop session cookie. Events that only the
// shop's own pages raise (login, share, payment...) never come without the shop service.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.event.Event;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    public static final int CODE_REQUEST_FILE = 1 << 11;

    private final List<Event> events = new ArrayList<>();
    private ValueCallback<Uri[]> fileCallback;

    public YouzanBrowser(Context context) {
        super(context);
        init();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                for (Event event : new ArrayList<>(events)) {
                    if (event instanceof AbsStateEvent) ((AbsStateEvent) event).call(getContext());
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                for (Event event : events) {
                    if (event instanceof AbsChooserEvent) {
                        if (fileCallback != null) fileCallback.onReceiveValue(null);
                        fileCallback = callback;
                        ((AbsChooserEvent) event).call(getContext(), params.createIntent(), CODE_REQUEST_FILE);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    /** The chosen file (data null: none) for the page's pending file input. */
    public void receiveFile(int requestCode, Intent data) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(data == null || data.getData() == null ? null : new Uri[]{data.getData()});
            fileCallback = null;
        }
    }

    public void sync(YouzanToken token) {
        YouzanSDK.remember(token);
        reload();
    }

    /** The user is not logged in: the page gets no shop session. */
    public void syncNot() {
        YouzanSDK.forget();
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
