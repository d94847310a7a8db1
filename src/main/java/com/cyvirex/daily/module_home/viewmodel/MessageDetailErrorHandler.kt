/*
 * Handles a failed message-detail load by posting ERROR to stateViewLD for any cause.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleMessageDetailError(
    model: YGLZViewModel,
    collector: FlowCollector<in YGLZMsgDetailData>,
    cause: Throwable
) {
    // The collector and cause are unused, and msgDetailLiveData keeps its previous value.
    model.stateViewLD.postValue(StateLayoutEnum.ERROR)
}
