/*
 * Bridges an RxJava subscription that delivers raw response text to HttpOnNextListener. Each
 * onNext string is parsed into a JSONObject and passed on with the tag, and errors of either kind
 * reach listener.onError with that same tag. The optional LoadingDialog is built in the
 * constructor, shown in onStart and closed by dismiss from onCompleted or onError.
 */
package com.project.common.http.subscribers;

import android.app.Activity;
import android.content.Context;

import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.view.loading.LoadingDialog;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Hands one request's answer to the listener as a JSONObject under the given tag, showing a
 * loading dialog meanwhile when asked to.
 */
public class ProgressSubscribers<T> extends Subscriber<String> {

    private final HttpOnNextListener listener;
    private final String tag;
    private LoadingDialog dialog;

    /**
     * The dialog is only built when showDialog is set and the context is an Activity that is not
     * finishing; in every other case onStart shows nothing.
     */
    public ProgressSubscribers(HttpOnNextListener listener, Context context, String tag, boolean showDialog, boolean cache) {
        this.listener = listener;
        this.tag = tag;
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialog((Activity) context);
        }
    }

    @Override
    public void onStart() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // A Throwable that is not an Exception is wrapped, so the listener always receives an
        // Exception.
        if (listener != null) listener.onError(e instanceof Exception ? (Exception) e : new Exception(e), tag);
    }

    @Override
    public void onNext(String s) {
        if (listener == null) return;
        // Catches a parse failure and anything the listener's onNext throws, and passes either to
        // listener.onError with the same tag; the dialog stays until onCompleted.
        try {
            listener.onNext(new JSONObject(s), tag);
        } catch (Exception e) {
            listener.onError(e, tag);
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
