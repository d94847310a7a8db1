package com.core.network.api;

import okhttp3.Call;

/** One run of a task's request: whether it was sent and whether it was cancelled. */
public class ApiCall {

    private volatile boolean executed;
    private volatile boolean canceled;
    private volatile Call call;

    public boolean isExecuted() {
        return executed;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    void attach(Call call) {
        this.call = call;
        executed = true;
        if (canceled) call.cancel();
    }

    /** Marks the call sent on the given HTTP call. */
    public static void attach(ApiCall apiCall, Call call) {
        apiCall.attach(call);
    }
}
