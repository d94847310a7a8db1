/*
 * RadioGroup that places children left to right and starts a new row when the next child plus
 * horizontal padding would pass the width. onMeasure sizes the group from these rows, and onLayout
 * places children using the same wrap test. Both read child margins through MarginLayoutParams. A
 * child wider than a full row still gets a row of its own and is not shrunk.
 */
package com.project.module_newspaper.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class LineWrapRadioGroup extends RadioGroup {
    private static final String TAG = "RadioGroup";

    public LineWrapRadioGroup(Context context) {
        super(context);
    }

    public LineWrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器measure给出的宽和高(测量出来的)
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An EXACTLY mode keeps the parent's size, and any other mode uses the size worked out
        // from the rows below.
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 记录当前行的最大高度
        int maxHeight = 0;
        // 最宽一行的宽度
        int maxWidth = 0;
        // 宽度的临时累加值
        int tempWidth = 0;
        // 高度的临时累加值
        int tempHeight = 0;

        // 通知子view测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // With no children the loop does not run, so the measured size is the padding alone
        // (unless the mode is EXACTLY).
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 1.测量和摆放
            // 1). 取出子View
            View childView = getChildAt(i);
            // 2). 获取子view的边距参数
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 3). 另起一行
            if (tempWidth + childWidth + getPaddingLeft() + getPaddingRight() > parentWidth) {
                // 4). 比较宽度，取出最大值
                maxWidth = Math.max(tempWidth, maxWidth);
                // 5). 比较高度，累加(总高度)
                tempHeight += maxHeight;
                // 6). 重置临时变量
                tempWidth = childWidth;
                // The new row's height starts from the child that caused the wrap. For example,
                // with width 300 and no padding, children 120, 120 and 120 wide and 40 tall put
                // the third child on row two, giving a width of 240 and a height of 80.
                maxHeight = 0;
                // 7). 当前子view成为下一行的第一个
                maxHeight = Math.max(maxHeight, childHeight);
                // Logs the running total height and the widest row so far.
                Log.v(TAG, "maxHeight:" + tempHeight + "---maxWidth:" + maxWidth);
            } else {
                // 8). 不需要另起一行：宽度叠加，高度
                tempWidth += childWidth;
                maxHeight = Math.max(maxHeight, childHeight);
            }

            // 9). 最后一个，保存
            if (i == childCount - 1) {
                // The last row is never closed by a wrap, so its height is added here.
                tempHeight += maxHeight;
                // 10). 对比，取最大值
                maxWidth = Math.max(tempWidth, maxWidth);
            }
        }

        // 预留ViewGroup的padding
        maxWidth += getPaddingLeft() + getPaddingRight();
        // Padding is added after the loop because the rows were summed without it.
        tempHeight += getPaddingTop() + getPaddingBottom();

        // 2. 指定LineWrapRadioGroup自己的大小
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? parentWidth : maxWidth, modeHeight == MeasureSpec.EXACTLY ? parentHeight : tempHeight);
    }

    /**
     * Repeats onMeasure's wrap rule with a running left edge that starts at paddingLeft, so
     * children land in the same rows that were measured. It runs from fresh local values on each
     * call.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout 可能被调用多次
        int left = 0;
        int top = 0;
        // Height of the row being filled, including margins. It is added to top when the next row
        // starts.
        int lastMaxHeight = 0;

        // 得到子view个数
        int childCount = getChildCount();

        // 知道当前ViewGroup的宽度
        int parentWidth = r - l;
        // Rows start inside the padding.
        left += getPaddingLeft();
        top += getPaddingTop();

        // 循环摆放每一行
        for (int i = 0; i < childCount; i++) {
            // 1.循环摆放子view
            View childView = getChildAt(i);
            // 2.获取子view高度边距
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            // 判断换行
            if (left + childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingRight() > parentWidth) {
                // 1).另起一行
                left = getPaddingLeft(); // 重置
                // 2).高度叠加
                top += lastMaxHeight; // 上一行的高度
                // 3).重置高度
                lastMaxHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                // 4).当前行的最大高度
                lastMaxHeight = Math.max(lastMaxHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // 5).摆放(layout)
            int cl = left + lp.leftMargin;
            // Each child is placed inside its margins at its measured size.
            int ct = top + lp.topMargin;
            int cr = cl + childView.getMeasuredWidth();
            int cb = ct + childView.getMeasuredHeight();
            childView.layout(cl, ct, cr, cb);

            // 6).改变left的边界
            left += lp.leftMargin + childView.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
