/*
 * Multi-choice version of the score-type grid. isCheck holds one flag per entry, sized from the
 * constructor's list. choiceState toggles a flag, keeps the result list of selected getStid values
 * in step, and refreshes the grid. getView paints checked cells with the highlight style and shows
 * each name with its truncated score. getResult rebuilds a comma-separated id string by scanning
 * isCheck, so its order follows list position, not the order of clicks.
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
import com.peldevia.zheng.bean.ScoreBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreTypeMuAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreBean.TypeAcoreBean> data;
    private boolean isCheck[];
    private List<Integer> result;

    public ScoreTypeMuAdapter(Context context, List<ScoreBean.TypeAcoreBean> data) {
        this.context = context;
        this.data = data;
        // The flag array is sized once here. The list must keep this size while the adapter is in
        // use, because getView and choiceState index isCheck by position. With a null list,
        // isCheck stays null.
        if (data != null){
            isCheck = new boolean[data.size()];
            for (int i = 0; i < data.size(); i++) {
                isCheck[i] = false;
            }
        }

        // Holds the selected ids in the order they were toggled on.
        result = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ScoreBean.TypeAcoreBean getItem(int position) {
        return data.get(position);
    }

    private int clickTemp = 0;

    public void choiceState(int position) {
        isCheck[position] = !isCheck[position];
        if (isCheck[position]){
            result.add(data.get(position).getStid());
        }else if(result.contains(data.get(position).getStid())){
            // Boxing with Integer.valueOf selects List.remove(Object), so the first matching id
            // value is removed. A plain int argument would remove by index instead.
            result.remove(Integer.valueOf(data.get(position).getStid()));
        }
        notifyDataSetChanged();
    }


    /**
     * Example: with entries whose ids are 7, 9 and 12 and the first and third checked, the loop
     * builds "7,12," and the trailing comma is trimmed to give "7,12". With nothing checked it
     * returns "".
     */
    public String getResult() {
        String re = "";
        for (int i = 0; i < isCheck.length; i++) {
            if (isCheck[i]) {
                re += data.get(i).getStid() + ",";
            }
        }
        // Trims only when something was appended, dropping the comma after the last id.
        if (re.length() > 0) {
            re = re.substring(0, re.length() - 1);
        }
        return re;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.typeorcity_gridview_item, null);
            holder = new ViewHolder();
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.sel = (ImageView) convertView.findViewById(R.id.sel_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Styling follows the per-position isCheck flag, and both branches reset all three
        // properties for recycled cells.
        if (isCheck[position]){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
            holder.textView.setTextColor(context.getResources().getColor(R.color.app_red));
            holder.sel.setVisibility(View.VISIBLE);
        }else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.alivc_rr_bg_gray_tag));
            holder.textView.setTextColor(context.getResources().getColor(R.color.six));
            holder.sel.setVisibility(View.GONE);
        }
        int i = (int) data.get(position).getScore();
        // The score is always shown here, so a name "A" with score 3 reads "A(3)".
        holder.textView.setText(data.get(position).getStname() + "(" + i + ")");
        return convertView;
    }

    class ViewHolder {
        RelativeLayout relativeLayout;
        TextView textView;
        ImageView sel;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }
}
