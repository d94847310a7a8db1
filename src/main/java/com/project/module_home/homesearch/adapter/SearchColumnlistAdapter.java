/*
 * Binds column rows in search results. Each row shows the column name with the current search
 * keyword highlighted, a cover image, and a marker driven by the end flag. Both the row and its
 * enter button open the column detail screen. The keyword is held on the adapter and applied
 * during every bind, so setKeyWord must be called to refresh rows already on screen.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.baseAdapter.RecyclerViewBaseAdapter;
import com.project.common.view.MyTextView;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;

public class SearchColumnlistAdapter extends RecyclerViewBaseAdapter {
    /**
     * Starts empty, so names show without a highlight until setKeyWord is called.
     */
    String keyWord = "";

    public SearchColumnlistAdapter(Context context) {
        super(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Rebinds every row, because the keyword affects every visible name rather than a single
        // item.
        notifyDataSetChanged();
    }


    @Override
    protected void onBindDataToView(BaseViewHolder holder, Object object, int position) {
        final ColumnlistInSearchObj obj = (ColumnlistInSearchObj) object;
        final RoundedImageView riv_img = (RoundedImageView) holder.getViewById(R.id.riv_img);
        final MyTextView tvColumnName = (MyTextView) holder.getViewById(R.id.tv_column_name);
        TextView tvEnter = (TextView) holder.getViewById(R.id.tv_enter);
        ImageView updateStatus = (ImageView)holder.getViewById(R.id.update_status);
        // Only the exact string "1" shows the marker. Null or any other value hides it, and GONE
        // also removes its space from the layout.
        if("1".equals(obj.getEndFlag())){
            updateStatus.setVisibility(View.VISIBLE);
        }else{
            updateStatus.setVisibility(View.GONE);
        }
        // setTextKeyword receives the keyword and a colour resource, so the matching parts of the
        // name are drawn in that colour.
        tvColumnName.setTextKeyword(obj.getColumnName(), keyWord, context.getResources().getColor(R.color.live_red));

        // The drawable is set by hand in onResourceReady, so the placeholder stays until loading
        // succeeds.
        Glide.with(context).load(obj.getColumnImg()).placeholder(R.mipmap.kangkai_default_c).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                riv_img.setImageDrawable(resource);
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same route and extras as onItemClick, so tapping the button and tapping
                // the row lead to the same screen.
                ARouter.getInstance()
                    .build("/module_home/ColumnDetailActivity")
                    .withString("columnId",String.valueOf(obj.getInnerId()))
                    .withString("channelId", String.valueOf(obj.getChannelId()))
                    .navigation();
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_column_search_list;
    }

    @Override
    protected void onItemClick(int position) {
        final ColumnlistInSearchObj obj = (ColumnlistInSearchObj) getList().get(position);
        ARouter.getInstance()
                .build("/module_home/ColumnDetailActivity")
                .withString("columnId",String.valueOf(obj.getInnerId()))
                .withString("channelId", String.valueOf(obj.getChannelId()))
                .navigation();
    }
}
