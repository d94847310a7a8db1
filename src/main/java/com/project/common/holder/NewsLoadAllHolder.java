/*
 * Binds an end-of-list or empty-state row that switches between an empty image and a status text,
 * with overloads that also set the text.
 */
package com.project.common.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.R;

public class NewsLoadAllHolder extends RecyclerView.ViewHolder {
    FrameLayout containerLayout;
    TextView tvEmpty;
    ImageView ivEmpty;

    public NewsLoadAllHolder(View view) {
        super(view);
        containerLayout = (FrameLayout) view.findViewById(R.id.footer_layout_all);
        tvEmpty = (TextView) view.findViewById(R.id.tv_normal_refresh_footer_all_status);
        ivEmpty = view.findViewById(R.id.ic_empty);
    }

    /**
     * true shows the image and hides the text, and false does the reverse, so exactly one of the
     * two is visible after the call.
     */
    public void fillData(boolean isHiddenEmpty) {
        if(isHiddenEmpty){
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }else{
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same switch as fillData(boolean), but rtnMsg is written first, so the text is ready even
     * when it stays hidden.
     */
    public void fillData(boolean isHiddenEmpty,String rtnMsg) {
        tvEmpty.setText(rtnMsg);
        if(isHiddenEmpty){
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }else{
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the text and leaves the current image and text visibility as they were.
     */
    public void fillData(String emptyInfo) {
        tvEmpty.setText(emptyInfo);
    }

}
