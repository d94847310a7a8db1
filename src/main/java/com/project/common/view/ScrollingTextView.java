/*
 * Shows a list of News titles one at a time and, when a title is wider than the view, scrolls it
 * sideways with a linear Scroller before moving to the next. A Handler drives the loop: INIT_RUN
 * starts a scroll, computeScroll sees it end and queues INIT_TEXT after delayMillis, and INIT_TEXT
 * shows the next title and queues INIT_RUN two seconds later. The isRunning and
 * continuousScrolling flags, the shared Scroller and currentPosition link these steps. Call
 * setTextList and then start to begin the loop, and clicks report the News on screen.
 */
package com.project.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.project.common.obj.News;
import com.project.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ScrollingTextView extends AppCompatTextView implements Runnable, View.OnClickListener {
    private String TAG = ScrollingTextView.class.getSimpleName();

    private static final int MAX_SCROLLING_TIME = 6000; // 6 seconds
    /**
     * Milliseconds of scrolling per pixel of overflow, used in scroll.
     */
    private float speed = (float) 13; // Controls the scrolling speed
    private boolean continuousScrolling = false;
    private Scroller scroller;
    /**
     * Set when a scroll is requested and cleared in computeScroll once it ends, so each scroll
     * queues INIT_TEXT only once.
     */
    private boolean isRunning = false;
    /**
     * Index into listStr of the title now on screen.
     */
    private int currentPosition = 0;
    List<News> listStr = new ArrayList<>();
    //默认播放一条下一条的时间
    int delayMillis=1000*4;
    private static final int INIT_TEXT = 1;
    private static final int INIT_RUN = 2;


    public ScrollingTextView(Context context) {
        super(context);
        setup(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }


    private void setup(Context context) {
        scroller = new Scroller(context, new LinearInterpolator());
        // TextView's computeScroll moves the text using this scroller.
        setScroller(scroller);
        setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only restarts when idle, so a layout pass during a scroll does not reset it.
        if (scroller.isFinished()) {
            scroll(); // start scrolling
        }
    }

    private void scroll() {
        if (continuousScrolling) {
            // Visible text width, less a 10dp margin.
            int screenWidth = getWidth() - getPaddingStart() - getPaddingEnd() - ScreenUtils.dip2px(10);

            int lineWidth = (int) getPaint().measureText(getText().toString());

            int dx = lineWidth - screenWidth;
            // Overflow under 5px gets a zero-length scroll, which computeScroll treats as
            // finished, so the loop goes on without moving the text.
            if (dx < 5) {
                scroller.startScroll(0, 0, 0, 0, 0);
            } else {
                // Example: 500px of text in 300px gives dx 200, then 240, and 240 * 13 = 3120 ms;
                // an overflow of 600 would give 8320 ms, capped to 6000.
                dx = dx + 40;
                int duration = (int) (dx * speed);
                if (duration > MAX_SCROLLING_TIME) {
                    duration = MAX_SCROLLING_TIME;
                }

                scroller.startScroll(0, 0, dx, 0, duration);
                post(this);
            }
        }
    }

    @Override
    public void run() {
        // Polls through the view's message queue until the scroll ends, then clears
        // continuousScrolling so onLayout will not start it again.
        if (scroller.isFinished()) {
            continuousScrolling = false;
        } else {
            post(this);
        }
    }

    /**
     * Sets the scrolling speed
     *
     * @param speed Scrolling speed
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * 再次开始
     */
    public void start() {
        if(listStr==null||listStr.size()<1){
            //如果没有数据 就不需要走这段代码了
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // A random 0–999 ms is taken off delayMillis, so the first scroll comes 3001–4000
                // ms later.
                int orgindex= (int) (Math.random() * 1000);
                mHandler.removeMessages(INIT_RUN);
                mHandler.sendEmptyMessageDelayed(INIT_RUN,
                        delayMillis-orgindex);
            }
        });

    }

    private void setTextByIndex() {
        if(listStr==null||listStr.size()<1){
            return;
        }
        currentPosition++;
        // Wraps around, e.g. with three items position 2 becomes 3, then 0.
        if(currentPosition>=listStr.size()){
            currentPosition=0;
        }
        setText(listStr.get(currentPosition).getConenttitle());
        // Returns the scroll offset to the start for the new title.
        scroller.startScroll(0, 0, 0, 0, 0);
    }

    @Override public void computeScroll() {
        super.computeScroll();

        // super.computeScroll has already advanced the scroll; clearing isRunning makes this fire
        // once per scroll.
        if ( isRunning && !scroller.computeScrollOffset()) {
            isRunning = false;
            mHandler.removeMessages(INIT_TEXT);
            mHandler.sendEmptyMessageDelayed(INIT_TEXT,delayMillis);
        }
    }

    /**
     * 设置滚动状态
     *
     * @param continuousScrolling true or false
     */
    private void setContinuousScrolling(boolean continuousScrolling) {
        // Set before scroll so computeScroll can notice when this scroll ends.
        isRunning = true;
        this.continuousScrolling = continuousScrolling;
        scroll();
        invalidate();
    }

    /**
     * 获取滚动状态
     *
     * @return true or false
     */
    public boolean isContinuousScrolling() {
        return continuousScrolling;
    }

    public interface ScrollerViewClickListener{
        void onClick(News news);
    }
    ScrollerViewClickListener scrollerListener;
    public void setScrollerListener(ScrollerViewClickListener listener){
        this.scrollerListener=listener;
    }

    public void setTextList(List<News>list) {
        if(list==null){
            return;
        }
        listStr.clear();
        listStr.addAll(list);
        // An empty list clears the items but leaves the current text shown.
        if(list.size()>0) {
            currentPosition = 0;
            setText(list.get(0).getConenttitle());
        }
    }

    @Override
    public void onClick(View v) {
        // Checks the index in case the list was replaced by a shorter one.
        if(scrollerListener!=null && currentPosition<listStr.size()){
            scrollerListener.onClick(listStr.get(currentPosition));
        }
    }

    Handler mHandler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_TEXT:
                    setTextByIndex();
                    mHandler.removeMessages(INIT_RUN);
                    // Waits two seconds on the new title before scrolling it.
                    mHandler.sendEmptyMessageDelayed(INIT_RUN, 2000);
                    break;
                case INIT_RUN:
                    setContinuousScrolling(true);
                    break;
            }
            return false;
        }
    });
}
