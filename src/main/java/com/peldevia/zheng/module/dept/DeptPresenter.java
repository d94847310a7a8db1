/*
 * Sends four kinds of message-reply requests for an IDeptView screen and routes each result back
 * to that view. Every method takes a ready-built RequestBody and passes the matching apiServer
 * call to addDisposable together with a BaseObserver, whose callbacks report to baseView. Only
 * getMessageCommentStatus hands the returned data to the view, through setDetail. The other three
 * report success with an empty message through showSuccessMsg. All four send failures to
 * showError.
 */
package com.peldevia.zheng.module.dept;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.MessageDetailBean;

import okhttp3.RequestBody;

public class DeptPresenter extends BasePresenter<IDeptView> {
    public DeptPresenter(IDeptView baseView) {
        super(baseView);
    }

    /**
     * Fetches the comment status. bean.data is passed to setDetail as it is, so a response without
     * data reaches the view as null.
     */
    public void getMessageCommentStatus(RequestBody body) {
        addDisposable(apiServer.getMessageCommentStatus(body), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setDetail(bean.data);
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null to the view.
                baseView.showError("" + msg);
            }
        });
    }

    public void setMessageReplyApproveState(RequestBody body) {
        // DeptShenAct uses this to approve or reject a reply. The response body is not read, so
        // the view only learns that the call succeeded.
        addDisposable(apiServer.setMessageReplyApproveState(body), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccessMsg("");
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError("" + msg);
            }
        });
    }

    /**
     * Handles success and errors the same way as setMessageReplyApproveState; only the endpoint
     * differs.
     */
    public void updateMessageCommentStatus(RequestBody body) {
        addDisposable(apiServer.updateMessageCommentStatus(body), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccessMsg("");
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError("" + msg);
            }
        });
    }

    /**
     * Also reports success with an empty message and ignores the returned data.
     */
    public void updateMessageReplyContent(RequestBody body) {
        addDisposable(apiServer.updateMessageReplyContent(body), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showSuccessMsg("");
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showError("" + msg);
            }
        });
    }


}
