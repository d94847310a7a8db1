/*
 * ButterKnife binding for RecommendSpecialLargeImageHolder: the constructor finds the title,
 * other-text, picture, list-tag and second-title views by id and sets them into the holder. unbind
 * nulls them along with the held target, so a repeated unbind throws.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

/**
 * Assigns the bound view fields from their ids. unbind clears them again.
 */
public class RecommendSpecialLargeImageHolder_ViewBinding implements Unbinder {
    private RecommendSpecialLargeImageHolder target;

    @UiThread
    public RecommendSpecialLargeImageHolder_ViewBinding(RecommendSpecialLargeImageHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent from source or the view is not of the given
        // class, so the layout must contain all five views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
        target.tv_title_type2 = Utils.findRequiredViewAsType(source, R.id.tv_title_type2, "field 'tv_title_type2'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendSpecialLargeImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same five fields the constructor sets.
        target.tvTitle = null;
        target.tvOther = null;
        target.ivPicture = null;
        target.tv_listTag = null;
        target.tv_title_type2 = null;
    }
}
