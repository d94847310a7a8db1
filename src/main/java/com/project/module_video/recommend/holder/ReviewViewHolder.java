/*
 * Binds one replay item to an image, a title and a view-count line, and makes the whole row open
 * LivePlayActivity for that item. setData must run on every bind because it fills the views and
 * also replaces the click listener.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.obj.LiveObj;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.LivePlayActivity;

public class ReviewViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private RelativeLayout root_view;
    private ImageView iv_review;
    private TextView tv_review_title;
    private TextView tv_review_viewcount;

    public ReviewViewHolder(@NonNull View itemView) {
        super(itemView);

        context = itemView.getContext();

        root_view = (RelativeLayout) itemView.findViewById(R.id.root_view);
        iv_review = (ImageView) itemView.findViewById(R.id.iv_review);
        tv_review_title = (TextView) itemView.findViewById(R.id.tv_review_title);
        tv_review_viewcount = (TextView) itemView.findViewById(R.id.tv_review_viewcount);
    }

    public void setData(final LiveObj obj, int position) {

        // A null item returns early, keeping the previous content and click listener.
        if (obj == null) {
            return;
        }

        // Loaded with Glide with no placeholder, so the previous image stays until the new one
        // arrives.
        Glide.with(context).load(obj.getConentimg1()).into(iv_review);

        tv_review_title.setText(obj.getConenttitle());
        tv_review_viewcount.setText(obj.getViewcount() + "围观");

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item's conentid travels under the extra key "liveId"; the activity is
                // started only when context is non-null.
                Intent toLivePlayIntent = new Intent(context, LivePlayActivity.class);
                toLivePlayIntent.putExtra("liveId", obj.getConentid());

                if (context != null) {
                    context.startActivity(toLivePlayIntent);
                }
            }
        });
    }

}
