/*
 * Connects a subscription view to SubscribeContract.Model. subscribe toggles one column's
 * subscription. loadSubscriptions and refreshSubscriptions fetch the same first-page list but
 * drive different view states: refreshing versus full loading. Requests run on the io scheduler
 * with results on the main thread. All subscriptions share one CompositeDisposable that
 * unsubscribe clears.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubscribePresenter implements SubscribeContract.Presenter {
    private SubscribeContract.SubscriptionContractView view;
    private SubscribeContract.Model model;
    private CompositeDisposable disposables;

    public SubscribePresenter(SubscribeContract.SubscriptionContractView view, SubscribeContract.Model model) {
        this.view = view;
        this.model = model;
        // The view gets the presenter only after the model is stored, so a request started from
        // setPresenter finds the model ready.
        this.view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void subscribe(int id, int columnId, int doSubscribe, boolean isSubscribe) {
        // id is never sent to the model; it is only echoed back to the view with the result.
        Disposable disposable = model.subscribeAction(columnId, doSubscribe, isSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String success) throws Exception {
                        view.onSubscriptionToggled(id, columnId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The cast holds only while the model fails subscribeAction with
                        // SubscribeException, as SubscribeModel does.
                        view.onSubscribeFailed(id, (SubscribeException) throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadSubscriptions(final String citeInfo, final int type) {
        // On failure only onRefreshFailed runs, never hideRefreshing, so the view has to end the
        // refreshing state itself.
        view.enableRefresh();
        // citeInfo and type are not passed to the model, so every call fetches the same first
        // page.
        Disposable disposable = model.fetchSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscriptionResponse>() {
                    @Override
                    public void accept(SubscriptionResponse response) throws Exception {
                        // On success the refreshing state ends before the list is delivered.
                        view.hideRefreshing();
                        view.onSubscriptionLoaded(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        view.onRefreshFailed(error);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void refreshSubscriptions(String citeInfo) {
        // Fetches the same list as loadSubscriptions but uses the loading indicator instead of the
        // refresh one.
        view.showLoading();
        Disposable disposable = model.fetchSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscriptionResponse>() {
                    @Override
                    public void accept(SubscriptionResponse response) throws Exception {
                        view.hideLoading();
                        view.onSubscriptionLoaded(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // hideLoading is not called on failure, so onLoadFailed must end the
                        // loading state.
                        view.onLoadFailed(error);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // Disposes all pending toggle and fetch requests; the container stays reusable for later
        // calls.
        disposables.clear();
    }
}
