/*
 * Adapts tag groups for an expandable list: each group is a heading and has exactly one child row,
 * a flex layout with a clickable chip for every tag in the group. The adapter's own copy of the
 * selected tags, result, decides which chip layout each tag gets. Tapping a chip reports the tag
 * and its prior state to the OnGridClickListener, toggles the tag in result and redraws; refresh
 * replaces the whole selection. Two static helpers set an ExpandableListView's height in pixels
 * from its measured groups, then grow or shrink it by a group's children on expand or collapse.
 */
package com.peldevia.zheng.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.TagDataBean;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends BaseExpandableListAdapter {

    List<TagDataBean> datas;
    Context mcontext;
    OnGridClickListener listener;
    TagChildAdapter childAdapter;
    /**
     * Copied in the constructor, so chip clicks add to and remove from this list only, not the
     * list the caller passed in.
     */
    private List<TagDataBean.TagBean> result;

    public TagsAdapter(List<TagDataBean> datas, Context mcontext, OnGridClickListener listener, List<TagDataBean.TagBean> result) {
        this.datas = datas;
        this.mcontext = mcontext;
        this.listener = listener;
        this.result = new ArrayList<>();
        this.result.addAll(result);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group always has one child, because that single child view lays out all of the
        // group's tags.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getTag().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, childPosition is 0 and the id equals groupPosition.
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Inflates a new header on every call without reusing convertView; the arrow icon follows
        // isExpanded.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.to_dept_parent_item, parent, false);
        TextView nameTV = (TextView) view.findViewById(R.id.name_tv);
        nameTV.setText(datas.get(groupPosition).getNavName());
        ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
        if (isExpanded) {
            arrow.setBackgroundResource(R.mipmap.list_down);
        } else {
            arrow.setBackgroundResource(R.mipmap.message_icon_arrow);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.to_tag_child_item, parent, false);
        ViewGroup taglist = (FlexboxLayout) view.findViewById(R.id.taglist);
        System.out.println(">>>> result >>>>"+result);
        // mcontext must be an Activity, or this cast throws ClassCastException.
        final Activity mcontext2 = (Activity) mcontext;
        taglist.removeAllViews();
        for (int i = 0; i < datas.get(groupPosition).getTag().size() ; i++) {
            // Selected tags use the first wrap layout and unselected tags the second; finalI fixes
            // the index for the click handler.
            if (result.contains(datas.get(groupPosition).getTag().get(i))) {
                System.out.println(">>>> result 2222 >>>>"+datas.get(groupPosition).getTag().get(i));
                final int finalI = i;
                View taglistview = LayoutInflater.from(mcontext).inflate(
                        R.layout.typeorcity_gridview_wrap_item, null);
                TextView wrap = (TextView) taglistview.findViewById(R.id.text);
                wrap.setText(datas.get(groupPosition).getTag().get(i).getTagName());
                wrap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true tells the listener the tag was selected before this tap. The
                        // listener runs before result changes and before the rows rebuild.
                        listener.onItemClick(datas.get(groupPosition).getTag().get(finalI), true);
                        result.remove(datas.get(groupPosition).getTag().get(finalI));
                        notifyDataSetChanged();
                    }
                });
                taglist.addView(taglistview);
            } else {
                final int finalI = i;
                View taglistview = LayoutInflater.from(mcontext).inflate(
                        R.layout.typeorcity_gridview_wrap_item2, null);
                TextView wrap = (TextView) taglistview.findViewById(R.id.text);
                wrap.setText(datas.get(groupPosition).getTag().get(i).getTagName());
                wrap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // false tells the listener the tag was not selected before this tap.
                            // Adding it to result makes the next getChildView draw it with the
                            // selected layout.
                            listener.onItemClick(datas.get(groupPosition).getTag().get(finalI), false);
                            result.add(datas.get(groupPosition).getTag().get(finalI));
                            notifyDataSetChanged();
                    }
                });
                taglist.addView(taglistview);
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 动态计算并且设置ExpandableListView中Group的高度
     *
     * @param expandableListView
     */
    public static void setGroupViewHeight(ExpandableListView expandableListView) {
        ExpandableListAdapter listAdapter = expandableListView.getExpandableListAdapter();

        int totalHeight = 0;
        int totalDivider = 0;
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, expandableListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each header is measured at its natural
            // height.
            groupItem.measure(0, 0);
            totalHeight += groupItem.getMeasuredHeight();

        }


        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();


        // Dividers lie only between groups, hence count minus one. For 3 groups of 40 px and a 2
        // px divider, the height is 120 + 4 = 124; with no groups the divider term is minus one
        // divider height.
        totalDivider = expandableListView.getDividerHeight() * (listAdapter.getGroupCount() - 1);
        params.height = totalHeight + totalDivider;

        expandableListView.setLayoutParams(params);
    }

    /**
     * 动态计算子列表的高度，并据此调整ExpandableListView的高度
     *
     * @param expandableListView
     * @param groupPosition 点击组item的索引值
     * @param isExpand 为true时加上子列表高度，否则减去
     */
    public static void setChildViewHeight(ExpandableListView expandableListView, int groupPosition, Boolean isExpand) {
        // Adjusts the current params.height in place, so it must already hold a pixel size, such
        // as one set by setGroupViewHeight. Two calls with the same isExpand add or subtract
        // twice, and a null isExpand throws on unboxing.
        ExpandableListAdapter expandableListAdapter = expandableListView.getExpandableListAdapter();

        int totalHeight = 0;
        View childView = null;
        for (int i = 0; i < expandableListAdapter.getChildrenCount(groupPosition); i++) {
            // Children are built through getChildView only to be measured; with one child per
            // group, the sum is the height of the group's tag layout.
            childView = expandableListAdapter.getChildView(groupPosition, i, false, null, expandableListView);
            childView.measure(0, 0);
            totalHeight += childView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();

        if (isExpand) {
            // 展开：加上子列表的高度
            params.height += totalHeight;
        } else {
            // 折叠：减去子列表的高度
            params.height -= totalHeight;
        }

        expandableListView.setLayoutParams(params);
    }

    /**
     * Replaces the selection with data's contents and redraws; later chip clicks edit this
     * adapter's list, not data.
     */
    public void refresh(List<TagDataBean.TagBean> data) {
        result.clear();
        result.addAll(data);
        notifyDataSetChanged();
    }
}
