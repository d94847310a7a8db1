/*
 * Holds the views of one balance-detail row and fills them from a BalanceDetailObj, with a leading
 * plus sign and a distinct colour for positive amounts.
 */
package com.project.module_mine.mine.balance;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;

public class BalanceDetailHolder extends RecyclerView.ViewHolder{
    RelativeLayout containerLayout;
    View empty;
    TextView tvDes;
    TextView tvTm;
    TextView tvPoints;
    Context context;

    public BalanceDetailHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        containerLayout = (RelativeLayout) itemView.findViewById(R.id.container_layout);
        empty = itemView.findViewById(R.id.empty_view);
        tvDes = (TextView) itemView.findViewById(R.id.credits_des);
        tvTm = (TextView) itemView.findViewById(R.id.credits_time);
        tvPoints = (TextView) itemView.findViewById(R.id.credits_points);
    }


    /**
     * The empty_view spacer shows only on the first row. changeAmount must parse as a float, or
     * parseFloat throws. Example: "5.5" shows "+5.5" in yellow, while "-3" and "0" show unchanged
     * in black, because only values above zero get the plus sign.
     */
    public void fillData(BalanceDetailObj obj, int position){
        empty.setVisibility(position==0 ? View.VISIBLE : View.GONE);
        tvDes.setText(obj.getChangeDes());
        tvTm.setText(obj.getChangeTime());
        if(Float.parseFloat(obj.getChangeAmount()) > 0){
            tvPoints.setText("+"+obj.getChangeAmount());
            tvPoints.setTextColor(context.getResources().getColor(R.color.yellow));
        } else {
            tvPoints.setText(obj.getChangeAmount());
            tvPoints.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
