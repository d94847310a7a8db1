/*
 * Binds MyComment entries through BaseQuickAdapter. convert fills in the author, date and comment,
 * plus a title prefixed with "评论留言：", and loads the head image into a CircleImageView. It also
 * registers join_tv and get_tv so taps on them reach the adapter's item-child click listener.
 * setType only records a flag in mTypeIsCollect.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.MyComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<MyComment, BaseViewHolder> {

    private boolean mTypeIsCollect = false;
    Context mContext;
    public ScoreAdapter(int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, MyComment item) {
        helper.setText(R.id.auther,item.getUserName());
        helper.setText(R.id.time_tv,item.getInDate());
        helper.setText(R.id.content,item.getComment());
        helper.setText(R.id.message_title,"评论留言："+item.getMsgTitle());
        CircleImageView imageView = helper.getView(R.id.profile_image);
        // Concatenating with "" turns a null head-image value into the string "null" rather than
        // passing null. If the load fails, the launcher icon is shown.
        Glide.with(mContext).load(""+item.getHeadImg()).error(R.mipmap.ic_launcher).centerCrop().into(imageView);
        helper.addOnClickListener(R.id.join_tv);
        helper.addOnClickListener(R.id.get_tv);

    }

    public void setType(boolean isFromCollect) {
        this.mTypeIsCollect = isFromCollect;
    }
}
