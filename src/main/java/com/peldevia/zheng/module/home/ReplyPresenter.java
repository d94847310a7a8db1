/*
 * Sends the reply body built by ReplyActivity to apiServer.setMessageReply through addDisposable.
 * It then reports back to the view: error text goes to showArticleError and success goes to
 * showSuccess.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.NewsDetail;

import okhttp3.RequestBody;

public class ReplyPresenter extends BasePresenter<IReplyView> {
    public ReplyPresenter(IReplyView baseView) {
        super(baseView);
    }


    public void setMessageReply(RequestBody body) {
        addDisposable(apiServer.setMessageReply(body), new BaseObserver<BaseBean<NewsDetail>>(baseView,true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                // Appending "" turns a null message into the text "null".
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseBean<NewsDetail> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The bean is not read; the fixed string "bean" is passed, and
                // ReplyActivity.showSuccess ignores its argument.
                baseView.showSuccess("bean");
            }
        });
    }
}
