/*
 * Sends two requests for the extension-state screen and routes each reply to ExtensionStateView.
 * One fetches a ResonBean and hands its data to getReson; the other submits an audit and reports
 * plain success. Both take a RequestBody built by the caller and pass any failure text to
 * showError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.bean.ResonBean;

import okhttp3.RequestBody;

public class ExtensionStatePresenter extends BasePresenter<ExtensionStateView> {
    public ExtensionStatePresenter(ExtensionStateView baseView) {
        super(baseView);
    }

    public void getApplyDateAndReason(RequestBody map){
        addDisposable(apiServer.getApplyDateAndReason(map), new BaseObserver<BaseBean<ResonBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<ResonBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.getReson(bean.data);
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                // Appending an empty string turns a null message into the text "null", so the view
                // is not handed null.
                baseView.showError(message + "");
            }
        });
    }

    public void auditApplyAppDate(RequestBody map){
        addDisposable(apiServer.auditApplyAppDate(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The returned MessageDetailBean is not used; only the fact of success reaches the
                // view.
                baseView.showSuccess();
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError(message + "");
            }
        });
    }
}
