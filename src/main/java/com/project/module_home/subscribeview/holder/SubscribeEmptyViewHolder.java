/*
 * Placeholder row for an empty subscribe list, sized once in its constructor to fill the screen
 * width and most of its height.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.module_home.R;

public class SubscribeEmptyViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout container;
    Context context;

    public SubscribeEmptyViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is the second value returned by Screens.getScreenSize minus 220dp in pixels; if
        // that value is 1920 and dip2px(220) gives 660, the height is 1260.
        container.getLayoutParams().height = Screens.getScreenSize(context)[1] - CommonAppUtil
            .dip2px(context, 220);
    }
}
