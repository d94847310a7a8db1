/*
 * Drives an int state machine of idle, loading, no-more and error; updateState maps each state to
 * the progress visibility and a text. A load starts on attach while idle, on any scroll of the
 * parent RecyclerView while idle and attached, or on a tap in error. The four public constructors
 * wrap four listener types in a private Source, so the rest of the class works with one shape.
 * getGenericDefine and getGenericRealize report the wrapped type and the listener's concrete
 * class.
 */
package com.selrovel.core.recycleView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.network.api.ApiGenericCarrier;
import com.selrovel.core.R;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadListener;
import com.selrovel.core.load.LoadMoreCallback;
import com.selrovel.core.load.PagedLoader;

/**
 * The load-more footer of a list. When it comes into view while idle it shows "loading" and asks
 * its listener for the next page ({@code onLoadMore(this)}); the page comes back to it as a
 * {@link LoadCallback} and goes on to the listener's {@code onLoadMoreSuccess(data, this)}, which
 * sets the next state. A failed load shows "tap to retry".
 */
public class FooterLoadMore<T> extends BaseFooter implements LoadCallback<T>, LoadMoreState, LoadMoreHandler,
        LoadMoreHolder, LoadMoreListener, SharedPrefs<T>, FooterState, ApiGenericCarrier {

    /**
     * load and loaded forward to the listener's onLoadMore and onLoadMoreSuccess; listener returns
     * the wrapped object, and define names the type it was passed as.
     */
    private interface Source<T> {
        void load(LoadCallback<T> callback);

        void loaded(T data, FooterLoadMore<T> footer);

        Object listener();

        Class<?> define();
    }

    private final Source<T> source;
    private final TextView text;
    private final View progress;
    /**
     * Starts idle, so the first attach or scroll triggers a load; only setState changes it.
     */
    private int state = STATE_IDLE;

    public FooterLoadMore(ViewGroup parent, com.selrovel.core.load.LoadMoreListener<T> listener) {
        this(parent, R.layout.core_footer_load_more, new Source<T>() {
            // The footer itself is passed as the callback and as the second argument, since it
            // implements LoadCallback and each of the state types the listeners expect.
            public void load(LoadCallback<T> c) { listener.onLoadMore(c); }
            public void loaded(T d, FooterLoadMore<T> f) { listener.onLoadMoreSuccess(d, f); }
            public Object listener() { return listener; }
            public Class<?> define() { return com.selrovel.core.load.LoadMoreListener.class; }
        });
    }

    public FooterLoadMore(ViewGroup parent, LoadListener<T> listener) {
        this(parent, R.layout.core_footer_load_more, new Source<T>() {
            public void load(LoadCallback<T> c) { listener.onLoadMore(c); }
            public void loaded(T d, FooterLoadMore<T> f) { listener.onLoadMoreSuccess(d, f); }
            public Object listener() { return listener; }
            public Class<?> define() { return LoadListener.class; }
        });
    }

    public FooterLoadMore(ViewGroup parent, PagedLoader<T> listener) {
        this(parent, R.layout.core_footer_load_more, new Source<T>() {
            public void load(LoadCallback<T> c) { listener.onLoadMore(c); }
            public void loaded(T d, FooterLoadMore<T> f) { listener.onLoadMoreSuccess(d, f); }
            public Object listener() { return listener; }
            public Class<?> define() { return PagedLoader.class; }
        });
    }

    public FooterLoadMore(ViewGroup parent, LoadMoreCallback<T> listener) {
        this(parent, R.layout.core_footer_load_more, new Source<T>() {
            public void load(LoadCallback<T> c) { listener.onLoadMore(c); }
            public void loaded(T d, FooterLoadMore<T> f) { listener.onLoadMoreSuccess(d, f); }
            public Object listener() { return listener; }
            public Class<?> define() { return LoadMoreCallback.class; }
        });
    }

    private FooterLoadMore(ViewGroup parent, int layoutRes, Source<T> source) {
        super(parent, layoutRes);
        this.source = source;
        text = (TextView) findViewById(R.id.tv_footer_load_more);
        progress = findViewById(R.id.pb_footer_load_more);
        itemView.setOnClickListener(v -> {
            // Taps do nothing unless the last load failed or was cancelled.
            if (state == STATE_ERROR) loadMore();
        });
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posting defers the load until after the current layout pass. State and
                // attachment are checked again when the post runs, since a scroll may have started
                // a load in the meantime or the row may have been detached.
                if (state == STATE_IDLE) v.post(() -> {
                    if (state == STATE_IDLE && itemView.isAttachedToWindow()) loadMore();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (parent instanceof RecyclerView) {
            ((RecyclerView) parent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Fires on every scroll event. The idle check keeps a running load from
                    // starting again, and attachment means the list currently lays the footer out.
                    if (state == STATE_IDLE && itemView.isAttachedToWindow()) loadMore();
                }
            });
        }
        // Gives the footer its initial idle look, with no progress and an empty text, before it is
        // shown.
        updateState();
    }

    /** Shows "loading" and asks the listener for the next page. */
    public void loadMore() {
        // Loading is set before the listener is called, so an attach or scroll during that call
        // sees a non-idle state and starts no second load.
        setState(STATE_LOADING);
        source.load(this);
    }

    @Override
    public void onSuccess(T data) {
        // Returns to idle before handing the data on, so the listener's onLoadMoreSuccess can
        // replace the state, for example with no-more. If the state stays idle, the next scroll
        // loads another page.
        setState(STATE_IDLE);
        source.loaded(data, this);
    }

    @Override
    public void onError(String errMsg, int errCode) {
        // Error and cancel both lead to the retry state; the message and code are not shown.
        setState(STATE_ERROR);
    }

    @Override
    public void onCancel() {
        setState(STATE_ERROR);
    }

    @Override
    public void setState(int state) {
        this.state = state;
        updateState();
    }

    public int getState() {
        return state;
    }

    protected void updateState() {
        // Progress shows only while loading.
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_LOADING:
                text.setText(R.string.core_footer_loading);
                break;
            case STATE_NO_MORE:
                text.setText(R.string.core_footer_no_more);
                break;
            case STATE_ERROR:
                text.setText(R.string.core_footer_error);
                break;
            // Idle, and any value without a case, shows an empty text.
            default:
                text.setText("");
        }
    }

    @Override
    public Class getGenericDefine() {
        return source.define();
    }

    @Override
    public Class getGenericRealize() {
        // The runtime class of the wrapped listener, for example a caller's anonymous class.
        return source.listener().getClass();
    }
}
