/*
 * Looks up each view of the department picker by id under a root view and stores it in the
 * matching activity field. A lookup fails if a view is missing or has the wrong type. The
 * one-argument constructor uses the window's decor view as the root. unbind clears every field and
 * can run only once.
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
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldevia.zheng.view.DropDownMenu;
import com.peldevia.zheng.view.SuperExpandableListView;

public class SelectHeDeptAcitvity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; unbind drops this reference.
     */
    private SelectHeDeptAcitvity target;

    @UiThread
    public SelectHeDeptAcitvity_ViewBinding(SelectHeDeptAcitvity target) {
        // The whole window is the root, so binding must happen after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHeDeptAcitvity_ViewBinding(SelectHeDeptAcitvity target, View source) {
        this.target = target;

        // Each lookup passes a field label that appears in the error when the id is absent or the
        // view has another type.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
        target.taglist = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'taglist'", FlexboxLayout.class);
        target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.exitIv = Utils.findRequiredViewAsType(source, R.id.exit_iv, "field 'exitIv'", ImageView.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", SuperExpandableListView.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHeDeptAcitvity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; any later use of them in the activity throws
        // NullPointerException.
        target.backRl = null;
        target.title = null;
        target.rightTv = null;
        target.rightRl = null;
        target.taglist = null;
        target.searchIv = null;
        target.etSearch = null;
        target.exitIv = null;
        target.mDropDownMenu = null;
        target.expandablelistview = null;
        target.mHomeRecyclerView = null;
        target.refreshLayout = null;
    }
}
