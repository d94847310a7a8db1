/*
 * Shows health columns in a RecyclerView, one row per HealthColumnBean with its name, signature
 * and image, and opens HealthColumnMainPageActivity when a row is tapped. onCreateViewHolder
 * inflates a row, onBindViewHolder passes the position to the ViewHolder, and setData reads that
 * position from the shared dataList and fills the row.
 */
package com.project.module_home.healthview.adapter;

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
import com.project.module_home.R;
import com.project.module_home.healthview.activity.HealthColumnMainPageActivity;
import com.project.module_home.healthview.bean.HealthColumnBean;

import java.util.List;

public class HealthColumnListAdapter extends RecyclerView.Adapter {

	/**
	 * Created once from the constructor's context and reused for every row inflation.
	 */
	private LayoutInflater mInflater;
	private List<HealthColumnBean> dataList;
	private Context context;

	public HealthColumnListAdapter(Context context, List<HealthColumnBean> dataList) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_health_column_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		((ViewHolder)holder).setData(position);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so the adapter can be built before data arrives.
		return null == dataList ? 0 : dataList.size();
	}


	/**
	 * Inner, not static, so setData can read the outer dataList and context directly.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		private ImageView iv_health_column;
		private TextView tv_column_title;
		private TextView tv_column_des;

		public ViewHolder(View view) {
			super(view);
			iv_health_column = view.findViewById(R.id.iv_health_column);
			tv_column_title = view.findViewById(R.id.tv_column_title);
			tv_column_des = view.findViewById(R.id.tv_column_des);
		}

		public void setData(int position) {
			final HealthColumnBean bean = dataList.get(position);
			// A null entry returns before any binding, so a recycled holder keeps the texts, image
			// and click listener of the row it last showed.
			if (bean == null) {
				return;
			}
			tv_column_title.setText(bean.getColumnName());
			tv_column_des.setText(bean.getSignature());

			// The same small default image is used while loading and when the load fails.
			Glide.with(context)
					.asBitmap()
					.load(bean.getColumnImg())
					.placeholder(R.mipmap.default_small)
					.error(R.mipmap.default_small)
					.into(iv_health_column);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The id is joined to "" before it is passed as the "think_id" extra, so a
					// null innerId arrives as the string "null".
					context.startActivity(new Intent(context, HealthColumnMainPageActivity.class).putExtra("think_id",""+bean.getInnerId()));
				}
			});
		}
	}
}
