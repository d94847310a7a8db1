package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;

/** The media viewer of a message: a picture or video hidden or shown, or an error. */
public interface IBigBannerView extends BaseView {

    void showSuccess();

    void showError(String msg);
}
