/*
 * Builds the item rows of a RecyclerView of YglzNewestBean entries for HeaderRecyclerViewAdapter.
 * Each row is inflated from view_sun_politics_my_item into a MySunItemViewHolder and filled with
 * the bean at its position. No top, header or footer holders are created or bound, so the String
 * and CommonFooterData type arguments carry nothing here.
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
import com.project.module_newspaper.adapter.viewholder.MySunItemViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

public class SunMyListAdapter extends
    HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YglzNewestBean, CommonFooterData> {

  /**
   * Obtained once from the constructor's Context and used for every row.
   */
  LayoutInflater inflater;

  public SunMyListAdapter(Context context) {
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
    // attachToRoot is false; RecyclerView adds the view itself, and the parent still supplies
    // layout params.
    View view = inflater.inflate(R.layout.view_sun_politics_my_item, parent, false);
    return new MySunItemViewHolder(view);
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
   * The cast relies on onCreateItemViewHolder returning only MySunItemViewHolder; only the bean is
   * passed, not its position.
   */
  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((MySunItemViewHolder) holder).fillData(getItem(position));
  }

  @Override
  protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

}
