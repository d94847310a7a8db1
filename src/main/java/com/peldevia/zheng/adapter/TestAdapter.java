/*
 * Binds one newest-item entry per list row: a title, the department with its entry date, a line
 * with id, status name and hit count, and a thumbnail center-cropped by Glide. Taps on three child
 * views are registered with BaseQuickAdapter, which passes them to its child click listener.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends BaseQuickAdapter<YglzNewestBean, BaseViewHolder> {
    private boolean mTypeIsCollect = false;
    private ArrayList<YglzNewestBean> datas;
    private ArrayList<ImageView> imageViews;
private Context context;
    public TestAdapter(int layoutResId, List data,Context context) {
        super(layoutResId, data);
        this.context = context;
        // data must be an ArrayList, or this cast throws ClassCastException; datas then refers to
        // the same list the base class holds.
        this.datas= (ArrayList<YglzNewestBean>) data;
        imageViews = new ArrayList<ImageView>();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, YglzNewestBean item) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views for
        // another position.
        helper.setIsRecyclable(false);
        final int layoutPosition = helper.getLayoutPosition();
        helper.setText(R.id.article_title,item.getMsgTitle() );
        helper.setText(R.id.article_chapter,item.getDepName()+"   "+item.getInDate());
        // For id 12, status "open" and 30 hits, the line reads 编号:12, then open, then 浏览30次, each
        // part separated by four spaces.
        helper.setText(R.id.article_time,"编号:"+item.getMsgId()+"    "+
                item.getStatusName()+"    浏览"+item.getHitCount()+"次" );
        final ImageView small_iv = helper.getView(R.id.small_iv);
        Glide.with(context).load(item.getVideoThumbnail()).centerCrop().into(small_iv);
        helper.addOnClickListener(R.id.join_tv);
        helper.addOnClickListener(R.id.get_tv);
        helper.addOnClickListener(R.id.root_layout);
    }
    public void setType(boolean typeIsCollect){
        mTypeIsCollect=typeIsCollect;
    }
}
