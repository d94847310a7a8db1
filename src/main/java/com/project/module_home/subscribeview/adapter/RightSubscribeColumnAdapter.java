/*
 * Shows subscription columns in a RecyclerView as an image and a subtitle per item.
 * onBindViewHolder hands the position to the holder's setData. setData reads the item from the
 * adapter's dataList, loads the picture with Glide using rounded corners, and sets a click
 * listener. The listener opens SubscribeDetailActivity with that item's subId and a fixed
 * "classify" source.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.GlideRoundTransform1;
import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import java.util.List;

public class RightSubscribeColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<SubscribeObject> dataList;

    public RightSubscribeColumnAdapter(Context context, List<SubscribeObject> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the item's XML layout parameters, and
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_subscribe_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so setData is never asked to read from a null list.
        return dataList == null ? 0 : dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_column_item;
        private TextView tv_column_name;

        public ViewHolder(View view) {
            super(view);

            iv_column_item = (ImageView) view.findViewById(R.id.iv_column_item);
            tv_column_name = (TextView) view.findViewById(R.id.tv_column_name);
        }

        public void setData(int position) {

            // The bean is captured from the bind-time position and reused by the click listener
            // below.
            final SubscribeObject columnItemBean = dataList.get(position);

            tv_column_name.setText(columnItemBean.getSubTitle());

            // While loading and on failure, default_small is shown. The image is rounded with a
            // value of 12 passed to GlideRoundTransform1.
            Glide.with(context).load(columnItemBean.getPic())
                    .placeholder(R.mipmap.default_small)
                    .error(R.mipmap.default_small)
                    .transform(new GlideRoundTransform1(context, 12))
                    .into(iv_column_item);

            // A new listener replaces the old one on every bind, so a recycled view always opens
            // the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubscribeDetailActivity.class);
                    intent.putExtra("subId", columnItemBean.getSubId());
                    intent.putExtra("source", "classify");
                    context.startActivity(intent);
                }
            });
        }
    }
}
