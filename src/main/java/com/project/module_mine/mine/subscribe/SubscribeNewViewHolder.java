/*
 * Holds the views of one subscription row and fills them from a SubscribeObject. The constructor
 * looks up every child view once by id; fillData then writes text and starts an image load in one
 * of two modes chosen by an int. The adapter reads contentLayout to attach the row's click
 * handler, and the getters and setters let other code read or replace the cached views.
 */
package com.project.module_mine.mine.subscribe;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.view.XCRoundRectImageView;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.SubscribeObject;

public class SubscribeNewViewHolder extends RecyclerView.ViewHolder {

    //订阅的图片
    private ImageView subLogo;
    //订阅的更新数目
    private TextView upateView;
    //标题
    private TextView subTitle;
    //是否已经订阅
    private TextView followText;
    //内容简介
    private TextView contentView;
    /**
     * Public so the adapter can attach the row click listener directly.
     */
    public RelativeLayout contentLayout;
    private Context context;


    public SubscribeNewViewHolder(View itemView) {
        super(itemView);

        context=itemView.getContext();
        subLogo = itemView.findViewById(R.id.item_image);
        upateView = itemView.findViewById(R.id.update_number);
        subTitle = itemView.findViewById(R.id.sub_title);
        followText = itemView.findViewById(R.id.sub_follow);
        contentView = itemView.findViewById(R.id.sub_content);
        contentLayout=itemView.findViewById(R.id.item_id);
    }

    public void fillData(SubscribeObject object, int type) {
        // Mode 0 caps the name at 10 characters: a 12-character name "ABCDEFGHIJKL" shows as
        // "ABCDEFGHIJ...", and a null name shows as empty text.
        if (type == 0) {
            ImageLoader.getInstance().displayImage(object.getColumnImg(), subLogo);
            String name = object.getColumnName();
            if (null != name) {
                if (name.length() > 10) {
                    subTitle.setText(name.substring(0, 10) + "...");
                } else {
                    subTitle.setText(name);
                }
            } else {
                subTitle.setText("");
            }
            // Mode 0 has no update count, so the field is cleared.
            upateView.setText("");
            contentView.setText(object.getSignature());
        } else {
            // Any non-zero mode shows the fields as given, with no length cap or null check.
            ImageLoader.getInstance().displayImage(object.getPic(), subLogo);
            subTitle.setText(object.getSubTitle());
            upateView.setText(object.getUpdate());
            contentView.setText(object.getContent());
        }


    }

    public ImageView getSubLogo() {
        return subLogo;
    }

    /**
     * Takes the narrower rounded-image type, although the field and getter use ImageView.
     */
    public void setSubLogo(XCRoundRectImageView subLogo) {
        this.subLogo = subLogo;
    }

    public TextView getUpateView() {
        return upateView;
    }

    public void setUpateView(TextView upateView) {
        this.upateView = upateView;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(TextView subTitle) {
        this.subTitle = subTitle;
    }

    public TextView getFollowText() {
        return followText;
    }

    public void setFollowText(TextView followText) {
        this.followText = followText;
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setContentView(TextView contentView) {
        this.contentView = contentView;
    }
}
