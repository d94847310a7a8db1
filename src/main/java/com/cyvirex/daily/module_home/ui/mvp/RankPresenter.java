/*
 * Drives a ranking view: loadRank switches the view to its loading state, subscribes to the
 * model's RankResponse on the io scheduler, and hands the response or the error to the view on the
 * Android main thread. Subscriptions gather in one CompositeDisposable, which unsubscribe empties
 * to cancel any load still running.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RankPresenter implements RankContract.Presenter {
    private RankContract.View2 view;
    private RankContract.Model model;
    private CompositeDisposable disposables;

    public RankPresenter(RankContract.View2 view, RankContract.Model model) {
        this.view = view;
        this.model = model;
        // setPresenter is called after both fields are set, so the view may use this presenter
        // immediately.
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadRank(RankParams rankParams) {
        // Success and completion call hideLoading, so on error the view has to clear the loading
        // state in showError.
        view.showLoading();
        Disposable disposable = model.fetchRank(rankParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankResponse>() {
                    @Override
                    public void accept(RankResponse rankResponse) throws Exception {
                        // Called before showRank and again on completion, so the view sees
                        // hideLoading twice for a single response.
                        view.hideLoading();
                        view.showRank(rankResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        view.showError(error);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // Disposes pending loads while leaving the container open for later loadRank calls.
        disposables.clear();
    }
}
