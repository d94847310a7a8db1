/*
 * Backs a single-choice group of text labels. Each cell shows a Label's value and mirrors its
 * isSelected flag through setSelected. The adapter itself handles clicks: a tap flips the tapped
 * label, clears all others and redraws, then notifies the optional LabelSelectListener, which can
 * read the choice through getSelectedValue.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.core.lib_common.bean.usercenter.Label;
import com.cyvirex.daily.module_usercenter.R;

import java.util.List;

public class LabelAdapter extends BaseAdapter implements View.OnClickListener {

    private List<Label> labels;
    private LabelSelectListener listener;

    public LabelAdapter(List<Label> labels) {
        this.labels = labels;
    }


    /**
     * Returns the value of the first label marked selected, or null when none is; after any
     * onClick at most one label is marked.
     */
    public String getSelectedValue(){
        for (Label label : labels) {
            if (label.isSelected){
                return label.value;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return labels != null ? labels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_center_press_item_flexbox, parent, false);
        }
        TextView labelTv = convertView.findViewById(R.id.user_center_press_label);
        labelTv.setText(labels.get(position).value);
        labelTv.setSelected(labels.get(position).isSelected);
        labelTv.setOnClickListener(this);
        // The position is stored as the tag so the shared onClick knows which label was tapped. It
        // is reset on every getView, so a recycled cell reports its current position.
        labelTv.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int currentPosition = (int) v.getTag();
        // Toggling instead of setting true lets a second tap clear the choice. Example: A, B, C
        // with B selected; tapping C sets C and clears B, and tapping C again leaves nothing
        // selected.
        labels.get(currentPosition).isSelected = !labels.get(currentPosition).isSelected;
        //单选: 仅能选中一个
        for (int i = 0; i < labels.size(); i++) {
            if (i != currentPosition) {
                labels.get(i).isSelected = false;
            }
        }

        // Every cell is redrawn so the cleared labels lose their selected look too.
        notifyDataSetChanged();

        if (listener != null) {
            // The listener runs after the redraw and gets no arguments; it reads the outcome
            // through getSelectedValue.
            listener.onClick();
        }
    }

    public void setLabelSelectListener(LabelSelectListener listener) {
        this.listener = listener;
    }

    public interface LabelSelectListener {
        void onClick();
    }

}
