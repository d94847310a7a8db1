/*
 * Binds one subscription channel entry in the nested search preview. fillData looks up its child
 * views, sets the divider inset, loads the channel logo with Glide, sets the title with optional
 * keyword styling and makes the row open SubscribeDetailActivity. The context comes from the
 * constructor rather than the item view. All view lookups happen inside fillData, so every bind
 * repeats them. position must be a valid index into subscribeList, which is read both during
 * binding and later in the click handler.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;

import java.util.List;

public class ChannelViewSubItemHolder extends RecyclerView.ViewHolder {

    private Context context;
    private CircleImageView subscribe_img;
    private MyTextView item_search_result_subscribe_title;
    private MyTextView item_search_result_subscribe_content;
    private LinearLayout layout_subscriber;
    private View normal_line;

    public ChannelViewSubItemHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void fillData(final int position, final List<SearchSubscribeObj> subscribeList, String keyword) {
        //初始化数据
        subscribe_img = (CircleImageView) itemView.findViewById(R.id.subscribe_img);
        item_search_result_subscribe_content = (MyTextView) itemView.findViewById(R.id.item_search_result_subscribe_content);
        item_search_result_subscribe_title = (MyTextView) itemView.findViewById(R.id.item_search_result_subscribe_title);
        normal_line =  itemView.findViewById(R.id.normal_line);
        // The divider's LayoutParams are cast to LinearLayout.LayoutParams, so normal_line must
        // sit inside a LinearLayout. The last row gets a 15dp left margin and every other row gets
        // 65dp. With three items, positions 0 and 1 get 65dp and position 2 gets 15dp.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) normal_line.getLayoutParams();
        if(position == subscribeList.size()-1){
            linearParams.setMargins(ScreenUtils.dip2px(15), 0, 0, 0);
        }else{
            linearParams.setMargins(ScreenUtils.dip2px(65), 0, 0, 0);
        }
        final SearchSubscribeObj info = subscribeList.get(position);
        // The placeholder is shown until the logo arrives. On success the drawable is set on
        // subscribe_img explicitly after the base target handles it; on failure only the base
        // behaviour runs.
        Glide.with(context).load(info.getLogo()).placeholder(R.mipmap.user_mine_default).into(new DrawableImageViewTarget(subscribe_img) {

            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                super.onResourceReady(drawable, transition);
                subscribe_img.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });

        // Without a keyword the channel name is shown plain. Otherwise the name, the keyword and
        // the live_red color are passed to setTextKeyword.
        if (TextUtils.isEmpty(keyword)) {
            item_search_result_subscribe_title.setText(info.getChannelname());
        } else {
            item_search_result_subscribe_title.setTextKeyword(info.getChannelname(), keyword, context.getResources().getColor(R.color.live_red));
        }
        item_search_result_subscribe_content.setText(info.getIntro());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubscribeDetailActivity.class);
                // The channel id is read from the list at click time, and "source" is the fixed
                // string "classify" for every row.
                intent.putExtra("subId", subscribeList.get(position).getChannelid());
                intent.putExtra("source", "classify");
                context.startActivity(intent);
            }

        });
    }

}
