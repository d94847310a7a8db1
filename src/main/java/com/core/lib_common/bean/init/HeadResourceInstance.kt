package com.core.lib_common.bean.init

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * The theme resource of the page heads the server sent at start (background, font colour, the
 * black-and-white mourning style), and the gray paint that style lays over the windows.
 */
object HeadResourceInstance {

    var headerResource: HeaderResource? = null

    var mGrayPaint: Paint? = null

    /** Makes the gray paint (colours with no saturation) once. */
    fun createGrayPaint() {
        if (mGrayPaint != null) return
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        mGrayPaint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
    }
}
