/*
 * A WebView that checks every touch event for a two-finger pinch, turns it into a font size level,
 * and then passes the event on to the bridge WebView. When the second finger lands, the distance
 * between the two pointers is stored. When one of them lifts, the new distance is compared against
 * it, and the level moves up or down one step. The level is read from and written back to shared
 * preferences under "txt_font_size", and each change is posted on the default EventBus.
 */
package com.project.common.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.eventObj.EventCenter;
import com.project.common.utils.SharePrefUtil;

import de.greenrobot.event.EventBus;

/**
 * WebView that tracks a two-finger pinch to step a font size level between 1 and 4,
 * the step the text size screen saves and the article page reads.
 */
public class TouchWebView extends BridgeWebView {

    /**
     * This holds the pixel distance between the two pointers when the second finger landed, and it
     * keeps that value until the next pinch starts. It begins at 0, so a release with no recorded
     * start counts as spreading whenever the distance is positive.
     */
    private double onTouchStart = 0;

    /**
     * The preference value replaces this field at the start of every event, so it only carries the
     * level within one call.
     */
    private int txtFontSize = 0;
    private int maxFontSize = 4;    //放大
    private int minFontSize = 1;    //缩小

    private Context context;



    /**
     * The context is stored for the preference reads and writes.
     */
    public TouchWebView(Context context) {
        super(context);
        this.context = context;
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Detection runs before super and never consumes the event, so scrolling and bridge
        // handling behave as if it were absent.
        onTouchChangeTxtSize(event);

        return super.onTouchEvent(event);
    }


    //手指触摸改变文字尺寸大小
    public void onTouchChangeTxtSize(MotionEvent event) {

        // Reloaded from preferences on every event, and 1 when nothing is stored.
        txtFontSize = SharePrefUtil.getInt(context, "txt_font_size",1);
        // 同时有多少个点触摸屏幕
        int pCount = event.getPointerCount();

        event.getAction();

        // ACTION_DOWN 则表示第一个手指落在屏幕上
        // ACTION_UP 则表示第一个手指离开了屏幕
        // ACTION_POINTER_DOWN 则表示第1+n个手指落在屏幕上
        // ACTION_CANCEL 则表示手势被取消
        switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
            case MotionEvent.ACTION_DOWN:
                // 第一个点按下
                break;
            case MotionEvent.ACTION_UP:
                // 最后一个点放开
                break;
            // A pointer count of exactly 2 means this is the second finger; a third finger landing
            // leaves the recorded start unchanged.
            case MotionEvent.ACTION_POINTER_DOWN:
                // 非第一个点按下
                if (2 == pCount) { // 如果已经有一个手指落在屏幕上了，所以落下的是第二根
                    Point ptP = null;
                    for (int i = 0; i < pCount; i++) {
                        float x = event.getX(i);
                        float y = event.getY(i);
                        ptP = new Point((int) x, (int) y);
                    }
                    // 计算两个触控点的距离
                    double pDis = Math.sqrt(Math.abs((int) event.getX(0) - (int) event.getX(1))
                            * Math.abs((int) event.getX(0) - (int) event.getX(1))
                            + Math.abs((int) event.getY(0) - (int) event.getY(1))
                            * Math.abs((int) event.getY(0) - (int) event.getY(1)));
                    // Coordinates are truncated to int before subtracting. For example, pointers
                    // at (100,200) and (400,600) give dx 300 and dy 400, so the distance is 500.
                    onTouchStart = pDis;
                }
                break;
            // The finger that is lifting is still included in this event, so with a count of 2 the
            // distance uses both last positions.
            case MotionEvent.ACTION_POINTER_UP:
                // 非最后一个点放开
                if (2 == pCount) { // 放开时仍有两个手指
                    Point ptP = null;
                    for (int i = 0; i < pCount; i++) {
                        float x = event.getX(i);
                        float y = event.getY(i);
                        ptP = new Point((int) x, (int) y);
                    }
                    // 计算两个触控点的距离
                    double pDis = Math.sqrt(Math.abs((int) event.getX(0) - (int) event.getX(1))
                            * Math.abs((int) event.getX(0) - (int) event.getX(1))
                            + Math.abs((int) event.getY(0) - (int) event.getY(1))
                            * Math.abs((int) event.getY(0) - (int) event.getY(1)));

                    // Equal distances count as shrinking. For example, with a start of 500 and an
                    // end of 650, level 2 becomes 3, while level 4 stays at 4.
                    if (pDis > onTouchStart) { // 增大字体
                        // The level moves one step per gesture and is clamped to 1..4.
                        txtFontSize++;
                        if (txtFontSize > maxFontSize) {
                            txtFontSize = maxFontSize;
                        }
                        if (txtFontSize > maxFontSize) {
                            txtFontSize = maxFontSize;
                        }
                    } else { // 缩小字体
                        txtFontSize--;
                        if (txtFontSize < minFontSize) {
                            txtFontSize = minFontSize;
                        }
                        if (txtFontSize < minFontSize) {
                            txtFontSize = minFontSize;
                        }
                    }
                    // 保存字体大小，通知新闻修改字体大小
                    SharePrefUtil.saveInt(context, "txt_font_size", txtFontSize);
                    // The level is saved before the post so that any subscriber reading the
                    // preference sees the new value. The event is posted even when clamping left
                    // the level unchanged, such as a spread at level 4.
                    EventBus.getDefault().post(new EventCenter<Object>(18625, txtFontSize));
                }
                break;
        }

    }
}
