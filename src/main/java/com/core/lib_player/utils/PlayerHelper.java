/*
 * Builds ExoPlayer media sources from URIs and shares one background thread. Call setContext
 * first. It saves the application context, which buildMediaSource reads. It also fixes the user
 * agent once. The executor is static and held through a SoftReference.
 */
package com.core.lib_player.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayerHelper {

    private Context context;
    private String userAgent;
    /**
     * Soft, so the executor can be collected under memory pressure. getThreadExecutor then builds
     * a new one.
     */
    private static SoftReference<ExecutorService> threadExecutorSoft;

    /**
     * 获取线程池
     */
    public static ExecutorService getThreadExecutor() {
        ExecutorService threadExecutor;
        if (threadExecutorSoft != null) {
            threadExecutor = threadExecutorSoft.get();
            if (threadExecutor != null) {
                return threadExecutor;
            }
        }
        // Reached on the first call or after the soft reference was cleared.
        threadExecutor = Executors.newSingleThreadExecutor();
        threadExecutorSoft = new SoftReference<>(threadExecutor);
        return threadExecutor;
    }

    public static MediaSource createLeafMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {

        @C.ContentType
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).setContinueLoadingCheckIntervalBytes(0).createMediaSource(MediaItem.fromUri(uri));
            default:
                // Any other type code throws.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private String getAppName() {

        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                return pi.applicationInfo.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Used when there is no context or the package lookup fails.
        return "Player";
    }

    public MediaSource buildMediaSource(Uri uri) {
        // Reads the context saved by setContext.
        return createLeafMediaSource(uri, new DefaultDataSource.Factory(context));
    }

    public void setContext(Context context) {
        // A null context is ignored, so earlier values stay.
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        // The user agent is fixed on the first non-null context. Later calls only replace the
        // context.
        if (userAgent == null) {
            this.userAgent = Util.getUserAgent(context, getAppName());
        }
    }

    public Context getContext() {
        return context;
    }

    public String getUserAgent() {
        return userAgent;
    }

}
