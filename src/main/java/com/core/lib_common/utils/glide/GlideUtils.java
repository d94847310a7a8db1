/*
 * Static helpers for Glide loads: a cross-fade transition option, a placeholder load through the
 * generated GlideApp, and two showRefererImage variants that put a fixed Referer header on a
 * GlideUrl. One variant loads the image straight into a view; the other returns the GlideUrl for
 * the caller to load.
 */
package com.core.lib_common.utils.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.selrovel.core.common.glide.GlideApp;

import java.util.HashMap;
import java.util.Map;

public class GlideUtils {
    /**
     * 渐变
     */
    public static DrawableTransitionOptions getCrossFadeFactory() {
        // With cross-fade enabled, the previous drawable fades out while the new one fades in,
        // instead of the new image being drawn over it.
        return DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build());
    }


    /**
     * No rounding transform is applied here; the same resource is shown while loading and if the
     * load fails.
     */
    public static void loadRound(ImageView imageView, String url, int placeholder) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /***
     * 图片加载防盗链
     */
    public static void showRefererImage(Activity activity, String url, ImageView container) {
        // Glide.with on a destroyed Activity throws, hence the early return; a null or empty URL
        // returns without touching the view, so its current image stays.
        if (activity == null || activity.isDestroyed()) return;
        if (url == null || url.isEmpty()) return;
        Headers mHeaders = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("Referer", "https://complaints.example/");
                return map;
            }
        };
        GlideUrl modelLoader = new GlideUrl(url, mHeaders);
        // ALL keeps both the downloaded data and the decoded resource on disk.
        RequestBuilder<Drawable> builder = Glide.with(activity).load(modelLoader).diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(container);
    }

    /***
     * 图片加载 防盗链
     */
    public static GlideUrl showRefererImage(String url) {
        // Returns null for a null or empty URL, so callers must check before handing the result to
        // Glide.
        if (url == null || url.isEmpty()) return null;
        Headers mHeaders = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("Referer", "https://complaints.example/");
                return map;
            }
        };
        return new GlideUrl(url, mHeaders);

    }
}
