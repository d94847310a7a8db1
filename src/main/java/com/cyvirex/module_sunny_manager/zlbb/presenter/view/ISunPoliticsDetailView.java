package com.cyvirex.module_sunny_manager.zlbb.presenter.view;

import com.core.lib_common.bean.yglz.YGLZMsgDetailData;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;

import java.util.List;

/**
 * The message detail's answers from SunPoliticsDetailViewModel.
 */
public interface ISunPoliticsDetailView {

    /** The message with its replies. */
    void setData(YGLZMsgDetailData data);

    /** The rating tags a user may give a reply. */
    void setScoreTag(List<YglzReplyStarBean> list);

    /** A rating was stored. */
    void submitFinish();
}
