/*
 * Presenter that loads the list of transfer modes and sends a transfer request, passing each
 * network result to an IHeForwardView. Each request goes through addDisposable with a BaseObserver
 * built with true. A mode list reaches the view through getTypes, while a completed post produces
 * only an empty showSuccess call.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.TypeBean;

import okhttp3.RequestBody;

public class HeForwardPresenter extends BasePresenter<IHeForwardView> {

    public HeForwardPresenter(IHeForwardView iView) {
        super(iView);
    }

    public void getTransferMode() {
        addDisposable(apiServer.getTransferMode(), new BaseObserver<BaseListBean<TypeBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseListBean<TypeBean> listBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // Only the list inside the wrapper reaches the view, not the wrapper itself.
                baseView.getTypes(listBean.data);
            }

            @Override
            public void onError(String e) {
                System.out.println(">>>>> on error >>>>>>");
                // Prefixing with "" turns a null message into the text "null" rather than passing
                // null on.
                baseView.showError("" + e);
            }
        });
    }

    public void nuclearTransferMessage(RequestBody body) {
        addDisposable(apiServer.nuclearTransferMessage(body), new BaseObserver<BaseListBean<TypeBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseListBean<TypeBean> listBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The response list is not used; the view is only told that the post succeeded.
                baseView.showSuccess("");
            }

            @Override
            public void onError(String e) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError("" + e);
            }
        });
    }
}
