/*
 * On a failed detail request, only the state layout switches to ERROR, the throwable is ignored
 * and the detail LiveData keeps its last value.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

internal class MsgDetailErrorHandler(private val viewModel: YGLZViewModel) {
    suspend operator fun invoke(collector: FlowCollector<YGLZMsgDetailData>, e: Throwable) {
        viewModel.stateViewLD.postValue(StateLayoutEnum.ERROR)
    }
}
