/*
 * A heart image view that tints a heart with any color. createHeart draws the border bitmap, then
 * draws the heart centred over it with a SRC_ATOP filter of the given color, into a new ARGB_8888
 * bitmap the size of the border. The decoded heart and border bitmaps, their resource ids, the
 * Paint and the Canvas are static and shared by every instance. setColorAndDrawables changes which
 * resources this view uses and then calls setColor, which calls createHeart and shows the result.
 */
package com.project.module_home.view.heartanimate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.project.module_home.R;

public class HeartView extends ImageView {

    private int mHeartResId;
    private int mHeartBorderResId;

    /**
     * Static, so every HeartView shares one decoded heart and border; they are decoded once and
     * reused until a view needs a different resource id.
     */
    private static Bitmap sHeart;
    private static Bitmap sHeartBorder;
    private static int sHeartResId;
    private static int sHeartBorderResId;

    private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static final Canvas sCanvas = new Canvas();

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        // Runs in every constructor, after the superclass constructor, so both ids start as the
        // same drawable until setColorAndDrawables is called.
        mHeartResId = R.drawable.heart3;
        mHeartBorderResId = R.drawable.heart3;
    }

    /**
     * Shows the decoded resource untinted and leaves the shared cache and this view's ids
     * unchanged.
     */
    public void setDrawable(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);

        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Builds a new bitmap on every call; only the decoded source bitmaps are reused.
     */
    public void setColor(int color) {
        Bitmap bitmap = createHeart(color);

        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public void setColorAndDrawables(int color, int heartResId, int heartBorderResId) {
        // Dropping the shared bitmap forces createHeart to decode again, even when another view
        // already cached the new id.
        if (heartResId != mHeartResId) {
            sHeart = null;
        }

        if (heartBorderResId != mHeartBorderResId) {
            sHeartBorder = null;
        }

        mHeartResId = heartResId;
        mHeartBorderResId = heartBorderResId;

        setColor(color);
    }

    public Bitmap createHeart(int color) {
        // The cache is reloaded when it is empty or holds another id. Views using different
        // resources therefore re-decode each time they alternate.
        if (sHeart == null || sHeartResId != mHeartResId) {
            sHeart = BitmapFactory.decodeResource(getResources(), mHeartResId);
            sHeartResId = mHeartResId;
        }

        if (sHeartBorder == null || sHeartBorderResId != mHeartBorderResId) {
            sHeartBorder = BitmapFactory.decodeResource(getResources(), mHeartBorderResId);
            sHeartBorderResId = mHeartBorderResId;
        }

        Bitmap heart = sHeart;
        Bitmap heartBorder = sHeartBorder;

        // The output takes the border's size, so a heart larger than the border is clipped.
        Bitmap bitmap = createBitmapSafely(heartBorder.getWidth(),
                heartBorder.getHeight());

        // createBitmapSafely returns null on OutOfMemoryError, and that null is passed on to the
        // caller.
        if (bitmap == null) {
            return null;
        }

        Canvas canvas = sCanvas;
        canvas.setBitmap(bitmap);

        final Paint paint = sPaint;

        // draw border
        canvas.drawBitmap(heartBorder, 0, 0, paint);

        // draw heart
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        // SRC_ATOP paints the color only where the heart is opaque and keeps its alpha. The heart
        // is centred: a 60x60 border and a 40x40 heart give an offset of (10, 10).
        canvas.drawBitmap(heart, (heartBorder.getWidth() - heart.getWidth()) / 2.0f,
                (heartBorder.getHeight() - heart.getHeight()) / 2.0f, paint);

        // clear filter and canvas
        paint.setColorFilter(null);
        // Resetting the filter and unbinding the bitmap leave the shared Paint and Canvas clean
        // for the next call, and the static Canvas holds no reference to the returned bitmap.
        canvas.setBitmap(null);

        return bitmap;
    }

    private static Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
