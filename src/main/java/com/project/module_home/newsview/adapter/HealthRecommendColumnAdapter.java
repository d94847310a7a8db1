/*
 * Binds a list of HealthColumnBean items into a RecyclerView, where each row inflates
 * item_health_column. Each row sizes its image area from the screen width and shows the column
 * name with an image loaded by Glide. Tapping a row opens HealthColumnMainPageActivity with that
 * item's inner id. The adapter keeps the context and list it was given and reads the list at bind
 * time, so changes to that list need the usual notify calls before they show.
 */
package com.project.module_home.newsview.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.healthview.activity.HealthColumnMainPageActivity;
import com.project.module_home.healthview.bean.HealthColumnBean;

import java.util.List;

public class HealthRecommendColumnAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<HealthColumnBean> dataList;

    public HealthRecommendColumnAdapter(Context context, List<HealthColumnBean> dataList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = mInflater.inflate(R.layout.item_health_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return this.dataList == null ? 0 : this.dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_img;
        private RoundedImageView iv_column;
        private TextView tv_view_count;
        private TextView tv_column_title;
        private ImageView iv_listen;

        public ViewHolder(View view) {
            super(view);
            rl_img = view.findViewById(R.id.rl_img);
            iv_column = view.findViewById(R.id.iv_column);
            tv_view_count = view.findViewById(R.id.tv_view_count);
            tv_column_title = view.findViewById(R.id.tv_column_title);
            iv_listen = (ImageView) view.findViewById(R.id.iv_listen);
        }

        /**
         * Runs on every bind, so the sizes, text, image and click listener are all reset for
         * whatever item a recycled holder now shows.
         */
        public void setData(int position) {
            HealthColumnBean bean = dataList.get(position);
            RelativeLayout.LayoutParams cursorPams = (RelativeLayout.LayoutParams)
                    iv_column.getLayoutParams();
            // Height is one third of the screen width after subtracting dip2px(54f); for example,
            // a width of 1080 with dip2px returning 162 gives (1080 - 162) / 3 = 306. The cast
            // requires iv_column's parent to be a RelativeLayout.
            cursorPams.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(54f)) / 3;
            iv_column.setLayoutParams(cursorPams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    rl_img.getLayoutParams();
            // The surrounding container gets the same height; its parent must be a LinearLayout
            // for this cast to succeed.
            params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(54f)) / 3;
            rl_img.setLayoutParams(params);

            tv_column_title.setText(bean.getColumnName());
            Glide.with(context).load(bean.getColumnImg())
                    .placeholder(R.mipmap.default_small).error(R.mipmap.default_small)
                    .into(iv_column);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The inner id is sent as a string extra under the key think_id. The bean is
                    // captured from this bind, so a recycled holder opens the item it currently
                    // displays.
                    context.startActivity(new Intent(context,
                            HealthColumnMainPageActivity.class
                    ).putExtra("think_id", bean.getInnerId() + ""));
                }
            });

        }
    }
}
