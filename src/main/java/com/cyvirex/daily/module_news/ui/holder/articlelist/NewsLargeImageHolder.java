/*
 * Binds an article as a titled row with one rounded picture and a meta line. Subclasses reuse the
 * binding with another layout through the protected constructor, which requires that layout to
 * have the same three ids.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.core.glide.PH;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;

/**
 * 一条新闻标题 一张图片 (图片频道): the big picture with the title below it and the meta line.
 */
public class NewsLargeImageHolder extends SuperNewsHolder {

    /**
     * Protected so that subclasses can change these views after super.bindView, for example by
     * prefixing the meta text.
     */
    protected final TextView tvTitle;
    protected final TextView tvOther;
    protected final ImageView ivPicture;

    public NewsLargeImageHolder(ViewGroup parent) {
        this(parent, R.layout.module_news_item_large_image);
    }

    /**
     * A layout given here must contain tv_title, tv_other and iv_picture, or the fields are null
     * and bindView fails.
     */
    protected NewsLargeImageHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvOther = itemView.findViewById(R.id.tv_other);
        ivPicture = itemView.findViewById(R.id.iv_picture);
    }

    @Override
    public void bindView() {
        // Null is passed because this row has no tag image view.
        bindTitleWithTag(tvTitle, null);
        // Only the first picture is used; PH.zheBig gives the placeholder.
        GlideUtils.loadRound(ivPicture, mData.getFirstPic(), PH.zheBig());
        bindMetaInfo(tvOther);
    }
}
