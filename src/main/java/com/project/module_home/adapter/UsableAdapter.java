/*
 * Lists Channel names for a ListView-style widget, reusing recycled views through a holder in each
 * view's tag. The text size is picked from the length of the channel name.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.common.obj.Channel;
import com.project.module_home.R;

import java.util.List;

public class UsableAdapter extends BaseAdapter {

    private Context mContext;
    List<Channel> dataList;

    public UsableAdapter(List<Channel> dataList, Context context){
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {

        // A null list throws here, so the constructor and setDataList need a non-null list.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {

        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is passed in; the holder is stored
            // as the view's tag so later calls can skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_pull_usable, null, false);
            viewHolder = new ViewHolder();
            viewHolder.tvChannel = convertView.findViewById(R.id.tv_item_pull_usable);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String text = dataList.get(position).channelname;
        // Names longer than three characters get 13sp and others get 16sp: "News" (4) gets 13 and
        // "Car" (3) gets 16; both sizes are set explicitly because views are recycled.
        if(text.length()>3){
            viewHolder.tvChannel.setTextSize(13);
        }else {
            viewHolder.tvChannel.setTextSize(16);
        }
        viewHolder.tvChannel.setText(text);

        return convertView;
    }

    public class ViewHolder{
        TextView tvChannel;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged to redraw.
     */
    public void setDataList(List<Channel> dataList){
        this.dataList=dataList;
    }
}
