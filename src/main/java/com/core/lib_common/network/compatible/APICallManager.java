package com.core.lib_common.network.compatible;

import com.core.network.BaseTask;

import java.util.ArrayList;
import java.util.List;

/** The running tasks; a screen cancels its own (by tag) when it goes away. */
public class APICallManager {

    private static final APICallManager INSTANCE = new APICallManager();

    private final List<BaseTask<?>> running = new ArrayList<>();

    public static APICallManager get() {
        return INSTANCE;
    }

    public synchronized void add(BaseTask<?> task) {
        if (!running.contains(task)) running.add(task);
    }

    public synchronized void remove(BaseTask<?> task) {
        running.remove(task);
    }

    /** Cancels every running task with this tag. */
    public void cancel(Object tag) {
        List<BaseTask<?>> hit = new ArrayList<>();
        synchronized (this) {
            for (BaseTask<?> t : running) {
                if (t.getTag() != null && t.getTag().equals(tag)) hit.add(t);
            }
            running.removeAll(hit);
        }
        for (BaseTask<?> t : hit) t.cancel();
    }
}
