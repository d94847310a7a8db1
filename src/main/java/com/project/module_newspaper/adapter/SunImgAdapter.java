/*
 * Shows one image per row from a list of strings, on top of RecyclerViewBaseAdapter, which takes
 * each row's layout from getItemLayoutId and binds it via onBindDataToView. Each string is loaded
 * into the row's ImageView with Glide, and taps on the row container are reported through an
 * optional OnItemClickListener.
 */
package com.project.module_newspaper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.project.common.baseAdapter.RecyclerViewBaseAdapter;
import com.project.module_newspaper.R;

public class SunImgAdapter extends RecyclerViewBaseAdapter<String> {

  /**
   * May stay null; taps are then ignored.
   */
  OnItemClickListener onItemClickListener;

  public SunImgAdapter(Context context) {
    super(context);
  }

  @Override
  protected void onBindDataToView(BaseViewHolder holder, String item, int position) {
    ImageView imageView = (ImageView) holder.getViewById(R.id.sun_item_img);
    Glide.with(context).load(item).into(imageView);
    // The listener is read when the tap happens, so one set after binding still receives it;
    // itemClick carries no position or URL.
    holder.getViewById(R.id.sum_mgs_img_lay).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (getOnItemClickListener() != null) {
          getOnItemClickListener().itemClick();
        }
      }
    });
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.view_sun_politics_img_item;
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void itemClick();
  }
}
