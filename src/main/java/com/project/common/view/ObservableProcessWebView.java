package com.project.common.view;

public class ObservableProcessWebView extends android.webkit.WebView {
}
