/*
 * Shows one column name as a selectable tag and reports taps on the whole item view to a listener
 * set with setViewClick. fillData stores the bean and chooses red selected styling or gray default
 * styling.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.ColumnListBean;
import com.project.module_video.R;

public class VideoTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext;
    /**
     * Bean from the last bind; it is null after an empty bind, which makes taps do nothing.
     */
    ColumnListBean mData;
    OnViewClick viewClick;

    private TextView video_tag_tv;

    public VideoTagHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        video_tag_tv = itemView.findViewById(R.id.video_tag_tv);
        itemView.setOnClickListener(this);
    }

    public void fillData(ColumnListBean object){
        // A null bean or an empty name clears the tag to its default look and returns early.
        if(object == null || TextUtils.isEmpty(object.getColumnName())){
            mData = null;
            video_tag_tv.setText("");
            video_tag_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
            video_tag_tv.setBackgroundResource(R.drawable.video_top_tag_default_bg);
            return;
        }
        mData = object;
        video_tag_tv.setText(object.getColumnName());
        // The isSelected flag alone decides between the red selected look and the gray default.
        if(object.isSelected()){
            video_tag_tv.setTextColor(mContext.getResources().getColor(R.color.chat_red));
            video_tag_tv.setBackgroundResource(R.drawable.video_top_tag_sel_bg);
        }else{
            video_tag_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
            video_tag_tv.setBackgroundResource(R.drawable.video_top_tag_default_bg);
        }
    }

    @Override
    public void onClick(View view) {

        // Taps on a cleared tag, or with no listener set, are dropped; the holder only forwards
        // the bean and never changes its selection itself.
        if(mData == null)return;
        if(viewClick != null){
            viewClick.clickView(mData);
        }

    }

    public OnViewClick getViewClick() {
        return viewClick;
    }

    public void setViewClick(OnViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /**
     * Callback that receives the bound bean when the tag is tapped.
     */
    public interface OnViewClick{
        void clickView(ColumnListBean object);
    }
}
