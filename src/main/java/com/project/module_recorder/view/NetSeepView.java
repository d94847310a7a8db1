package com.project.module_recorder.view;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.Locale;

/**
 * Measures how fast this app sends data (the live upload) once a second while started and tells
 * the listener, as text ("120 KB/s") and in KB/s.
 */
public class NetSeepView {

    public interface OnSpeedListener {
        void onSpeed(String speed, int speedint);
    }

    private static final long INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSpeedListener listener;
    private long lastBytes = -1;
    private long lastTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getUidTxBytes(Process.myUid());
            long now = System.currentTimeMillis();
            if (lastBytes >= 0 && bytes >= lastBytes && now > lastTime && listener != null) {
                int kb = (int) ((bytes - lastBytes) * 1000 / (now - lastTime) / 1024);
                listener.onSpeed(String.format(Locale.US, "%d KB/s", kb), kb);
            }
            lastBytes = bytes;
            lastTime = now;
            if (running) handler.postDelayed(this, INTERVAL);
        }
    };

    public void setSpeedListener(OnSpeedListener listener) {
        this.listener = listener;
    }

    /**
     * Starts measuring; a second call while running starts over.
     */
    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        lastBytes = -1;
        tick.run();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
