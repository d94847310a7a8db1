package com.cyvirex.module_sunny_manager.zlbb.presenter.view;

import com.core.lib_common.bean.yglz.CollectionData;
import com.core.lib_common.bean.yglz.YglzData;

import java.util.List;

/**
 * The data dashboard's answers from SunDataViewModel, one per statistics request.
 */
public interface ISunDataView {

    /** The four totals (this year's and all problems and funds). */
    void getDataCollectBack(CollectionData result);

    /** Messages per type, drawn as the pie chart. */
    void getTopNavStatisticsBack(List<YglzData> result);

    /** The hot topics, shown as the ranked list. */
    void getHotTopicStatisticsBack(List<YglzData> result);

    /** Messages per region, drawn as the bar chart. */
    void getRegionalActiveStatisticsBack(List<YglzData> result);
}
