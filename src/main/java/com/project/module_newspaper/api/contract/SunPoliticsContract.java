/*
 * Pairs a view and presenter for the main message screen. The view receives either a collect bean
 * with the newest list, paged newest lists, or paged all-reply lists, and the presenter offers
 * changeTypeData, which takes an int type, alongside loadData and loadMore.
 */
package com.project.module_newspaper.api.contract;

import com.project.common.mvp.presenter.IBasePresenter;
import com.project.common.mvp.view.BaseView;
import com.project.module_newspaper.data.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

public interface SunPoliticsContract {

    public interface View extends BaseView {

        void setNewestData(YglzCollectBean collectBean, List<YglzNewestBean> data);

        void setNewestData(List<YglzNewestBean> data, int pageIndex);

        void setAllReplyData(List<YglzNewestBean> data, int pageIndex);
    }

    public interface Presenter extends IBasePresenter<View> {

        void loadData();

        void loadMore();

        void changeTypeData(int type);
    }
}
