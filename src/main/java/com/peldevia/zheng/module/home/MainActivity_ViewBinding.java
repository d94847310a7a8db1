/*
 * Connects MainActivity's single RecyclerView field to the view with the home_recycler_view id and
 * clears it when unbound. The one-argument constructor searches the window's decor view. A missing
 * or mistyped view makes findRequiredViewAsType fail, naming 'mHomeRecyclerView'. Because target
 * is set to null before the field is cleared, a second unbind throws IllegalStateException.
 */
package com.peldevia.zheng.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeRecyclerView = null;
    }
}
