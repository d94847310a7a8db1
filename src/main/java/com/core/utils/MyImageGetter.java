/*
 * getDrawable returns an empty LevelListDrawable at once and starts a Glide load. The load's
 * target later adds the picture to that holder, sizes it and sets the TextView's text again so the
 * layout is measured again.
 */
package com.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of HTML text: each &lt;img&gt; shows empty first, and when its picture arrives it
 * is fitted to the text view's width and the text is laid out again.
 */
public class MyImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // With no level added and no bounds, the holder takes no space until the picture arrives.
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // Scales down only and keeps the aspect ratio: a 1080×720 picture in 540 px
                // becomes 540×360. Before layout the width is 0, so the intrinsic size stays.
                if (width > 0 && w > width) {
                    h = h * width / w;
                    w = width;
                }
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, w, h);
                holder.setLevel(1);
                // Setting the same text again makes the view lay out its image spans with the new
                // bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
