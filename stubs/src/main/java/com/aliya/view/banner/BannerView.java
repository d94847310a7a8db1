// Stand-in for a-liya bannerview (com.aliya.view.banner.BannerView, not served): the banner's frame; the code only
// finds it and taps it.
package com.aliya.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
