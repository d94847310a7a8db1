package com.project.common.mvp.presenter;

import com.project.common.mvp.view.BaseView;

/**
 * 提取IBasePresenter,用于持有和解绑View
 */
public interface IBasePresenter<V extends BaseView> {
    /**
     * 绑定View到Presenter
     *
     * @param view
     */
    void attachView(V view);

    /**
     * 释放View引用
     */
    void detachView();
}
