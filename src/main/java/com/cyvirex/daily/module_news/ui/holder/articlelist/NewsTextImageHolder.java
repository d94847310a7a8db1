package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.glide.PH;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperAudioHolder;

/**
 * 标题+图片: the title with its tag, the first picture beside it and the meta line. {@code full}
 * (拟态化, 全部展示) shows the doc title; {@code fallback} is the row of an unknown style, which
 * shows the picture only when the article has one.
 */
public class NewsTextImageHolder extends SuperAudioHolder {

    private final boolean flagged;
    private final boolean full;
    private final boolean fallback;
    private final TextView tvTitle;
    private final TextView tvOther;
    private final ImageView ivPicture;
    private final ImageView ivTag;

    public NewsTextImageHolder(ViewGroup parent, boolean flagged) {
        this(parent, flagged, false, false);
    }

    public NewsTextImageHolder(ViewGroup parent, boolean flagged, boolean full) {
        this(parent, flagged, full, false);
    }

    public NewsTextImageHolder(ViewGroup parent, boolean flagged, boolean full, boolean fallback) {
        super(parent, R.layout.module_news_item_text_image);
        this.flagged = flagged;
        this.full = full;
        this.fallback = fallback;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvOther = itemView.findViewById(R.id.tv_other);
        ivPicture = itemView.findViewById(R.id.iv_picture);
        ivTag = itemView.findViewById(R.id.iv_tag);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (full) {
            bindDocTitleWithTag(tvTitle, ivTag, true);
        } else {
            bindTitleWithTag(tvTitle, ivTag);
        }
        String pic = mData.getFirstPic();
        boolean showPic = !fallback || (pic != null && !pic.isEmpty());
        ivPicture.setVisibility(showPic ? View.VISIBLE : View.GONE);
        if (showPic) {
            GlideUtils.loadRound(ivPicture, pic, PH.zheBig());
        }
        bindMetaInfo(tvOther);
    }
}
