/*
 * Binds live comments into a list where each row shows the user name followed by the comment text
 * in white, rendered from a small HTML string. The adapter keeps one slide-in animation, loaded in
 * the constructor, and plays it only on the row at the last position; ViewHolder.setData builds
 * and sets the text.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.CommentObjV7;
import com.project.module_video.R;

import java.util.List;
import java.util.UnknownFormatConversionException;

public class VideoDetailCommentAdapter extends RecyclerView.Adapter<VideoDetailCommentAdapter.ViewHolder> {

    private Context mContext;
    private List<CommentObjV7> mItemList;
    /**
     * One Animation instance shared by every row; it is started on whichever view currently holds
     * the last position.
     */
    private Animation animation;

    public VideoDetailCommentAdapter(Context context, List<CommentObjV7> mItemList) {
        this.mContext = context;
        this.mItemList = mItemList;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.item_left_in);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video_detail_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the last row animates. Every other row clears its animation, so a recycled view
        // that was last earlier stops playing it. With 5 comments, only position 4 starts the
        // animation.
        if (position == mItemList.size() -1) {
            holder.itemView.startAnimation(animation);
        } else {
            holder.itemView.clearAnimation();
        }
        holder.setData(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView comment_content_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            comment_content_text = (TextView) itemView.findViewById(R.id.comment_content_text);
        }

        public void setData(CommentObjV7 commentObjV7) {
            // A null user name becomes the text "null" here, and the "" + content below does the
            // same for a null comment.
            String leadText = commentObjV7.getUser_name() + "：";
            String content = commentObjV7.getContent();
            try {
                // The user name is passed as an argument so that '%' in it is not read as a format specifier
                String sb = String.format("%s<font color=\"#FFFFFF\">%s", leadText, "" + content);

                comment_content_text.setText(Html.fromHtml(sb));

            } catch (UnknownFormatConversionException e) {

                e.printStackTrace();
            }
        }
    }
}
