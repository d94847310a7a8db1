/*
 * Binds one information post row in the search preview. The constructor caches the creation time,
 * author name, title and avatar views, and fillData fills them from the post at position. The
 * title gets keyword styling when a keyword is given. The author avatar loads through Glide with a
 * default image as both placeholder and error drawable. A row click hands the post's inner id to
 * SkipToNewsDetailUtils.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;

import java.util.List;

public class InformationPostViewCharacterSubItemHolder extends RecyclerView.ViewHolder {

    private Context context;
    private MyTextView tv_news_title;
    private TextView tv_date_news_normal;
    private CircleImageView civ_head;
    private TextView tv_tag_subscribe_news_normal;

    public InformationPostViewCharacterSubItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        tv_date_news_normal = itemView.findViewById(R.id.tv_date_news_normal);
        tv_tag_subscribe_news_normal = itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tv_news_title = itemView.findViewById(R.id.tv_news_title);
        civ_head = itemView.findViewById(R.id.civ_head);
    }

    public void fillData(final int position, final List<InformationPostSearchObj> informationPostList, String keyword) {
        //初始化数据
        tv_date_news_normal.setText(informationPostList.get(position).getCreate_time());
        tv_tag_subscribe_news_normal.setText(informationPostList.get(position).getUser_name());

        // An empty or null keyword shows the content unstyled; otherwise the content, the keyword
        // and the live_red color go to setTextKeyword.
        if (TextUtils.isEmpty(keyword)) {
            tv_news_title.setText(informationPostList.get(position).getContent());
        } else {
            tv_news_title.setTextKeyword(informationPostList.get(position).getContent(), keyword, context.getResources().getColor(R.color.live_red));
        }

        String iconHead = informationPostList.get(position).getUser_img();
        // The drawable reaches civ_head only through onResourceReady, the single callback this
        // SimpleTarget overrides.
        Glide.with(context).load(iconHead)
                .placeholder(R.mipmap.user_mine_default)
                .error(R.mipmap.user_mine_default).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                civ_head.setImageDrawable(resource);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SkipToNewsDetailUtils is built on each click, and the inner id is
                // converted to a string before it is passed to skipInfoByKind.
                SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(context);
                skipToNewsDetailUtils.skipInfoByKind(String.valueOf(informationPostList.get(position).getInner_id()));
            }
        });
    }

}
