package com.peldevia.zheng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldevia.zheng.bean.PicBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The banner of a message's detail: its pictures, and for a video (type 2) the saved first frame.
 */
public class MessageBannerAdapter extends BannerImageAdapter<PicBean> {

    private final Context context;

    public MessageBannerAdapter(List<PicBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, PicBean pic, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(pic.getPic_url()).into(holder.imageView);
    }
}
