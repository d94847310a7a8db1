/*
 * Contract of a detail screen: the model returns the detail as an RxJava Flowable, given a load
 * target and any extra parameters. The view supplies that target and shows progress, the detail or
 * the error, and it receives its presenter through setPresenter.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.DetailResponse;

import io.reactivex.Flowable;

/**
 * A detail page: its content, loaded with or without a loading target.
 */
public interface DetailContract {

    interface Model {
        Flowable<DetailResponse> fetchDetail(Object loadTarget, Object... params);
    }

    interface View2 {
        Object getLoadTarget();

        void showProgressBar();

        void hideProgressBar();

        void showDetail(DetailResponse response);

        void onDetailLoaded();

        void showError(Throwable error);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void loadDetail(String info_id);

        void subscribe(Object... params);

        void unsubscribe();
    }
}
