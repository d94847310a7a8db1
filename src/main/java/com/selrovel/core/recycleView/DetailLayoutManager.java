package com.selrovel.core.recycleView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of a detail page (a web view row followed by comments): its scrolling can be
 * switched off while an inner view scrolls.
 */
public class DetailLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public DetailLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
