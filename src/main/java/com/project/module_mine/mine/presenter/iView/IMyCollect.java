/*
 * View callbacks that deliver News lists with a request-success flag, one for the first load and
 * one for loading more.
 */
package com.project.module_mine.mine.presenter.iView;

import com.project.common.obj.News;

import java.util.List;

/**
 *
 * 我的收藏接口
 */
public interface IMyCollect {

    /**
     * 加载数据返回
     * @param commentBeans
     * @param isRequestOk
     */
    void loadDataBack(List<News> commentBeans, boolean isRequestOk);

    void loadMoreBack(List<News> listBeans, boolean isRequestOk);
}
