/*
 * Drives a RecyclerView whose header shows a YglzCollectBean and whose items are YglzNewestBean
 * rows, using HeaderRecyclerViewAdapter's section hooks. The header holder is built with the
 * SunTypeChangeListener given to the constructor, and each item is bound together with the list
 * type stored by setItems. A one-shot refreshHeader flag lets the caller force the next header
 * bind to refresh: setRefreshHeader raises it, and onBindHeaderViewHolder passes it on and then
 * clears it.
 */
package com.project.module_newspaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.obj.CommonFooterData;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.viewholder.SunHeaderViewHolder;
import com.project.module_newspaper.adapter.viewholder.SunItemViewHolder;
import com.project.module_newspaper.data.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

public class SunListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, YglzCollectBean, YglzNewestBean, CommonFooterData> {

  LayoutInflater inflater;
  SunHeaderViewHolder.SunTypeChangeListener headerListener;
  /**
   * Starts at 1 until setItems supplies a type; every item bind reads this single value.
   */
  int mType = 1;
  /**
   * True only between a setRefreshHeader(true) call and the next header bind.
   */
  boolean refreshHeader = false;

  public SunListAdapter(Context context, SunHeaderViewHolder.SunTypeChangeListener listener) {
    inflater = LayoutInflater.from(context);
    headerListener = listener;
  }


  @Override
  protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View view = inflater.inflate(R.layout.view_sun_politics_collect, parent, false);
    return new SunHeaderViewHolder(view, headerListener);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.view_sun_politics_item, parent, false);
    return new SunItemViewHolder(view);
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
    ((SunHeaderViewHolder)holder).fillData(getHeader(),refreshHeader);
    // Cleared after use so only one bind sees true; without it, every later rebind of the header,
    // such as after scrolling back to it, would refresh again.
    refreshHeader = false;
  }

  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((SunItemViewHolder) holder).fillData(getItem(position), mType);
  }

  @Override
  protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  public void setRefreshHeader(boolean refreshHeader) {
    this.refreshHeader = refreshHeader;
  }

  /**
   * One type applies to the whole list, so rows already on screen keep showing the old type until
   * they are rebound.
   */
  public void setItems(List<YglzNewestBean> items, int type) {
    super.setItems(items);
    mType = type;
  }
}
