/*
 * Defines the sail list screen's contract. The model offers a subscribe action, a subscription
 * fetch and a paged list fetch as Flowables. The presenter starts those requests, and the view
 * shows loading and refreshing states, the list, and per-row subscribe results.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SailListResponse;
import com.core.lib_common.bean.articlelist.SubscriptionResponse;

import io.reactivex.Flowable;

public interface SailListContract {
    interface Model {
        String SELECT_TYPE = "select";

        Flowable<String> subscribeAction(final int columnId, final int subscribe, final boolean operate);

        Flowable<SubscriptionResponse> fetchSubscriptions();

        /**
         * SailListPresenter.refreshSailList always passes offset 0 here, while loadSailList
         * forwards the caller's offset.
         */
        Flowable<SailListResponse> fetchSailList(boolean fromCache, final String select_info_id, final int offset);
    }

    interface View2 {
        void showLoading();

        void hideLoading();

        void showRefreshing();

        void hideRefreshing();

        void showError(Throwable error);

        void showRefreshError(Throwable error);

        void showSailList(SailListResponse response);

        void onSubscribeSuccess(int position, int columnId);

        /**
         * The position is handed back unchanged from the presenter's subscribe call, so the view
         * can match the failure to its row.
         */
        void showSubscribeError(int position, SubscribeException throwable);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void subscribe(int position, int columnId, int subscribe, boolean operate);

        void loadSailList(boolean isRefresh, String selectInfoId, int offset);

        /**
         * The implementation forwards this flag to the model as its fromCache argument.
         */
        void refreshSailList(boolean byUser, String selectInfoId);

        void unsubscribe();
    }
}
