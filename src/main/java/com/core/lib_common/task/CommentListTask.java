/*
 * GET request for an article's comment list, with its argument named "article_id", plus a callback
 * that turns the reply into an RxJava AsyncSubject result. An AsyncSubject emits only its last
 * value and only once it completes, so onSuccess calls onNext before onComplete; a failure reaches
 * subscribers as an IllegalStateException instead.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;
import com.selrovel.core.load.LoadCallback;

import io.reactivex.subjects.AsyncSubject;

/** The comments of an article: its id. */
public class CommentListTask extends APIGetTask<CommentResponse> {

    public CommentListTask(LoadCallback<CommentResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/comment/list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "article_id");
    }

    /** Hands the comments to a subject (which completes with them), or its error. */
    public static class CallBack extends APICallBack<CommentResponse> {
        private final AsyncSubject<CommentResponse> subject;

        public CallBack(AsyncSubject<CommentResponse> subject) {
            this.subject = subject;
        }

        @Override
        public void onSuccess(CommentResponse data) {
            // A null reply becomes an empty CommentResponse, because RxJava 2 rejects null in
            // onNext.
            subject.onNext(data != null ? data : new CommentResponse());
            subject.onComplete();
        }

        @Override
        public void onError(String errMsg, int errCode) {
            // For example, the message "timeout" with code 500 becomes "timeout (500)".
            subject.onError(new IllegalStateException(errMsg + " (" + errCode + ")"));
        }
    }
}
