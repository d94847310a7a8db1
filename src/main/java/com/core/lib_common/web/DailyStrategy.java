package com.core.lib_common.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings of an app web view: JavaScript and storage on, pages fitted to the width, zoom when
 * asked ({@link #setSupportZoom(boolean)}), and the native bridge the page may call
 * ({@link #setJSBridge(CompatibilityJSBridge)}).
 */
public class DailyStrategy {

    private CompatibilityJSBridge bridge;
    private boolean supportZoom;
    private WebView webView;

    /** Applies the settings to the web view (and keeps applying later changes to it). */
    @SuppressLint("SetJavaScriptEnabled")
    public void install(WebView webView) {
        this.webView = webView;
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        applyZoom();
        if (bridge != null) webView.addJavascriptInterface(bridge, bridge.getName());
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
        if (webView != null) applyZoom();
    }

    private void applyZoom() {
        WebSettings s = webView.getSettings();
        s.setSupportZoom(supportZoom);
        s.setBuiltInZoomControls(supportZoom);
        s.setDisplayZoomControls(false);
    }

    /** The bridge the page can call (under its name). */
    public void setJSBridge(CompatibilityJSBridge bridge) {
        if (webView != null && this.bridge != null) webView.removeJavascriptInterface(this.bridge.getName());
        this.bridge = bridge;
        if (webView != null && bridge != null) webView.addJavascriptInterface(bridge, bridge.getName());
    }

    /** Takes the bridge away from the page. */
    public void removeJSBridge() {
        if (webView != null && bridge != null) webView.removeJavascriptInterface(bridge.getName());
        bridge = null;
    }

    public CompatibilityJSBridge getJSBridge() {
        return bridge;
    }
}
