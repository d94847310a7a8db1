/*
 * Sends a visibility change for a message picture or video and reports the outcome to an
 * IBigBannerView.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.MessageDetailBean;

import okhttp3.RequestBody;

public class BigBannerPresenter extends BasePresenter<IBigBannerView> {

    public BigBannerPresenter(IBigBannerView view) {
        super(view);
    }

    public void setHidePictureAndVideo( RequestBody body){
        // The reply's MessageDetailBean is never read; success alone triggers showSuccess, which
        // flips the local flag.
        addDisposable(apiServer.setHidePictureAndVideo(body), new BaseObserver<BaseBean<MessageDetailBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                // Appending "" turns a null message into the text "null" instead of passing null
                // to the view.
                baseView.showError(errorMsg+"");
            }
        });
    }
}
