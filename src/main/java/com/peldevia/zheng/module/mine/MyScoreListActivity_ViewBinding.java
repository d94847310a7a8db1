/*
 * Binds MyScoreListActivity's recycler view and refresh layout by resource id, looking each up as
 * a required view of the expected type inside a root view. unbind() nulls both fields and forgets
 * the activity.
 */
package com.peldevia.zheng.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyScoreListActivity_ViewBinding implements Unbinder {
    private MyScoreListActivity target;

    @UiThread
    public MyScoreListActivity_ViewBinding(MyScoreListActivity target) {
        // With no explicit root, the activity window's decor view is used, so the whole content
        // hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyScoreListActivity_ViewBinding(MyScoreListActivity target, View source) {
        this.target = target;

        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyScoreListActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRecyclerView = null;
        target.refreshLayout = null;
    }
}
