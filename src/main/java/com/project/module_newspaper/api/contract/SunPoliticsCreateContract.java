/*
 * Pairs a view and presenter for creating a message. The view receives city, county and type lists
 * through separate setters. The presenter uploads images and videos by path and submits a
 * YglzCreateBean. Each create or upload result comes back as a code and message, and uploads also
 * return an id and url.
 */
package com.project.module_newspaper.api.contract;

import com.project.common.mvp.presenter.IBasePresenter;
import com.project.common.mvp.view.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunTypeBean;

import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCreateBean;

import java.util.List;

public interface SunPoliticsCreateContract {

    public interface View extends BaseView {

        void createBack(int code, String msg);

        void setCityData(List<SunCityBean> data);

        void setCountyData(List<SunCityBean> data);

        void setTypeData(List<SunTypeBean> data);

        void uploadImgBack(int code, String id, String url, String msg);

        void uploadVideoBack(int code, String id, String url, String msg);
    }

    public interface Presenter extends IBasePresenter<View> {

        void loadData();

        void createMsg(YglzCreateBean bean);

        void uploadImg(String path);

        void uploadVideo(String path);
    }
}
