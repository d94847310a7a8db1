/*
 * Connects IgnoreActivity's seven view fields to the views with matching ids and clears them again
 * when unbound. The one-argument constructor searches the activity window's decor view. Each
 * findRequiredViewAsType call fails, naming the quoted field, when its view is missing or has
 * another type. unbind sets the stored target to null before clearing the fields.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IgnoreActivity_ViewBinding implements Unbinder {
    private IgnoreActivity target;

    @UiThread
    public IgnoreActivity_ViewBinding(IgnoreActivity target) {
        // The window's decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IgnoreActivity_ViewBinding(IgnoreActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is absent or the view has
        // the wrong class.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
        target.toSelRl = Utils.findRequiredViewAsType(source, R.id.to_sel_rl, "field 'toSelRl'", RelativeLayout.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IgnoreActivity target = this.target;
        // Because target is set to null just after this check, a second unbind call throws here
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.backRl = null;
        target.title = null;
        target.rightTv = null;
        target.rightRl = null;
        target.toSelRl = null;
        target.mHomeRecyclerView = null;
        target.refreshLayout = null;
    }
}
