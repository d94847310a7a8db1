/*
 * Publishes a fetched message list. The state layout goes to COMPLETE, then the list is posted
 * unchanged, so an empty list still counts as complete.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.utils.StateLayoutEnum
import com.core.lib_common.bean.yglz.YGLZMsgData
import kotlinx.coroutines.flow.FlowCollector

class MsgListCollector(private val viewModel: YGLZViewModel) : FlowCollector<List<YGLZMsgData>> {
    override suspend fun emit(value: List<YGLZMsgData>) {
        viewModel.stateViewLD.postValue(StateLayoutEnum.COMPLETE)
        viewModel.msgListLiveData.postValue(value)
    }
}
