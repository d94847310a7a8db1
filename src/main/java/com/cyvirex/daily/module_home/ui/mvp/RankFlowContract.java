/*
 * Defines a ranking contract with the same shape as RankContract: the model maps RankParams to an
 * Observable of RankResponse, and the view receives loading state, the result or an error from the
 * presenter.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;

import io.reactivex.Observable;

public interface RankFlowContract {
    interface Model {
        Observable<RankResponse> fetchRank(final RankParams rankParams);
    }
    interface View2 {
        void showLoading();

        void hideLoading();

        void showError(Throwable error);

        void showRank(RankResponse rankResponse);

        void setPresenter(Presenter presenter);
    }
    interface Presenter {
        void loadRank(RankParams rankParams);
        void unsubscribe();
    }
}
