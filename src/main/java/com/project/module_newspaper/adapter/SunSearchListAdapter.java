/*
 * Supplies the rows of a search result list of YglzNewestBean entries through
 * HeaderRecyclerViewAdapter's section hooks. Each item is inflated from
 * view_sun_politics_search_item into a SunSearchItemViewHolder and given the bean at its position.
 * The top, header and footer hooks return null or do nothing, so item rows are the only section
 * that gets a view holder.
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
import com.project.module_newspaper.adapter.viewholder.SunSearchItemViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

public class SunSearchListAdapter extends
    HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YglzNewestBean, CommonFooterData> {

  /**
   * Created from the constructor's Context and reused by every item inflation.
   */
  LayoutInflater inflater;

  public SunSearchListAdapter(Context context) {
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
    // Passing false for attachToRoot leaves attaching to RecyclerView while keeping the parent's
    // layout params.
    View view = inflater.inflate(R.layout.view_sun_politics_search_item, parent, false);
    return new SunSearchItemViewHolder(view);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  /**
   * Safe cast because this adapter only ever creates SunSearchItemViewHolder for items; the holder
   * receives just the bean.
   */
  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((SunSearchItemViewHolder) holder).fillData(getItem(position));
  }

  @Override
  protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

}
