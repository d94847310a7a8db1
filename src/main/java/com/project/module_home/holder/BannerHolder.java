/*
 * Shows a single banner ad image in a list row. The constructor sizes the image view once from the
 * screen width. fillData then loads the banner picture with Glide into a custom target, which it
 * keeps so the next bind can clear the previous request first.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.obj.Banner;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;

/**
 * 横幅广告banner holder
 */
public class BannerHolder extends RecyclerView.ViewHolder {
    Context context;

    ImageView imageView;

    /**
     * Holds the Glide target from the latest bind; clearing it stops an earlier, slower load from
     * placing an old image into a reused row.
     */
    private SimpleTarget<Drawable> bannerTarget;

    public BannerHolder(View view) {
        super(view);
        context = view.getContext();
        imageView = view.findViewById(R.id.imageView1);

        int width = 0, height = 0;
        int screenWide = CommonAppUtil.getWidthPixels((Activity) context);
        // Subtracts 32dp in total from the screen width. Height keeps a 169:750 ratio: with 1080 -
        // 96 = 984px, 984 * 169 / 750 = 166296 / 750 = 221px.
        screenWide -= CommonAppUtil.dip2px(context, 32f);

        width = screenWide;
        height = (width * 169 / 750);
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
    }

    public void fillData(News news) {
        // The cast requires every News passed here to be a Banner; any other type throws
        // ClassCastException.
        Banner banner = (Banner) news;
        String imageUrl = banner.getConentimg();
        imageUrl += "-newlistadv";

        if (bannerTarget != null) {
            Glide.with(context).clear(bannerTarget);
        }
        bannerTarget = Glide.with(context).load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The drawable is set directly, with no placeholder, error image or cross-fade,
                // unlike the news holders.
                imageView.setImageDrawable(resource);
            }
        });
    }

}
