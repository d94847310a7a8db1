/*
 * Binds one credits record row. The constructor looks up the row's views once, and fillData writes
 * a CreditsNote's description, time and score into them. An extra spacer view is shown only above
 * the first row.
 */
package com.project.module_mine.mine.credits.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;
import com.project.module_mine.mine.bean.CreditsNote;

public class CreditsHolder extends RecyclerView.ViewHolder {
    RelativeLayout containerLayout;
    View empty;
    TextView tvDes, tvTm, tvPoints;
    Context context;

    public CreditsHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        containerLayout = itemView.findViewById(R.id.container_layout);
        empty = itemView.findViewById(R.id.empty_view);
        tvDes = itemView.findViewById(R.id.credits_des);
        tvTm = itemView.findViewById(R.id.credits_time);
        tvPoints = itemView.findViewById(R.id.credits_points);
    }

    public void fillData(CreditsNote note, int position) {
        // The spacer is visible only at adapter position 0, so only the first row gets the extra
        // padding. Every other row sets it to GONE, so it takes no space.
        empty.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvDes.setText(note.getScore_des());
        tvTm.setText(note.getScore_time());
        // A "+" prefix is added only when type equals "1". Any other type, including null, shows
        // the score as stored; for example, score 5 with type "1" shows "+5", and with type "2"
        // shows "5".
        tvPoints.setText(("1".equals(note.getType()) ? "+" : "") + note.getScore());
    }
}
