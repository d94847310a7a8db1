/*
 * Connects RecommendThemeTabHolder's two @BindView fields to their views; ButterKnife.bind locates
 * this class by the holder's class name. The constructor fills the fields from the item view, and
 * unbind clears them and may run only once.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

public class RecommendThemeTabHolder_ViewBinding implements Unbinder {
    private RecommendThemeTabHolder holder;

    @UiThread
    public RecommendThemeTabHolder_ViewBinding(RecommendThemeTabHolder target, View source) {
        this.holder = target;
        // findRequiredViewAsType throws an exception naming the field if a view is missing or of
        // another type.
        target.theme_tab_original = Utils.findRequiredViewAsType(source, R.id.theme_tab_original, "field 'theme_tab_original'", ImageView.class);
        target.view_theme_tab_rv = Utils.findRequiredViewAsType(source, R.id.view_theme_tab_rv, "field 'view_theme_tab_rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendThemeTabHolder target = this.holder;
        // A second unbind throws because the first one cleared the holder reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.theme_tab_original = null;
        target.view_theme_tab_rv = null;
    }
}
