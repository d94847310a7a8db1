package com.cyvirex.module_detail.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.CommonWebView;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.cyvirex.module_detail.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * The article's body: its page (the article's url) in a web view with the app's bridge. The page
 * tells the listener once when it has loaded, and how far the reader has scrolled through it (0-1).
 */
public class NewsDetailWebViewHolder extends BaseRecyclerViewHolder<NewsWebBean> {

    public interface OnScrollProgressListener {
        void onScrollProgress(float scrollProgress);

        void onWebPageLoaded();
    }

    /** A video page hears about the videos of the article's page: pause its own player, follow the scroll. */
    public interface OnVideoStateListener {
        void pauseVideo();

        void onScrollOffset(float offset);
    }

    /** The page that hears of a new text size for the article. */
    public interface TextSizeCallback {
        void onTextSizeChanged(float sizeScale);
    }

    private final CommonWebView webView;
    private final CompatibilityJSBridge webJsInterface;
    private final OnScrollProgressListener listener;
    private String loadedUrl;
    private boolean pageLoaded;

    public NewsDetailWebViewHolder(ViewGroup parent, OnScrollProgressListener listener) {
        super(parent, R.layout.module_detail_item_web);
        this.listener = listener;
        webView = itemView.findViewById(R.id.web_view);
        webJsInterface = new CompatibilityJSBridge(webView);
        DailyStrategy strategy = new DailyStrategy();
        strategy.setJSBridge(webJsInterface);
        webView.setStrategy(strategy);
        webView.getChromeClientWrapper().setOnProgressListener((view, progress) -> {
            if (progress >= 100 && !pageLoaded) {
                pageLoaded = true;
                if (this.listener != null) this.listener.onWebPageLoaded();
            }
        });
        if (parent instanceof RecyclerView) {
            ((RecyclerView) parent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    reportProgress(recyclerView);
                }
            });
        }
    }

    @Override
    public void bindView() {
        String url = mData == null || mData.getArticle() == null ? null : mData.getArticle().getUrl();
        if (!TextUtils.isEmpty(url) && !url.equals(loadedUrl)) {
            loadedUrl = url;
            pageLoaded = false;
            webView.loadUrl(url);
        }
    }

    private void reportProgress(RecyclerView recyclerView) {
        if (listener == null || itemView.getParent() != recyclerView || itemView.getHeight() == 0) return;
        float seen = (recyclerView.getHeight() - itemView.getTop()) / (float) itemView.getHeight();
        listener.onScrollProgress(Math.max(0f, Math.min(1f, seen)));
    }

    public CommonWebView getWebView() {
        return webView;
    }

    public CompatibilityJSBridge getWebJsInterface() {
        return webJsInterface;
    }

    /** The holder keeps the web view and its bridge itself. */
    public NewsDetailWebViewHolder getWebViewHelper() {
        return this;
    }

    public CompatibilityJSBridge getJsBridge() {
        return webJsInterface;
    }

    /** The article's text at sizeScale of its standard size. */
    public void setTextSize(float sizeScale) {
        webView.getSettings().setTextZoom(Math.round(sizeScale * 100));
    }

    /** Pauses what the page plays. */
    public void pause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
