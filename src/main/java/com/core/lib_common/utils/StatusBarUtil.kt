package com.core.lib_common.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** The status bar of a screen: transparent over the content, light or dark text. */
object StatusBarUtil {

    /** The content goes under a transparent status bar (light text). */
    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** A transparent status bar with dark text (for light pages). */
    @JvmStatic
    fun makeStatusBarTransparentDark(activity: Activity) {
        makeStatusBarTransparent(activity)
        setTextDark(activity, true)
    }

    /** Dark (true) or light status bar text. */
    @JvmStatic
    fun setTextDark(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        flags = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }
}
