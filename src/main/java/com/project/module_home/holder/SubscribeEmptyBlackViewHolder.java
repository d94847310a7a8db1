/*
 * Stretches a placeholder row's container to the full width and to the screen height minus 220dp,
 * calculated once when the holder is created.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.module_home.R;

public class SubscribeEmptyBlackViewHolder extends RecyclerView.ViewHolder {
    Context context;
    LinearLayout container;

    public SubscribeEmptyBlackViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        container = (LinearLayout) itemView.findViewById(R.id.container);
        container.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;

        // For example, with a 1920px screen height and dip2px(220) giving 660, the container is
        // 1260px high.
        container.getLayoutParams().height = Screens.getScreenSize(context)[1]
                - CommonAppUtil.dip2px(context, 220f);
    }
}
