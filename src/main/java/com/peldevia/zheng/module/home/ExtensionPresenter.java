/*
 * Sends an extension request body to the server through apiServer and tells the IExtensionView how
 * it went. The call and its observer are registered with addDisposable. Success calls showSuccess
 * with a fixed text and ignores the returned NewsDetail, while failure forwards the message to
 * showArticleError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.NewsDetail;

import okhttp3.RequestBody;

public class ExtensionPresenter extends BasePresenter<IExtensionView> {
    public ExtensionPresenter(IExtensionView baseView) {
        super(baseView);
    }

    public void setApplyApplication(RequestBody body){
        addDisposable(apiServer.setApplyApplication(body), new BaseObserver<BaseBean<NewsDetail>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<NewsDetail> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccess("bean");
            }

            @Override
            public void onError(String msg){
                System.out.println(">>>>> on error >>>>>>");
                // A null message reaches the view as the text "null".
                baseView.showArticleError(""+msg);
            }
        });
    }
}
