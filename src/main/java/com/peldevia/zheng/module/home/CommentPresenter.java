/*
 * Issues comment-related server calls for an ICommentView and reports each outcome back to it.
 * Each method hands an api call and a BaseObserver to addDisposable, so BasePresenter tracks the
 * subscription. The boolean passed to the observer is false only for the admin message list. The
 * two list queries pass the received page data to setComment, while publish and update ignore the
 * response body and show a fixed success text. Every failure goes to showCollectError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.CommentBean;

import okhttp3.RequestBody;

public class CommentPresenter extends BasePresenter<ICommentView> {
    public CommentPresenter(ICommentView baseView) {
        super(baseView);
    }
    public void getAllCommentList(int pageIndex,int pageSize,String keywords){
        // Paging and the keyword are passed as separate arguments here, unlike the other methods,
        // which take a prepared JSON request body.
        addDisposable(apiServer.getAllCommentList(pageIndex,pageSize,keywords), new BaseObserver<BaseListBean<CommentBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseListBean<CommentBean> bean) {
                baseView.setComment(bean.data);
            }

            @Override
            public void onError(String msg) {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null to the view.
                baseView.showCollectError(""+msg);
            }
        });
    }

    public void getAdminMessageCommentList(RequestBody body){
        // Uses the same callbacks as getAllCommentList, but its filters travel inside the request
        // body.
        addDisposable(apiServer.getAdminMessageCommentList(body), new BaseObserver<BaseListBean<CommentBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseListBean<CommentBean> bean) {
                baseView.setComment(bean.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showCollectError(""+msg);
            }
        });
    }

    public void publishMessageComment(RequestBody body){
        addDisposable(apiServer.publishMessageComment(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                // Only a fixed "published successfully" text is shown; the returned list is never
                // read.
                baseView.showCollectSuccess("发布成功");
            }

            @Override
            public void onError(String msg) {
                baseView.showCollectError(""+msg);
            }
        });
    }

    public void updateMessageComment(RequestBody body){
        addDisposable(apiServer.updateMessageComment(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                // Shows a general "operation succeeded" text, where publish shows its own wording.
                baseView.showCollectSuccess("操作成功");
            }

            @Override
            public void onError(String msg) {
                baseView.showCollectError(""+msg);
            }
        });
    }

}
