/*
 * Binds a video article's title, its first picture as the cover and its meta line into a row whose
 * playback is handled by the play-video base holder.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.glide.PH;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

/**
 * 视频: the title, the video's cover in its player container (the video plays there) and the
 * meta line.
 */
public class NewsVideoHolder extends PlayVideoHolder {

    /**
     * Looked up once in the constructor and reused on every bind of a recycled holder.
     */
    private final TextView tvTitle;
    private final TextView tvOther;
    private final ImageView ivPicture;

    public NewsVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_video);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvOther = itemView.findViewById(R.id.tv_other);
        ivPicture = itemView.findViewById(R.id.iv_picture);
    }

    @Override
    public void bindView() {
        // The tag is bound without an image view, since the layout has none.
        bindTitleWithTag(tvTitle, null);
        // The cover is the article's first picture, rounded, with the PH.zheBig placeholder.
        GlideUtils.loadRound(ivPicture, mData.getFirstPic(), PH.zheBig());
        bindMetaInfo(tvOther);
    }
}
