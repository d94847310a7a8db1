/*
 * Connects MyFragment's annotated fields to views in the inflated layout and routes clicks on the
 * four menu rows to onViewClicked. The constructor looks up each id in source, checks its class
 * and keeps the four clickable rows in fields of its own. unbind clears the fragment's references,
 * then detaches those rows' listeners, and works only once per instance.
 */
package com.peldevia.zheng.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already released.
   */
  private MyFragment target;

  /**
   * The row views are kept here because unbind nulls the fragment's fields before it removes these
   * listeners.
   */
  private View mineRenRlView;
  private View mineKaoRlView;
  private View mineZhengRlView;
  private View mineSetRlView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mineHeadIv =
        Utils.findRequiredViewAsType(source, R.id.mine_head_iv, "field 'mineHeadIv'", ImageView.class);
    target.mineNameTv =
        Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
    target.mineMobileTv =
        Utils.findRequiredViewAsType(source, R.id.mine_mobile_tv, "field 'mineMobileTv'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.mine_ren_rl, "field 'mineRenRl' and method 'onViewClicked'");
    target.mineRenRl = Utils.castView(view, R.id.mine_ren_rl, "field 'mineRenRl'", RelativeLayout.class);
    mineRenRlView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_kao_rl, "field 'mineKaoRl' and method 'onViewClicked'");
    target.mineKaoRl = Utils.castView(view, R.id.mine_kao_rl, "field 'mineKaoRl'", RelativeLayout.class);
    mineKaoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_zheng_rl, "field 'mineZhengRl' and method 'onViewClicked'");
    target.mineZhengRl = Utils.castView(view, R.id.mine_zheng_rl, "field 'mineZhengRl'", RelativeLayout.class);
    mineZhengRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_set_rl, "field 'mineSetRl' and method 'onViewClicked'");
    target.mineSetRl = Utils.castView(view, R.id.mine_set_rl, "field 'mineSetRl'", RelativeLayout.class);
    mineSetRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.profileImage =
        Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.llHomepagefragmentBar =
        Utils.findRequiredViewAsType(source, R.id.ll_homepagefragment_bar, "field 'llHomepagefragmentBar'", LinearLayout.class);
    target.llHomepagefragmentBarwhilt =
        Utils.findRequiredViewAsType(source, R.id.ll_homepagefragment_barwhilt, "field 'llHomepagefragmentBarwhilt'", LinearLayout.class);
    // messageStuts is typed as plain View, so only its presence is checked, not its class.
    target.messageStuts = Utils.findRequiredView(source, R.id.message_stuts, "field 'messageStuts'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here instead of working on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineHeadIv = null;
    target.mineNameTv = null;
    target.mineMobileTv = null;
    target.icon1 = null;
    target.mineRenRl = null;
    target.icon2 = null;
    target.mineKaoRl = null;
    target.icon3 = null;
    target.mineZhengRl = null;
    target.icon4 = null;
    target.mineSetRl = null;
    target.profileImage = null;
    target.llHomepagefragmentBar = null;
    target.llHomepagefragmentBarwhilt = null;
    target.messageStuts = null;
    target.title = null;
    target.arrow = null;
    target.btnLogin = null;

    // Removing the listeners drops the rows' references to this binding and, through it, to the
    // fragment.
    mineRenRlView.setOnClickListener(null);
    mineRenRlView = null;
    mineKaoRlView.setOnClickListener(null);
    mineKaoRlView = null;
    mineZhengRlView.setOnClickListener(null);
    mineZhengRlView = null;
    mineSetRlView.setOnClickListener(null);
    mineSetRlView = null;
  }
}
