/*
 * A horizontal RecyclerView that, while a gesture moves more sideways than vertically, locks
 * paging of an enclosing NoScrollViewPager so the swipe scrolls the list. Each touch event first
 * unlocks and then decides from the offset against the ACTION_DOWN point.
 */
package com.project.common.view.stickyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.common.view.NoScrollViewPager;

/**
 * Description: 横向滚动组件
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float x1, y1;
    private ViewParent mViewParent;
    private boolean noDeal;

    /**
     * 设置是否停止向上查找父容器
     * 如果父容器为viewPager的不做处理 交给viewPager滑动
     *
     * @param need true : 未找到NoScrollViewPager时不再继续向上查找 默认是false（会处理）
     */
    public void setNoDeal(boolean need) {
        noDeal = need;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This unlock runs on every event, so only a move judged horizontal keeps the pager
        // locked.
        setScrollLocked(false);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = ev.getX(), y2 = ev.getY();
                //左右滑动
                if (Math.abs(x2 - x1) >= Math.abs(y2 - y1))
                    setScrollLocked(true);
                else setScrollLocked(false);
                break;
            case MotionEvent.ACTION_UP:
                x1 = 0;
                y1 = 0;
                setScrollLocked(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This climbs the view tree recursively. It stops at a NoScrollViewPager and sets its flag,
     * and at a plain ViewPager it changes nothing. It also stops at the root or when noDeal is
     * set. mViewParent persists between calls, so each call resumes from the parent after the one
     * the previous call stopped at.
     */
    private void setScrollLocked(boolean scrolled) {
        if (mViewParent == null) {
            mViewParent = getParent();
        } else mViewParent = mViewParent.getParent();
        if (mViewParent instanceof NoScrollViewPager) {
            NoScrollViewPager viewPager = (NoScrollViewPager) mViewParent;
            viewPager.setNoScroll(scrolled);
        } else if (!(mViewParent instanceof ViewPager)) {
            if (!noDeal && mViewParent != null) setScrollLocked(scrolled);
        }
    }
}
