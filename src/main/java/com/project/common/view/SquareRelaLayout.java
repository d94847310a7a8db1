/*
 * A RelativeLayout that sizes itself as a square whose side is its measured width.
 */
package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelaLayout extends RelativeLayout {
    public SquareRelaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelaLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST, but uses 0 when the spec is
        // UNSPECIFIED.
        int size = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(size,getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize,View.MeasureSpec.EXACTLY);
        // Passing the width spec as the height as well makes RelativeLayout measure itself and its
        // children in a square of that width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
