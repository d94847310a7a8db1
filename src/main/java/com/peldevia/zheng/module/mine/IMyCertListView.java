package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.Notice;

/** The notices (certificates) list: a page of them, or an error. */
public interface IMyCertListView extends BaseView {

    void setArticleData(BaseListBean<Notice> bean);

    void showArticleError(String msg);
}
