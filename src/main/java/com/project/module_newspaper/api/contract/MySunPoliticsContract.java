/*
 * Pairs a view and presenter for a paged message list: loadData and loadMore on the presenter feed
 * each page to View.setData along with its page index.
 */
package com.project.module_newspaper.api.contract;

import com.project.common.mvp.presenter.IBasePresenter;
import com.project.common.mvp.view.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

public interface MySunPoliticsContract {

    public interface View extends BaseView {

        void setData(List<YglzNewestBean> data, int pageIndex);
    }

    public interface Presenter extends IBasePresenter<View> {

        void loadData();

        void loadMore();
    }
}
