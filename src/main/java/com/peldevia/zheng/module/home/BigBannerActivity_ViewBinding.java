/*
 * Binds the five views of BigBannerActivity's layout to its fields by id and clears them again on
 * unbind. No click listeners are attached here, because the activity sets its own in initView.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.youth.banner.Banner;

public class BigBannerActivity_ViewBinding implements Unbinder {
    private BigBannerActivity target;

    @UiThread
    public BigBannerActivity_ViewBinding(BigBannerActivity target) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigBannerActivity_ViewBinding(BigBannerActivity target, View source) {
        // Kept so unbind knows which activity to clear; unbind sets it back to null.
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.showSee = Utils.findRequiredViewAsType(source, R.id.show_see, "field 'showSee'", ImageView.class);
        target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigBannerActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.backRl = null;
        target.countTv = null;
        target.showSee = null;
        target.rightRl = null;
    }
}
