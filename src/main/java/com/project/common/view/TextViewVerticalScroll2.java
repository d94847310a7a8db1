/*
 * TextSwitcher that cycles through a list of strings, sliding each new line in from below while
 * the old one slides out the top. Setup order matters: setText(size, padding, color) must come
 * before setAnimTime, because setAnimTime registers this view as the factory and the switcher
 * builds its TextViews from those fields at once. setTextStillTime must run before startAutoScroll
 * or stopAutoScroll, which post to the handler it creates. The start message shows the next item
 * and re-posts itself after the still time, so scrolling loops until a stop message removes the
 * pending one. currentId counts the items shown and is reduced modulo the list size both for
 * display and for item clicks.
 */
package com.project.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.project.common.utils.CommonAppUtil;

import java.util.ArrayList;

/**
 * App提示信息滚动（上下滚动）
 */
public class TextViewVerticalScroll2 extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Message codes for the handler; the loop re-posts the start code as the literal 0.
     */
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    private Context mContext;
    private Handler handler;
    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    private OnItemClickListener itemClickListener;
    private ArrayList<String> textList;
    /**
     * -1 means nothing has been shown yet; the first start message raises it to 0.
     */
    private int currentId = -1;
    private boolean isScrolling = false;

    public TextViewVerticalScroll2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    public TextViewVerticalScroll2(Context context) {
        this(context, null);
        this.mContext = context;
    }

    /**
     * 设置文本像素，内边距，文本颜色
     *
     * @param textSize 文本像素
     * @param padding  内边距，上下间隔
     * @param color    文本颜色
     */
    public void setText(float textSize, int padding, int color) {
        mTextSize = textSize;
        mPadding = padding;
        textColor = color;
    }

    /**
     * 设置动画时间
     */
    public void setAnimTime(long value) {
        setFactory(this);

        // The same value serves as both pixel distance and duration, so setAnimTime(500) slides
        // text in from 500 px below over 500 ms and out to 500 px above.
        Animation in = new TranslateAnimation(0, 0, value, 0);
        in.setDuration(value);
        in.setInterpolator(new AccelerateInterpolator());

        Animation out = new TranslateAnimation(0, 0, 0, -value);
        out.setDuration(value);
        out.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(in);
        this.setOutAnimation(out);
    }

    /**
     * 设置文字停留时间
     */
    public void setTextStillTime(final long time) {
        // The no-argument Handler binds to the Looper of the thread making this call, normally the
        // main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // Example: with three items, currentId goes 0, 1, 2, 3 and shows items
                            // 0, 1, 2, 0.
                            currentId++;
                            setText(textList.get(currentId % textList.size
                                    ()));
                        }
                        // Re-posts even when the list is empty, so the loop keeps ticking and
                        // starts showing text once a list arrives.
                        handler.sendEmptyMessageDelayed(0, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Removing the pending start message is what ends the loop; isScrolling
                        // was already cleared by stopAutoScroll.
                        handler.removeMessages(0);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 设置要展示的内容列表
     *
     * @param list 列表对象
     */
    public void setTextList(ArrayList<String> list) {
        textList.clear();
        textList.addAll(list);
        // The reset to -1 makes the next tick show the first item; the visible text is unchanged
        // until then.
        currentId = -1;
    }

    /**
     * 设置要展示的内容列表(使用该方法时，不可调用startAutoScroll()方法)
     */
    public void setTextListNonScroll(ArrayList<String> list) {
        textList.clear();
        textList.addAll(list);
        // Shows the first item immediately; with an empty list the modulo by zero throws
        // ArithmeticException.
        currentId = 0;
        setText(textList.get(currentId % textList.size()));
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        isScrolling = true;
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        isScrolling = false;
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    /**
     * 是否正在滚动
     */
    public boolean getScrollStatus() {
        return isScrolling;
    }

    /**
     * 设置文本位置居左，单行显示
     */
    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        // The left padding is 0 dp, while the top, right and bottom all use mPadding in pixels.
        t.setPadding(CommonAppUtil.dip2px(mContext, 0), mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(mTextSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index of the item currently shown; before the first tick currentId
                // is -1, so nothing is reported.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }

    /**
     * 设置文本的点击事件监听者
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * 文本的点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
