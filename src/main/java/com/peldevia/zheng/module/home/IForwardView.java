package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;

/** The forward screen: the message forwarded, or an error. */
public interface IForwardView extends BaseView {

    void showSuccess(String msg);

    void showError(String msg);
}
