package com.core.lib_common.ui.widget;

import com.core.lib_common.bean.bizcore.ArticleBean;

/** The last articles a feed has shown, known by id. */
public class LimitQueue extends LimitQueueBase<ArticleBean> {

    public LimitQueue(int limit) {
        super(limit);
    }

    @Override
    public boolean hasElement(ArticleBean t) {
        for (ArticleBean bean : queue) {
            if (bean.id == t.id) return true;
        }
        return false;
    }
}
