/*
 * List item that shows a subscribe channel's name, shortening and shrinking long names, with its
 * delete icon always hidden.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.subscribeview.obj.SubscribeListObject;

public class SubscribeChannelHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    TextView name;
    Context context;

    public SubscribeChannelHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        name = (TextView) itemView.findViewById(R.id.tv_pull_current_channel);
        imageView = (ImageView) itemView.findViewById(R.id.iv_pull_current_delete);
        // The delete icon is hidden once at construction and never shown again by this holder.
        imageView.setVisibility(View.GONE);
    }
    /**
     * Text size comes from the full name and the displayed text from getChannelName: "ABC" shows
     * at 16, "ABCD" shows whole at 13, "ABCDE" shows "ABC" at 13. A null channel name throws a
     * NullPointerException on length().
     */
    public void fillData(SubscribeListObject subscribeListObject) {

        if (subscribeListObject.getChannelname().length() > 3) {
            name.setTextSize(13);
        } else {
            name.setTextSize(16);
        }
        name.setText(getChannelName(subscribeListObject.getChannelname()));
    }
    /**
     * Names longer than four characters are cut to their first three; names of four or fewer are
     * returned unchanged.
     */
    public String getChannelName(String channelName) {
        if (channelName.length() > 4) {
            return channelName.substring(0, 3);
        } else {
            return channelName;
        }
    }
}
