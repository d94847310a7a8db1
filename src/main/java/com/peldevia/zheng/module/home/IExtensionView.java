package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;

/** The extension request screen: the request sent, or an error. */
public interface IExtensionView extends BaseView {

    void showSuccess(String msg);

    void showArticleError(String msg);
}
