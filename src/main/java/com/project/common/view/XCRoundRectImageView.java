/*
 * Sets the rounded image's corner radius to 8 dp once, at construction.
 */
package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.project.common.view.roundedimage.RoundedImageView;

/**
 * A picture with corners rounded by 8 dp (subscription account logos).
 */
public class XCRoundRectImageView extends RoundedImageView {

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is in pixels: at density 3.0 the corners are 24 px.
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }
}
