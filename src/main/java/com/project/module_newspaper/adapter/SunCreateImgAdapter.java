/*
 * Supplies the rows of a RecyclerView of YglzImgBean entries by filling in the section hooks of
 * HeaderRecyclerViewAdapter. Only the item section builds anything: each row is inflated from
 * view_sun_politics_create_img_item, wrapped in a SunCreateImgViewHolder, and later given its bean
 * and position. The top, header and footer hooks return null or do nothing, so the String and
 * CommonFooterData type arguments carry no data here.
 */
package com.project.module_newspaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.obj.CommonFooterData;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.viewholder.SunCreateImgViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;

public class SunCreateImgAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YglzImgBean, CommonFooterData> {

  /**
   * Built once from the constructor's Context and reused for every row inflation.
   */
  LayoutInflater inflater;

  public SunCreateImgAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent,
      int viewType) {
    return null;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the parent's layout params are applied while RecyclerView attaches
    // the view itself.
    View view = inflater.inflate(R.layout.view_sun_politics_create_img_item, parent, false);
    return new SunCreateImgViewHolder(view);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent,
      int viewType) {
    return null;
  }

  @Override
  protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  /**
   * The cast holds because onCreateItemViewHolder only ever builds SunCreateImgViewHolder; the
   * same position used for getItem is passed on to the holder.
   */
  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((SunCreateImgViewHolder) holder).fillData(getItem(position), position);
  }

  @Override
  protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

}
