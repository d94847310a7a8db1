/*
 * ButterKnife binding for RecommendNewsTextListHolder: the constructor finds each view by id in
 * source and stores it in the holder's matching field, and unbind nulls the same fields.
 * findRequiredViewAsType throws if a view is missing or of another type, naming the field in the
 * message.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.ui.widget.ControlLengthTextView;
import com.cyvirex.daily.module_news.ui.widget.MarqueeTextSwitcher;
import com.cyvirex.daily.module_news.R;

/**
 * Assigns the bound view fields from their ids. unbind clears them again.
 */
public class RecommendNewsTextListHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that it can clear the fields. Null marks the bindings as already
     * cleared.
     */
    private RecommendNewsTextListHolder target;

    @UiThread
    public RecommendNewsTextListHolder_ViewBinding(RecommendNewsTextListHolder target, View source) {
        this.target = target;
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", MarqueeTextSwitcher.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", MarqueeTextSwitcher.class);
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ControlLengthTextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", View.class);
        target.point0 = Utils.findRequiredViewAsType(source, R.id.point0, "field 'point0'", View.class);
        target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", View.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendNewsTextListHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a new binding has to be added in
        // both places.
        target.tv0 = null;
        target.tv1 = null;
        target.llFirst = null;
        target.llSecond = null;
        target.tvTitle = null;
        target.container = null;
        target.point0 = null;
        target.point1 = null;
    }
}
