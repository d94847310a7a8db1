/*
 * Defines the ranking screen's contract: the model turns RankParams into an Observable of
 * RankResponse, the presenter starts and cancels loads, and the view gets loading state, the
 * result or an error.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;

import io.reactivex.Observable;

public interface RankContract {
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
