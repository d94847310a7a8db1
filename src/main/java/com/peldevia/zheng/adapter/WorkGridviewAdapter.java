/*
 * Fills a grid of icon cells, one per entry in parallel lists of titles and image resource ids,
 * and puts a numeric badge on some cells. Counts come in through upAdmin or upDept. Each stores
 * them in shared fields and calls notifyDataSetChanged, so getView redraws the badges from those
 * fields. Cell count follows the titles list, so the image list must be at least as long.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.draletec.yutils.SpUtils;

import java.util.List;

public class WorkGridviewAdapter extends BaseAdapter {

	private Context context;
	private List<String> data;
	private List<Integer> imgId;
	/**
	 * All counts start at zero, so no badge shows until an update method sets a positive value.
	 * wei_num is written by both update methods.
	 */
	private int dai_num = 0, shen_num = 0, wei_num = 0, yan_num = 0,dept_num = 0;

	public WorkGridviewAdapter(Context context, List<String> data, List<Integer> imgId) {
		this.context = context;
		this.data = data;
		this.imgId = imgId;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the title at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.work_gridview_item, null);
			holder = new Holder();
			holder.setItem_img((ImageView) convertView.findViewById(R.id.item_img));
			holder.setItem_tex((TextView) convertView.findViewById(R.id.item_text));
			holder.setNum_tv((TextView) convertView.findViewById(R.id.num_tv));
			// Keeping the holder in the view tag lets recycled cells skip the findViewById lookups
			// in the else branch.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();

		}
		holder.getItem_tex().setText(data.get(position));
		holder.getItem_img().setImageResource(imgId.get(position));
		// Badge placement depends on the role. When SpUtils.getString("roleCode") returns "Admin", positions
		// 0, 4, 6 and 7 show dai, shen, wei and yan. Otherwise position 0 shows dept_num and
		// position 4 shows wei_num. A count of zero or less hides the badge.
		if ("Admin".equals(SpUtils.getString("roleCode"))){
			if (position == 0 && dai_num>0) {
				holder.getNum_tv().setText(dai_num+"");
				holder.getNum_tv().setVisibility(View.VISIBLE);
			}else if (position == 4 && shen_num>0){
				holder.getNum_tv().setText(shen_num+"");
				holder.getNum_tv().setVisibility(View.VISIBLE);
			}else if (position == 6 && wei_num>0){
				holder.getNum_tv().setText(wei_num+"");
				holder.getNum_tv().setVisibility(View.VISIBLE);
			}else if (position == 7 && yan_num>0){
				holder.getNum_tv().setText(yan_num+"");
				holder.getNum_tv().setVisibility(View.VISIBLE);
			}else {
				// Hiding the badge explicitly matters because a recycled cell may still show a
				// badge set for an earlier position.
				holder.getNum_tv().setVisibility(View.GONE);
			}
		}else {

			if (position == 0 && dept_num>0) {
				holder.getNum_tv().setText(dept_num+"");
				holder.getNum_tv().setVisibility(View.VISIBLE);
			}else if (position == 4 && wei_num>0){
				holder.getNum_tv().setText(wei_num+"");
				holder.getNum_tv().setVisibility(View.VISIBLE);
			}else {
				holder.getNum_tv().setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Example: upAdmin(3, 0, 2, 0) shows 3 on cell 0 and 2 on cell 6, and leaves cells 4 and 7
	 * without a badge.
	 */
	public void upAdmin(int dai_num,int shen_num,int wei_num,int yan_num) {
		this.dai_num = dai_num;
		this.shen_num = shen_num;
		this.wei_num = wei_num;
		this.yan_num = yan_num;
		notifyDataSetChanged();
	}

	/**
	 * Overwrites the same wei_num that upAdmin sets, so the last call to either method decides
	 * that count.
	 */
	public void upDept(int dept_num,int wei_num) {
		this.dept_num = dept_num;
		this.wei_num = wei_num;
		notifyDataSetChanged();
	}



	private class Holder {

        ImageView item_img;
        TextView item_tex;
		TextView num_tv;

		public ImageView getItem_img() {
			return item_img;
		}

		public TextView getItem_tex() {
			return item_tex;
		}

		public TextView getNum_tv() {
			return num_tv;
		}

		public void setItem_img(ImageView item_img) {
			this.item_img = item_img;
		}

		public void setItem_tex(TextView item_tex) {
			this.item_tex = item_tex;
		}

		public void setNum_tv(TextView num_tv) {
			this.num_tv = num_tv;
		}
	}

}
