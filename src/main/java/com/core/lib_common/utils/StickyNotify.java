/*
 * Provides an app-wide one-shot "complete" signal that also reaches subscribers who arrive after
 * it fired. One lazily created instance wraps an AsyncProcessor. notifyComplete emits the single
 * value and completes, subscribe hands that last value to each consumer, and destroy resets the
 * instance so the next getInstance starts fresh.
 */
package com.core.lib_common.utils;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.processors.AsyncProcessor;

/**
 * 功能描述:
 * 消息通知类，注册多个消息时注意取消对象，避免重复消息
 */
public class StickyNotify {
    /**
     * AsyncProcessor delivers only its last value, and only once it completes, to current and
     * later subscribers alike.
     */
    private AsyncProcessor<String> mAsyncProcessor;
    private static StickyNotify ourInstance;
    private StickyNotify() {
        mAsyncProcessor = AsyncProcessor.create();
    }
    public synchronized static StickyNotify getInstance() {
        if (ourInstance == null) {
            ourInstance = new StickyNotify();
        }
        return ourInstance;
    }
    /**
     * Dropping the static reference makes the next getInstance build a new processor that has not
     * fired yet.
     */
    public void destroy() {
        mAsyncProcessor = null;
        ourInstance = null;
    }
    /**
     * Completing right after onNext is what releases the value. After this, further values are
     * ignored.
     */
    public void notifyComplete() {
        mAsyncProcessor.onNext("complete");
        mAsyncProcessor.onComplete();
    }
    public Disposable subscribe(Consumer<String> consumer) {
        return mAsyncProcessor.subscribe(consumer);
    }
}
