package com.project.module_mine.user.youzan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * A fragment around a shop browser: the subclass names its layout and the browser's id in it; the
 * host asks onBackPressed whether the page took the back press.
 */
public abstract class WebViewFragment extends Fragment {

    private YouzanBrowser webView;

    protected abstract int getLayoutId();

    protected abstract int getWebViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        webView = view.findViewById(getWebViewId());
        return view;
    }

    public YouzanBrowser getWebView() {
        return webView;
    }

    /** true when the page went back itself */
    public boolean onBackPressed() {
        return webView != null && webView.pageGoBack();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
