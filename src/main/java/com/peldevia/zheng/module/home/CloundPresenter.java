/*
 * Fetches the hide-and-show setting for an ICloundView and hands either the WebBean payload or the
 * error text to that view.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.WebBean;
import com.peldevia.zheng.module.fragment.ICloundView;

public class CloundPresenter extends BasePresenter<ICloundView> {

    public CloundPresenter(ICloundView view) {
        super(view);
    }

    public void getHideAndShow(){
        addDisposable(apiServer.getHideAndShow(), new BaseObserver<BaseBean<WebBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<WebBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // bean.data is passed on unchanged, so the view receives whatever the reply holds,
                // null included.
                baseView.setData(bean.data);
            }

            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with "" yields the text "null" when no message is given.
                baseView.showError(errorMsg+"");
            }
        });
    }
}
