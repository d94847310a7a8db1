/*
 * Binds an article's title, a row of rounded pictures and the meta line. The flag picks a title
 * with or without its tag. The layout always holds four picture views, and pictureCount decides
 * how many of them are shown and loaded. Subclasses change that number.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.glide.PH;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;

/**
 * 三小图: the title, the first three pictures in a row and the meta line; a flagged row (平台标签)
 * shows its list tag before the title.
 */
public class NewsMultiImageHolder extends SuperNewsHolder {

    /**
     * When true the title is bound with its tag (with no tag image view); when false it is bound
     * without one.
     */
    protected final boolean flagged;
    protected final TextView tvTitle;
    protected final TextView tvOther;
    /**
     * All four views are looked up whatever the count, so the shared layout must contain all four
     * ids.
     */
    protected final ImageView[] pictures;

    public NewsMultiImageHolder(ViewGroup parent, boolean flagged) {
        super(parent, R.layout.module_news_item_multi_image);
        this.flagged = flagged;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvOther = itemView.findViewById(R.id.tv_other);
        pictures = new ImageView[]{itemView.findViewById(R.id.iv_picture), itemView.findViewById(R.id.iv_picture1),
                itemView.findViewById(R.id.iv_picture2), itemView.findViewById(R.id.iv_picture3)};
    }

    /**
     * Must stay within 0 to 4, the length of pictures; larger values still show at most four.
     */
    protected int pictureCount() {
        return 3;
    }

    @Override
    public void bindView() {
        if (flagged) {
            bindTitleWithTag(tvTitle, null);
        } else {
            bindTitle(tvTitle);
        }
        // With a count of 3, indices 0 to 2 are made visible and loaded with pictures 0 to 2 of
        // the article, and index 3 is hidden without a load.
        for (int i = 0; i < pictures.length; i++) {
            pictures[i].setVisibility(i < pictureCount() ? View.VISIBLE : View.GONE);
            if (i < pictureCount()) {
                GlideUtils.loadRound(pictures[i], mData.urlByIndex(i), PH.zheBig());
            }
        }
        bindMetaInfo(tvOther);
    }
}
