/*
 * Shows a list of image URLs, loading each into its row with GlideUtils.showRefererImage and
 * forwarding taps to a single OnItemClickListener. The callback carries neither position nor URL,
 * so a listener cannot tell which image was tapped.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.module_sunny_manager.R;
import com.selrovel.core.recycleView.adapter.RecyclerViewBaseAdapter;

/**
 * @Describe 图片列表适配器
 */
public class SunImgAdapter extends RecyclerViewBaseAdapter<String> {
    OnItemClickListener onItemClickListener;

    public SunImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, String url, int position) {
        ImageView imgView = (ImageView) holder.getView(R.id.sun_item_img);
        // The view's context is cast to Activity, so the list must sit in a view whose context is
        // an Activity or this throws ClassCastException.
        GlideUtils.showRefererImage((Activity) imgView.getContext(), url, imgView);
        View lay = holder.getView(R.id.sum_mgs_img_lay);
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().itemClick();
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewTypes) {
        return R.layout.view_sun_politics_img_item;
    }

    public interface OnItemClickListener {
        void itemClick();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
