/*
 * Sends requests for one message through apiServer, each wrapped in a BaseObserver registered via
 * addDisposable, and reports results to IOldView. getOriginalMessage passes the loaded bean to
 * showSuccess, editModifyMsgContent reports success through showSuccessMsg, and getMessageInfo
 * passes its data to setMessageDetail. Errors from those three reach showError. getEditUnlock only
 * prints its outcome and tells the view nothing.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;

import okhttp3.RequestBody;

public class OldPresenter extends BasePresenter<IOldView> {
    public OldPresenter(IOldView view) {
        super(view);
    }

    public void editModifyMsgContent(RequestBody requestBody) {
        // Success discards the returned bean and sends an empty string, which OldActivity's
        // showSuccessMsg ignores anyway.
        addDisposable(apiServer.editModifyMsgContent(requestBody), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccessMsg("");
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with "" turns a null msg into the text "null" rather than passing
                // null to the view.
                baseView.showError("" + msg);
            }

        });
    }

    public void getOriginalMessage(RequestBody requestBody) {
        addDisposable(apiServer.getOriginalMessage(requestBody), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccess(bean.data);

            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError("" + msg);
            }

        });
    }

    public void getEditUnlock(RequestBody requestBody) {
        // Both outcomes only print to standard output, and the view receives no callback.
        addDisposable(apiServer.getEdit_Unlock(requestBody), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
            }

        });
    }

    public void getMessageInfo(RequestBody requestBody) {
        // Uses the other response type, MessageDetai, and hands its data to setMessageDetail,
        // which OldActivity leaves empty.
        addDisposable(apiServer.getMessageInfo(requestBody), new BaseObserver<BaseBean<MessageDetai>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetai> bean) {
                baseView.setMessageDetail(bean.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError("" + msg);
            }

        });
    }

}
