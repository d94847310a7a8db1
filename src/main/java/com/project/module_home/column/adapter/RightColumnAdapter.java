/*
 * Shows columns as rows with a name and a rounded image loaded by Glide, and opens
 * ColumnDetailActivity for the tapped column. Each bind fills the row from dataList at that
 * position. It also sets a click handler that passes the column's inner id as columnId and its
 * channel id as channelId, both turned into strings.
 */
package com.project.module_home.column.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.obj.ColumnListBean;
import com.project.common.utils.GlideRoundTransform1;
import com.project.module_home.R;
import com.project.module_home.column.activity.ColumnDetailActivity;

import java.util.List;

/**
 * 右侧专栏列表
 */

public class RightColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ColumnListBean> dataList;
    private LayoutInflater inflater;

    public RightColumnAdapter(Context context, List<ColumnListBean> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.item_column_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_column_name;
        private ImageView iv_column_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_column_item = itemView.findViewById(R.id.iv_column_item);
            tv_column_name = itemView.findViewById(R.id.tv_column_name);
        }

        public void setData(final int position) {
            ColumnListBean data = dataList.get(position);

            tv_column_name.setText(data.getColumnName());
            // default_small shows while loading and if loading fails, and GlideRoundTransform1 is
            // built with 12 and applied to the loaded image. The request is tied to the adapter's
            // context.
            Glide.with(context).load(data.getColumnImg()).placeholder(R.mipmap.default_small)
                    .error(R.mipmap.default_small).transform(new GlideRoundTransform1(context, 12)).into(iv_column_item);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    // The handler reads dataList again at click time with the position bound
                    // earlier. If the list changed without a rebind, it opens whichever column is
                    // now at that index.
                    intent.putExtra("columnId", String.valueOf(dataList.get(position).getInnerId()));
                    intent.putExtra("channelId", String.valueOf(dataList.get(position).getChannelId()));
                    context.startActivity(intent);
                }
            });
        }
    }

}
