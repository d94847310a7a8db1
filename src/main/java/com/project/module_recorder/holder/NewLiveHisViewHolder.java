/*
 * Binds one live-history record to a list row: it sets the time and title, maps the numeric status
 * code to a label, hides the divider on the first row, and picks the status color from the same
 * code.
 */
package com.project.module_recorder.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.module_recorder.R;
import com.project.module_recorder.bean.LiveHisInfo;

/**
 * 描述：NewLiveHisViewHolder
 */
public class NewLiveHisViewHolder extends RecyclerView.ViewHolder {

	private TextView timeTv;
	private TextView titleTv;
	private TextView statusTv;
	private View itemLine;
	/**
	 * Indexed directly by the parsed status code, so code 2 shows an empty label.
	 */
	private String[] arr = {"关闭", "直播中", "", "已结束", "异常中断"};

	/**
	 * 取得itemView
	 */
	public NewLiveHisViewHolder(View itemView) {
		super(itemView);
		itemLine = itemView.findViewById(R.id.item_line);
		titleTv = (TextView) itemView.findViewById(R.id.titleTv);
		timeTv = (TextView) itemView.findViewById(R.id.timeTv);
		statusTv = (TextView) itemView.findViewById(R.id.statusTv);
	}

	/**
	 * 将数据填充
	 *
	 */
	public void fillData(LiveHisInfo data, Context context, int posntion) {

		// On null data the recycled row keeps whatever text and divider state it had before.
		if (data == null) {
			return;
		}

		timeTv.setText(data.getCreate_time());
		titleTv.setText(data.getTitle());
		try {
			// A status that is not a number or is outside 0..4 is caught here, and the row
			// shows an empty status text.
			statusTv.setText(arr[Integer.parseInt(data.getStatus())]);
		} catch (Exception e) {
			e.printStackTrace();
			statusTv.setText("");
		}

		// Both branches are set because a recycled view may carry either visibility from its
		// previous position.
		if(posntion == 0){
			itemLine.setVisibility(View.GONE);
		}else{
			itemLine.setVisibility(View.VISIBLE);
		}

		// Only "1" and "4" get their own colors; every other code, including unparsable ones, uses
		// the same color as "3".
		if(TextUtils.equals("3",data.getStatus())){//已结束
			statusTv.setTextColor(MyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.over));
		}else if (TextUtils.equals("1",data.getStatus())){//直播中
			statusTv.setTextColor(MyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.living));
		}else if (TextUtils.equals("4",data.getStatus())){//异常中断
			statusTv.setTextColor(MyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.yichang));
		}else {
			statusTv.setTextColor(MyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.over));
		}



	}

}
