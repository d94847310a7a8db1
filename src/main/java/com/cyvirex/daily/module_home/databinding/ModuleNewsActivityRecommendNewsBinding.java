/*
 * Binds the recommend-news screen: a FrameLayout root with twenty-four required children, four of
 * which are included layouts that get their own nested bindings. bind walks the ids in a fixed
 * order. Plain views take one lookup each, while included layouts take a lookup followed by the
 * nested binding's own bind. It throws for the first view that is missing. Once built, every field
 * is final and non-null, so callers reach the texts, images, four overlays and loading panel
 * without further lookups.
 */
package com.cyvirex.daily.module_home.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout module_news_activity_recommend_news: the recommend-news page (ContentRecommendNewsActivity): one article of a widget at a time, previous and next, the load overlay.
 */
public final class ModuleNewsActivityRecommendNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewTopBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTextWrapper;

  @NonNull
  public final ImageView ivTextBg;

  @NonNull
  public final TextView tvRecommendTag;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView iv;

  /**
   * Nested binding for the included layout whose root carries the id fl_image. flImage.getRoot()
   * returns that view itself.
   */
  @NonNull
  public final ModuleNewsLayoutRecommendImageBinding flImage;

  /**
   * Nested binding whose own fields expose three LinearLayout rows and three TextViews inside the
   * included live layout.
   */
  @NonNull
  public final ModuleNewsLayoutRecommendLiveBinding flLive;

  @NonNull
  public final ModuleNewsLayoutRecommendSpecialBinding flSpecial;

  @NonNull
  public final ModuleNewsLayoutRecommendVideoBinding flVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final TextView tvLoading;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ModuleNewsActivityRecommendNewsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBg, @NonNull View viewTopBg, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull RelativeLayout rlTextWrapper, @NonNull ImageView ivTextBg, @NonNull TextView tvRecommendTag, @NonNull TextView tvRecommendTitle, @NonNull View viewDivider, @NonNull ImageView iv, @NonNull ModuleNewsLayoutRecommendImageBinding flImage, @NonNull ModuleNewsLayoutRecommendLiveBinding flLive, @NonNull ModuleNewsLayoutRecommendSpecialBinding flSpecial, @NonNull ModuleNewsLayoutRecommendVideoBinding flVideo, @NonNull TextView tvContent, @NonNull TextView tvOther, @NonNull TextView tvTime, @NonNull TextView tvChannel, @NonNull TextView tvReadNumber, @NonNull TextView tvGoDetail, @NonNull TextView tvFront, @NonNull TextView tvNext, @NonNull RelativeLayout rlLoad, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.viewTopBg = viewTopBg;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTextWrapper = rlTextWrapper;
    this.ivTextBg = ivTextBg;
    this.tvRecommendTag = tvRecommendTag;
    this.tvRecommendTitle = tvRecommendTitle;
    this.viewDivider = viewDivider;
    this.iv = iv;
    this.flImage = flImage;
    this.flLive = flLive;
    this.flSpecial = flSpecial;
    this.flVideo = flVideo;
    this.tvContent = tvContent;
    this.tvOther = tvOther;
    this.tvTime = tvTime;
    this.tvChannel = tvChannel;
    this.tvReadNumber = tvReadNumber;
    this.tvGoDetail = tvGoDetail;
    this.tvFront = tvFront;
    this.tvNext = tvNext;
    this.rlLoad = rlLoad;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsActivityRecommendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this screen's root and not the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.module_news_activity_recommend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityRecommendNewsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when a break jumps out, id names the exact view
    // that failed. With twenty-four checks in sequence, only the first missing view is reported.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_text_wrapper;
      RelativeLayout rlTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlTextWrapper == null) {
        break missingId;
      }

      id = R.id.iv_text_bg;
      ImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tag;
      TextView tvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTag == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.fl_image;
      // An included layout is found by the id given on its include tag, which becomes the id of
      // the included root. That root is then handed to the nested bind.
      View flImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (flImageRoot == null) {
        break missingId;
      }
      // This nested bind only guards against null and casts, so the only failure it can add here
      // is a root that is not a FrameLayout.
      ModuleNewsLayoutRecommendImageBinding flImage = ModuleNewsLayoutRecommendImageBinding.bind(flImageRoot);

      id = R.id.fl_live;
      View flLiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (flLiveRoot == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming the live layout's id, if any
      // of its six children is missing. That exception passes straight through this method.
      ModuleNewsLayoutRecommendLiveBinding flLive = ModuleNewsLayoutRecommendLiveBinding.bind(flLiveRoot);

      id = R.id.fl_special;
      View flSpecialRoot = ViewBindings.findChildViewById(rootView, id);
      if (flSpecialRoot == null) {
        break missingId;
      }
      // As with the image layout, this nested bind does no child lookups; it only rejects null and
      // casts to FrameLayout.
      ModuleNewsLayoutRecommendSpecialBinding flSpecial = ModuleNewsLayoutRecommendSpecialBinding.bind(flSpecialRoot);

      id = R.id.fl_video;
      View flVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (flVideoRoot == null) {
        break missingId;
      }
      // The nested bind requires tv_duration inside the included root and throws for that view
      // directly if it is absent.
      ModuleNewsLayoutRecommendVideoBinding flVideo = ModuleNewsLayoutRecommendVideoBinding.bind(flVideoRoot);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_read_number;
      TextView tvReadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_front;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.rl_load;
      RelativeLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlLoad == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many adjacent
      // parameters share a type, such as tvTime and tvChannel, so a swap would compile and quietly
      // bind the wrong views.
      return new ModuleNewsActivityRecommendNewsBinding((FrameLayout) rootView, llBg, viewTopBg, ivBack, ivShare, rlTextWrapper, ivTextBg, tvRecommendTag, tvRecommendTitle, viewDivider, iv, flImage, flLive, flSpecial, flVideo, tvContent, tvOther, tvTime, tvChannel, tvReadNumber, tvGoDetail, tvFront, tvNext, rlLoad, tvLoading);
    }
    // The message is the fixed prefix plus the resource's full name. For example, a missing
    // tv_next yields the prefix followed by the package:id/tv_next form of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
