/*
 * Binds LiveDetailActivity's views and click handlers after LiveSuperActivity_ViewBinding has
 * bound its own. Views that carry a click handler are also kept in this class's fields, so unbind
 * can remove their listeners once the activity's fields are gone. Every listener is a
 * DebouncingOnClickListener that forwards the tap to the activity's method. unbind clears this
 * class's state, then calls super.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.ui.widget.SlidingTabLayout;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.widget.AnimationPriseView;
import com.cyvirex.module_detail.ui.widget.LiveGiftView;

/**
 * ButterKnife binding for LiveDetailActivity's views and clicks (back, banner, favourite, comment
 * box, more, share), on top of LiveSuperActivity's.
 */
public class LiveDetailActivity_ViewBinding extends LiveSuperActivity_ViewBinding {
  private LiveDetailActivity target;

  /**
   * Kept for unbind; back, more and share have no activity field, so these are the only references
   * to their views.
   */
  private View viewIvBanner;

  private View viewMFyContainer;

  private View viewMFavoriteView;

  private View viewTvBack;

  private View viewIvMore;

  private View viewIvShare;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // With only the activity, the window's decor view is the source to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    // The superclass binds its fields first from the same source.
    super(target, source);

    this.target = target;

    // One local reused for each view that also gets a listener.
    View view;
    target.ivPicInPic = Utils.findRequiredViewAsType(source, R.id.iv_pic_in_pic, "field 'ivPicInPic'", ImageView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.detail_banner_container, "field 'mBannerContainer'", FrameLayout.class);
    // findRequiredView then castView: the description names both the field and the method, so a
    // missing view's error message mentions both.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mBannerView' and method 'onBannerClick'");
    target.mBannerView = Utils.castView(view, R.id.iv_banner, "field 'mBannerView'", ImageView.class);
    viewIvBanner = view;
    // ButterKnife's debouncing listener shares one enabled flag across such listeners, so a second
    // tap anywhere before the main thread's posted reset is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick(p0);
      }
    });
    // Fields without clicks are looked up by type in one step.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ryContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'ryContainer'", RelativeLayout.class);
    target.vContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'vContainer'", FrameLayout.class);
    target.videoBottomLay = Utils.findRequiredViewAsType(source, R.id.video_bottom_lay, "field 'videoBottomLay'", RelativeLayout.class);
    target.llPrised = Utils.findRequiredViewAsType(source, R.id.ll_prised, "field 'llPrised'", RelativeLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.ly_bottom_comment, "field 'mBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mFyContainer, "field 'mFyContainer' and method 'onInputComment'");
    target.mFyContainer = Utils.castView(view, R.id.mFyContainer, "field 'mFyContainer'", RelativeLayout.class);
    viewMFyContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onInputComment takes no view, so the clicked view is not passed on.
        target.onInputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFavoriteView, "field 'mFavoriteView' and method 'onFavorite'");
    // mFavoriteView is a plain View, so no cast is needed.
    target.mFavoriteView = view;
    viewMFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorite(p0);
      }
    });
    target.mMenuPrised = Utils.findRequiredViewAsType(source, R.id.menu_prised, "field 'mMenuPrised'", AnimationPriseView.class);
    target.mPriseAnimationView = Utils.findRequiredViewAsType(source, R.id.module_detail_prise_animation, "field 'mPriseAnimationView'", ImageView.class);
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.mDivergeView, "field 'mGiftView'", LiveGiftView.class);
    target.mPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mPriseNum'", TextView.class);
    // Bound for the click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackPressed'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onSetting'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.ivPicInPic = null;
    target.mBannerContainer = null;
    target.mBannerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ryContainer = null;
    target.vContainer = null;
    target.videoBottomLay = null;
    target.llPrised = null;
    target.mBottomContainer = null;
    target.mFyContainer = null;
    target.mFavoriteView = null;
    target.mMenuPrised = null;
    target.mPriseAnimationView = null;
    target.mGiftView = null;
    target.mPriseNum = null;

    // Listeners are taken off the kept views, since the activity's fields are already null.
    viewIvBanner.setOnClickListener(null);
    viewIvBanner = null;
    viewMFyContainer.setOnClickListener(null);
    viewMFyContainer = null;
    viewMFavoriteView.setOnClickListener(null);
    viewMFavoriteView = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;

    // Last, so the superclass clears its own bindings after this class's.
    super.unbind();
  }
}
