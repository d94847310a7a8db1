/*
 * Binds a subscription header row with a logo, a title, a description and a subscribe button. The
 * constructor looks up the views once. fillData can run again on each rebind, and the button's
 * look follows the collected flag.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.module_home.R;
import com.project.module_home.subscribeview.obj.SubscribeObject;

public class SubscribeHeaderBlackHolder extends RecyclerView.ViewHolder {
    Context context;
    ImageView imageView;
    TextView name;
    TextView content;
    Button button;

    public SubscribeHeaderBlackHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageView = (ImageView) itemView.findViewById(R.id.subscribe_logo);
        name = (TextView) itemView.findViewById(R.id.subscribe_number);
        content = (TextView) itemView.findViewById(R.id.subscribe_describe);
        button = (Button) itemView.findViewById(R.id.subscribe_btn);

    }

    /**
     * Loads the picture with Glide, then puts the sub-title into the name view and the description
     * into the content view.
     */
    public void fillData(SubscribeObject subscribeObject) {
        Glide.with(context).load(subscribeObject.getPic())
                .into(imageView);
        name.setText(subscribeObject.getSubTitle());
        content.setText(subscribeObject.getContent());
        // Both branches set the background, the text colour and the label. The button therefore
        // always matches the current flag, even when a recycled view last showed the other state.
        if (subscribeObject.getIsCollect()) {
            button.setBackgroundResource(R.drawable.white_stroke_line_bg);
            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setText("已订阅");
        } else {
            button.setBackgroundResource(R.drawable.yellow_stroke_line_bg);
            button.setTextColor(context.getResources().getColor(R.color.yellow));
            button.setText("订阅");
        }

    }
}
