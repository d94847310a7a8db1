/*
 * Binds one column row inside the column search preview: it finds its views, adjusts the divider
 * margin for the last row, toggles the update badge, highlights the search keyword in the name,
 * loads the cover image, and routes both the enter button and the whole row to the column detail
 * screen. All of this happens in fillData, which the owning adapter calls with the row position
 * and the full list; the constructor only stores the Context.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;

import java.util.List;

public class ColumnViewSubItemHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RoundedImageView riv_img;
    private MyTextView tv_column_name;
    private TextView tv_enter;

    private View normal_line;
    private ImageView update_status;

    /**
     * The Context is supplied by the caller rather than read from itemView; it is later used for
     * Glide, the highlight colour and MyTextView's keyword styling.
     */
    public ColumnViewSubItemHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * position must be a valid index into subscribeList, since the list is read at that index both
     * here and later inside the click listeners.
     */
    public void fillData(final int position, final List<ColumnlistInSearchObj> subscribeList, String keyword) {
        //初始化数据
        riv_img = itemView.findViewById(R.id.riv_img);
        tv_column_name = itemView.findViewById(R.id.tv_column_name);
        tv_enter = itemView.findViewById(R.id.tv_enter);
        normal_line = itemView.findViewById(R.id.normal_line);
        update_status = itemView.findViewById(R.id.update_status);

        // The divider's layout params are mutated in place, so the margin chosen below takes
        // effect on the next layout pass.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) normal_line.getLayoutParams();
        // The last row's divider starts 15dp from the left, while other rows indent it to 65dp;
        // with 3 columns only position 2 gets 15dp.
        if (position == subscribeList.size() - 1) {
            linearParams.setMargins(ScreenUtils.dip2px(15), 0, 0, 0);
        } else {
            linearParams.setMargins(ScreenUtils.dip2px(65), 0, 0, 0);
        }

        // Only an endFlag of exactly "1" shows the status badge; null or any other value hides it,
        // and every bind resets visibility so recycled rows keep no stale badge.
        if ("1".equals(subscribeList.get(position).getEndFlag())) {
            update_status.setVisibility(View.VISIBLE);
        } else {
            update_status.setVisibility(View.GONE);
        }

        // An empty or null keyword shows the plain name; otherwise the name, keyword and the
        // live_red colour are passed to MyTextView.setTextKeyword.
        if (TextUtils.isEmpty(keyword)) {
            tv_column_name.setText(subscribeList.get(position).getColumnName());
        } else {
            tv_column_name.setTextKeyword(subscribeList.get(position).getColumnName(), keyword, context.getResources().getColor(R.color.live_red));
        }

        // Loading into riv_img replaces any pending request for this view; a failed load shows the placeholder.
        Glide.with(context)
                .load(subscribeList.get(position).getColumnImg())
                .placeholder(R.mipmap.kangkai_default_c)
                .into(riv_img);
        // The enter button and the whole row open the same ARouter route, passing the column's
        // innerId as both columnId and channelId.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                        .withString("columnId", String.valueOf(subscribeList.get(position).getInnerId()))
                        .withString("channelId", String.valueOf(subscribeList.get(position).getInnerId()))
                        .navigation();
            }
        });
        // The row-level listener means a tap anywhere on the row navigates, not just a tap on the
        // enter label.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                        .withString("columnId", String.valueOf(subscribeList.get(position).getInnerId()))
                        .withString("channelId", String.valueOf(subscribeList.get(position).getInnerId()))
                        .navigation();
            }
        });
    }

}
