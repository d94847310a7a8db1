/*
 * Binds one recommended subscription channel: it loads the channel's logo, shows its name and
 * introduction, and opens SubscribeDetailActivity for that channel when the row is tapped.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.RecommendSubscribe;
import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;

public class SubscribeRecommendItemHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView item_subscribe_img;
    private TextView item_subscribe_title;
    private TextView item_subscribe_info;

    public SubscribeRecommendItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        item_subscribe_img = itemView.findViewById(R.id.item_subscribe_img);
        item_subscribe_title = itemView.findViewById(R.id.item_subscribe_title);
        item_subscribe_info = itemView.findViewById(R.id.item_subscribe_info);
    }

    public void fillData(final RecommendSubscribe obj) {
        // A null channel returns early, leaving the previous bind's image, text and click handler
        // in place.
        if (obj == null) {
            return;
        }
        // The mipmap resource is passed to the options factory together with 200, and the logo URL
        // is then loaded asynchronously into the image view.
        DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_c, 200);
        ImageLoader.getInstance().displayImage(obj.getLogo(), item_subscribe_img, options);
        item_subscribe_title.setText(obj.getChannel_name());
        item_subscribe_info.setText(obj.getIntroduction());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the channel's inner id as subId and the fixed source
                // "classify".
                Intent intent = new Intent(context, SubscribeDetailActivity.class);
                intent.putExtra("subId", obj.getInner_id());
                intent.putExtra("source", "classify");
                context.startActivity(intent);
            }
        });
    }


}
