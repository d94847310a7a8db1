/*
 * Binds a list of IntelligenceList entries into a RecyclerView grid whose cells are inflated from
 * item_info_headline_grid. Position 0 is a publish-button cell that hides both content layouts.
 * Later positions show either an image card or a text-only card, depending on which image URLs the
 * entry carries. Taps on any cell go by position to the OnItemClickListener set through
 * setOnItemClickListener, and are dropped while none is set.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.IntelligenceList;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.OvalImageView;
import com.project.intelligence.R;

import java.util.List;

/**
 * 头条
 */

public class InfoHeadlineAdapter extends RecyclerView.Adapter<InfoHeadlineAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so the caller's list is what gets read on each bind and
     * count.
     */
    private List<IntelligenceList> mItemList;

    public InfoHeadlineAdapter(Context context, List<IntelligenceList> itemList) {
        mInflater = (LayoutInflater.from(context));
        mItemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_info_headline_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Index 0 of the list must still hold an entry: fillData reads its content, user name and
        // avatar even though the publish-button cell keeps those views hidden.
        holder.fillData(mItemList.get(position),position);
        // A new listener replaces the old one on every bind, so a recycled view always reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list shows an empty grid rather than throwing.
        return (mItemList != null) ? mItemList.size() : 0;
    }


    /**
     * Each cell holds two alternative layouts, img_info_lay for entries with a picture and
     * content_info_lay for text-only entries, plus the pb_info_btn shown only in the first cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView pb_info_btn,item_video_play_btn;
        LinearLayout img_info_lay,content_info_lay;
        OvalImageView item_intelligence_img;
        TextView item_intelligent_content1,item_intelligent_content2, item_intelligence_name1, item_intelligence_name2;
        ImageView item_intelligence_avatar1,item_intelligence_avatar2;

        public ViewHolder(View itemView) {
            super(itemView);
            pb_info_btn = itemView.findViewById(R.id.pb_info_btn);
            img_info_lay = itemView.findViewById(R.id.img_info_lay);
            content_info_lay = itemView.findViewById(R.id.content_info_lay);
            item_intelligence_img = itemView.findViewById(R.id.item_intelligence_img);
            item_intelligent_content1 = itemView.findViewById(R.id.item_intelligent_content1);
            item_intelligent_content2 = itemView.findViewById(R.id.item_intelligent_content2);
            item_intelligence_avatar1 = itemView.findViewById(R.id.item_intelligence_avatar1);
            item_intelligence_avatar2 = itemView.findViewById(R.id.item_intelligence_avatar2);
            item_intelligence_name1 = itemView.findViewById(R.id.item_intelligence_name1);
            item_intelligence_name2 = itemView.findViewById(R.id.item_intelligence_name2);
            item_video_play_btn = itemView.findViewById(R.id.item_video_play_btn);

        }


        /**
         * Every branch sets the visibility of each layout and button it touches, because recycled
         * views keep whatever state an earlier position left on them.
         */
        public void fillData(IntelligenceList data, int position) {
            String img = "";
            if (position == 0){
                img_info_lay.setVisibility(View.GONE);
                content_info_lay.setVisibility(View.GONE);
                pb_info_btn.setVisibility(View.VISIBLE);
            }else {
                pb_info_btn.setVisibility(View.GONE);
                String image_url = data.getImage_url();
                String video_img = data.getVideo_img();
                // With neither an image URL nor a video thumbnail the text-only layout is used and
                // no picture is requested.
                if (CommonAppUtil.isEmpty(image_url)&&
                        CommonAppUtil.isEmpty(video_img)){
                    img_info_lay.setVisibility(View.GONE);
                    content_info_lay.setVisibility(View.VISIBLE);
                }else {
                    // image_url wins over video_img: an entry with both shows the image with the
                    // play icon hidden, and one with only video_img shows the thumbnail with the
                    // play icon.
                    if (!CommonAppUtil.isEmpty(image_url)){
                        img = image_url;
                        item_video_play_btn.setVisibility(View.GONE);
                    }else if (!CommonAppUtil.isEmpty(video_img)){
                        img = video_img;
                        item_video_play_btn.setVisibility(View.VISIBLE);
                    }else {
                        item_video_play_btn.setVisibility(View.GONE);
                    }
                    //加载图片配置
                    DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_c, 200);
                    // The options from createOptions fall back to the kangkai_default_c drawable.
                    ImageLoader.getInstance().displayImage(img, item_intelligence_img, options);
                    content_info_lay.setVisibility(View.GONE);
                    img_info_lay.setVisibility(View.VISIBLE);
                }
            }
            // Content and user name go into both layouts' views, so whichever layout is visible
            // shows them without tracking which one was chosen.
            item_intelligent_content1.setText(data.getContent());
            item_intelligent_content2.setText(data.getContent());
            item_intelligence_name1.setText(data.getUser_name());
            item_intelligence_name2.setText(data.getUser_name());
            // Avatars use user_mine_default as their fallback drawable and go into both avatar
            // views for the same reason as the text.
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default, 200);
            ImageLoader.getInstance().displayImage(data.getUser_img(), item_intelligence_avatar1, options);
            ImageLoader.getInstance().displayImage(data.getUser_img(), item_intelligence_avatar2, options);

        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks before then are dropped.
     */
    private InfoHeadlineAdapter.OnItemClickListener onItemClickListener;

    /**
     * 设置条目点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(InfoHeadlineAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



}
