/*
 * Holds typed references to the child views of the view_sun_politics_v2 layout, whose root is a
 * LinearLayout. An instance comes either from inflate, which inflates the layout and passes its
 * root to bind, or from calling bind directly on a view tree inflated elsewhere. bind looks up all
 * 23 required children by ID before the private constructor runs, so an instance exists only when
 * every lookup succeeded; otherwise it throws and names the first missing ID. The fields never
 * change after construction, and getRoot returns the exact view that was bound.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.uimode.widget.MaskImageView;
import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;

public final class ViewSunPoliticsV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotsLl;

  @NonNull
  public final ImageView hisImg;

  @NonNull
  public final TextView sunAllBtn;

  @NonNull
  public final LinearLayout sunAllLay;

  @NonNull
  public final ImageView sunAllRingSelected;

  @NonNull
  public final TextView sunBtnData;

  @NonNull
  public final TextView sunBtnHelp;

  @NonNull
  public final TextView sunBtnResearch;

  @NonNull
  public final TextView sunBtnVideo;

  @NonNull
  public final MaskImageView sunFindDept;

  @NonNull
  public final ImageView sunFindLogo;

  @NonNull
  public final TextView sunNewSum;

  @NonNull
  public final TextView sunNewestBtn;

  @NonNull
  public final LinearLayout sunNewestLay;

  @NonNull
  public final ImageView sunNewestRingSelected;

  /**
   * Despite its name this is typed as LinearLayout, so the layout must put sun_news_viewpager on a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout sunNewsViewpager;

  @NonNull
  public final RecyclerView sunResearchRv;

  @NonNull
  public final MarqueeView sunTitleSw;

  /**
   * Typed as plain View, so a view of any kind carrying sun_top_line_m satisfies the lookup.
   */
  @NonNull
  public final View sunTopLineM;

  @NonNull
  public final TextView sunTotalSum;

  @NonNull
  public final TextView topNewsTitle;

  @NonNull
  public final LinearLayout topNewsTitleLayout;

  @NonNull
  public final ImageView yearImg;

  private ViewSunPoliticsV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotsLl,
      @NonNull ImageView hisImg, @NonNull TextView sunAllBtn, @NonNull LinearLayout sunAllLay,
      @NonNull ImageView sunAllRingSelected, @NonNull TextView sunBtnData,
      @NonNull TextView sunBtnHelp, @NonNull TextView sunBtnResearch, @NonNull TextView sunBtnVideo,
      @NonNull MaskImageView sunFindDept, @NonNull ImageView sunFindLogo, @NonNull TextView sunNewSum,
      @NonNull TextView sunNewestBtn, @NonNull LinearLayout sunNewestLay,
      @NonNull ImageView sunNewestRingSelected, @NonNull LinearLayout sunNewsViewpager,
      @NonNull RecyclerView sunResearchRv, @NonNull MarqueeView sunTitleSw,
      @NonNull View sunTopLineM, @NonNull TextView sunTotalSum, @NonNull TextView topNewsTitle,
      @NonNull LinearLayout topNewsTitleLayout, @NonNull ImageView yearImg) {
    this.rootView = rootView;
    this.dotsLl = dotsLl;
    this.hisImg = hisImg;
    this.sunAllBtn = sunAllBtn;
    this.sunAllLay = sunAllLay;
    this.sunAllRingSelected = sunAllRingSelected;
    this.sunBtnData = sunBtnData;
    this.sunBtnHelp = sunBtnHelp;
    this.sunBtnResearch = sunBtnResearch;
    this.sunBtnVideo = sunBtnVideo;
    this.sunFindDept = sunFindDept;
    this.sunFindLogo = sunFindLogo;
    this.sunNewSum = sunNewSum;
    this.sunNewestBtn = sunNewestBtn;
    this.sunNewestLay = sunNewestLay;
    this.sunNewestRingSelected = sunNewestRingSelected;
    this.sunNewsViewpager = sunNewsViewpager;
    this.sunResearchRv = sunResearchRv;
    this.sunTitleSw = sunTitleSw;
    this.sunTopLineM = sunTopLineM;
    this.sunTotalSum = sunTotalSum;
    this.topNewsTitle = topNewsTitle;
    this.topNewsTitleLayout = topNewsTitleLayout;
    this.yearImg = yearImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunPoliticsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams;
    // whoever adds the root to a container later supplies or accepts default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunPoliticsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout
    // attributes, but attach is false so the inflated root is returned rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_sun_politics_v2, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunPoliticsV2Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.dots_ll;
      // findChildViewById searches beneath rootView, not rootView itself, and the result is cast
      // to the declared type, so a view of the wrong type under this ID throws ClassCastException
      // instead of yielding null.
      LinearLayout dotsLl = ViewBindings.findChildViewById(rootView, id);
      if (dotsLl == null) {
        break missingId;
      }

      // Checks run in field order and stop at the first miss; for example, if both his_img and
      // year_img are absent, only his_img is reported.
      id = R.id.his_img;
      ImageView hisImg = ViewBindings.findChildViewById(rootView, id);
      if (hisImg == null) {
        break missingId;
      }

      id = R.id.sun_all_btn;
      TextView sunAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (sunAllBtn == null) {
        break missingId;
      }

      id = R.id.sun_all_lay;
      LinearLayout sunAllLay = ViewBindings.findChildViewById(rootView, id);
      if (sunAllLay == null) {
        break missingId;
      }

      id = R.id.sun_all_ring_selected;
      ImageView sunAllRingSelected = ViewBindings.findChildViewById(rootView, id);
      if (sunAllRingSelected == null) {
        break missingId;
      }

      id = R.id.sun_btn_data;
      TextView sunBtnData = ViewBindings.findChildViewById(rootView, id);
      if (sunBtnData == null) {
        break missingId;
      }

      id = R.id.sun_btn_help;
      TextView sunBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (sunBtnHelp == null) {
        break missingId;
      }

      id = R.id.sun_btn_research;
      TextView sunBtnResearch = ViewBindings.findChildViewById(rootView, id);
      if (sunBtnResearch == null) {
        break missingId;
      }

      id = R.id.sun_btn_video;
      TextView sunBtnVideo = ViewBindings.findChildViewById(rootView, id);
      if (sunBtnVideo == null) {
        break missingId;
      }

      id = R.id.sun_find_dept;
      MaskImageView sunFindDept = ViewBindings.findChildViewById(rootView, id);
      if (sunFindDept == null) {
        break missingId;
      }

      id = R.id.sun_find_logo;
      ImageView sunFindLogo = ViewBindings.findChildViewById(rootView, id);
      if (sunFindLogo == null) {
        break missingId;
      }

      id = R.id.sun_new_sum;
      TextView sunNewSum = ViewBindings.findChildViewById(rootView, id);
      if (sunNewSum == null) {
        break missingId;
      }

      id = R.id.sun_newest_btn;
      TextView sunNewestBtn = ViewBindings.findChildViewById(rootView, id);
      if (sunNewestBtn == null) {
        break missingId;
      }

      id = R.id.sun_newest_lay;
      LinearLayout sunNewestLay = ViewBindings.findChildViewById(rootView, id);
      if (sunNewestLay == null) {
        break missingId;
      }

      id = R.id.sun_newest_ring_selected;
      ImageView sunNewestRingSelected = ViewBindings.findChildViewById(rootView, id);
      if (sunNewestRingSelected == null) {
        break missingId;
      }

      id = R.id.sun_news_viewpager;
      LinearLayout sunNewsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsViewpager == null) {
        break missingId;
      }

      id = R.id.sun_research_rv;
      RecyclerView sunResearchRv = ViewBindings.findChildViewById(rootView, id);
      if (sunResearchRv == null) {
        break missingId;
      }

      id = R.id.sun_title_sw;
      MarqueeView sunTitleSw = ViewBindings.findChildViewById(rootView, id);
      if (sunTitleSw == null) {
        break missingId;
      }

      id = R.id.sun_top_line_m;
      View sunTopLineM = ViewBindings.findChildViewById(rootView, id);
      if (sunTopLineM == null) {
        break missingId;
      }

      id = R.id.sun_total_sum;
      TextView sunTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (sunTotalSum == null) {
        break missingId;
      }

      id = R.id.top_news_title;
      TextView topNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (topNewsTitle == null) {
        break missingId;
      }

      id = R.id.top_news_title_layout;
      LinearLayout topNewsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNewsTitleLayout == null) {
        break missingId;
      }

      id = R.id.year_img;
      ImageView yearImg = ViewBindings.findChildViewById(rootView, id);
      if (yearImg == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException even when every child is present.
      return new ViewSunPoliticsV2Binding((LinearLayout) rootView, dotsLl, hisImg, sunAllBtn,
          sunAllLay, sunAllRingSelected, sunBtnData, sunBtnHelp, sunBtnResearch, sunBtnVideo,
          sunFindDept, sunFindLogo, sunNewSum, sunNewestBtn, sunNewestLay, sunNewestRingSelected,
          sunNewsViewpager, sunResearchRv, sunTitleSw, sunTopLineM, sunTotalSum, topNewsTitle,
          topNewsTitleLayout, yearImg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure is raised as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
