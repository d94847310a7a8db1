/*
 * Bridges ImageWatcher's loader to Glide: load reports the start at once, then asks Glide for the
 * Uri as a Drawable and forwards success or failure to the viewer's callback.
 */
package com.peldevia.zheng.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/** Loads the pictures of the image viewer (ImageWatcher) with Glide. */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Passes no placeholder, and tells the viewer the load began before Glide has been asked.
        lc.onLoadStarted(null);
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Nothing to release here, since the Drawable goes straight to the callback and is not
            // kept.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
