/*
 * Asks the server for one page of the user's notices per call and passes either the page or the
 * failure message to the view.
 */
package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.Notice;

/** Loads the signed-in user's notices a page at a time. */
public class MyCertListPresenter extends BasePresenter<IMyCertListView> {

    public MyCertListPresenter(IMyCertListView view) {
        super(view);
    }

    public void getArticleList(int pageNum, int pageSize) {
        addDisposable(apiServer.getMyNoticeList(pageNum, pageSize), new BaseObserver<BaseListBean<Notice>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<Notice> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                // Concatenating with "" turns a null msg into the text "null", so the view always
                // gets a string.
                baseView.showArticleError("" + msg);
            }
        });
    }
}
