// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): what its searches share, the listener
// and the answer given to it on the main thread.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class ServiceSearch<L> {
    protected L listener;

    protected boolean answer(final Consumer<L> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) call.accept(listener);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
