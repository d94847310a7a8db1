/*
 * Binds the department fragment's layout, whose root is a LinearLayout, to 18 typed, final
 * child-view fields. inflate creates the tree detached, adds it to a parent only on request, and
 * passes it to bind. bind resolves each child by ID in alphabetical order of the ID names. It
 * constructs the holder only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID that was not found. The root is kept privately and is reachable only through
 * getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;

public final class FragmentDeptSunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deptReplayTv;

  @NonNull
  public final TextView deptYearTv;

  @NonNull
  public final LinearLayout dotsLl;

  @NonNull
  public final ImageView sunDeptIcon;

  @NonNull
  public final ImageView sunDeptIcon2;

  @NonNull
  public final ImageView sunDeptNew1;

  @NonNull
  public final ImageView sunDeptNew2;

  @NonNull
  public final ImageView sunDeptResult1;

  @NonNull
  public final ImageView sunDeptResult2;

  @NonNull
  public final RecyclerView sunDeptRv1;

  @NonNull
  public final RecyclerView sunDeptRvLeft;

  @NonNull
  public final RecyclerView sunDeptRvRight;

  @NonNull
  public final NestedScrollView sunDeptSv;

  @NonNull
  public final ImageView sunFindLogo;

  @NonNull
  public final LinearLayout sunNewsViewpager;

  @NonNull
  public final MarqueeView sunTitleSw;

  @NonNull
  public final TextView topNewsTitle;

  @NonNull
  public final LinearLayout topNewsTitleLayout;

  /**
   * The parameter order matches the field order and the lookup order in bind. Adding a view means
   * adding it to all three in step.
   */
  private FragmentDeptSunBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deptReplayTv, @NonNull TextView deptYearTv, @NonNull LinearLayout dotsLl,
      @NonNull ImageView sunDeptIcon, @NonNull ImageView sunDeptIcon2,
      @NonNull ImageView sunDeptNew1, @NonNull ImageView sunDeptNew2,
      @NonNull ImageView sunDeptResult1, @NonNull ImageView sunDeptResult2,
      @NonNull RecyclerView sunDeptRv1, @NonNull RecyclerView sunDeptRvLeft,
      @NonNull RecyclerView sunDeptRvRight, @NonNull NestedScrollView sunDeptSv,
      @NonNull ImageView sunFindLogo, @NonNull LinearLayout sunNewsViewpager,
      @NonNull MarqueeView sunTitleSw, @NonNull TextView topNewsTitle,
      @NonNull LinearLayout topNewsTitleLayout) {
    this.rootView = rootView;
    this.deptReplayTv = deptReplayTv;
    this.deptYearTv = deptYearTv;
    this.dotsLl = dotsLl;
    this.sunDeptIcon = sunDeptIcon;
    this.sunDeptIcon2 = sunDeptIcon2;
    this.sunDeptNew1 = sunDeptNew1;
    this.sunDeptNew2 = sunDeptNew2;
    this.sunDeptResult1 = sunDeptResult1;
    this.sunDeptResult2 = sunDeptResult2;
    this.sunDeptRv1 = sunDeptRv1;
    this.sunDeptRvLeft = sunDeptRvLeft;
    this.sunDeptRvRight = sunDeptRvRight;
    this.sunDeptSv = sunDeptSv;
    this.sunFindLogo = sunFindLogo;
    this.sunNewsViewpager = sunNewsViewpager;
    this.sunTitleSw = sunTitleSw;
    this.topNewsTitle = topNewsTitle;
    this.topNewsTitleLayout = topNewsTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeptSunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root, and the tree stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeptSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params for the root. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dept_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeptSunBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in alphabetical order of ID name, so when several views are absent the one
      // reported is the earliest in that order. For example, dept_year_tv is reported before
      // sun_dept_sv.
      id = R.id.dept_replay_tv;
      // findChildViewById searches descendants only and returns null on a miss. Each null leaves
      // the labeled block with id still set to the failed lookup.
      TextView deptReplayTv = ViewBindings.findChildViewById(rootView, id);
      if (deptReplayTv == null) {
        break missingId;
      }

      id = R.id.dept_year_tv;
      TextView deptYearTv = ViewBindings.findChildViewById(rootView, id);
      if (deptYearTv == null) {
        break missingId;
      }

      id = R.id.dots_ll;
      LinearLayout dotsLl = ViewBindings.findChildViewById(rootView, id);
      if (dotsLl == null) {
        break missingId;
      }

      id = R.id.sun_dept_icon;
      ImageView sunDeptIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptIcon == null) {
        break missingId;
      }

      id = R.id.sun_dept_icon2;
      ImageView sunDeptIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptIcon2 == null) {
        break missingId;
      }

      id = R.id.sun_dept_new_1;
      ImageView sunDeptNew1 = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptNew1 == null) {
        break missingId;
      }

      id = R.id.sun_dept_new_2;
      ImageView sunDeptNew2 = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptNew2 == null) {
        break missingId;
      }

      id = R.id.sun_dept_result_1;
      ImageView sunDeptResult1 = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptResult1 == null) {
        break missingId;
      }

      id = R.id.sun_dept_result_2;
      ImageView sunDeptResult2 = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptResult2 == null) {
        break missingId;
      }

      id = R.id.sun_dept_rv1;
      // The three RecyclerView lookups are checked only for presence. Adapters and layout managers
      // are not set here.
      RecyclerView sunDeptRv1 = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptRv1 == null) {
        break missingId;
      }

      id = R.id.sun_dept_rv_left;
      RecyclerView sunDeptRvLeft = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptRvLeft == null) {
        break missingId;
      }

      id = R.id.sun_dept_rv_right;
      RecyclerView sunDeptRvRight = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptRvRight == null) {
        break missingId;
      }

      id = R.id.sun_dept_sv;
      NestedScrollView sunDeptSv = ViewBindings.findChildViewById(rootView, id);
      if (sunDeptSv == null) {
        break missingId;
      }

      id = R.id.sun_find_logo;
      ImageView sunFindLogo = ViewBindings.findChildViewById(rootView, id);
      if (sunFindLogo == null) {
        break missingId;
      }

      id = R.id.sun_news_viewpager;
      LinearLayout sunNewsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsViewpager == null) {
        break missingId;
      }

      id = R.id.sun_title_sw;
      // Assigning the generic result to MarqueeView inserts a type check. A view with this ID of
      // another type throws ClassCastException, not the missing-view exception.
      MarqueeView sunTitleSw = ViewBindings.findChildViewById(rootView, id);
      if (sunTitleSw == null) {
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

      // The root is cast to LinearLayout only here, after all 18 lookups succeed. A root of
      // another type passes every lookup and then fails with ClassCastException at this line.
      return new FragmentDeptSunBinding((LinearLayout) rootView, deptReplayTv, deptYearTv, dotsLl,
          sunDeptIcon, sunDeptIcon2, sunDeptNew1, sunDeptNew2, sunDeptResult1, sunDeptResult2,
          sunDeptRv1, sunDeptRvLeft, sunDeptRvRight, sunDeptSv, sunFindLogo, sunNewsViewpager,
          sunTitleSw, topNewsTitle, topNewsTitleLayout);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. A missing marquee,
    // for example, gives a message ending in id/sun_title_sw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
