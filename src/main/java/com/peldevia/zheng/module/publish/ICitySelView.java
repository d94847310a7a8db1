/*
 * View callbacks for a city picker: one receives the city list wrapped in a list response, the
 * other an error message.
 */
package com.peldevia.zheng.module.publish;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

/**
 * 举报城市列表
 */
public interface ICitySelView extends BaseView {

    void showArticleError(String message);

    void setCityData(BaseListBean<SunCityBean> data);


}
