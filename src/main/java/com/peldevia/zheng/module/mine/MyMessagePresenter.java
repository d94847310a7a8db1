/*
 * Each getMyMessageList call fetches one page of the user's messages and hands it to
 * setArticleData; a failure goes to showArticleError.
 */
package com.peldevia.zheng.module.mine;

import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;

/** Loads the signed-in user's messages a page at a time. */
public class MyMessagePresenter extends BasePresenter<IMessageView> {

    public MyMessagePresenter(IMessageView view) {
        super(view);
    }

    public void getMyMessageList(int pageNum, int pageSize) {
        // pageNum and pageSize reach the server unchanged, so paging rules, such as where the
        // numbering starts, are left to the caller and the server.
        addDisposable(apiServer.getMyMessageList(pageNum, pageSize), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError("" + msg);
            }
        });
    }
}
