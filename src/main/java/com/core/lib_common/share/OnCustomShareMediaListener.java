package com.core.lib_common.share;

import android.view.View;

/** A tap on one of the app's own entries of the share panel (copy link, favourite, ...). */
public interface OnCustomShareMediaListener {
    void onItemClick(View view, CUSTOM_SHARE_MEDIA type);
}
