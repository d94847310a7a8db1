/*
 * Callbacks PublishPresenter uses to report results: the publish status code and message, the
 * city, county and town lists, and the full image and video upload responses. On failure the
 * presenter still calls them, with code 500 or empty lists.
 */
package com.peldevia.zheng.module.publish;

import com.cyvirex.module_sunny_manager.zlbb.bean.SunNetImgBackBean;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import java.util.List;

/**
 * 我要发布
 */
public interface IPublishView extends BaseView {

    void createBack(int backCode, String info);

    void setCityData(List<SunCityBean> data);

    void setCountyData(List<SunCityBean> data);

    void setTownData(List<SunCityBean> data);

    void uploadImgBack(BaseBean<SunNetImgBackBean> fileCode);

    void uploadVideoBack(BaseBean<SunNetImgBackBean> fileCode);

}
