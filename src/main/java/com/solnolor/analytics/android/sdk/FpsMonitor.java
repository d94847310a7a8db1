/*
 * Watches frame timing through Choreographer and reports long stalls. A per-frame callback
 * measures the gap since the previous frame, and while SolnoLorAPI.IS_START is false it sends an
 * "FPSFrame|" log through trackFPSLog when the gap is long enough. stop removes the callback and
 * zeroes lastFrameTime, so the next start seeds it from its first frame.
 */
package com.solnolor.analytics.android.sdk;

import android.view.Choreographer;

import java.util.Locale;

public class FpsMonitor {

    private static final String LOG_COUNT_TAG = "logcountfps";

    //帧率监听
    private static Choreographer.FrameCallback frameCallback;
    private static long lastFrameTime = System.nanoTime();
    private static long FRAME_INTERVAL_NANOS = 1_000_000_000L / 60; // 对应60fps

    public static void start() {
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (lastFrameTime == 0) {
                    lastFrameTime = frameTimeNanos; // 初始化lastFrameTime
                }
                long elapsedFrameTimeNanos = frameTimeNanos - lastFrameTime;

                if (!SolnoLorAPI.IS_START) {
                    if (elapsedFrameTimeNanos >= FRAME_INTERVAL_NANOS) {

                        // Long division counts whole 60 fps intervals. E.g. a 2.1 s gap gives 126,
                        // and 126/60 = 2.1 rounds to the nearest 0.5 as "2.00", with a cap of
                        // "10.00". It is sent only if 126 exceeds mAnrTime*60, e.g. 90 for
                        // mAnrTime 1.5.
                        double count = elapsedFrameTimeNanos / FRAME_INTERVAL_NANOS;

                        // 按0.5秒取整后格式化
                        String formattedCount = String.format(Locale.US, "%.2f", Double.valueOf(Math.round(count / 60.0 / 0.5) * 0.5));

                        if(Double.parseDouble(formattedCount) >= 10.00 ) formattedCount = "10.00" ;

                        if ( count > SolnoLorAPI.mAnrTime * 60 ) SolnoLorAPI.getInstance().trackFPSLog("FPSFrame|" + formattedCount);

                    }

                }

                lastFrameTime = frameTimeNanos; // 更新lastFrameTime为当前帧时间
                // A frame callback fires once, so it re-posts itself to keep running until stop.
                Choreographer.getInstance().postFrameCallback(frameCallback); // 重新注册回调
            }
        };

        // 注册帧回调
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public static void stop() {
        // 移除回调
        if (frameCallback != null) {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }

        // 重置lastFrameTime
        lastFrameTime = 0;
    }
}
