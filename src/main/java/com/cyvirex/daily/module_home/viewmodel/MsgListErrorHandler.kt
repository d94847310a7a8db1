/*
 * Maps any list-loading failure to the ERROR state layout without showing the throwable or
 * clearing the list LiveData.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

internal class MsgListErrorHandler(private val viewModel: YGLZViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<YGLZMsgData>>, e: Throwable) {
        viewModel.stateViewLD.postValue(StateLayoutEnum.ERROR)
    }
}
