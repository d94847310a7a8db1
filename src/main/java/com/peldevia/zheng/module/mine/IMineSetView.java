package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.SetBean;
import com.peldevia.zheng.bean.User;
import com.peldevia.zheng.bean.VersionBean;

/** The my-info screen: the user's data and settings, the changes saved, errors. */
public interface IMineSetView extends BaseView {

    void doInfoSuccess(User user);

    void getSet(SetBean set);

    void doVersionSuccess(VersionBean version);

    void doSuccess();

    void showLoginSuccess(String msg);

    void showLoginFailed(String msg);
}
