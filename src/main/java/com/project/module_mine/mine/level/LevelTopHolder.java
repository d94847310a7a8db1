/*
 * Fills the level screen header: the level label, current experience over the next level's
 * threshold, experience per task group, and a semicircle progress bar. Empty values are displayed
 * as "0", and progress is computed relative to the current level's start.
 */
package com.project.module_mine.mine.level;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.utils.CommonAppUtil;
import com.project.module_mine.R;
import com.project.module_mine.view.SemicircleProgressView;

public class LevelTopHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView level, exp, exp_bg, new_exp, daily_exp, achieve_exp;
    private SemicircleProgressView progressBar;

    public LevelTopHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        level = itemView.findViewById(R.id.level);
        exp = itemView.findViewById(R.id.exp);
        exp_bg = itemView.findViewById(R.id.exp_bg);
        new_exp = itemView.findViewById(R.id.new_exp);
        daily_exp = itemView.findViewById(R.id.daily_exp);
        achieve_exp = itemView.findViewById(R.id.achieve_exp);
        progressBar = itemView.findViewById(R.id.progressBar);
    }

    public void fillData(LevelTopObj obj) {
        if (obj == null) {
            return;
        }
        // Empty level and experience are written back into the header object itself as "0", so
        // later reads see the default.
        if (CommonAppUtil.isEmpty(obj.getLevel())) {
            obj.setLevel("0");
        }
        if (CommonAppUtil.isEmpty(obj.getExper_value())) {
            obj.setExper_value("0");
        }
        level.setText("LV" + obj.getLevel());
        // The trailing slash pairs with exp_bg, which shows the next threshold, so together they
        // read like "150/200".
        exp.setText(obj.getExper_value() + "/");

        new_exp.setText(CommonAppUtil.isEmpty(obj.getNovice_task_exper()) ? "0" : obj.getNovice_task_exper());
        daily_exp.setText(CommonAppUtil.isEmpty(obj.getDaily_exper()) ? "0" : obj.getDaily_exper());
        achieve_exp.setText(CommonAppUtil.isEmpty(obj.getAchieve_exper()) ? "0" : obj.getAchieve_exper());

        String next = obj.getNext_level_exper();
        String last = obj.getLast_level_exper();
        String value = obj.getExper_value();
        next = CommonAppUtil.isEmpty(next) ? "0" : next;
        last = CommonAppUtil.isEmpty(last) ? "0" : last;
        value = CommonAppUtil.isEmpty(value) ? "0" : value;
        exp_bg.setText(next);
        if (!"0".equals(last)) {
            // Progress is measured within the current level: value minus last, out of next minus
            // last. For example, value 150, last 100 and next 200 gives 50 of 100. The bar is set
            // only when last is not "0", and all three strings must parse as integers.
            progressBar.setSesameValues(Integer.parseInt(value) - Integer.parseInt(last), Integer.parseInt(next) - Integer.parseInt(last));
        }
    }

    private int[] getLevelInterVal(String level) {
        if (CommonAppUtil.isEmpty(level))
            return null;
        int _level = Integer.parseInt(level);
        int[] levelE = new int[]{0, 100, 200, 400, 800, 1200, 2000, 3000, 4000, 5000, 6000, 10000, 18000, 25000, 40000, 60000, 99999};
        if (_level > 15 || _level < 0) {
            return null;
        } else {
            int[] tem = new int[2];
            tem[0] = levelE[_level];
            tem[1] = levelE[_level + 1];
            return tem;
        }
    }
}
