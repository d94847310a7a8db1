/*
 * Binds the journalist center activity's views to its fields with ButterKnife, and clears them
 * again. One constructor looks up each view by id under a source view and assigns it to the
 * matching field on the activity. The other constructor passes the window's decor view as that
 * source. unbind may be called only once: it drops the activity reference and nulls each bound
 * field, so the binding no longer holds the views after teardown.
 */
package com.project.module_intelligence.journalist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.project.common.view.CircleImageView;
import com.project.intelligence.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JournalistCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private JournalistCenterActivity target;

  /**
   * Searches from the activity window's decor view, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public JournalistCenterActivity_ViewBinding(JournalistCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source by id and assigns it to the target's field;
   * findRequiredViewAsType throws if an id is missing or the view is not of the stated class, and
   * names the field from the description string.
   */
  @UiThread
  public JournalistCenterActivity_ViewBinding(JournalistCenterActivity target, View source) {
    this.target = target;

    // Example: if the layout has no R.id.root_view, construction stops here with an exception that
    // mentions field 'rootView'.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.civ_headimg, "field 'circleImageView'", CircleImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.rlTitleImg = Utils.findRequiredViewAsType(source, R.id.rl_title_img, "field 'rlTitleImg'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The field name ivUsettypeFlag is used as it stands; it must match the activity's
    // declaration, while the layout id is iv_usertype_flag.
    target.ivUsettypeFlag = Utils.findRequiredViewAsType(source, R.id.iv_usertype_flag, "field 'ivUsettypeFlag'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.tvJournalistName = Utils.findRequiredViewAsType(source, R.id.tv_journalist_name, "field 'tvJournalistName'", TextView.class);
    target.ivJSex = Utils.findRequiredViewAsType(source, R.id.iv_j_sex, "field 'ivJSex'", ImageView.class);
    target.tvJournalistDes = Utils.findRequiredViewAsType(source, R.id.tv_journalist_des, "field 'tvJournalistDes'", TextView.class);
    target.tvReplyRatio = Utils.findRequiredViewAsType(source, R.id.tv_reply_ratio, "field 'tvReplyRatio'", TextView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.tvVolunteerNumber = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_number, "field 'tvVolunteerNumber'", TextView.class);
    target.btnPrivateChat = Utils.findRequiredViewAsType(source, R.id.btn_private_chat, "field 'btnPrivateChat'", ImageButton.class);
    target.volunteerDesTv = Utils.findRequiredViewAsType(source, R.id.volunteerDesTv, "field 'volunteerDesTv'", TextView.class);
    target.btnPostToTa = Utils.findRequiredViewAsType(source, R.id.btn_post_to_ta, "field 'btnPostToTa'", TextView.class);
    target.ivBackgroundPic = Utils.findRequiredViewAsType(source, R.id.iv_background_pic, "field 'ivBackgroundPic'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.jcenterUserTypeImg = Utils.findRequiredViewAsType(source, R.id.jcenter_usertype_img, "field 'jcenterUserTypeImg'", ImageView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.infoLl, "field 'infoLl'", LinearLayout.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rankTv, "field 'rankTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalistCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulls the same fields the constructor bound, so the activity no longer references the view
    // tree.
    target.rootView = null;
    target.appBarLayout = null;
    target.indicator = null;
    target.viewPager = null;
    target.rlTitleBar = null;
    target.circleImageView = null;
    target.btnBack = null;
    target.rlTitleImg = null;
    target.tvTitleName = null;
    target.ivUsettypeFlag = null;
    target.headImg = null;
    target.tvJournalistName = null;
    target.ivJSex = null;
    target.tvJournalistDes = null;
    target.tvReplyRatio = null;
    target.tvRewardNum = null;
    target.tvVolunteerNumber = null;
    target.btnPrivateChat = null;
    target.volunteerDesTv = null;
    target.btnPostToTa = null;
    target.ivBackgroundPic = null;
    target.ivEdit = null;
    target.jcenterUserTypeImg = null;
    target.infoLl = null;
    target.scoreTv = null;
    target.levelTv = null;
    target.rankTv = null;
  }
}
