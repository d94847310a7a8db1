/*
 * Shows a row of column tags and reports a click on a tag that is not yet selected and has an
 * innerId to the registered AdapterItemListener. setList replaces the data and refreshes every
 * row. Each bind fills the VideoTagHolder and gives it a fresh click callback that applies that
 * filter.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.ColumnListBean;
import com.project.module_video.R;
import com.project.module_video.recommend.holder.VideoTagHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签适配器
 *
 */
public class VideoTagAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the count is zero before setList is called. setList keeps the caller's list
     * object itself, and getItems returns that same object.
     */
    private List<ColumnListBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public VideoTagAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<ColumnListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.item_video_tag_layout,null);
        return new VideoTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnListBean bean = list.get(position);
        VideoTagHolder videoTagHolder = (VideoTagHolder) holder;
        videoTagHolder.fillData(bean);
        // A new callback is set on every bind, replacing the one left from the holder's previous
        // position.
        videoTagHolder.setViewClick(new VideoTagHolder.OnViewClick() {
            @Override
            public void clickView(ColumnListBean bean) {
                // Clicks on the already selected tag or on a tag with an empty innerId do nothing,
                // and nothing is sent while no listener is set.
                if(!bean.isSelected() && !TextUtils.isEmpty(bean.getInnerId())){
                    String innerId = bean.getInnerId();
                    if(adapterItemListener != null){
                        adapterItemListener.onTagClickListener(innerId);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<ColumnListBean> getItems(){
        return list;
    }

    private AdapterItemListener adapterItemListener;
    public void setAdapterItemListener(AdapterItemListener adapterItemListener){
        this.adapterItemListener = adapterItemListener;
    }


    public interface AdapterItemListener{
        /**标签被点击*/
        void onTagClickListener(String innerId);
    }
}
