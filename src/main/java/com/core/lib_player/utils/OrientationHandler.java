package com.core.lib_player.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * Follows how the phone is held (its sensor) while a full-screen player shows, and tells the
 * listener when it turns to landscape, reverse landscape or upright. A turn counts as "forced"
 * ({@code force} true for landscape, {@code unforce} false for upright) while the system's
 * auto-rotate is off.
 */
public class OrientationHandler {

    public interface OnOrientationListener {
        void onLand(boolean force);

        void onLandReverse(boolean force);

        void onVertical(boolean unforce);

        void onVerticalReverse(boolean unforce);
    }

    private static final OrientationHandler INSTANCE = new OrientationHandler();

    private OrientationEventListener sensor;
    private int last = -1;

    public static OrientationHandler get() {
        return INSTANCE;
    }

    /** Listens for the activity (replacing an earlier listener) while it lives. */
    public void setListener(OnOrientationListener listener, Activity activity) {
        if (sensor != null) sensor.disable();
        final WeakReference<Activity> ref = new WeakReference<>(activity);
        last = -1;
        sensor = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                Activity a = ref.get();
                if (a == null || a.isFinishing()) {
                    disable();
                    return;
                }
                if (degrees == ORIENTATION_UNKNOWN) return;
                int quadrant = ((degrees + 45) / 90) % 4;
                if (quadrant == last) return;
                last = quadrant;
                boolean autoRotate = Settings.System.getInt(a.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                switch (quadrant) {
                    case 0:
                        listener.onVertical(autoRotate);
                        break;
                    case 1:
                        listener.onLandReverse(!autoRotate);
                        break;
                    case 2:
                        listener.onVerticalReverse(autoRotate);
                        break;
                    default:
                        listener.onLand(!autoRotate);
                }
            }
        };
        if (sensor.canDetectOrientation()) sensor.enable();
    }
}
