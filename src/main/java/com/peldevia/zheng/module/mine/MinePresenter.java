/*
 * Issues three profile-related requests for an IMineView and routes each reply to the view. Each
 * method passes an API call and a BaseObserver to addDisposable. On success the reply's data field
 * goes to doSuccess or doStatus, and on error the message goes to showLoginFailed.
 */
package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.NoticeStatus;
import com.peldevia.zheng.bean.User;

public class MinePresenter extends BasePresenter<IMineView> {

    public MinePresenter(IMineView baseView) {
        super(baseView);
    }

    /**
     * gerSysUserInfo and getMyInfo both deliver a User to the same doSuccess callback, so the view
     * cannot tell which request answered.
     */
    public void gerSysUserInfo() {
        addDisposable(apiServer.gerSysUserInfo(), new BaseObserver<BaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<User> data) {
                baseView.doSuccess(data.data);
            }

            @Override
            public void onError(String msg) {
                // Concatenating with "" turns a null message into the text "null", so
                // showLoginFailed always gets a non-null string.
                baseView.showLoginFailed("" + msg);
            }
        });
    }

    public void getMyInfo(String id) {
        addDisposable(apiServer.getMyInfo(id), new BaseObserver<BaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<User> data) {
                baseView.doSuccess(data.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showLoginFailed("" + msg);
            }
        });
    }


    /**
     * Only this request reports through doStatus, carrying a NoticeStatus instead of a User.
     */
    public void getMyNoticeStatus() {
        addDisposable(apiServer.getMyNoticeStatus(), new BaseObserver<BaseBean<NoticeStatus>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<NoticeStatus> data) {
                baseView.doStatus(data.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showLoginFailed("" + msg);
            }
        });
    }
}
