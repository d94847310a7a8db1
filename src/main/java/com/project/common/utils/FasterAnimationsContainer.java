package com.project.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * A frame animation on an ImageView that shows one drawable resource after the other, without
 * loading all frames at once as an AnimationDrawable does.
 */
public class FasterAnimationsContainer {

    private static FasterAnimationsContainer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<ImageView> imageView;
    private int[] frames = new int[0];
    private int duration;
    private int index;
    private boolean running;

    private FasterAnimationsContainer(ImageView view) {
        imageView = new WeakReference<>(view);
    }

    /**
     * The shared animation, now drawing into the given view.
     */
    public static FasterAnimationsContainer getInstance(ImageView view) {
        if (instance == null) instance = new FasterAnimationsContainer(view);
        else {
            instance.stop();
            instance.imageView = new WeakReference<>(view);
        }
        return instance;
    }

    /**
     * The frames, each shown for durationMs.
     */
    public void addAllFrames(int[] resIds, int durationMs) {
        frames = resIds == null ? new int[0] : resIds.clone();
        duration = durationMs;
        index = 0;
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            ImageView view = imageView.get();
            if (!running || view == null || frames.length == 0) {
                running = false;
                return;
            }
            view.setImageResource(frames[index]);
            index = (index + 1) % frames.length;
            handler.postDelayed(this, duration);
        }
    };

    public void start() {
        if (running) return;
        running = true;
        handler.post(next);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }
}
