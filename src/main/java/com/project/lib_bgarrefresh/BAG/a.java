/*
 * NormalHeader under another name, adding nothing beyond passing the constructor arguments.
 */
package com.project.lib_bgarrefresh.BAG;

import android.content.Context;

/**
 * module_sunny_manager 使用的刷新头部名字：带提示文字与帧动画的 NormalHeader
 */
public class a extends NormalHeader {

    public a(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }
}
