/*
 * Holds typed references to the views of the module_detail_video_detail layout, so callers avoid
 * repeated id lookups. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the child ids in a fixed order and either builds the binding or
 * throws an exception naming the first missing id. The root RelativeLayout is exposed both through
 * getRoot and as ryContainer, and every field is final, set once by the private constructor.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aliya.view.ratio.RatioFrameLayout;
import com.cyvirex.daily.module_news.ui.widget.SlidingTabLayout;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.widget.AnimationPriseView;
import com.cyvirex.module_detail.ui.widget.LiveGiftView;

public final class ModuleDetailVideoDetailBinding implements ViewBinding {
  /**
   * This is the same object as ryContainer, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioFrameLayout detailBannerContainer;

  @NonNull
  public final ImageView detailBannerView;

  @NonNull
  public final RelativeLayout flComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPicInPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView liveStreamInfo;

  @NonNull
  public final RelativeLayout llPrised;

  @NonNull
  public final LinearLayout lyBottomComment;

  @NonNull
  public final LiveGiftView mDivergeView;

  @NonNull
  public final ImageView menuFavorite;

  @NonNull
  public final AnimationPriseView menuPrised;

  @NonNull
  public final ImageView menuSetting;

  @NonNull
  public final ImageView moduleDetailPriseAnimation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout ryContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final RelativeLayout videoBottomLay;

  @NonNull
  public final RatioFrameLayout videoContainer;

  @NonNull
  public final View viewCoverShadow;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The constructor is private, so bind is the only way to create an instance; its parameters
   * follow the order in which the fields are declared.
   */
  private ModuleDetailVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout detailBannerContainer, @NonNull ImageView detailBannerView,
      @NonNull RelativeLayout flComment, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivPicInPic, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull RecyclerView liveStreamInfo, @NonNull RelativeLayout llPrised,
      @NonNull LinearLayout lyBottomComment, @NonNull LiveGiftView mDivergeView,
      @NonNull ImageView menuFavorite, @NonNull AnimationPriseView menuPrised,
      @NonNull ImageView menuSetting, @NonNull ImageView moduleDetailPriseAnimation,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout ryContainer,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvComment,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvZan, @NonNull FrameLayout vContainer,
      @NonNull RelativeLayout videoBottomLay, @NonNull RatioFrameLayout videoContainer,
      @NonNull View viewCoverShadow, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.detailBannerContainer = detailBannerContainer;
    this.detailBannerView = detailBannerView;
    this.flComment = flComment;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivPicInPic = ivPicInPic;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.liveStreamInfo = liveStreamInfo;
    this.llPrised = llPrised;
    this.lyBottomComment = lyBottomComment;
    this.mDivergeView = mDivergeView;
    this.menuFavorite = menuFavorite;
    this.menuPrised = menuPrised;
    this.menuSetting = menuSetting;
    this.moduleDetailPriseAnimation = moduleDetailPriseAnimation;
    this.rlTitle = rlTitle;
    this.ryContainer = ryContainer;
    this.tabLayout = tabLayout;
    this.tvComment = tvComment;
    this.tvLiveStatus = tvLiveStatus;
    this.tvZan = tvZan;
    this.vContainer = vContainer;
    this.videoBottomLay = videoBottomLay;
    this.videoContainer = videoContainer;
    this.viewCoverShadow = viewCoverShadow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it still supplies the root's layout
    // params. The root is then added by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and each writes its id first, so a failure reports only the
    // earliest missing view. For example, with iv_back and tv_zan both absent, the break at the
    // iv_back check leaves R.id.iv_back in id, and tv_zan is never searched.
    missingId: {
      id = R.id.detail_banner_container;
      // The lookup searches below rootView and returns the view cast to the variable's type. If
      // the id belongs to a view of another class, this fails with ClassCastException instead of
      // the missing-view error.
      RatioFrameLayout detailBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailBannerContainer == null) {
        break missingId;
      }

      id = R.id.detail_banner_view;
      ImageView detailBannerView = ViewBindings.findChildViewById(rootView, id);
      if (detailBannerView == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      RelativeLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_pic_in_pic;
      ImageView ivPicInPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPicInPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.live_stream_info;
      // Binding only stores the reference and sets no adapter or layout manager, so that setup
      // stays with the caller.
      RecyclerView liveStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamInfo == null) {
        break missingId;
      }

      id = R.id.ll_prised;
      RelativeLayout llPrised = ViewBindings.findChildViewById(rootView, id);
      if (llPrised == null) {
        break missingId;
      }

      id = R.id.ly_bottom_comment;
      LinearLayout lyBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomComment == null) {
        break missingId;
      }

      id = R.id.mDivergeView;
      // This constant keeps the layout's camel-case id, so the field name matches it unchanged,
      // while snake_case ids such as tv_zan become camel-case fields.
      LiveGiftView mDivergeView = ViewBindings.findChildViewById(rootView, id);
      if (mDivergeView == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      ImageView menuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      AnimationPriseView menuPrised = ViewBindings.findChildViewById(rootView, id);
      if (menuPrised == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.module_detail_prise_animation;
      ImageView moduleDetailPriseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailPriseAnimation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // There is no lookup here because ryContainer is the root itself, so it needs no id and
      // cannot be missing. The cast requires the inflated root to be a RelativeLayout, and the
      // same object is stored as both rootView and ryContainer.
      RelativeLayout ryContainer = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      // SlidingTabLayout is imported from the com.cyvirex.daily.module_news.ui.widget package, so
      // this binding depends on that package as well as on its own widgets.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.video_bottom_lay;
      RelativeLayout videoBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomLay == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_cover_shadow;
      // viewCoverShadow is typed as plain View, so any view class with this id passes the check,
      // and the field exposes only View methods.
      View viewCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverShadow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup, and getting past it means every required child was found.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, such as the many ImageView
      // parameters. Swapping two of them still compiles but silently binds the wrong views, so the
      // order must match the constructor's parameters exactly.
      return new ModuleDetailVideoDetailBinding((RelativeLayout) rootView, detailBannerContainer,
          detailBannerView, flComment, ivBack, ivImage, ivPicInPic, ivPlay, ivShare, liveStreamInfo,
          llPrised, lyBottomComment, mDivergeView, menuFavorite, menuPrised, menuSetting,
          moduleDetailPriseAnimation, rlTitle, ryContainer, tabLayout, tvComment, tvLiveStatus,
          tvZan, vContainer, videoBottomLay, videoContainer, viewCoverShadow, viewpager);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by a NullPointerException thrown from bind, so both inflate
    // overloads fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
