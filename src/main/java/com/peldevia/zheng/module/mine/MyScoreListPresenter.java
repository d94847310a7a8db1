/*
 * Fetches one page of the user's own comments per call; the page goes to setArticleData, and a
 * failure goes to showArticleError with its message as text.
 */
package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.MyComment;

/** Loads the signed-in user's comments a page at a time. */
public class MyScoreListPresenter extends BasePresenter<IMyScoreListView> {

    public MyScoreListPresenter(IMyScoreListView view) {
        super(view);
    }

    public void getMyCommentList(int pageNum, int pageSize) {
        addDisposable(apiServer.getMyCommentList(pageNum, pageSize), new BaseObserver<BaseListBean<MyComment>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<MyComment> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                // A null msg arrives as the string "null" because of the concatenation with "".
                baseView.showArticleError("" + msg);
            }
        });
    }
}
