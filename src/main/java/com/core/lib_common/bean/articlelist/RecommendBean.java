package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * An article of a channel's recommendation row (精选), shown as a card of the row.
 */
public class RecommendBean extends ArticleBean {

    private static final long serialVersionUID = 1L;
}
