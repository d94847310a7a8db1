/*
 * BaseRefreshView under another name. Its only addition, C, forwards a header background color
 * resource to setHeaderBackground.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;

import androidx.annotation.ColorRes;

/**
 * 刷新头部父类在 module_sunny_manager 里使用的名字（BaseRefreshView），C 即 setHeaderBackground
 */
public abstract class g_2 extends BaseRefreshView {

    public g_2(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }

    public void C(@ColorRes int headerBackground) {
        setHeaderBackground(headerBackground);
    }
}
