/*
 * View callbacks that deliver MyCommentBean lists with a request-success flag, one for the first
 * load and one for loading more.
 */
package com.project.module_mine.mine.presenter.iView;

import com.project.module_mine.mine.bean.MyCommentBean;

import java.util.List;

/**
 * 评论列表返回
 */
public interface IMyCommentList {

    /**
     * 加载数据返回
     *
     * @param commentBeans
     * @param isRequestOk
     */
    void loadDataBack(List<MyCommentBean> commentBeans, boolean isRequestOk);

    void loadMoreBack(List<MyCommentBean> listBeans, boolean isRequestOk);


}
