package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.cyvirex.daily.module_news.R;

/**
 * 图片在文字上方: the large-picture row of a channel other than the picture channel, title above the
 * picture.
 */
public class NewsLargeImageTextUpHolder extends NewsLargeImageHolder {

    public NewsLargeImageTextUpHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_large_image_text_up);
    }
}
