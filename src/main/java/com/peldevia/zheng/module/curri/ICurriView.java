/*
 * Callbacks through which CurriPresenter returns results: one setter per kind of data, plus a
 * single error callback used by every presenter request. CurriPresenter itself never calls the
 * four collect and uncollect methods.
 */
package com.peldevia.zheng.module.curri;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.StatusBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import java.util.List;

public interface ICurriView extends BaseView {
    void setArticleData(BaseListBean<YglzNewestBean> bean);
    void setCityData(BaseListBean<SunCityBean> bean);
    void setTpyeData(BaseListBean<TypeBean> bean);
    void setStatusData(List<StatusBean> bean);
    void setMessageDetail(MessageDetai detail);
    void showArticleError(String msg);
    void showCollectSuccess(String msg);  // 收藏成功
    void showCollectError(String msg);   // 收藏失败
    void showUncollectSuccess(String msg);  // 取消收藏成功
    void showUncollectError(String msg);   // 取消收藏失败
}
