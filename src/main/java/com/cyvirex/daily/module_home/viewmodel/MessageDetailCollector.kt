/*
 * Handles message-detail results by switching the state view to COMPLETE, then publishing the
 * detail to msgDetailLiveData.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

class MessageDetailCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val category = value as YGLZMsgDetailData?
        model.stateViewLD.postValue(StateLayoutEnum.COMPLETE)
        model.msgDetailLiveData.postValue(category)
    }
}
