package com.cyvirex.module_sunny_manager.zlbb.presenter.view;

import com.core.lib_common.bean.articlelist.DataArticleList;

/**
 * The answer of SunNewsViewModel: a page of a channel's articles.
 */
public interface ISunNewsView {

    /**
     * @param data    the page (empty on an error or a cancel)
     * @param more    true for a page after the first
     * @param channel the id of the channel the page belongs to
     */
    void loadNewsBack(DataArticleList data, boolean more, String channel);
}
