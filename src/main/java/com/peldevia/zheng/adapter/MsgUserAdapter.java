/*
 * Turns a list of user info beans into list rows that show a name, an account and a flag, where
 * the flag is shown both as a text label and as a switch. Each row's views are found once and kept
 * in a ViewHolder stored as the row's tag, so reused rows skip the lookups. The open_ll area is
 * shown only when the saved roleCode string equals "Admin", and that value is read again from
 * SpUtils on every getView call.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.draletec.yutils.SpUtils;

import java.util.List;

public class MsgUserAdapter extends BaseAdapter{
  
    /**
     * The list is kept as given. getCount, getItem and getView all read it directly, so a null
     * list fails on the first getCount call.
     */
    List<MessageDetailBean.UserInfoBean> datas;
    Context context;
  
    public MsgUserAdapter( List<MessageDetailBean.UserInfoBean> datas,Context context) {  
        this.datas = datas;
        this.context=context;
    }  
  
    @Override  
    public int getCount() {  
        return datas.size();  
    }  
  
    @Override  
    public MessageDetailBean.UserInfoBean getItem(int position) {  
        return datas.get(position);  
    }  
  
    @Override  
    public long getItemId(int position) {  
        // The id is just the index, so an item's id changes if earlier items are removed.
        return position;  
    }  
  
    @Override  
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) { 
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).  
                    inflate(R.layout.item_user_list, null);
            viewHolder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.tel_tv = (TextView) convertView.findViewById(R.id.tel_tv);
            viewHolder.show_tv = (TextView) convertView.findViewById(R.id.show_tv);
            viewHolder.open_ll=(LinearLayout)convertView.findViewById(R.id.open_ll);
            viewHolder.sw=(Switch) convertView.findViewById(R.id.sw);
            convertView.setTag(viewHolder);
        } else {  
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name_tv.setText(datas.get(position).getUserName());
        viewHolder.tel_tv.setText(datas.get(position).getAccount());
        System.out.println(">>>>>>>"+datas.get(position).getPhoneIsOpen());
        // Only the exact value 1 counts as on, and any other value gives the second label and an
        // unchecked switch. Both branches set both widgets, so a reused row keeps nothing from its
        // previous item.
        if(datas.get(position).getPhoneIsOpen()==1){
            viewHolder.show_tv.setText("是");
            viewHolder.sw.setChecked(true);
        }else {
            viewHolder.show_tv.setText("否");
            viewHolder.sw.setChecked(false);
        }

        // Putting the constant first means a null roleCode simply hides the area instead of
        // throwing.
        if("Admin".equals(SpUtils.getString("roleCode"))){
            viewHolder.open_ll.setVisibility(View.VISIBLE);
        }else {
            viewHolder.open_ll.setVisibility(View.GONE);
        }

        
        return convertView;
    }  
  
    public final class ViewHolder{  
        public TextView name_tv,tel_tv,show_tv;

        private LinearLayout open_ll;
        private Switch sw;
          
    }

}
