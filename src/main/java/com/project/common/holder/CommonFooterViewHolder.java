/*
 * Holds a list footer row and exposes its single TextView publicly as tvFooter, so whoever binds
 * the row can set its text.
 */
package com.project.common.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.R;

public class CommonFooterViewHolder extends RecyclerView.ViewHolder {

    public TextView tvFooter;

    public CommonFooterViewHolder(View itemView) {
        super(itemView);
        tvFooter = (TextView) itemView.findViewById(R.id.tv_footer_common);
    }
}
