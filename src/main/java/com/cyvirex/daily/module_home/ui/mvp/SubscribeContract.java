/*
 * Contract of the subscriptions screen: the model fetches the list and (un)subscribes a column,
 * both as Flowables. First load and pull-to-refresh are separate presenter calls, each with its
 * own failure callback on the view. A failed toggle arrives as a SubscribeException that carries
 * the row position it was asked for.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;

import io.reactivex.Flowable;

/**
 * The subscriptions page: its columns and (un)subscribing one of them.
 */
public interface SubscribeContract {

    interface Model {
        Flowable<String> subscribeAction(final int columnId, final int subscribe, final boolean operate);

        Flowable<SubscriptionResponse> fetchSubscriptions();
    }

    interface SubscriptionContractView {
        void showLoading();

        void hideLoading();

        void enableRefresh();

        void hideRefreshing();

        void onLoadFailed(Throwable error);

        void onRefreshFailed(Throwable error);

        void onSubscriptionLoaded(SubscriptionResponse response);

        void onSubscriptionToggled(int itemType, int position);

        void onSubscribeFailed(int itemType, SubscribeException throwable);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void subscribe(int position, int columnId, int doSubscribe, boolean isSubscribe);

        void loadSubscriptions(String citeInfo, int type);

        void refreshSubscriptions(String citeInfo);

        void unsubscribe();
    }
}
