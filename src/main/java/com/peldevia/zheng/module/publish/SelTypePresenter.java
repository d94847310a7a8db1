/*
 * Fetches the whole list of message types in one request, without paging, and passes it to
 * setTpyeData, or passes the failure to showArticleError.
 */
package com.peldevia.zheng.module.publish;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.TypeBean;

/** Loads the message types to pick from. */
public class SelTypePresenter extends BasePresenter<ITypeSelView> {

    public SelTypePresenter(ITypeSelView view) {
        super(view);
    }

    public void getMessageTypeList() {
        addDisposable(apiServer.getMessageTypeList(), new BaseObserver<BaseListBean<TypeBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<TypeBean> bean) {
                baseView.setTpyeData(bean);
            }

            @Override
            public void onError(String msg) {
                // Adding "" makes a null message the text "null" rather than null.
                baseView.showArticleError("" + msg);
            }
        });
    }
}
