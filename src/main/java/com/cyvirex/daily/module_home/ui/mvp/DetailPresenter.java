/*
 * Connects a detail view to its model: each load asks the model for a DetailResponse, routes the
 * result or the error to the view, and keeps the subscription in a shared CompositeDisposable so
 * unsubscribe can cancel every pending request at once. subscribe is the full load, with a
 * progress bar and a response-code check. loadDetail passes the response straight through and then
 * signals onDetailLoaded. The constructor registers this presenter on the view before any load can
 * run.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.DetailResponse;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DetailPresenter extends BasePresenter2 implements DetailContract.Presenter {
    private DetailContract.View2 view;
    private DetailContract.Model model;
    /**
     * Holds the subscriptions from both load methods; clear() in unsubscribe disposes them but
     * leaves the container reusable, so loads still work afterwards.
     */
    private CompositeDisposable disposables;

    public DetailPresenter(DetailContract.View2 view, DetailContract.Model model) {
        super(view, model);
        this.view = view;
        // Registering here lets the view call back into this presenter as soon as construction
        // ends.
        this.view.setPresenter(this);
        this.model = model;
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadDetail(String info_id) {
        // Passes null as the first argument to fetchDetail, where subscribe passes the view's load
        // target; no response code is checked, so any emitted response reaches showDetail.
        Disposable disposable = model.fetchDetail(null, info_id)
                .subscribe(new Consumer<DetailResponse>() {
                    @Override
                    public void accept(DetailResponse response) throws Exception {
                        view.showDetail(response);
                        view.onDetailLoaded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        view.showError(error);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void subscribe(Object... params) {
        // Shown before the request and hidden again on every result path; a response with code
        // 404, for example, goes to showError as an RxException carrying 404.
        view.showProgressBar();
        Disposable disposable = model.fetchDetail(view.getLoadTarget(), params)
                .subscribe(new Consumer<DetailResponse>() {
                    @Override
                    public void accept(DetailResponse response) throws Exception {
                        // 50604 is handled like a normal response
                        if (response.code == 200 || response.code == 50604) {
                            view.showDetail(response);
                            view.hideProgressBar();
                        }else {
                            // Any other code becomes an RxException with the response's message
                            // and code, and the progress bar is hidden as on the thrown-error path.
                            view.showError(new RxException(response.message, response.code));
                            view.hideProgressBar();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        view.showError(error);
                        view.hideProgressBar();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // Base cleanup runs first, then the pending detail requests are disposed.
        super.unsubscribe();
        disposables.clear();
    }
}
