/*
 * Builds a typed holder over the debug screen layout. inflate turns the layout resource into a
 * view tree and hands it to bind, which looks up eight required child views by id and passes them
 * to the private constructor. The result keeps the LinearLayout root for getRoot and exposes the
 * environment radio group and its three choices, the custom host field, the HTTPS switch and the
 * two buttons as final fields, so callers reach them without repeated lookups.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_news.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton customEnv;

  @NonNull
  public final EditText customHostView;

  @NonNull
  public final Switch debugOpenHttps;

  @NonNull
  public final Button debugPush;

  @NonNull
  public final Button debugRestart;

  @NonNull
  public final RadioGroup debugSwitchEnv;

  @NonNull
  public final RadioButton devEnv;

  @NonNull
  public final RadioButton onlineEnv;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull RadioButton customEnv,
      @NonNull EditText customHostView, @NonNull Switch debugOpenHttps, @NonNull Button debugPush,
      @NonNull Button debugRestart, @NonNull RadioGroup debugSwitchEnv,
      @NonNull RadioButton devEnv, @NonNull RadioButton onlineEnv) {
    this.rootView = rootView;
    this.customEnv = customEnv;
    this.customHostView = customHostView;
    this.debugOpenHttps = debugOpenHttps;
    this.debugPush = debugPush;
    this.debugRestart = debugRestart;
    this.debugSwitchEnv = debugSwitchEnv;
    this.devEnv = devEnv;
    this.onlineEnv = onlineEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; passing parent only lets the inflater build layout params
    // from it.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced to add the
    // view before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the id that was just tried.
    missingId: {
      id = R.id.custom_env;
      RadioButton customEnv = ViewBindings.findChildViewById(rootView, id);
      if (customEnv == null) {
        break missingId;
      }

      id = R.id.custom_host_view;
      EditText customHostView = ViewBindings.findChildViewById(rootView, id);
      if (customHostView == null) {
        break missingId;
      }

      id = R.id.debug_open_https;
      Switch debugOpenHttps = ViewBindings.findChildViewById(rootView, id);
      if (debugOpenHttps == null) {
        break missingId;
      }

      id = R.id.debug_push;
      Button debugPush = ViewBindings.findChildViewById(rootView, id);
      if (debugPush == null) {
        break missingId;
      }

      id = R.id.debug_restart;
      Button debugRestart = ViewBindings.findChildViewById(rootView, id);
      if (debugRestart == null) {
        break missingId;
      }

      id = R.id.debug_switch_env;
      RadioGroup debugSwitchEnv = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitchEnv == null) {
        break missingId;
      }

      id = R.id.dev_env;
      RadioButton devEnv = ViewBindings.findChildViewById(rootView, id);
      if (devEnv == null) {
        break missingId;
      }

      id = R.id.online_env;
      RadioButton onlineEnv = ViewBindings.findChildViewById(rootView, id);
      if (onlineEnv == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new ActivityDebugBinding((LinearLayout) rootView, customEnv, customHostView,
          debugOpenHttps, debugPush, debugRestart, debugSwitchEnv, devEnv, onlineEnv);
    }
    // Example: if debug_push is absent, id still equals R.id.debug_push, getResourceName yields
    // its full name in package:id/debug_push form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
