/*
 * View callbacks that deliver ViewHistoryEntity lists with a request-success flag, for the first
 * load and for loading more.
 */
package com.project.module_mine.mine.presenter.iView;

import com.project.common.entities.ViewHistoryEntity;

import java.util.List;

public interface IViewHistory {

    void loadDataBack(List<ViewHistoryEntity> commentBeans, boolean isRequestOk);

    void loadMoreBack(List<ViewHistoryEntity> listBeans, boolean isRequestOk);

}
