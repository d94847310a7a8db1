/*
 * Holds network tasks that were rejected for lack of real-name binding until the user finishes
 * that step. The first task passed to toAuth opens the bind-mobile page, and later tasks only join
 * the wait set. finishAuth then either retries every waiting task or hands each one the last
 * recorded error, and empties the set.
 */
package com.core.lib_common.utils;

import android.os.Bundle;

import com.core.lib_common.utils.nav.Nav;
import com.core.network.BaseTask;
import com.selrovel.core.utils.AppContextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 实名认证任务缓存处理
 *
 */
public class RealNameAuthHelper {

    private volatile static RealNameAuthHelper sInstance;

    public static RealNameAuthHelper get() {
        if (sInstance == null) {
            synchronized (RealNameAuthHelper.class) {
                if (sInstance == null) {
                    sInstance = new RealNameAuthHelper();
                }
            }
        }
        return sInstance;
    }

    private RealNameAuthHelper() {
    }

    /**
     * While true, the bind page is already open and further toAuth calls only queue their task.
     */
    private boolean authLock;
    private int code;
    private String msg;
    /**
     * A set, so passing the same task twice queues it once. It is wrapped as synchronized because
     * tasks may be added from different threads.
     */
    private Set<BaseTask> waitQueue = Collections.synchronizedSet(new HashSet<>());

    /**
     * The lock is released before the queue is drained, so a new toAuth during draining opens the
     * page again.
     */
    public void finishAuth(boolean result) {
        authLock = false;
        if (!waitQueue.isEmpty()) {
            synchronized (waitQueue) {
                if (result) {
                    for (BaseTask task : waitQueue) {
                        task.retryExe();
                    }
                } else {
                    for (BaseTask task : waitQueue) {
                        // Every waiting task gets the code and message of the most recent toAuth
                        // call, not the ones it was queued with.
                        task.getAgentCallback().onError(msg, code);
                    }
                }

                waitQueue.clear();
            }
        }
    }

    /**
     * Each call overwrites the stored code and message, so the last caller's error is the one
     * reported on failure.
     */
    public void toAuth(BaseTask task, int code, String msg) {
        this.code = code;
        this.msg = msg;

        waitQueue.add(task);

        // Double-checked so that only one of several concurrent callers opens the page; the others
        // just stay queued.
        if (!authLock) {
            synchronized (RealNameAuthHelper.class) {
                if (!authLock) {
                    authLock = true;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_comment_activity", true);
                    Nav.with(AppContextUtils.getTopActivity()).setExtras(bundle).toPath("/login/ZBBindMobileActivity");
                }
            }
        }
    }
}
