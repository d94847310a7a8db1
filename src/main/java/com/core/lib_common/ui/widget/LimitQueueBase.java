package com.core.lib_common.ui.widget;

import java.util.LinkedList;

/**
 * Queue that keeps at most {@code limit} elements: offering more drops the oldest. Lists use it to
 * remember what they have shown lately and leave repeats out ({@link #hasElement}).
 */
public class LimitQueueBase<T> {

    protected final int limit;
    protected final LinkedList<T> queue = new LinkedList<>();

    public LimitQueueBase(int limit) {
        this.limit = limit;
    }

    public void offer(T t) {
        if (queue.size() >= limit) queue.poll();
        queue.offer(t);
    }

    public boolean hasElement(T t) {
        return queue.contains(t);
    }

    public void clear() {
        queue.clear();
    }
}
