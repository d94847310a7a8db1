/*
 * Connects the view fields of MessageDetailActivity to the views found by resource id under one
 * root view, and gives the btn_ping view a debounced click listener that calls the activity's
 * no-argument onViewClicked(). The constructor does all lookups up front, so the activity's fields
 * are usable as soon as it returns. unbind reverses this by nulling every field and removing the
 * listener, and it may run only once per binding. A lookup of a missing id, or of a view of the
 * wrong class, stops binding with Butterknife's IllegalStateException, so the layout and these
 * field types must stay in step.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.view.MyListView;
import com.youth.banner.Banner;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses its
   * null state to refuse a second call.
   */
  private MessageDetailActivity target;

  /**
   * Holds the btn_ping view after the constructor returns, so unbind can detach its click listener
   * even after target.btnPing has been nulled.
   */
  private View view7f0900f1;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window. This only finds the views once the activity's content has been set; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, and the quoted text names the field in that message. Fields assigned before a failing
    // lookup stay set, because nothing rolls them back.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newPic = Utils.findRequiredViewAsType(source, R.id.new_pic, "field 'newPic'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.mdidTv = Utils.findRequiredViewAsType(source, R.id.mdid_tv, "field 'mdidTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", MyListView.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.deptList = Utils.findRequiredViewAsType(source, R.id.dept_list, "field 'deptList'", MyListView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", MyListView.class);
    // btn_ping is fetched as a plain View first so that the same instance can be both cast into
    // btnPing and kept in view7f0900f1 for the listener. The description names both the field and
    // the method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.btn_ping, "field 'btnPing' and method 'onViewClicked'");
    target.btnPing = Utils.castView(view, R.id.btn_ping, "field 'btnPing'", Button.class);
    view7f0900f1 = view;
    // The debouncing listener lets a rapid double tap reach doClick only once, so onViewClicked
    // does not run twice for one gesture. The listener captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the activity's handler takes no arguments
        // and serves only this button.
        target.onViewClicked();
      }
    });
    target.speclTv = Utils.findRequiredViewAsType(source, R.id.specl_tv, "field 'speclTv'", TextView.class);
    target.hasStar = Utils.findRequiredViewAsType(source, R.id.has_star, "field 'hasStar'", RelativeLayout.class);
    target.noStar = Utils.findRequiredViewAsType(source, R.id.no_star, "field 'noStar'", RelativeLayout.class);
    target.toPing = Utils.findRequiredViewAsType(source, R.id.to_ping, "field 'toPing'", RelativeLayout.class);
    target.countBannerTv = Utils.findRequiredViewAsType(source, R.id.count_banner_tv, "field 'countBannerTv'", TextView.class);
    target.countTv2 = Utils.findRequiredViewAsType(source, R.id.count_tv2, "field 'countTv2'", TextView.class);
    target.countTvOne = Utils.findRequiredViewAsType(source, R.id.count_tv_one, "field 'countTvOne'", TextView.class);
    target.tuLl = Utils.findRequiredViewAsType(source, R.id.tu_ll, "field 'tuLl'", RelativeLayout.class);
    target.liuyanLl = Utils.findRequiredViewAsType(source, R.id.liuyan_ll, "field 'liuyanLl'", LinearLayout.class);
    target.deptLl = Utils.findRequiredViewAsType(source, R.id.dept_ll, "field 'deptLl'", LinearLayout.class);
    target.noPingTv = Utils.findRequiredViewAsType(source, R.id.no_ping_tv, "field 'noPingTv'", TextView.class);
    target.pingLl = Utils.findRequiredViewAsType(source, R.id.ping_ll, "field 'pingLl'", LinearLayout.class);
    target.huoLl = Utils.findRequiredViewAsType(source, R.id.huo_ll, "field 'huoLl'", LinearLayout.class);
    target.hintcount = Utils.findRequiredViewAsType(source, R.id.hintcount, "field 'hintcount'", TextView.class);
    target.articleTou = Utils.findRequiredViewAsType(source, R.id.article_tou, "field 'articleTou'", TextView.class);
    target.articleZhi = Utils.findRequiredViewAsType(source, R.id.article_zhi, "field 'articleZhi'", TextView.class);
    target.articleCai = Utils.findRequiredViewAsType(source, R.id.article_cai, "field 'articleCai'", RelativeLayout.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'gridViewImage'", GridView.class);
    target.gridViewVedio = Utils.findRequiredViewAsType(source, R.id.grid_view_vedio, "field 'gridViewVedio'", GridView.class);
    target.taglist = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'taglist'", FlexboxLayout.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", MyListView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // bottomBar, bianFeng, liuFeng, liuFengView and tagFeng use findRequiredView with no cast, so
    // any view class placed under these ids binds without error.
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bianFeng = Utils.findRequiredView(source, R.id.bian_feng, "field 'bianFeng'");
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    target.showLl = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'showLl'", LinearLayout.class);
    target.bianLl = Utils.findRequiredViewAsType(source, R.id.bian_ll, "field 'bianLl'", LinearLayout.class);
    target.toSetTag = Utils.findRequiredViewAsType(source, R.id.to_set_tag, "field 'toSetTag'", TextView.class);
    target.flag22 = Utils.findRequiredViewAsType(source, R.id.flag22, "field 'flag22'", ImageView.class);
    target.setTagRl = Utils.findRequiredViewAsType(source, R.id.set_tag_rl, "field 'setTagRl'", RelativeLayout.class);
    target.deptShowTv = Utils.findRequiredViewAsType(source, R.id.dept_show_tv, "field 'deptShowTv'", TextView.class);
    target.liuFeng = Utils.findRequiredView(source, R.id.liu_feng, "field 'liuFeng'");
    target.liuyanShowTv = Utils.findRequiredViewAsType(source, R.id.liuyan_show_tv, "field 'liuyanShowTv'", TextView.class);
    target.tuShowTv = Utils.findRequiredViewAsType(source, R.id.tu_show_tv, "field 'tuShowTv'", TextView.class);
    target.liuFengView = Utils.findRequiredView(source, R.id.liu_feng_view, "field 'liuFengView'");
    target.shiShowTv = Utils.findRequiredViewAsType(source, R.id.shi_show_tv, "field 'shiShowTv'", TextView.class);
    target.liuLl = Utils.findRequiredViewAsType(source, R.id.liu_ll, "field 'liuLl'", LinearLayout.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.show_info_tv, "field 'showInfoTv'", TextView.class);
    target.openInfoLl = Utils.findRequiredViewAsType(source, R.id.open_info_ll, "field 'openInfoLl'", LinearLayout.class);
    target.showRl = Utils.findRequiredViewAsType(source, R.id.show_rl, "field 'showRl'", RelativeLayout.class);
    target.tagFeng = Utils.findRequiredView(source, R.id.tag_feng, "field 'tagFeng'");
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any view is touched. A second call
    // therefore finds null and throws "Bindings already cleared." instead of nulling the fields
    // twice.
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer references its views after unbinding.
    // Any code that reads one of these fields afterwards gets null and fails on its first use.
    target.backRl = null;
    target.title = null;
    target.newPic = null;
    target.banner = null;
    target.newsTitle = null;
    target.mdidTv = null;
    target.statusTv = null;
    target.timeTv = null;
    target.content = null;
    target.logList = null;
    target.ratingTv = null;
    target.deptList = null;
    target.flag = null;
    target.countTv = null;
    target.arrow = null;
    target.commentList = null;
    target.btnPing = null;
    target.speclTv = null;
    target.hasStar = null;
    target.noStar = null;
    target.toPing = null;
    target.countBannerTv = null;
    target.countTv2 = null;
    target.countTvOne = null;
    target.tuLl = null;
    target.liuyanLl = null;
    target.deptLl = null;
    target.noPingTv = null;
    target.pingLl = null;
    target.huoLl = null;
    target.hintcount = null;
    target.articleTou = null;
    target.articleZhi = null;
    target.articleCai = null;
    target.gridViewImage = null;
    target.gridViewVedio = null;
    target.taglist = null;
    target.userList = null;
    target.rightRl = null;
    target.rightTv = null;
    target.bottomBar = null;
    target.bianFeng = null;
    target.editLl = null;
    target.showLl = null;
    target.bianLl = null;
    target.toSetTag = null;
    target.flag22 = null;
    target.setTagRl = null;
    target.deptShowTv = null;
    target.liuFeng = null;
    target.liuyanShowTv = null;
    target.tuShowTv = null;
    target.liuFengView = null;
    target.shiShowTv = null;
    target.liuLl = null;
    target.sw = null;
    target.showInfoTv = null;
    target.openInfoLl = null;
    target.showRl = null;
    target.tagFeng = null;
    target.tagLl = null;

    // The listener is removed from the kept view reference because target.btnPing is already null
    // at this point. Dropping the listener also drops its captured reference to the activity.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
