/*
 * Exposes the fifteen required views of one inflated layout as fields. inflate creates the tree
 * and passes it to bind, which resolves each id in field order, stops at the first absent one and
 * otherwise wraps the views with the LinearLayout root.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvirex.daily.module_home.R;

/**
 * Binds layout activity_yglz_msg: the leave-a-message form.
 */
public final class ActivityYglzMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both EditText fields are looked up by id only; nothing here reads or limits their text.
   */
  @NonNull
  public final EditText userPressTitle;

  @NonNull
  public final EditText userPressDetail;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * msgType, msgLocation, publicMsg and publicPhone are LinearLayouts, and each lookup casts to
   * that type, so a different container with the same id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout msgType;

  @NonNull
  public final TextView msgTypeText;

  @NonNull
  public final LinearLayout msgLocation;

  @NonNull
  public final TextView msgPositionText;

  @NonNull
  public final TextView userPressLocation;

  @NonNull
  public final LinearLayout publicMsg;

  @NonNull
  public final TextView publicMsgText;

  @NonNull
  public final LinearLayout publicPhone;

  @NonNull
  public final TextView publicPhoneText;

  /**
   * Bound as a CheckBox; its checked state is not read here.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, with parameters in field order; only bind calls it, after every lookup has succeeded.
   */
  private ActivityYglzMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText userPressTitle, @NonNull EditText userPressDetail, @NonNull RecyclerView recycleview, @NonNull LinearLayout msgType, @NonNull TextView msgTypeText, @NonNull LinearLayout msgLocation, @NonNull TextView msgPositionText, @NonNull TextView userPressLocation, @NonNull LinearLayout publicMsg, @NonNull TextView publicMsgText, @NonNull LinearLayout publicPhone, @NonNull TextView publicPhoneText, @NonNull CheckBox checkbox, @NonNull TextView tvContract, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.userPressTitle = userPressTitle;
    this.userPressDetail = userPressDetail;
    this.recycleview = recycleview;
    this.msgType = msgType;
    this.msgTypeText = msgTypeText;
    this.msgLocation = msgLocation;
    this.msgPositionText = msgPositionText;
    this.userPressLocation = userPressLocation;
    this.publicMsg = publicMsg;
    this.publicMsgText = publicMsgText;
    this.publicPhone = publicPhone;
    this.publicPhoneText = publicPhoneText;
    this.checkbox = checkbox;
    this.tvContract = tvContract;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYglzMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller adds getRoot() to its window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYglzMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment on, the inflater would return the parent rather than the root. Keeping it
    // off and calling addView below gives bind the inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_yglz_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYglzMsgBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups follow, and each sets id first so that a break reports the view that was
    // absent.
    missingId: {
      id = R.id.user_press_title;
      EditText userPressTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPressTitle == null) {
        break missingId;
      }

      id = R.id.user_press_detail;
      EditText userPressDetail = ViewBindings.findChildViewById(rootView, id);
      if (userPressDetail == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // If both msg_type and tv_confirm were absent, only msg_type would be reported, because the
      // lookups stop at the first failure.
      id = R.id.msg_type;
      LinearLayout msgType = ViewBindings.findChildViewById(rootView, id);
      if (msgType == null) {
        break missingId;
      }

      id = R.id.msg_type_text;
      TextView msgTypeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeText == null) {
        break missingId;
      }

      id = R.id.msg_location;
      LinearLayout msgLocation = ViewBindings.findChildViewById(rootView, id);
      if (msgLocation == null) {
        break missingId;
      }

      id = R.id.msg_position_text;
      TextView msgPositionText = ViewBindings.findChildViewById(rootView, id);
      if (msgPositionText == null) {
        break missingId;
      }

      id = R.id.user_press_location;
      TextView userPressLocation = ViewBindings.findChildViewById(rootView, id);
      if (userPressLocation == null) {
        break missingId;
      }

      id = R.id.public_msg;
      LinearLayout publicMsg = ViewBindings.findChildViewById(rootView, id);
      if (publicMsg == null) {
        break missingId;
      }

      id = R.id.public_msg_text;
      TextView publicMsgText = ViewBindings.findChildViewById(rootView, id);
      if (publicMsgText == null) {
        break missingId;
      }

      id = R.id.public_phone;
      LinearLayout publicPhone = ViewBindings.findChildViewById(rootView, id);
      if (publicPhone == null) {
        break missingId;
      }

      id = R.id.public_phone_text;
      TextView publicPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (publicPhoneText == null) {
        break missingId;
      }

      // findChildViewById looks among the root's descendants, so neither the root itself nor a
      // view outside the tree with this id is found.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      // tv_confirm is checked last, so its absence is reported only when all fourteen earlier
      // views were found.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found views; the root cast requires a LinearLayout
      // at the top of the layout.
      return new ActivityYglzMsgBinding((LinearLayout) rootView, userPressTitle, userPressDetail, recycleview, msgType, msgTypeText, msgLocation, msgPositionText, userPressLocation, publicMsg, publicMsgText, publicPhone, publicPhoneText, checkbox, tvContract, tvConfirm);
    }
    // getResourceName gives the failing id in its package:id/name form, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
