/*
 * Drives the sail list view from the model. subscribe toggles a column subscription, loadSailList
 * fetches a page at a given offset behind the refreshing indicator, and refreshSailList fetches
 * from offset 0 behind the loading indicator. Work runs on the io scheduler and results arrive on
 * the Android main thread. Every subscription shares one CompositeDisposable that unsubscribe
 * clears.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SailListResponse;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SailListPresenter implements SailListContract.Presenter {
    private SailListContract.View2 view;
    private SailListContract.Model model;
    private CompositeDisposable disposables;

    public SailListPresenter(SailListContract.View2 view, SailListContract.Model model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void subscribe(final int position, final int columnId, int subscribe, boolean operate) {
        // position is never sent to the model; it is only handed back to the view with the result.
        Disposable disposable = model.subscribeAction(columnId, subscribe, operate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String success) throws Exception {
                        view.onSubscribeSuccess(position, columnId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is cast to SubscribeException, so the model's subscribeAction
                        // stream must fail only with that type for the cast to hold.
                        view.showSubscribeError(position, (SubscribeException) throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadSailList(boolean fromCache, final String selectInfoId, int offset) {
        // Paging uses the refreshing indicator, while refreshSailList uses the loading indicator.
        view.showRefreshing();
        Disposable disposable = model.fetchSailList(fromCache, selectInfoId, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SailListResponse>() {
                    @Override
                    public void accept(SailListResponse response) throws Exception {
                        view.hideRefreshing();
                        view.showSailList(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // hideRefreshing is not called on failure, so showRefreshError must end
                        // the refreshing state itself.
                        view.showRefreshError(error);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void refreshSailList(boolean fromCache, String selectInfoId) {
        view.showLoading();
        // The offset is fixed at 0, so a refresh always requests from the start of the list.
        Disposable disposable = model.fetchSailList(fromCache, selectInfoId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SailListResponse>() {
                    @Override
                    public void accept(SailListResponse response) throws Exception {
                        view.hideLoading();
                        view.showSailList(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // hideLoading is skipped here, so showError has to end the loading state.
                        view.showError(error);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // Disposes every pending request while leaving the container reusable for later calls.
        disposables.clear();
    }
}
