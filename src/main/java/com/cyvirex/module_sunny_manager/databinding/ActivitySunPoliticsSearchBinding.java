/*
 * Binds the search screen's layout to typed, final view fields. inflate builds the view tree
 * without attaching it, optionally adds it to a parent, then hands it to bind. bind looks up six
 * descendants by ID and either builds the holder or throws, naming the first missing ID. The root
 * RelativeLayout is reachable through both getRoot and the public rootView field, which hold the
 * same object, so a caller can use either.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.ui.widget.recyclerview.VerticalRecyclerView;
import com.cyvirex.module_sunny_manager.R;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;

public final class ActivitySunPoliticsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BGARefreshLayout bgaRecyclerRefresh;

  @NonNull
  public final VerticalRecyclerView sunRvNew;

  @NonNull
  public final TextView sunSearchCancel;

  @NonNull
  public final TextView sunSearchDo;

  @NonNull
  public final EditText sunSearchEt;

  @NonNull
  public final RelativeLayout sunSearchTopLay;

  private ActivitySunPoliticsSearchBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull BGARefreshLayout bgaRecyclerRefresh,
      @NonNull VerticalRecyclerView sunRvNew, @NonNull TextView sunSearchCancel,
      @NonNull TextView sunSearchDo, @NonNull EditText sunSearchEt,
      @NonNull RelativeLayout sunSearchTopLay) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.bgaRecyclerRefresh = bgaRecyclerRefresh;
    this.sunRvNew = sunRvNew;
    this.sunSearchCancel = sunSearchCancel;
    this.sunSearchDo = sunSearchDo;
    this.sunSearchEt = sunSearchEt;
    this.sunSearchTopLay = sunSearchTopLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySunPoliticsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. A caller must add getRoot() to a container before the views can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunPoliticsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive matching layout params, and attaching
    // waits for the next step. A null parent is fine when attachToParent is false, but true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sun_politics_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunPoliticsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bga_recycler_refresh;
      // findChildViewById searches the root's descendants and not the root itself, so the root's
      // own ID is never matched here.
      BGARefreshLayout bgaRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgaRecyclerRefresh == null) {
        break missingId;
      }

      // The cast runs only after the refresh layout is found, so a root that is not a
      // RelativeLayout throws ClassCastException at this point, not earlier.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sun_rv_new;
      VerticalRecyclerView sunRvNew = ViewBindings.findChildViewById(rootView, id);
      if (sunRvNew == null) {
        break missingId;
      }

      id = R.id.sun_search_cancel;
      TextView sunSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (sunSearchCancel == null) {
        break missingId;
      }

      id = R.id.sun_search_do;
      TextView sunSearchDo = ViewBindings.findChildViewById(rootView, id);
      if (sunSearchDo == null) {
        break missingId;
      }

      id = R.id.sun_search_et;
      EditText sunSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (sunSearchEt == null) {
        break missingId;
      }

      id = R.id.sun_search_top_lay;
      RelativeLayout sunSearchTopLay = ViewBindings.findChildViewById(rootView, id);
      if (sunSearchTopLay == null) {
        break missingId;
      }

      // Both root arguments are one object. The fresh cast becomes rootView_, which getRoot
      // returns, and the earlier local becomes the public rootView field.
      return new ActivitySunPoliticsSearchBinding((RelativeLayout) rootView, rootView_,
          bgaRecyclerRefresh, sunRvNew, sunSearchCancel, sunSearchDo, sunSearchEt, sunSearchTopLay);
    }
    // getResourceName returns a package:type/entry name. If only the text field is absent, every
    // earlier lookup passes and the message ends in id/sun_search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
