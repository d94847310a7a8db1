/*
 * Wraps the profile and settings requests of apiServer for an IMineSetView. Each public request
 * method registers one call through addDisposable with a BaseObserver. It hands the success
 * payload to a matching view callback and sends every failure text to showLoginFailed, whichever
 * request failed.
 */
package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.SetBean;
import com.peldevia.zheng.bean.User;
import com.draletec.yutils.SpUtils;

import okhttp3.RequestBody;

public class MineSetPresenter extends BasePresenter<IMineSetView> {

    public MineSetPresenter(IMineSetView baseView) {
        super(baseView);
    }

    /**
     * Success reports the response's message field rather than its SetBean payload.
     */
    public void logout() {
        addDisposable(apiServer.loginOut(), new BaseObserver<BaseBean<SetBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SetBean> data) {
                baseView.showLoginSuccess(data.message);
            }

            @Override
            public void onError(String msg) {
                // Concatenating with an empty string always yields a non-null String, so a null
                // message arrives as the text "null".
                baseView.showLoginFailed("" + msg);
            }
        });
    }

    /**
     * Unlike logout, success forwards the unwrapped payload data.data to the view.
     */
    public void getUserSet() {
        // The id sent is whatever SpUtils.getString returns for the key "userid".
        addDisposable(apiServer.getUserSet(SpUtils.getString("userid")), new BaseObserver<BaseBean<SetBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SetBean> data) {
                baseView.getSet(data.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showLoginFailed("" + msg);
            }
        });
    }

    public void gerSysUserInfo() {
        // This method and getMyInfo both end in doInfoSuccess, so the view cannot tell which of
        // the two requests produced the User.
        addDisposable(apiServer.gerSysUserInfo(), new BaseObserver<BaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<User> data) {
                baseView.doInfoSuccess(data.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showLoginFailed("" + msg);
            }
        });
    }

    public void getMyInfo(String id) {
        // The id is forwarded unchanged, with no check here for null or empty values.
        addDisposable(apiServer.getMyInfo(id), new BaseObserver<BaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<User> data) {
                baseView.doInfoSuccess(data.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showLoginFailed("" + msg);
            }
        });
    }

    public void upUser(RequestBody params) {
        // The SetBean payload of the reply is ignored, so the view only learns that the update
        // succeeded.
        addDisposable(apiServer.updateSysUserInfo(params), new BaseObserver<BaseBean<SetBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SetBean> data) {
                baseView.doSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showLoginFailed("" + msg);
            }
        });
    }

    void getVersion() {

    }
}
