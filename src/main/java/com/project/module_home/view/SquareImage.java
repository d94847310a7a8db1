/*
 * Image view that measures as a square whose side is the width resolved from its parent's spec.
 */
package com.project.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImage extends ImageView {


    private Context context ;
    public SquareImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
    }

    public SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
    }

    public SquareImage(Context context) {
        super(context);
        this.context = context ;
    }

    /**
     * Resolves the width from the incoming spec, then passes it as an EXACTLY spec for both sides,
     * so a 300 px width gives a 300 x 300 view; an UNSPECIFIED width spec gives a side of 0.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        //高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }




}
