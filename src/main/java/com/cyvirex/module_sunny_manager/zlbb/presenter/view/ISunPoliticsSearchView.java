package com.cyvirex.module_sunny_manager.zlbb.presenter.view;

import com.core.lib_common.bean.yglz.YGLZMsgData;

import java.util.List;

/**
 * The search's answer from SunPoliticsSearchViewModel.
 */
public interface ISunPoliticsSearchView {

    /** A page of matching messages; page 1 replaces the list, a later page is appended. */
    void setData(List<YGLZMsgData> list, int page);
}
