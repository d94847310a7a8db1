/*
 * Binds an article as a title and meta line on top of the audio holder's own binding. The flag
 * picks a title with or without its tag.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperAudioHolder;

/**
 * 一条新闻标题: the title and the meta line; a flagged row (平台标签) shows its list tag before
 * the title.
 */
public class NewsTextHolder extends SuperAudioHolder {

    /**
     * Fixed at construction, so one holder always binds titles the same way.
     */
    private final boolean flagged;
    private final TextView tvTitle;
    private final TextView tvOther;

    public NewsTextHolder(ViewGroup parent, boolean flagged) {
        super(parent, R.layout.module_news_item_text);
        this.flagged = flagged;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvOther = itemView.findViewById(R.id.tv_other);
    }

    @Override
    public void bindView() {
        // The audio holder binds first, before the title and meta line are set.
        super.bindView();
        if (flagged) {
            // Null is passed because this layout has no tag image view.
            bindTitleWithTag(tvTitle, null);
        } else {
            bindTitle(tvTitle);
        }
        bindMetaInfo(tvOther);
    }
}
