package com.cyvirex.daily.module_home.ui.fragment.news;

import com.core.lib_common.bean.articlelist.ChannelFloatWindowBean;
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseFrameStatusFragment;

/**
 * A main tab's page that may carry a channel's floating window: it is told the window found for a
 * channel through {@link #onFloatWindowLoaded}.
 */
public abstract class AbsFloatWindowFragment extends BaseFrameStatusFragment {

    /** The floating window of the channel with this id was loaded (bean null when it has none). */
    public abstract void onFloatWindowLoaded(String id, ChannelFloatWindowBean mChannelFloatWindowBean);
}
