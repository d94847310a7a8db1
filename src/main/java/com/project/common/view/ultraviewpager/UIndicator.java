/*
 * Draws one dot per real page of a ViewPager, centred in a row, with the current page's dot in the
 * selected paint. attachToViewPager reads the page count, taking the real count from an
 * UltraViewPager.LoopAdapter. It also subscribes a page listener that maps each pager position
 * onto that count and redraws. Attaching again first unsubscribes from the previous pager. count
 * is set only on attach.
 */
package com.project.common.view.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The dots under a slide show, one per page, the current one highlighted (a looping pager counts
 * its real pages).
 */
public class UIndicator extends View {

    private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int count;
    private int current;

    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The modulo maps a looping pager's position back to a real page: with 5 real pages,
            // position 1003 selects dot 3. The zero check prevents division by zero.
            current = count == 0 ? 0 : position % count;
            invalidate();
        }
    };

    public UIndicator(Context context) {
        this(context, null);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normal.setColor(Color.parseColor("#80FFFFFF"));
        selected.setColor(Color.WHITE);
    }

    public void attachToViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(listener);
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // A looping adapter reports its real count times its rounds, so the real count is used
        // here. No adapter counts as zero pages.
        count = adapter instanceof UltraViewPager.LoopAdapter ? ((UltraViewPager.LoopAdapter) adapter).getRealCount()
                : adapter == null ? 0 : adapter.getCount();
        current = count == 0 ? 0 : viewPager.getCurrentItem() % count;
        viewPager.addOnPageChangeListener(listener);
        // A new layout pass is needed because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Each dot takes 12 dp of width and the row is 8 dp tall. 5 dots at density 2 ask for 120
        // by 16 px, which resolveSize may shrink to fit the parent's spec.
        int w = (int) (count * 12 * d);
        int h = (int) (8 * d);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One page or none shows no dots.
        if (count <= 1) return;
        float d = getResources().getDisplayMetrics().density;
        float r = 3 * d, gap = 12 * d;
        // Dot centres are gap apart around the middle. With width 120, 5 dots and gap 24, the
        // first centre is at (120 - 96) / 2 = 12, then 36, 60, 84 and 108.
        float start = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * gap, getHeight() / 2f, r, i == current ? selected : normal);
        }
    }
}
