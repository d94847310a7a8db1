package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.project.common.view.roundedimage.RoundedImageView;

/**
 * A picture with corners rounded by 6 dp (cover pictures of topics and lists).
 */
public class OvalImageView extends RoundedImageView {

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
    }
}
