package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;

/** The reply screen: the reply sent, or an error. */
public interface IReplyView extends BaseView {

    void showSuccess(String msg);

    void showArticleError(String msg);
}
