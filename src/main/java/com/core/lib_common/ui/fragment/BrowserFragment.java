/*
 * Builds its whole view as one web view, with the app's strategy and JS bridge attached and
 * JavaScript turned on. The url travels in the fragment's arguments, set by the factory method, so
 * it is read again whenever the view is recreated.
 */
package com.core.lib_common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.CommonWebView;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;

/** A page of a tab that shows a web link (with the app's JS bridge), such as a district's link page. */
public class BrowserFragment extends DailyFragment {

    private static final String ARG_URL = "url";
    private CommonWebView webView;

    public static BrowserFragment fragment(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new CommonWebView(inflater.getContext());
        // The bridge is given this same web view, so scripts on the page talk to the view they run
        // in.
        DailyStrategy strategy = new DailyStrategy();
        webView.setStrategy(strategy);
        strategy.setJSBridge(new CompatibilityJSBridge(webView));
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        // With no arguments or no url, the view stays blank rather than failing.
        if (url != null) webView.loadUrl(url);
        return webView;
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed along with the view, and the next onCreateView makes a fresh
        // one, so it must not be used after this point.
        webView.destroy();
        super.onDestroyView();
    }
}
