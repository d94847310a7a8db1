/*
 * Wraps a ViewPager that fills this layout and adds looping and timed page turns. Looping wraps
 * the adapter in LoopAdapter and starts in the middle of its repeated positions. Timed turns come
 * from the turn Runnable posted on a main-thread Handler. setInfiniteLoop must be called before
 * setAdapter for looping to apply. A touch down stops the timer, an up or cancel restarts it with
 * the same interval, and detaching from the window removes the pending turn.
 */
package com.project.common.view.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A slide show: a ViewPager that can loop round (infinite loop) and turn its pages by itself
 * every few seconds (auto scroll, paused while touched).
 */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean infiniteLoop;
    private int autoScrollMs;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // Turning needs at least two pages; otherwise the runnable only reschedules itself.
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the last position it jumps back to 0. A looping adapter with 5 real pages
                // has 2000 positions, so this wrap is rarely reached.
                viewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            }
            // Posting itself again keeps turns going every autoScrollMs until removeCallbacks
            // stops them.
            handler.postDelayed(this, autoScrollMs);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The platform saves and restores a view's state only when the view has an id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setScrollMode(ScrollMode mode) {
        this.scrollMode = mode;
    }

    public ScrollMode getScrollMode() {
        return scrollMode;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (infiniteLoop && adapter != null) {
            LoopAdapter loop = new LoopAdapter(adapter);
            viewPager.setAdapter(loop);
            int real = loop.getRealCount();
            // Starting mid-range allows swiping backwards as well. 5 real pages give 2000
            // positions and a start at 1000, which is real page 0. With one page or none the pager
            // stays where it is.
            if (real > 1) viewPager.setCurrentItem(real * LoopAdapter.ROUNDS / 2, false);
        } else {
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Turns to the next page every intervalMs.
     */
    public void setAutoScroll(int intervalMs) {
        // Removing any pending turn first keeps only one chain of posts alive, so repeated calls
        // do not make turns come faster.
        disableAutoScroll();
        autoScrollMs = intervalMs;
        // An interval of 0 or less leaves auto scroll off, and it also turns off the touch
        // handling in dispatchTouchEvent.
        if (intervalMs > 0) handler.postDelayed(turn, intervalMs);
    }

    public void disableAutoScroll() {
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrollMs > 0) {
            // Touches pause the timer only while an interval is set, and the release restarts the
            // full interval from that moment.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) disableAutoScroll();
            else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) setAutoScroll(autoScrollMs);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }

    /**
     * Shows the pages of another adapter round and round.
     */
    public static class LoopAdapter extends PagerAdapter {
        static final int ROUNDS = 400;
        private final PagerAdapter inner;

        LoopAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Forwarding the inner adapter's changes makes the pager ask for getCount
                    // again.
                    notifyDataSetChanged();
                }
            });
        }

        public int getRealCount() {
            return inner.getCount();
        }

        @Override
        public int getCount() {
            int real = inner.getCount();
            // One page or none is not repeated, so a single slide cannot be swiped round; 3 pages
            // give 1200 positions.
            return real > 1 ? real * ROUNDS : real;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return inner.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each virtual position is reduced to its real page, so position 1001 with 5 pages
            // creates page 1.
            return inner.instantiateItem(container, position % inner.getCount());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            inner.destroyItem(container, position % inner.getCount(), object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
