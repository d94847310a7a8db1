/*
 * A Glide transformation that hands each bitmap to the library's circle crop; identity rests on
 * the class alone, so every instance shares the same memory and disk cache entries.
 */
package com.project.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide: the picture cut to a centred circle.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Fixed bytes fed to the disk cache key; if they change, circles cached earlier are no longer
     * found.
     */
    private static final byte[] ID = "com.project.common.utils.GlideCircleTransform".getBytes();

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the class-based hashCode and the constant
        // disk key, as Glide's caches need.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
