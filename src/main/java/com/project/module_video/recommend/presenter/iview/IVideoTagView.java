/*
 * Callback through which the tag request returns its parsed column list.
 */
package com.project.module_video.recommend.presenter.iview;

import com.project.common.obj.ColumnListBean;

import java.util.List;

public interface IVideoTagView {
    public void loadTagBack(List<ColumnListBean> tagColumList);
}
