/*
 * Static helpers send Runnables either to the main thread through one Handler or to a fixed-size
 * pool shared by all callers. The pool is created lazily and made again after shutdownThreadPool,
 * so work can still be submitted later.
 */
package com.project.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts work to the UI thread or to a shared background pool.
 */
public class GlobalThreadManager {

    private static Handler uiHandler = new Handler(Looper.getMainLooper());
    private static ExecutorService threadPool;

    public static void init(Context context) {
        if (uiHandler == null) uiHandler = new Handler(context.getMainLooper());
        pool();
    }

    private static synchronized ExecutorService pool() {
        if (threadPool == null || threadPool.isShutdown()) {
            // At least two threads: on a single-core device max(2, 1) gives 2.
            threadPool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        return threadPool;
    }

    /**
     * Runs r at once when already on the UI thread, else posts it there.
     */
    public static void runInUiThread(Runnable r) {
        // On the main thread r runs inline, before this method returns; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else uiHandler.post(r);
    }

    public static void runInUiThreadDelayed(Runnable r, long delayMillis) {
        uiHandler.postDelayed(r, delayMillis);
    }

    public static void runInThreadPool(Runnable r) {
        pool().execute(r);
    }

    public static synchronized void shutdownThreadPool() {
        if (threadPool != null) {
            threadPool.shutdown();
            threadPool = null;
        }
    }
}
