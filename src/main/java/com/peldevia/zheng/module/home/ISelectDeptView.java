package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.DeptBean;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import java.util.List;

/**
 * Callbacks for ISelectDeptView: four list setters, for DeptBean, TypeBean, ToDeptBean and
 * SunCityBean, plus one error message.
 */
public interface ISelectDeptView extends BaseView {

    //列表数据
    void setArticleData(List<DeptBean> deptBeans);

    void showArticleError(String msg);

    void setTypeData(List<TypeBean> typesBean);

    //列表数据
    void setToDetpData(List<ToDeptBean> deptBeans);

    void setCityData(List<SunCityBean> deptBeans);
}
