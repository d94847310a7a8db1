/*
 * Holds direct references to the views of the publish_acitvity layout so callers can reach them
 * without doing their own lookups. Either inflate overload creates the view tree and hands it to
 * bind, and bind can also wrap a tree that already exists. bind looks up each of the 23 child
 * views by ID in a fixed order and stops at the first one that is absent. Only bind calls the
 * private constructor, so any instance it returns has every field set, and its root is the
 * LinearLayout that getRoot returns.
 */
package com.cyvirex.module_sunny_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.ui.widget.gridrecyclerview.GridRecyclerView;
import com.cyvirex.module_sunny_manager.R;

public final class PublishAcitvityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final and set once by the constructor from the views bind found;
   * each refers into the tree under rootView.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText contentTv;

  @NonNull
  public final RelativeLayout mineAddressRl;

  @NonNull
  public final RelativeLayout minePositionRl;

  @NonNull
  public final RelativeLayout mineZhengRl;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final TextView show3;

  @NonNull
  public final TextView show5;

  @NonNull
  public final TextView show6;

  @NonNull
  public final TextView sunCreatePositionTv;

  @NonNull
  public final GridRecyclerView sunImgGv;

  @NonNull
  public final RadioButton sunPhoneOpenRb;

  @NonNull
  public final RadioGroup sunPhoneOpenRg;

  @NonNull
  public final TextView sunPriAgree;

  @NonNull
  public final RadioButton sunPriRb;

  @NonNull
  public final TextView sunPriRead;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeTv;

  private PublishAcitvityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView arrow, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull ImageView back, @NonNull Button btnLogin, @NonNull EditText contentTv,
      @NonNull RelativeLayout mineAddressRl, @NonNull RelativeLayout minePositionRl,
      @NonNull RelativeLayout mineZhengRl, @NonNull EditText nameTv, @NonNull TextView show3,
      @NonNull TextView show5, @NonNull TextView show6, @NonNull TextView sunCreatePositionTv,
      @NonNull GridRecyclerView sunImgGv, @NonNull RadioButton sunPhoneOpenRb,
      @NonNull RadioGroup sunPhoneOpenRg, @NonNull TextView sunPriAgree,
      @NonNull RadioButton sunPriRb, @NonNull TextView sunPriRead, @NonNull TextView title,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.back = back;
    this.btnLogin = btnLogin;
    this.contentTv = contentTv;
    this.mineAddressRl = mineAddressRl;
    this.minePositionRl = minePositionRl;
    this.mineZhengRl = mineZhengRl;
    this.nameTv = nameTv;
    this.show3 = show3;
    this.show5 = show5;
    this.show6 = show6;
    this.sunCreatePositionTv = sunCreatePositionTv;
    this.sunImgGv = sunImgGv;
    this.sunPhoneOpenRb = sunPhoneOpenRb;
    this.sunPhoneOpenRg = sunPhoneOpenRg;
    this.sunPriAgree = sunPriAgree;
    this.sunPriRb = sunPriRb;
    this.sunPriRead = sunPriRead;
    this.title = title;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PublishAcitvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishAcitvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is held back with false and done by hand below.
    View root = inflater.inflate(R.layout.publish_acitvity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishAcitvityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break out of the labelled block it still names the
    // view that was not found.
    int id;
    // The labelled block is the single exit for every failed lookup: any break skips the return
    // and lands on the error code after the block, which normal completion never reaches.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no view with that ID is found.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.content_tv;
      EditText contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mine_address_rl;
      RelativeLayout mineAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressRl == null) {
        break missingId;
      }

      id = R.id.mine_position_rl;
      RelativeLayout minePositionRl = ViewBindings.findChildViewById(rootView, id);
      if (minePositionRl == null) {
        break missingId;
      }

      id = R.id.mine_zheng_rl;
      RelativeLayout mineZhengRl = ViewBindings.findChildViewById(rootView, id);
      if (mineZhengRl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      EditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.show3;
      TextView show3 = ViewBindings.findChildViewById(rootView, id);
      if (show3 == null) {
        break missingId;
      }

      id = R.id.show5;
      TextView show5 = ViewBindings.findChildViewById(rootView, id);
      if (show5 == null) {
        break missingId;
      }

      id = R.id.show6;
      TextView show6 = ViewBindings.findChildViewById(rootView, id);
      if (show6 == null) {
        break missingId;
      }

      id = R.id.sun_create_position_tv;
      TextView sunCreatePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (sunCreatePositionTv == null) {
        break missingId;
      }

      id = R.id.sun_img_gv;
      GridRecyclerView sunImgGv = ViewBindings.findChildViewById(rootView, id);
      if (sunImgGv == null) {
        break missingId;
      }

      id = R.id.sun_phone_open_rb;
      RadioButton sunPhoneOpenRb = ViewBindings.findChildViewById(rootView, id);
      if (sunPhoneOpenRb == null) {
        break missingId;
      }

      id = R.id.sun_phone_open_rg;
      RadioGroup sunPhoneOpenRg = ViewBindings.findChildViewById(rootView, id);
      if (sunPhoneOpenRg == null) {
        break missingId;
      }

      id = R.id.sun_pri_agree;
      TextView sunPriAgree = ViewBindings.findChildViewById(rootView, id);
      if (sunPriAgree == null) {
        break missingId;
      }

      id = R.id.sun_pri_rb;
      RadioButton sunPriRb = ViewBindings.findChildViewById(rootView, id);
      if (sunPriRb == null) {
        break missingId;
      }

      id = R.id.sun_pri_read;
      TextView sunPriRead = ViewBindings.findChildViewById(rootView, id);
      if (sunPriRead == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed a tree from another layout.
      return new PublishAcitvityBinding((LinearLayout) rootView, addressTv, arrow, arrow2, arrow3,
          back, btnLogin, contentTv, mineAddressRl, minePositionRl, mineZhengRl, nameTv, show3,
          show5, show6, sunCreatePositionTv, sunImgGv, sunPhoneOpenRb, sunPhoneOpenRg, sunPriAgree,
          sunPriRb, sunPriRead, title, typeTv);
    }
    // Example: if address_tv through arrow3 are found but back is missing, id still holds
    // R.id.back here, the message ends with a name of the form package:id/back, and the lookups
    // after back are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
