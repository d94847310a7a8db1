/*
 * Binds one task row of the level list with its name, description and experience gained.
 */
package com.project.module_mine.mine.level;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;

public class LevelItemContentHolder extends RecyclerView.ViewHolder {
    private Context context;

    private TextView tv_title, tv_des,tv_exp;
    private ImageView iv_flag;

    public LevelItemContentHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_des = itemView.findViewById(R.id.tv_des);
        tv_exp = itemView.findViewById(R.id.tv_exp);
        iv_flag = itemView.findViewById(R.id.iv_flag);
    }

    public void fillData(LevelObj obj) {
        // Null items are skipped, so the row keeps whatever it showed before.
        if (obj == null) {
            return;
        }
        tv_title.setText(obj.getTask_name());
        tv_des.setText(obj.getTask_des());
        // For category id "3", only the earned experience is shown, such as "+20". Other
        // categories show earned over total, such as "+20/50". The id is stamped onto each task by
        // LevelObj2.getData.
        if ("3".equals(obj.getTask_type_id())) {
            tv_exp.setText("+" + obj.getTask_user_exper());
        } else {
            tv_exp.setText("+" + obj.getTask_user_exper() + "/" + obj.getTask_total_exper());
        }
    }
}
