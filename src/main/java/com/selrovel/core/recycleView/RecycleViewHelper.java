/*
 * Turns a zero-height first row into a pull-down refresh header by resizing it from the list's
 * touch events. The constructor inflates the header and takes over the list's touch listener.
 * onTouch grows the header by half of each downward finger move while the list shows its top. On
 * release it either starts a refresh or animates the header shut. setRefreshing holds the
 * refreshing flag, which blocks pulls, and animates the header open or closed, so the owner must
 * call setRefreshing(false) when its refresh ends.
 */
package com.selrovel.core.recycleView;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.R;

/**
 * Pull-to-refresh for a list: {@link #getItemView()} is the list's first row (the adapter's refresh
 * header). Dragging down at the top opens it; let go past its height and the list refreshes
 * ({@link OnRefreshListener#onRefresh()}) until {@link #setRefreshing(boolean) setRefreshing(false)}.
 */
public class RecycleViewHelper {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public final View itemView;
    private final RecyclerView recyclerView;
    private final TextView text;
    private final View progress;
    private final int refreshHeight;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean canRefresh = true;
    /**
     * Raw Y of the last touch, or -1 while no gesture is being tracked.
     */
    private float lastY = -1;

    @SuppressLint("ClickableViewAccessibility")
    public RecycleViewHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.core_refresh_header, recyclerView, false);
        // Height 0 keeps the header hidden until a pull; height() and setHeight read and write
        // this layout height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        text = itemView.findViewById(R.id.tv_refresh);
        progress = itemView.findViewById(R.id.pb_refresh);
        refreshHeight = recyclerView.getResources().getDimensionPixelSize(R.dimen.core_refresh_header_height);
        recyclerView.setOnTouchListener((v, e) -> onTouch(e));
    }

    private boolean atTop() {
        // True only while the header is laid out in the list and its top has not scrolled above
        // the list's top edge, that is, while the list is at its top.
        return itemView.getParent() != null && itemView.getTop() >= 0;
    }

    private boolean onTouch(MotionEvent e) {
        // While pulls are disabled or a refresh runs, the touch is left to the list untouched.
        if (!canRefresh || refreshing) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move can arrive with no down seen here, so that first move only starts
                // tracking and dy becomes 0.
                if (lastY < 0) lastY = e.getRawY();
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int h = height();
                if (atTop() && (dy > 0 || h > 0)) {
                    // Half the finger's travel, never below 0: dragging down 80 px adds 40 px, and
                    // dragging back up shrinks the header until it closes.
                    setHeight((int) Math.max(0, h + dy / 2));
                    text.setText(height() >= refreshHeight ? R.string.core_refresh_release : R.string.core_refresh_pull);
                    // The move is consumed only if the header was already open before it, so the
                    // list does not scroll while the header is being resized.
                    return h > 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Released at or past refreshHeight the header refreshes; any smaller opening
                // springs shut.
                if (height() >= refreshHeight) {
                    startRefresh();
                } else if (height() > 0) {
                    animateTo(0);
                }
                break;
        }
        return false;
    }

    private int height() {
        return itemView.getLayoutParams().height;
    }

    private void setHeight(int h) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = h;
        itemView.setLayoutParams(lp);
    }

    private void animateTo(int target) {
        ValueAnimator anim = ValueAnimator.ofInt(height(), target);
        anim.addUpdateListener(a -> setHeight((int) a.getAnimatedValue()));
        // Each frame sets the header height, so the list lays out again for 200 ms.
        anim.setDuration(200);
        anim.start();
    }

    private void startRefresh() {
        // Sets the flag first, so touches are ignored from now until setRefreshing(false).
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
    }

    public View getItemView() {
        return itemView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows (or ends) the refreshing state; showing it tells no listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        text.setText(refreshing ? R.string.core_refresh_refreshing : R.string.core_refresh_pull);
        // Opening to refreshHeight keeps the header fully shown while refreshing; false animates
        // it back to 0.
        animateTo(refreshing ? refreshHeight : 0);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Whether a pull starts a refresh. */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /** Shows the refreshing state, scrolled to the top, and tells the listener. */
    public void autoRefresh() {
        // The header is row 0, so scrolling there makes the opening header visible.
        recyclerView.scrollToPosition(0);
        startRefresh();
    }
}
