/*
 * Turns each PicBean of a message into one full-size banner page, choosing the page kind from the
 * item's type. getItemViewType picks the kind and onCreateHolder builds a bare page holding either
 * an image or a player. onBindView then fills whichever view the holder carries. RecyclerView only
 * rebinds a holder to items of the view type it was built for, so a player page only ever receives
 * video items.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevia.zheng.bean.PicBean;
import com.youth.banner.adapter.BannerAdapter;

import cn.jzvd.JzvdStd;

import java.util.List;

/**
 * Pages of the media viewer of a message: a picture shown whole, or a video (type 1) in a player
 * that starts when tapped.
 */
public class MessageBannerAutoAdapter extends BannerAdapter<PicBean, MessageBannerAutoAdapter.Holder> {

    /**
     * View-type keys returned by getItemViewType and tested in onCreateHolder.
     */
    private static final int PICTURE = 0;
    private static final int VIDEO = 1;

    private final Context context;

    public MessageBannerAutoAdapter(List<PicBean> data, Context context) {
        super(data);
        this.context = context;
    }

    /**
     * Exactly one of image and player is set, depending on the view type the holder was built for;
     * the other is null.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final JzvdStd player;

        Holder(FrameLayout page, ImageView image, JzvdStd player) {
            super(page);
            this.image = image;
            this.player = player;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 gives VIDEO; any other value, such as 0 or 2, falls back to a picture page.
        return getRealData(position).getType() == 1 ? VIDEO : PICTURE;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams full = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (viewType == VIDEO) {
            JzvdStd player = new JzvdStd(context);
            page.addView(player, full);
            return new Holder(page, null, player);
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, full);
        return new Holder(page, image, null);
    }

    @Override
    public void onBindView(Holder holder, PicBean pic, int position, int size) {
        if (holder.player != null) {
            // A video page plays getVedio_url with an empty title and shows getPic_url as its
            // poster until played.
            holder.player.setUp(pic.getVedio_url(), "");
            Glide.with(context).load(pic.getPic_url()).into(holder.player.posterImageView);
        } else {
            Glide.with(context).load(pic.getPic_url()).into(holder.image);
        }
    }
}
