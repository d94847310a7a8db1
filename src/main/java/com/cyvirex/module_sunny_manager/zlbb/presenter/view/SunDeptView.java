package com.cyvirex.module_sunny_manager.zlbb.presenter.view;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.yglz.CollectionData;
import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunDeptBean;

import java.util.List;

/**
 * The departments page's answers from SunDeptViewModel.
 */
public interface SunDeptView {

    /** The articles of the "politics in focus" channel, for the marquee. */
    void loadNewsBack(DataArticleList newsList);

    /** The banner channel's page; its focus list feeds the pager. */
    void setBannerData(DataArticleList dataArticleList);

    /** The cities. */
    void setCityData(List<YGLZCityData> list);

    /** The counties of the chosen city. */
    void setCountyData(List<YGLZCityData> list);

    /** The overall totals. */
    void setCollectionData(CollectionData collectBean);

    /** The department names. */
    void setDeptData(List<SunDeptBean> list);

    /** The message and reply counts of one region. */
    void setMessageCollect(SunCityBean sunCityBean);
}
