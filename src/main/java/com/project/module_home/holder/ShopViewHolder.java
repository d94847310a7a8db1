/*
 * Binds a shop item into a row with one wide image, a title and a source label. The image height
 * and the line height are computed from the screen width on every fillData call. The image is
 * loaded through a custom Glide target that places the drawable in ivImgPurchase once it is ready.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.MyTextView;
import com.project.module_home.R;

public class ShopViewHolder extends BaseNewsItemHolder {


    public ImageView ivImgPurchase;
    public TextView tvReminderPurchase;
    String urlParam = "-ioslistactivities";
    private boolean isRecom = false;
    private final MyTextView title;
    private final ImageView line;

    public ShopViewHolder(View itemView) {
        super(itemView);
        ivImgPurchase = (ImageView) itemView.findViewById(R.id.iv_view_life_item_image);
        tvReminderPurchase = (TextView) itemView.findViewById(R.id.tv_view_life_item_surplus);
        title = (MyTextView) itemView.findViewById(R.id.shop_title);
        line = (ImageView) itemView.findViewById(R.id.life_line);
    }

    @Override
    public void fillData(News data) {
        // context must be an Activity here, or the cast throws ClassCastException.
        int w = CommonAppUtil.getWidthPixels((Activity) context);
        int f = CommonAppUtil.dip2px(context, 30);
        int pxIW = w - f;
        ViewGroup.LayoutParams layoutParams = ivImgPurchase.getLayoutParams();
        // Only the height changes. For example, width 1080 with dip2px(context, 30) returning 90
        // gives pxIW 990, an image height of 3960 / 7 = 565 px and a line height of 495 px.
        layoutParams.height = pxIW * 4 / 7;
        line.getLayoutParams().height = pxIW / 2;
        tvReminderPurchase.setText(data.getSource());
        // The suffix is added to the first content image URL, so a null URL becomes the text
        // "null-newslistcyc6".
        String imagePath = data.getConentimg1() + "-newslistcyc6";
        String conenttitle = data.getConenttitle();
        // Whitespace is trimmed from the title, and an empty title clears any text left from a
        // recycled row.
        if (!CommonAppUtil.isEmpty(conenttitle)) {
            title.setText(conenttitle.trim());
        } else {
            title.setText("");
        }

        // The drawable is set only in onResourceReady, so a failed load leaves the image view as
        // it was.
        Glide.with(context).load(imagePath).placeholder(R.mipmap.kangkai_default_c)
                .transition(GlideUtil.getCrossFadeFactory()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivImgPurchase.setImageDrawable(resource);
            }
        });
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
