/*
 * Binds one column card: the column name as its title, a rounded picture chosen by the overridable
 * picture(), and a tap that navigates to the column's URL through Nav. The protected constructor
 * lets a subclass use another layout, and picture() lets it pick another image.
 * HorizontalColumnBgHolder does this, preferring the banner image.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.core.glide.PH;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.core.lib_common.utils.glide.GlideUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_news.R;
import com.selrovel.core.recycleView.AnrMonitor;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * A column card of a horizontal recommend row: its logo and name; a tap opens the column. A
 * compact card leaves the logo out.
 */
public class HorizontalColumnItemHolder extends BaseRecyclerViewHolder<ColumnBean> implements AnrMonitor {

    protected final boolean compact;
    protected final ImageView ivPicture;
    protected final TextView tvTitle;

    public HorizontalColumnItemHolder(ViewGroup parent, boolean compact) {
        this(parent, R.layout.module_news_item_horizontal_card, compact);
    }

    protected HorizontalColumnItemHolder(ViewGroup parent, @LayoutRes int layoutId, boolean compact) {
        super(parent, layoutId);
        this.compact = compact;
        ivPicture = itemView.findViewById(R.id.iv_picture);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    protected String picture() {
        return mData.getPic_url();
    }

    @Override
    public void bindView() {
        tvTitle.setText(mData.getName());
        // picture() is called again for the load, so an override must return the same value on
        // both calls. A compact card with an empty picture hides the view, while a full card
        // always shows it.
        boolean showPic = !compact || !TextUtils.isEmpty(picture());
        ivPicture.setVisibility(showPic ? View.VISIBLE : View.GONE);
        if (showPic) {
            GlideUtils.loadRound(ivPicture, picture(), PH.zheBig());
        }
    }

    /**
     * Unlike the article card, no superclass click handling runs before navigating.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        Nav.with(itemView.getContext()).to(mData.getUrl());
    }
}
