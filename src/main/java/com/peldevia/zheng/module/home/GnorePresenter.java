/*
 * Backs a screen that ignores or rejects messages, reporting through IGnoreView. Two calls take no
 * body and load option lists, with rejection reasons going to setTurnReason and ignore reasons to
 * setReason. Two calls post a RequestBody built by the caller, to ignore a message or to reject an
 * audit, and report only success. Every failure passes its text to showError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.Reason;
import com.peldevia.zheng.bean.TurnReason;

import okhttp3.RequestBody;

public class GnorePresenter extends BasePresenter<IGnoreView> {

    public GnorePresenter(IGnoreView baseView) {
        super(baseView);
    }

    public void getRejectReason(){
        // The BaseListBean data goes to the view as received, with no filtering or null check.
        addDisposable(apiServer.getRejectReason(), new BaseObserver<BaseListBean<TurnReason>>(baseView,true) {
            @Override
            public void onSuccess(BaseListBean<TurnReason> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setTurnReason(bean.data);
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with an empty string turns a null message into the text "null", so
                // showError is not given null here.
                baseView.showError(message + "");
            }
        });
    }

    public void getIgnoreReason(){
        addDisposable(apiServer.getIgnoreReason(), new BaseObserver<BaseListBean<Reason>>(baseView,true) {
            @Override
            public void onSuccess(BaseListBean<Reason> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setReason(bean.data);
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError(message + "");
            }
        });
    }

    public void ignoreMessage(RequestBody map){
        addDisposable(apiServer.ignoreMessage(map), new BaseObserver<BaseBean<YglzNewestBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<YglzNewestBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The YglzNewestBean in the reply is unused, and an empty string is passed so the
                // view decides what to show.
                baseView.showSuccess("");
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError(message + "");
            }
        });
    }

    public void auditOverReject(RequestBody map){
        addDisposable(apiServer.auditOverReject(map), new BaseObserver<BaseBean<YglzNewestBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<YglzNewestBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // This reports the same way as ignoreMessage, so the view cannot tell from the
                // callback which of the two actions succeeded.
                baseView.showSuccess("");
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError(message + "");
            }
        });
    }
}
