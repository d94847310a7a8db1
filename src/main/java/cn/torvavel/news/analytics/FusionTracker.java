package cn.torvavel.news.analytics;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fusion statistics (融合统计): the reading/playing session of the page in front (resumed, paused, stopped, with
 * the time it ran), the node (article) it shows, and the events reported on it. Events wait in a queue until
 * {@link #flush()} hands them to the log, which is where this build's statistics end up.
 */
final class FusionTracker {
    private static final String TAG = "FusionTracker";

    private static final Map<String, Object> node = new HashMap<>();
    private static final List<String> pending = new ArrayList<>();
    private static String account;
    private static long sessionStart = -1;
    private static long sessionTime;

    private FusionTracker() {
    }

    static synchronized void onLogin(String accountId, String accountName) {
        account = accountId;
        queue("login", "account=" + accountId + " name=" + accountName);
    }

    static synchronized void setNodeParams(Map<String, Object> params) {
        node.clear();
        if (params != null) node.putAll(params);
    }

    static synchronized void reportPlay(double pagePercent, double playDuration) {
        queue("play", "node=" + node + " percent=" + pagePercent + " duration=" + playDuration);
    }

    static synchronized void trackEvent(String objectId, String eventName, String pageType, String objectType,
                                        long pageOpenId) {
        queue(eventName, "object=" + objectId + " type=" + objectType + " page=" + pageType + " open=" + pageOpenId);
    }

    static synchronized void resumeSession() {
        if (sessionStart < 0) sessionStart = SystemClock.elapsedRealtime();
    }

    static synchronized void pauseSession() {
        if (sessionStart >= 0) {
            sessionTime += SystemClock.elapsedRealtime() - sessionStart;
            sessionStart = -1;
        }
    }

    static synchronized void stopSession() {
        pauseSession();
        queue("session", "node=" + node + " time=" + sessionTime + "ms");
        sessionTime = 0;
    }

    /** Sends the queued events with the current node. */
    static synchronized void flush() {
        queue("node", String.valueOf(node));
        for (String event : pending) Log.i(TAG, event);
        pending.clear();
    }

    private static void queue(String event, String detail) {
        pending.add(event + " [" + (account == null ? "guest" : account) + "] " + detail);
    }
}
