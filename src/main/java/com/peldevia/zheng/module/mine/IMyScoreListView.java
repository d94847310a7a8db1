package com.peldevia.zheng.module.mine;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.MyComment;

/** The user's comments: a page of them, or an error. */
public interface IMyScoreListView extends BaseView {

    void setArticleData(BaseListBean<MyComment> bean);

    void showArticleError(String msg);
}
