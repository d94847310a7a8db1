/*
 * Handles a failed message-list load by posting ERROR to stateViewLD for any cause.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleMessageListError(
    model: YGLZViewModel,
    collector: FlowCollector<in List<YGLZMsgData>>,
    cause: Throwable
) {
    // Nothing is emitted downstream, and msgListLiveData keeps its previous value.
    model.stateViewLD.postValue(StateLayoutEnum.ERROR)
}
