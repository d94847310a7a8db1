/*
 * Handles message-list results by switching the state view to COMPLETE, then publishing the list
 * to msgListLiveData.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val category = value as List<YGLZMsgData>?
        model.stateViewLD.postValue(StateLayoutEnum.COMPLETE)
        model.msgListLiveData.postValue(category)
    }
}
