package com.core.lib_common.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays the reader's masked phone number as a tiled watermark over a whole page of internal news
 * (a view on top of the activity's content that takes no touches).
 */
public class Watermark {

    private static final Watermark INSTANCE = new Watermark();

    public static Watermark getInstance() {
        return INSTANCE;
    }

    private Watermark() {
    }

    public void showNeiCan(Activity activity, String text) {
        if (activity == null || activity.isFinishing()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(Watermark.class);
        if (old != null) content.removeView(old);
        View layer = new View(activity);
        layer.setTag(Watermark.class);
        new WaterMarkTextUtil().setWaterMarkTextBg(layer, activity, text);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
