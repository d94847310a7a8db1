/*
 * Receives message detail from a flow, switches the view model's state layout to COMPLETE, then
 * publishes the detail through its LiveData.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

class MsgDetailCollector(private val viewModel: YGLZViewModel) : FlowCollector<YGLZMsgDetailData> {
    override suspend fun emit(value: YGLZMsgDetailData) {
        // postValue works from a background coroutine and hands the value to the main thread
        // later.
        viewModel.stateViewLD.postValue(StateLayoutEnum.COMPLETE)
        viewModel.msgDetailLiveData.postValue(value)
    }
}
