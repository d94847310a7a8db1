package com.peldevia.zheng.module.mine;

import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;

/** The user's own messages: a page of them, or an error. */
public interface IMessageView extends BaseView {

    void setArticleData(BaseListBean<YglzNewestBean> bean);

    void showArticleError(String msg);
}
