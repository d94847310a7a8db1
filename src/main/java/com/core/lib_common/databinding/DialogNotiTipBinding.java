/*
 * Inflates the dialog_noti_tip layout and keeps typed references to its five required children,
 * three TextViews and two ImageViews, under a ConstraintLayout root. inflate hands the new view to
 * bind, which resolves the children in a fixed order and throws on the first id it cannot find. A
 * returned binding therefore has every field set.
 */
package com.core.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.R;

public final class DialogNotiTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notiTipBtn;

  @NonNull
  public final ImageView notiTipClose;

  @NonNull
  public final ImageView notiTipIv;

  @NonNull
  public final TextView notiTipTxt;

  @NonNull
  public final TextView notiTipTxt2;

  private DialogNotiTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notiTipBtn,
      @NonNull ImageView notiTipClose, @NonNull ImageView notiTipIv, @NonNull TextView notiTipTxt,
      @NonNull TextView notiTipTxt2) {
    this.rootView = rootView;
    this.notiTipBtn = notiTipBtn;
    this.notiTipClose = notiTipClose;
    this.notiTipIv = notiTipIv;
    this.notiTipTxt = notiTipTxt;
    this.notiTipTxt2 = notiTipTxt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the view by hand below
    // keeps the return value the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_noti_tip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotiTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.noti_tip_btn;
      TextView notiTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (notiTipBtn == null) {
        break missingId;
      }

      id = R.id.noti_tip_close;
      ImageView notiTipClose = ViewBindings.findChildViewById(rootView, id);
      if (notiTipClose == null) {
        break missingId;
      }

      id = R.id.noti_tip_iv;
      ImageView notiTipIv = ViewBindings.findChildViewById(rootView, id);
      if (notiTipIv == null) {
        break missingId;
      }

      id = R.id.noti_tip_txt;
      TextView notiTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (notiTipTxt == null) {
        break missingId;
      }

      id = R.id.noti_tip_txt2;
      TextView notiTipTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (notiTipTxt2 == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogNotiTipBinding((ConstraintLayout) rootView, notiTipBtn, notiTipClose,
          notiTipIv, notiTipTxt, notiTipTxt2);
    }
    // getResourceName turns the int id back into a readable resource name for the message; if
    // noti_tip_btn and noti_tip_txt2 are both absent, only noti_tip_btn is reported because the
    // search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
