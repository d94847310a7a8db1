/*
 * Shows regions as groups of an expandable list, each with a single child row that lays out every
 * department of that region as a tappable tag in a flexbox. A tag is styled as picked or not by
 * whether the adapter's own selection list contains it. A tap reports the department and its prior
 * state to the OnboxClickListener, flips its membership in that list, and calls
 * notifyDataSetChanged so the child row is rebuilt with the new styles. refresh replaces the whole
 * selection from outside.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.ToDeptBean;

import java.util.ArrayList;
import java.util.List;

public class ToDeptAdapter extends BaseExpandableListAdapter {

    Context mcontext;
    OnboxClickListener listener;
    List<ToDeptBean> datas;
    /**
     * Departments currently shown as picked. The adapter owns this list, and it is changed both by
     * tag taps and by refresh.
     */
    List<ToDeptBean.DepmentListBean> result;

    public ToDeptAdapter(List<ToDeptBean> datas, Context context, OnboxClickListener listener, List<ToDeptBean.DepmentListBean> result) {

        this.datas = datas;
        this.mcontext = context;
        this.listener = listener;
        // A new list is built here, so taps change only the adapter's copy and never the caller's
        // list. The contains checks below rely on the bean's equals.
        this.result = new ArrayList<>();
        this.result.addAll(result);

    }

    /**
     * 组的个数
     */
    @Override
    public int getGroupCount() {
        return datas.size();
    }

    /**
     * 子项的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Each region has exactly one child, which is the whole tag panel, not one row per
        // department.
        return 1;
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // childPosition is 0 here, so a region's child id equals its group id: group 3 gives child
        // id 3.
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 绑定父项并取得布局view.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. Both branches below
        // set the arrow, so it matches isExpanded.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.to_dept_parent_item, parent, false);
        TextView textView = view.findViewById(R.id.name_tv);
        textView.setText(datas.get(groupPosition).getRegionName());
        ImageView arrow = view.findViewById(R.id.arrow);
        if (isExpanded) {
            arrow.setBackgroundResource(R.mipmap.list_down);
        } else {
            arrow.setBackgroundResource(R.mipmap.message_icon_arrow);
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.to_dept_child_item, parent, false);

        FlexboxLayout tagList = view.findViewById(R.id.taglist);
        tagList.removeAllViews();
        // Adds one tag per department of this region. The layout used and the click behaviour
        // depend on whether result contains the department.
        for (int i = 0; i < datas.get(groupPosition).getDepmentList().size(); i++) {
            // 已选中的部门用选中样式，点击取消选中；其余点击选中
            if (result.contains(datas.get(groupPosition).getDepmentList().get(i))){
                System.out.println(">>>> result 2222 >>>>"+datas.get(groupPosition).getDepmentList().get(i));

                View vg = LayoutInflater.from(mcontext).inflate(R.layout.typeorcity_gridview_wrap_item, null);
                TextView tex = vg.findViewById(R.id.text);
                tex.setText(datas.get(groupPosition).getDepmentList().get(i).getDepName());
                // The anonymous listener needs an effectively final copy of the loop index.
                final int finalI = i;
                tex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // true tells the listener the tag was picked before this tap. The
                        // department is then removed and the panel is redrawn with it unpicked.
                        listener.onItemClick(datas.get(groupPosition).getDepmentList().get(finalI),true);
                        result.remove(datas.get(groupPosition).getDepmentList().get(finalI));
                        notifyDataSetChanged();
                    }
                });
                tagList.addView(vg);
            }else {
                View vg = LayoutInflater.from(mcontext).inflate(R.layout.typeorcity_gridview_wrap_item2, null);
                TextView tex = vg.findViewById(R.id.text);
                tex.setText(datas.get(groupPosition).getDepmentList().get(i).getDepName());
                final int finalI = i;
                tex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // false tells the listener the tag was not picked before. Adding it and
                        // notifying redraws it with the picked layout.
                        listener.onItemClick(datas.get(groupPosition).getDepmentList().get(finalI), false);
                        result.add(datas.get(groupPosition).getDepmentList().get(finalI));
                        notifyDataSetChanged();
                    }
                });
                tagList.addView(vg);
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the department at childPosition in the region's list. With one child per region
        // that position is 0, so this gives the first department, not the whole set the child row
        // shows.
        return datas.get(groupPosition).getDepmentList().get(childPosition);
    }

    /**
     * Replaces the selection with a copy of res and redraws, discarding any picks made by taps
     * since the last refresh.
     */
    public void refresh(List<ToDeptBean.DepmentListBean> res){
        result.clear();
        result.addAll(res);
        notifyDataSetChanged();
    }

}
