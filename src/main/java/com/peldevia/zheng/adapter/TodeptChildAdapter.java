/*
 * Lists departments as cells, drawing each in a picked style when the result list contains it and
 * in a plain style otherwise. result is kept by reference, not copied, so changes the caller makes
 * to that list show after the next notifyDataSetChanged. A separate list holds one boolean per
 * item; choiceState flips one of them and triggers a redraw.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.ToDeptBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @describe 发至部门
 */

public class TodeptChildAdapter extends BaseAdapter{
	
	private Context context;
	private List<ToDeptBean.DepmentListBean> data;
	/**
	 * One flag per item, all false at the start. The list is built only when data is non-null, so
	 * choiceState needs a non-null data list.
	 */
	private List<Boolean> isCheck;

	private List<ToDeptBean.DepmentListBean> result;

	public TodeptChildAdapter(Context context,List<ToDeptBean.DepmentListBean> data,List<ToDeptBean.DepmentListBean> result){
		this.context=context;
		this.data=data;
		if (data != null){
			isCheck = new ArrayList<>();
			for (int i = 0; i < data.size();i++){
				isCheck.add(false);
			}
		}
		this.result=result;
	}

	/**
	 * Inverts the flag at position, for example false to true, then redraws. position must lie
	 * within 0 to size minus 1 of data.
	 */
	public void choiceState(int position){
		System.out.println(">>>> start >>>>"+isCheck.get(position)+">>>>>"+position);
		if (isCheck.get(position)){
			isCheck.set(position,false);
		}else {
			isCheck.set(position,true);
		}
		System.out.println(">>>> end >>>>"+isCheck.toString()+">>>>>");
		notifyDataSetChanged();
		System.out.println(">>>> endddddd >>>>"+isCheck.toString()+">>>>>");
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override  
	public ToDeptBean.DepmentListBean getItem(int position) {
		return data.get(position);
	}



	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder=null;
		System.out.println(data+">>> data size >>>>"+result);
		// Rows are recycled: the holder saved as the view's tag avoids repeating the findViewById
		// calls.
		if(convertView==null){
			convertView= LayoutInflater.from(context).inflate(R.layout.typeorcity_gridview_item, null);  
			viewHolder=new ViewHolder();
			viewHolder.relativeLayout=(RelativeLayout) convertView.findViewById(R.id.root_layout);
			viewHolder.textView=(TextView) convertView.findViewById(R.id.text);
			viewHolder.sel=(ImageView)convertView.findViewById(R.id.sel_tv);
			convertView.setTag(viewHolder);  
		}else{  
			viewHolder=(ViewHolder) convertView.getTag();
		}

		// Both branches set the background, the text colour and the tick's visibility, so a
		// recycled cell never keeps the previous item's style.
		if (result.contains(data.get(position))){

			viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
			viewHolder.sel.setVisibility(View.VISIBLE);
		}else{

			viewHolder.textView.setBackground(context.getResources().getDrawable( R.drawable.alivc_rr_bg_gray_tag));
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.six));
			viewHolder.sel.setVisibility(View.GONE);

		}
		viewHolder.textView.setText(data.get(position).getDepName());   
		return convertView;  
	}


	class ViewHolder{
		RelativeLayout relativeLayout;
		TextView textView; 
		ImageView sel;
	}


}
