// Stand-in for a-liya android-uimode (com.aliya.uimode.widget.MaskImageView, not served): an image view that shades
// its image in night mode.
package com.aliya.uimode.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MaskImageView extends AppCompatImageView {
    private static final int NIGHT_MASK = Color.argb(0x80, 0, 0, 0);

    public MaskImageView(Context context) {
        this(context, null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMask(getResources().getConfiguration());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyMask(newConfig);
    }

    private void applyMask(Configuration config) {
        boolean night = (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (night) setColorFilter(NIGHT_MASK, PorterDuff.Mode.SRC_ATOP);
        else clearColorFilter();
    }
}
