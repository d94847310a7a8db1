/*
 * Header row for a single subscription that shows its logo, title, description, owner-type icon,
 * follower count and a subscribe or unsubscribe button. fillData binds a SubscribeHeaderObject and
 * attaches click handlers that forward logo and button taps to the SubscribeCallback given at
 * construction. Description margins are adjusted once per bind after layout, based on how many
 * lines the text takes.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.subscribeview.obj.SubscribeHeaderObject;

public class SubscribeHeadHolder extends RecyclerView.ViewHolder {
    private ImageView header_logo,iv_subscribe_type;
    private TextView subscribe_title,tv_subscribe_num;
    private TextView subscribe_content;
    public ImageView subscribe_checkbox_new;
    private Context context;

    /**
     * May be null, in which case logo and button taps do nothing.
     */
    private SubscribeCallback mCallback;

    public SubscribeHeadHolder(View itemView,SubscribeCallback callback) {
        super(itemView);
        context = itemView.getContext();
        mCallback = callback;
        header_logo=itemView.findViewById(R.id.header_logo);
        subscribe_title=itemView.findViewById(R.id.subscribe_title);
        subscribe_content=itemView.findViewById(R.id.subscribe_content);
        subscribe_checkbox_new=itemView.findViewById(R.id.subscribe_checkbox_new);
        iv_subscribe_type=itemView.findViewById(R.id.iv_subscribe_type);
        tv_subscribe_num=itemView.findViewById(R.id.tv_subscribe_num);
    }

    /**
     * Implemented by the owner of the holder to react to taps on the logo and on the subscribe
     * button.
     */
    public interface SubscribeCallback{
        void onHeadClick();

        void onCheckboxClick();
    }

    /**
     * A null content returns at once, leaving every view as the previous bind set it.
     */
    public void fillData(SubscribeHeaderObject content) {
        if (content == null) {
            return;
        }
        Glide.with(context).load(content.getLogoUrl()).into(header_logo);
        subscribe_title.setText(content.getTitle());
        subscribe_content.setText(content.getContent());
        // Line count is only known after layout, so margins are set in a one-shot global layout
        // listener that removes itself first. One line gets 5dp top and 12dp bottom margins; two
        // or more lines get 5dp for both.
        subscribe_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                subscribe_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineCount = subscribe_content.getLineCount();
                if(lineCount == 1){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subscribe_content.getLayoutParams();
                    layoutParams.setMargins(0, ScreenUtils.dip2px(5),0,ScreenUtils.dip2px(12));
                    subscribe_content.setLayoutParams(layoutParams);
                }else{
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subscribe_content.getLayoutParams();
                    layoutParams.setMargins(0, ScreenUtils.dip2px(5),0,ScreenUtils.dip2px(5));
                    subscribe_content.setLayoutParams(layoutParams);
                }
            }
        });
        // Owner types "5", "4", "6", "7" and "9" all set the same icon; any other value leaves the
        // icon from the previous bind.
        if("5".equals(content.getOwertType())){
            iv_subscribe_type.setImageResource(R.mipmap.icon_subscribe_detail);
        }else if ("4".equals(content.getOwertType())){
            iv_subscribe_type.setImageResource(R.mipmap.icon_subscribe_detail);
        }else if ("6".equals(content.getOwertType())){
            iv_subscribe_type.setImageResource(R.mipmap.icon_subscribe_detail);
        }else if ("7".equals(content.getOwertType())){
            iv_subscribe_type.setImageResource(R.mipmap.icon_subscribe_detail);
        }else if ("9".equals(content.getOwertType())){
            iv_subscribe_type.setImageResource(R.mipmap.icon_subscribe_detail);
        }
        // A null amount is shown as zero followers instead of the text "null".
        if(content.getOrderAmount() == null) {
            tv_subscribe_num.setText("已关注0人");
        }else {
            tv_subscribe_num.setText("已关注" + content.getOrderAmount() + "人");
        }
        // isCollect true shows the cancel-subscription image, false shows the subscribe image.
        if(content.isCollect()){
            subscribe_checkbox_new.setImageResource(R.mipmap.cancel_subscribe_btn);
        }else {
            subscribe_checkbox_new.setImageResource(R.mipmap.take_subscribe_btn);
        }
        // Both listeners are replaced on every bind and only forward the tap to mCallback.
        subscribe_checkbox_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null){
                    mCallback.onCheckboxClick();
                }
            }
        });
        header_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null){
                    mCallback.onHeadClick();
                }
            }
        });
    }
    /**
     * Returns the same view as the public subscribe_checkbox_new field, so callers can update the
     * button image after a subscription change.
     */
    public ImageView getSubscribe_checkbox_new(){
        return  subscribe_checkbox_new;
    }
}
