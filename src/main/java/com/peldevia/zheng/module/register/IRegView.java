package com.peldevia.zheng.module.register;

import com.peldevia.zheng.base.BaseView;

/** Register, login, SMS code and password screens: success with the server's message, failure, logged in. */
public interface IRegView extends BaseView {

    void showRegisterSuccess(String msg);

    void showRegisterFailed(String msg);

    void loginsuccess();
}
