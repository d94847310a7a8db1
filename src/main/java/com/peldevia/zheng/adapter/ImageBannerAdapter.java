/*
 * Lets the banner library reuse its image holders and only loads the picture for each page.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** Pages of the image viewer: one picture (its address) each, shown whole. */
public class ImageBannerAdapter extends BannerImageAdapter<String> {

    private final Context context;

    public ImageBannerAdapter(List<String> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Set on every bind because holders are reused. FIT_CENTER scales the whole picture inside
        // the page without cropping it.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(url).into(holder.imageView);
    }
}
