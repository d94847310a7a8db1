package com.cyvirex.module_sunny_manager.zlbb.presenter.view;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;
import com.peldevia.zheng.base.BaseBean;

import java.util.List;

/**
 * The politics home's answers from SunPoliticsViewModel.
 */
public interface SunPoliticsView {

    void showLoading();

    void hideLoading();

    void onErrorCode(BaseBean model);

    /** The header (totals, banners, articles) with the first page of the chosen list. */
    void setNewestData(YglzCollectBean headerData, List<YGLZMsgData> datas);

    /** A page of the newest messages; page 1 replaces the list. */
    void setNewestData(List<YGLZMsgData> datas, int page);

    /** A page of all messages; page 1 replaces the list. */
    void setAllReplyData(List<YGLZMsgData> datas, int page);
}
