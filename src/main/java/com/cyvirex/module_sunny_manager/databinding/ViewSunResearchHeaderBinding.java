/*
 * Holds typed references to the child views of the view_sun_research_header layout, whose root is
 * a RelativeLayout. inflate inflates the layout and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind casts the root first, then looks up four children by
 * ID, and it builds an instance only when all four are found; otherwise it throws and names the
 * first missing ID.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class ViewSunResearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  public final RelativeLayout sunMsgItem;

  @NonNull
  public final ImageView sunNewsBg;

  @NonNull
  public final RelativeLayout sunResearchLay1;

  @NonNull
  public final RecyclerView sunResearchRv;

  @NonNull
  public final TextView sunResearchTitle;

  @NonNull
  public final TextView sunResearchTitle2;

  /**
   * Only bind calls this, after it has checked every child for null.
   */
  private ViewSunResearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sunMsgItem, @NonNull ImageView sunNewsBg,
      @NonNull RelativeLayout sunResearchLay1, @NonNull RecyclerView sunResearchRv,
      @NonNull TextView sunResearchTitle, @NonNull TextView sunResearchTitle2) {
    this.rootView = rootView;
    this.sunMsgItem = sunMsgItem;
    this.sunNewsBg = sunNewsBg;
    this.sunResearchLay1 = sunResearchLay1;
    this.sunResearchRv = sunResearchRv;
    this.sunResearchTitle = sunResearchTitle;
    this.sunResearchTitle2 = sunResearchTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunResearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunResearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sun_research_header, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunResearchHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the throw below can name it; for example, if
    // sun_research_rv is absent, checking stops there and it is reported even when the later
    // titles are also missing.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, unlike the politics binding, which casts last.
      RelativeLayout sunMsgItem = (RelativeLayout) rootView;

      id = R.id.sun_news_bg;
      // The search covers views beneath rootView, and the result is cast to the declared type, so
      // a view of the wrong type under this ID throws ClassCastException.
      ImageView sunNewsBg = ViewBindings.findChildViewById(rootView, id);
      if (sunNewsBg == null) {
        break missingId;
      }

      id = R.id.sun_research_lay1;
      RelativeLayout sunResearchLay1 = ViewBindings.findChildViewById(rootView, id);
      if (sunResearchLay1 == null) {
        break missingId;
      }

      id = R.id.sun_research_rv;
      RecyclerView sunResearchRv = ViewBindings.findChildViewById(rootView, id);
      if (sunResearchRv == null) {
        break missingId;
      }

      id = R.id.sun_research_title;
      TextView sunResearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunResearchTitle == null) {
        break missingId;
      }

      id = R.id.sun_research_title2;
      TextView sunResearchTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sunResearchTitle2 == null) {
        break missingId;
      }

      return new ViewSunResearchHeaderBinding((RelativeLayout) rootView, sunMsgItem, sunNewsBg,
          sunResearchLay1, sunResearchRv, sunResearchTitle, sunResearchTitle2);
    }
    // Converts the numeric ID to its resource name for the message, then reports the missing view
    // as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
