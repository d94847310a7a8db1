package com.project.module_home.common.presenter.iview;

/**
 * Callbacks NewsDetailPresenter uses to report collect results and article info.
 */
public interface INewsDetailView {
    void doCollectBack(boolean success);
    void getNewsRightInfoBack(String info);
}
