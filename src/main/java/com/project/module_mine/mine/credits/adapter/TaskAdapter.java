/*
 * Feeds a ListView-style widget with Task rows. Each getView call inflates a fresh
 * item_credit_task layout, writes the task's name, description and score text, and shows a
 * completion mark once the user's score reaches the task total. The typeId set from outside
 * changes only how the score line is formatted, so it should be set before the list is shown or
 * refreshed.
 */
package com.project.module_mine.mine.credits.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.module_mine.R;
import com.project.module_mine.mine.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BaseAdapter {
    List<Task> list = new ArrayList<>();

    Context context;
    /**
     * Empty by default, which selects the score-over-total format in getView.
     */
    String typeId = "";

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Task> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already drawn keep their old format until the
     * next redraw.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public int getCount() {
        return list.size() ;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_task, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_task_name);
        viewHolder.tvDes = (TextView) view.findViewById(R.id.tv_task_des);
        viewHolder.tvCredits = (TextView) view.findViewById(R.id.tv_task_credits);

        viewHolder.iv_check_mark = (ImageView) view.findViewById(R.id.iv_check_mark);
        viewHolder.tv_task_finish = (TextView) view.findViewById(R.id.tv_task_finish);
        viewHolder.tv_total = (TextView) view.findViewById(R.id.tv_total);
        view.setTag(viewHolder);
        viewHolder.tvName.setText(list.get(position).getTask_name());
        viewHolder.tvDes.setText(list.get(position).getDes());
        // For typeId "4" or "5" only the user's score is shown, e.g. "+30". Any other value gives
        // "+30/50" for a user score of 30 and a total of 50.
        if("4".equals(typeId) || "5".equals(typeId)){
            viewHolder.tvCredits.setText("+" + list.get(position).getTask_user_score());
        }else {
            viewHolder.tvCredits.setText("+" + list.get(position).getTask_user_score()
                    + "/" + list.get(position).getTask_total_score());
        }
        viewHolder.tv_total.setText("+" + list.get(position).getTask_total_score() + "积分");

        // Scores are strings, and the mark logic runs only when both are non-empty; parseInt
        // throws NumberFormatException on anything non-numeric. With 50 of 50 the mark and finish
        // label become visible. With 30 of 50 the mark is hidden and the label's text and colour
        // switch to the pending style.
        if (!TextUtils.isEmpty(list.get(position).getTask_total_score()) && !TextUtils.isEmpty(list.get(position).getTask_user_score())) {
            int task_total_score = Integer.parseInt(list.get(position).getTask_total_score());
            int task_user_score = Integer.parseInt(list.get(position).getTask_user_score());
            if (task_user_score >= task_total_score) {
                viewHolder.iv_check_mark.setVisibility(View.VISIBLE);
                viewHolder.tv_task_finish.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_check_mark.setVisibility(View.GONE);
                viewHolder.tv_task_finish.setText("待完成");
                viewHolder.tv_task_finish.setTextColor(context.getResources().getColor(R.color.praise_item_default));
            }
        }

        return view;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvDes;
        TextView tvCredits;
        ImageView iv_check_mark;
        TextView tv_task_finish, tv_total;
    }
}
