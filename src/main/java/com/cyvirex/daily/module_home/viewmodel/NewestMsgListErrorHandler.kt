/*
 * Shows the ERROR state layout when loading newest messages fails. The error itself is not shown
 * and nothing is emitted to the collector.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

internal class NewestMsgListErrorHandler(private val viewModel: YGLZViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<YGLZMsgData>>, e: Throwable) {
        viewModel.stateViewLD.postValue(StateLayoutEnum.ERROR)
    }
}
