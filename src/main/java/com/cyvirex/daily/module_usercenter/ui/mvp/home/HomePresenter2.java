/*
 * Connects the home view to HomeModel. The constructor registers with the view, subscribe starts
 * both loads tagged with this presenter, and the answers go to the view. The progress bar covers
 * only the user-data request.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.home;

import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.network.compatible.APICallBack;

/**
 * Hands itself to the view on creation; each subscribe loads the user data and the configuration
 * anew, unsubscribe drops the answers still on their way.
 */
public class HomePresenter2 implements HomeContract.Presenter {

    private final HomeContract.View2 view;
    private final HomeModel model;

    public HomePresenter2(HomeContract.View2 view, HomeModel model) {
        this.view = view;
        this.model = model;
        // Runs in the constructor, so the view has its presenter before any subscribe.
        view.setPresenter(this);
    }

    @Override
    public void subscribe(long messageTime, long followTime) {
        // Cancels the previous round first, so stale answers cannot reach the view after new ones.
        unsubscribe();
        view.showProgressBar();
        model.loadUserCenter(messageTime, followTime, this, new APICallBack<UserCenterResponse.DataBean>() {
            @Override
            public void onSuccess(UserCenterResponse.DataBean data) {
                view.hideProgressBar();
                // A null body hides the spinner but leaves the view unchanged.
                if (data != null) {
                    view.updateUserCenter(data);
                }
            }

            @Override
            public void onError(String message, int stateCode) {
                view.hideProgressBar();
                view.showError(message);
            }
        });
        model.loadConfig(this, new APICallBack<UserCenterConfig>() {
            @Override
            public void onSuccess(UserCenterConfig config) {
                if (config != null) {
                    // Passed on even when invite_repacket is null.
                    view.showInviteRedPacket(config.invite_repacket);
                }
            }
        });
    }

    @Override
    public void unsubscribe() {
        // One cancel by this tag covers both requests, as each was sent with this presenter as its
        // tag.
        APICallManager.get().cancel(this);
    }
}
