package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.NoticeStatus;
import com.peldevia.zheng.bean.User;

/** The "my" tab: the user's data, the unread notices, logout done, errors. */
public interface IMineView extends BaseView {

    void doSuccess(User user);

    void doStatus(NoticeStatus status);

    void showLoginSuccess(String msg);

    void showLoginFailed(String msg);
}
