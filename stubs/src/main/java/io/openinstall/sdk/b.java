// Stand-in for the OpenInstall SDK's internals (io.openinstall.sdk.b, not served): the requests to the OpenInstall
// service. Without the service, install and wake-up data fail (code -1, on the main thread), there is no update apk,
// and registrations and events are not sent.
package io.openinstall.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.listener.GetUpdateApkListener;
import com.fm.openinstall.model.Error;

import java.lang.ref.WeakReference;

public class b {
    private static final b INSTANCE = new b();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static b a() { return INSTANCE; }

    private static Error unavailable() {
        return new Error(-1, "the OpenInstall service is not available");
    }

    /** Set-up at init: nothing to reach. */
    public void a(WeakReference<Activity> activity, long startTime) {
    }

    public void a(boolean canRetry, int timeout, final AppInstallListener listener) {
        main.post(() -> listener.onInstallFinish(null, unavailable()));
    }

    public void a(Intent intent, final AppWakeUpListener listener) {
        main.post(() -> listener.onWakeUpFinish(null, unavailable()));
    }

    public void a(final AppWakeUpListener listener) {
        main.post(() -> listener.onWakeUpFinish(null, unavailable()));
    }

    public void a(final GetUpdateApkListener listener) {
        main.post(() -> listener.onGetFinish(null));
    }

    /** Registration report: not sent without the service. */
    public void b() {
    }

    /** Event report: not sent without the service. */
    public void a(String eventId, long duration) {
    }
}
