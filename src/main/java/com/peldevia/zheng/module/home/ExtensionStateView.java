package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.ResonBean;

/** The extension review screen: the asked date and reason, the review sent, an error. */
public interface ExtensionStateView extends BaseView {

    void getReson(ResonBean bean);

    void showSuccess();

    void showError(String msg);
}
