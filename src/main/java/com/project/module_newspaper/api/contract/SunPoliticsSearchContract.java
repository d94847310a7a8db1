package com.project.module_newspaper.api.contract;

import com.project.common.mvp.presenter.IBasePresenter;
import com.project.common.mvp.view.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

/**
 * Contract for search. setData receives one page of results together with its page index;
 * loadFail tells that a request failed.
 */
public interface SunPoliticsSearchContract {

    public interface View extends BaseView {

        void setData(List<YglzNewestBean> data, int pageIndex);

        void loadFail();
    }

    public interface Presenter extends IBasePresenter<View> {

        void getMessageList(String keyword);

        void loadData(String keyword);

        void loadMore(String keyword);
    }
}
