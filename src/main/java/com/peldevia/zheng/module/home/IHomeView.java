/*
 * Callbacks a home presenter drives: the list counts, a page of messages or news, and the results
 * of collect and uncollect requests.
 */
package com.peldevia.zheng.module.home;

import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.CountBean;
import com.peldevia.zheng.bean.News;
import com.peldevia.zheng.bean.Voided;

/** The home screens: the list counts, the messages and news, collect answers, errors. */
public interface IHomeView extends BaseView {

    void setCount(CountBean bean);

    void setArticleData(BaseListBean<YglzNewestBean> bean);

    void setNewsData(BaseListBean<News> bean);

    void showArticleError(String msg);

    /**
     * Collect and uncollect each report success and failure through their own method, so a screen
     * can tell which request answered.
     */
    void showCollectSuccess(String msg);

    void showCollectError(String msg);

    void showUncollectSuccess(String msg);

    void showUncollectError(String msg);

    void start(Voided voided);
}
