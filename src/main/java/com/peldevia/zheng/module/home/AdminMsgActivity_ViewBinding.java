/*
 * Wires the views of an AdminMsgActivity layout into that activity's fields and sends clicks on
 * the back and right containers to its onViewClicked method. The two-argument constructor looks up
 * each required view by id under a root view and assigns it. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears every field and listener, and may run only once
 * per binding.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdminMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that has already
     * been released.
     */
    private AdminMsgActivity target;

    /**
     * Held only so unbind can remove the click listener; the activity's own backRl field is
     * cleared separately.
     */
    private View backRlView;
    private View rightRlView;

    @UiThread
    public AdminMsgActivity_ViewBinding(AdminMsgActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminMsgActivity_ViewBinding(final AdminMsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming both the field and the method in its
        // message. The same view then serves as the field value and as the click source.
        view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
        target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        backRlView = view;
        // DebouncingOnClickListener drops repeated clicks fired in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along, so one handler can serve both containers.
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onViewClicked'");
        target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
        rightRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.exitIv = Utils.findRequiredViewAsType(source, R.id.exit_iv, "field 'exitIv'", ImageView.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdminMsgActivity target = this.target;
        // A second call to unbind is rejected here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so that any later call hits the check above.
        this.target = null;

        target.backRl = null;
        target.title = null;
        target.rightRl = null;
        target.searchIv = null;
        target.etSearch = null;
        target.exitIv = null;
        target.mHomeRecyclerView = null;
        target.refreshLayout = null;
        target.rightTv = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that reference the activity.
        backRlView.setOnClickListener(null);
        backRlView = null;
        rightRlView.setOnClickListener(null);
        rightRlView = null;
    }
}
