package com.core.lib_common.callback;

import android.view.View;

/** Taps on the parts of a recommendation title row; override the ones wanted. */
public abstract class TitleCallBack {

    public void onContentClicked(View view) {
    }

    public void onShareClicked(View view) {
    }

    public void onButtonClicked(View view) {
    }

    public void onFrontTagClicked(View view) {
    }
}
