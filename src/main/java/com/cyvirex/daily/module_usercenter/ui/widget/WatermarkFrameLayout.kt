/*
 * Draws a faint, tilted text watermark over this layout's content. setWatermarkText renders the
 * text once into a small bitmap tile and wraps it in a BitmapDrawable that repeats in both
 * directions. It then hands the drawable to a WatermarkOverlay child that fills the parent. The
 * overlay paints the tiles over its whole area and ignores touches, so input reaches the views
 * underneath.
 */
package com.cyvirex.daily.module_usercenter.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class WatermarkFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var watermarkText: String? = null
    private var watermarkDrawable: BitmapDrawable? = null

    var overlayView: WatermarkOverlay? = null
        private set

    /**
     * Returns null when the text measures zero width or height or when any step throws; the
     * overlay then draws nothing.
     */
    private fun createWatermarkDrawable(text: String): BitmapDrawable? {
        return try {
            val density = resources.displayMetrics.density
            val textSize = 12f * density
            // An alpha of 80 out of 255 keeps the gray text faint.
            val alpha = 80

            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                this.density = density
                this.color = Color.GRAY
                this.alpha = alpha
                this.textSize = textSize
                this.textAlign = Paint.Align.LEFT
                this.style = Paint.Style.FILL
            }

            val textWidth = paint.measureText(text).toInt()
            val textHeight = (paint.descent() - paint.ascent()).toInt()

            if (textWidth <= 0 || textHeight <= 0) {
                return null
            }

            val padding = 80
            val verticalPadding = 100
            // Example: text 100 px wide and 16 px tall gives a 260 by 216 tile with the baseline
            // at x 80, y 116; the padding becomes the spacing between repeated copies.
            val tileWidth = textWidth + padding * 2
            val tileHeight = textHeight + verticalPadding * 2

            val bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)

            val x = padding.toFloat()
            val y = verticalPadding.toFloat() + textHeight
            canvas.save()
            canvas.translate(x, y)
            // The rotation pivots on the translated baseline start, so the text rises to the right
            // by 20 degrees; save and restore keep the transform from leaking past this text.
            canvas.rotate(-20f)
            canvas.drawText(text, 0f, 0f, paint)
            canvas.restore()

            val drawable = BitmapDrawable(resources, bitmap).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                setDither(true)
            }
            drawable
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 设置水印文字
     */
    fun setWatermarkText(text: String) {
        watermarkText = text
        watermarkDrawable = createWatermarkDrawable(text)

        // 移除旧的覆盖层
        overlayView?.let { removeView(it) }

        // 创建覆盖层
        val overlay = WatermarkOverlay(context).apply {
            this.watermarkDrawable = this@WatermarkFrameLayout.watermarkDrawable
        }
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        overlayView = overlay
    }

    /**
     * 水印覆盖层
     */
    class WatermarkOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        var watermarkDrawable: BitmapDrawable? = null

        /**
         * A background also clears the ViewGroup's skip-draw flag, so onDraw below actually runs.
         */
        init {
            // 不拦截任何事件
            isClickable = false
            isLongClickable = false
            isFocusable = false
            // 背景透明
            setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            watermarkDrawable?.let {
                // The bounds are reset on every draw, so the tiling follows the overlay's current
                // size.
                it.setBounds(0, 0, width, height)
                it.draw(canvas)
            }
        }

        /**
         * 事件穿透：不处理任何触摸事件
         */
        override fun onTouchEvent(event: MotionEvent?): Boolean = false
    }
}
