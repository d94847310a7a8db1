/*
 * Binds one post search result into a RecyclerView row: a cover image, the author name, the
 * content text, the creation time and an author avatar. The constructor looks up the child views
 * once. On each bind, fillData reads the item at pos from the caller's list and sends cover
 * loading through loadImgFromType, which also loads a video's preview frame. Clicking the row
 * opens the post's detail through SkipToNewsDetailUtils, keyed by the item's inner id.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;

import java.util.List;

public class InformationPostViewImgSubItemHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RoundedImageView iv_img_news_normal;
    private TextView tv_tag_subscribe_news_normal;
    private TextView tv_date_news_normal;
    private MyTextView tv_title_news_normal;
    private CircleImageView civ_headimg;
    private ImageView start;

    public InformationPostViewImgSubItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        iv_img_news_normal = itemView.findViewById(R.id.iv_img_news_normal);
        tv_tag_subscribe_news_normal = itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tv_date_news_normal = itemView.findViewById(R.id.tv_date_news_normal);
        tv_title_news_normal = itemView.findViewById(R.id.tv_title_news_normal);
        civ_headimg = itemView.findViewById(R.id.civ_headimg);
        start = itemView.findViewById(R.id.start);
    }

    /**
     * pos must be a valid index into informationPostList. The item is fetched again for each
     * field, so the list must not change during the bind. Video items show the start overlay and
     * load video_img, and their image_url is ignored.
     */
    public void fillData(final int pos, final List<InformationPostSearchObj> informationPostList, final String keyWord) {
        String src = informationPostList.get(pos).getImage_url();
        if (informationPostList.get(pos).isVideo()) {
            start.setVisibility(View.VISIBLE);
            loadImgFromType(informationPostList.get(pos).getVideo_img());
        } else {
            start.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(src)) {
                loadImgFromType(src);
            } else {
                // Clearing first cancels any load still pending for this recycled view, so an
                // earlier image cannot arrive afterwards and replace the default cover set next.
                Glide.with(context).clear(iv_img_news_normal);
                iv_img_news_normal.setImageResource(R.mipmap.kangkai_default_c);
            }
        }
        tv_tag_subscribe_news_normal.setText(informationPostList.get(pos).getUser_name());
        // With a non-empty keyWord, the content goes through MyTextView.setTextKeyword with the
        // live_red color for matches. A null or empty keyWord shows the plain content.
        if (TextUtils.isEmpty(keyWord)) {
            tv_title_news_normal.setText(informationPostList.get(pos).getContent());
        } else {
            tv_title_news_normal.setTextKeyword(informationPostList.get(pos).getContent(), keyWord,
                    context.getResources().getColor(R.color.live_red));
        }
        tv_date_news_normal.setText(informationPostList.get(pos).getCreate_time());

        String headimg = informationPostList.get(pos).getUser_img();
        // The target is bound to civ_headimg, so a new bind replaces any earlier request and the
        // placeholder and error drawables are shown on the view.
        Glide.with(context)
                .load(headimg)
                .placeholder(R.mipmap.user_mine_default)
                .error(R.mipmap.user_mine_default)
                .into(new DrawableImageViewTarget(civ_headimg));
        // A new listener is set on each bind so it captures the current pos and list. The inner id
        // goes through String.valueOf, so a numeric id such as 42 is passed as "42".
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SkipToNewsDetailUtils(context).skipInfoByKind(String.valueOf(informationPostList.get(pos).getInner_id()));
            }
        });
    }

    /**
     * Uses the default cover as placeholder. DiskCacheStrategy.RESOURCE keeps only the decoded,
     * transformed image on disk, not the downloaded source data. No error drawable is set, so
     * Glide shows the placeholder when a load fails.
     */
    private void loadImgFromType(String url) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.kangkai_default_c)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new DrawableImageViewTarget(iv_img_news_normal) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        iv_img_news_normal.setImageDrawable(resource);
                    }
                });
    }
}
