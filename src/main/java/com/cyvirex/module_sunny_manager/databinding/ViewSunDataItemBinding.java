/*
 * Wraps one view_sun_data_item row: the RelativeLayout root plus its sunDataName, sunDataNum and
 * sunDataRank text views. Inflate creates the tree and hands it to bind, which looks the three IDs
 * up in that order and throws at the first one missing, so a returned binding has every field set.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_sunny_manager.R;

public final class ViewSunDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sunDataName;

  @NonNull
  public final TextView sunDataNum;

  @NonNull
  public final TextView sunDataRank;

  @NonNull
  public final RelativeLayout sunMsgItem;

  private ViewSunDataItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView sunDataName,
      @NonNull TextView sunDataNum, @NonNull TextView sunDataRank,
      @NonNull RelativeLayout sunMsgItem) {
    this.rootView = rootView;
    this.sunDataName = sunDataName;
    this.sunDataNum = sunDataNum;
    this.sunDataRank = sunDataRank;
    this.sunMsgItem = sunMsgItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSunDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSunDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the parent only supplies layout params; passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_sun_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSunDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the error path after the block can name the view that
      // caused the break.
      id = R.id.sun_data_name;
      TextView sunDataName = ViewBindings.findChildViewById(rootView, id);
      if (sunDataName == null) {
        break missingId;
      }

      id = R.id.sun_data_num;
      TextView sunDataNum = ViewBindings.findChildViewById(rootView, id);
      if (sunDataNum == null) {
        break missingId;
      }

      id = R.id.sun_data_rank;
      TextView sunDataRank = ViewBindings.findChildViewById(rootView, id);
      if (sunDataRank == null) {
        break missingId;
      }

      // sunMsgItem is the root cast again rather than a looked-up child, so it is the same object
      // getRoot returns; the cast runs only after all three lookups succeed.
      RelativeLayout sunMsgItem = (RelativeLayout) rootView;

      return new ViewSunDataItemBinding((RelativeLayout) rootView, sunDataName, sunDataNum,
          sunDataRank, sunMsgItem);
    }
    // Example: if sun_data_name and sun_data_num exist but sun_data_rank does not, id holds
    // R.id.sun_data_rank and the message ends with package:id/sun_data_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
