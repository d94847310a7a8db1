/*
 * A ViewPager whose adapter fakes an endless loop: with two or more urls it reports a thousand
 * times as many pages and maps each position back to a url by modulo. A runnable posted on the
 * view moves forward one page every ROLL_DELAY and re-posts itself. A touch pauses it, and lifting
 * the finger restarts it once startRoll has been called. The page listener maps the selected
 * position the same way to light the matching dot and report the url. The adapter reads the url
 * list live, so calling setUriList and then setUpData refreshes the pages.
 */
package com.core.lib_common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager of pictures (urls + imageurlParams) that rolls on by itself every 5 seconds, goes round
 * and round when it has more than one, lights the dot of the shown page and tells of taps and page changes.
 * Call {@link #setUriList}, then {@link #setUpData()}, then {@link #startRoll()}.
 */
public class RollViewPager extends ViewPager {

    /**
     * Milliseconds between automatic page turns, and also the wait after the finger lifts.
     */
    private static final long ROLL_DELAY = 5000;

    public interface OnPagerClickCallback {
        void onPagerClick(int position);
    }

    public interface OnPagerChangeCallback {
        void onPagerChange(int position, String url);
    }

    private final List<View> dots;
    private final int dotFocus;
    private final int dotNormal;
    private final OnPagerClickCallback clickCallback;
    private final String imageUrlParams;
    private OnPagerChangeCallback changeCallback;
    /**
     * Never null: both the initial value and setUriList replace null with an empty list.
     */
    private List<String> uriList = new ArrayList<>();
    /**
     * Only startRoll sets this and nothing clears it; checking it on lift stops a touch from
     * starting a roll nobody asked for.
     */
    private boolean rolling;
    private float downX, downY;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages there is nothing to roll, so the task ends without
            // re-posting.
            if (getAdapter() == null || getAdapter().getCount() < 2) return;
            // From the last fake page it wraps to page 0. With 3 urls the count is 3000, so page
            // 2999 (url 2) is followed by page 0, which is url 0.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            postDelayed(this, ROLL_DELAY);
        }
    };

    public RollViewPager(Context context, List<View> dots, int dotFocus, int dotNormal,
                         OnPagerClickCallback clickCallback, String imageUrlParams) {
        super(context);
        this.dots = dots;
        this.dotFocus = dotFocus;
        this.dotNormal = dotNormal;
        this.clickCallback = clickCallback;
        // This is appended to every image url, so null becomes empty to keep the text "null" out
        // of the url.
        this.imageUrlParams = imageUrlParams == null ? "" : imageUrlParams;
    }

    public void setUriList(List<String> uriList) {
        this.uriList = uriList == null ? new ArrayList<>() : uriList;
    }

    public void setOnPagerChangeCallback(OnPagerChangeCallback changeCallback) {
        this.changeCallback = changeCallback;
    }

    /** Builds the pages of the url list (once) and shows the first. */
    public void setUpData() {
        // Later calls only refresh the existing adapter, so the page listener is added only once.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the fake position to a url: with 3 urls, position 1004 is index 2. Pages
                // turned by the roll task arrive here too.
                int index = position % uriList.size();
                for (int i = 0; dots != null && i < dots.size(); i++) {
                    dots.get(i).setBackgroundResource(i == index ? dotFocus : dotNormal);
                }
                if (changeCallback != null) changeCallback.onPagerChange(index, uriList.get(index));
            }
        });
        setAdapter(new RollAdapter());
    }

    public void startRoll() {
        rolling = true;
        // Removing the task first keeps repeated calls from stacking several tasks, which would
        // turn pages faster.
        removeCallbacks(rollTask);
        postDelayed(rollTask, ROLL_DELAY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The roll pauses while a finger is down, and the parent is told not to intercept,
                // so horizontal drags stay with the pager.
                removeCallbacks(rollTask);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // a mostly vertical move belongs to the list around the banner
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger starts the full delay again, but only if rolling was asked
                // for.
                if (rolling) startRoll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The posted task stops here and comes back only when startRoll runs again or a finger
        // lifts while rolling is set.
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    private class RollAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With one url or none, the real count is used, so a single picture stays still.
            return uriList.size() > 1 ? uriList.size() * 1000 : uriList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Clicks report the real url index, not the fake position.
            int index = position % uriList.size();
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(image).load(uriList.get(index) + imageUrlParams).into(image);
            image.setOnClickListener(v -> {
                if (clickCallback != null) clickCallback.onPagerClick(index);
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Each page is built anew in instantiateItem, so removing its view is all the cleanup
            // needed.
            container.removeView((View) object);
        }
    }
}
