/*
 * Grid adapter for single-choice type cells. The one cell whose position equals clickTemp is drawn
 * picked with a visible tick, and all other cells are drawn plain. Each cell shows its bean's
 * getShowName text.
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
import com.peldevia.zheng.bean.TypeBean;

import java.util.List;

public class TypeAdapter extends BaseAdapter{
	
	private Context context;
	private List<TypeBean> data;
	
	//普通点击操作
	private int clickTemp=0;//标识选择的Item
	
	public TypeAdapter(Context context,List<TypeBean> data){
		this.context=context;
		this.data=data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override  
	public TypeBean getItem(int position) {
		return data.get(position);
	}



	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder=null;
		// Recycled cells reuse the holder stored in the view's tag instead of looking up their
		// children again.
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
		
		// With clickTemp at its default of 0, the first cell starts out picked. Every branch
		// resets the background, colour and tick, so recycled cells show the right state.
		if(clickTemp==position){  
			viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
			viewHolder.sel.setVisibility(View.VISIBLE);
		}else{
			viewHolder.textView.setBackground(context.getResources().getDrawable( R.drawable.alivc_rr_bg_gray));
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.alivc_player_theme_gray));
			viewHolder.sel.setVisibility(View.GONE);

		}
		viewHolder.textView.setText(data.get(position).getShowName());   
		return convertView;
	}
	

	class ViewHolder{
		RelativeLayout relativeLayout;
		TextView textView; 
		ImageView sel;
	}
	
	/**
	 * Only stores the position; the grid is not redrawn until the caller calls
	 * notifyDataSetChanged. For example, setSeclection(2) followed by a notify draws cell 2 picked
	 * and cell 0 plain.
	 */
	public void setSeclection(int position){
		this.clickTemp=position;
	}
	
}
