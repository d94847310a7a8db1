/*
 * Centre-crops a bitmap to the target size, then rounds its corners, with the radius turned from
 * dp to pixels once at construction. Equality, hash and disk key all rest on that pixel radius, so
 * transforms with the same radius share cache entries.
 */
package com.project.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide: the picture centre-cropped with rounded corners of the given radius in dp (5 dp by
 * default).
 */
public class GlideRoundTransform1 extends BitmapTransformation {

    private final int radiusPx;

    public GlideRoundTransform1(Context context) {
        this(context, 5);
    }

    public GlideRoundTransform1(Context context, int radiusDp) {
        // Uses the system display density and adds 0.5 to round: 5 dp at density 2.75 gives 13.75
        // + 0.5 = 14.25, so 14 px.
        this.radiusPx = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap fill outWidth by outHeight, so the corners are rounded
        // on the final shape.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform1 && ((GlideRoundTransform1) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform1.class.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(GlideRoundTransform1.class.getName().getBytes());
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
