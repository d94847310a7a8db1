package com.peldevia.zheng.base;

/**
 * What every screen of the back office does for a request: show and hide its waiting state, and
 * take a failed answer's code (40301: the login has expired).
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onErrorCode(BaseBean bean);
}
