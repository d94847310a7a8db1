/*
 * Sends the forwarding request that ForwardActivity builds and reports back through IForwardView:
 * success calls showSuccess, and failure passes the error text to showError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.NewsDetail;

import okhttp3.RequestBody;

public class ForwardPresenter extends BasePresenter<IForwardView> {

    public ForwardPresenter(IForwardView baseView) {
        super(baseView);
    }


    public void setMessageForwarding(RequestBody map){
        addDisposable(apiServer.setMessageForwarding(map), new BaseObserver<BaseBean<NewsDetail>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<NewsDetail> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The reply body is ignored and a fixed string is passed; ForwardActivity shows
                // its own fixed text instead.
                baseView.showSuccess("bean");
            }

            @Override
            public void onError(String message) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError(message + "");
            }
        });
    }



}
