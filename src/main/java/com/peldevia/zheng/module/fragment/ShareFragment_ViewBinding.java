/*
 * Binds `ShareFragment`'s view fields to the views with those ids inside a given root view.
 * `unbind` clears them again. Construct it once the fragment's layout exists, and call `unbind`
 * once when that layout goes away.
 */
package com.peldevia.zheng.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and `unbind`. Its null state is what detects a second
   * `unbind` call.
   */
  private ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from `source` or the view has another
    // type. Binding therefore fails at once instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exitIv = Utils.findRequiredViewAsType(source, R.id.exit_iv, "field 'exitIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.shaiLl = Utils.findRequiredViewAsType(source, R.id.shai_ll, "field 'shaiLl'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHomeRecyclerView, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above also catches a second call made while the fields are being
    // nulled.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree alive after its view is
    // destroyed.
    target.title = null;
    target.exitIv = null;
    target.searchIv = null;
    target.shaiLl = null;
    target.etSearch = null;
    target.mHomeRecyclerView = null;
    target.refreshLayout = null;
  }
}
