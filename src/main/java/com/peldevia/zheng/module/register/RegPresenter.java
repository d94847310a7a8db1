/*
 * Drives the register, login, SMS-code and password screens by sending each request through
 * apiServer and reporting the outcome to an IRegView. Each method pairs an apiServer call with a
 * BaseObserver and hands both to addDisposable, so results arrive in onSuccess or onError. Most
 * actions report through the same showRegisterSuccess and showRegisterFailed callbacks, so the
 * view must track which action it started. Only quickLoginByPhone uses loginsuccess, after first
 * writing login state to SpUtils.
 */
package com.peldevia.zheng.module.register;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.Token;
import com.peldevia.zheng.bean.User;
import com.draletec.yutils.SpUtils;
import com.draletec.yutils.YUtils;

import okhttp3.RequestBody;

public class RegPresenter extends BasePresenter<IRegView> {
    public RegPresenter(IRegView baseView) {
        super(baseView);
    }

    /**
     * Package-private, so only code in this package can call it; all three fields go to the server
     * unchanged, with no local check that password and rePassword match.
     */
    void reg(String username, String password, String rePassword) {
        YUtils.hideKeyboard();
        addDisposable(apiServer.registUser(username, password, rePassword),
                new BaseObserver<BaseBean<User>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<User> userBaseBean) {
                        baseView.showRegisterSuccess(userBaseBean.message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showRegisterFailed(msg);
                    }
                });
    }

    /**
     * 用户登录
     * @param parms
     */
    public void login(RequestBody parms) {
        YUtils.hideKeyboard();
        // Login reuses the register callbacks, so on success the view receives showRegisterSuccess
        // with the server message, the same as after registering; the login is kept first.
        addDisposable(apiServer.login(parms),
                new BaseObserver<BaseBean<Token>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<Token> userBaseBean) {
                        userBaseBean.data.save();
                        baseView.showRegisterSuccess(userBaseBean.message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showRegisterFailed(msg);
                    }
                });
    }

    /**
     * The flag is passed to getcode as given; this code does not read it. Success reports the
     * server's message through the register callback.
     */
    public void sendSMS(String phone, int flag) {
        YUtils.hideKeyboard();
        addDisposable(apiServer.getcode(phone,flag),
                new BaseObserver<BaseBean<User>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<User> userBaseBean) {
                        baseView.showRegisterSuccess(userBaseBean.message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showRegisterFailed(msg);
                    }
                });
    }

    /**
     * Unlike the other actions, this does not hide the keyboard before sending.
     */
    public void moveChangePassword(RequestBody parms){
        addDisposable(apiServer.moveChangePassword(parms),
                new BaseObserver<BaseBean<User>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<User> userBaseBean) {
                        // Passes an empty string rather than the server message, so the view gets
                        // no text to show on success.
                        baseView.showRegisterSuccess("");
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showRegisterFailed(msg);
                    }
                });
    }

    /**
     * Confirmation is sent alongside the password; no local comparison is made, so a mismatch is
     * left to the server to reject.
     */
    public void forgetPassword(String phone, String password, String confirmPassword) {
        YUtils.hideKeyboard();
        addDisposable(apiServer.forgetPassword(phone, password,confirmPassword),
                new BaseObserver<BaseBean<User>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<User> userBaseBean) {
                        baseView.showRegisterSuccess(userBaseBean.message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showRegisterFailed(msg);
                    }
                });
    }

    public void quickLoginByPhone(String phone, String code) {
        YUtils.hideKeyboard();
        addDisposable(apiServer.quickLoginByPhone(phone,code),
                new BaseObserver<BaseBean<User>>(baseView, true) {
                    @Override
                    public void onSuccess(BaseBean<User> userBaseBean) {
                        // Both preferences are written before loginsuccess, so whatever the view
                        // does next can already read them; the id is turned into text by
                        // concatenation, e.g. 42 becomes "42".
                        SpUtils.putBoolean("isLogin",true);
                        SpUtils.putString("userid",userBaseBean.data.getId()+"");
                        baseView.loginsuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the stored isLogin and userid values are left as they were.
                        baseView.showRegisterFailed(msg);
                    }
                });
    }
}
