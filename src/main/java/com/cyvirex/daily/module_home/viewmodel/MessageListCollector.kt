package com.cyvirex.daily.module_home.viewmodel

import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The state turns COMPLETE even when the list is null or empty.
        val category = value as List<*>?
        model.stateViewLD.postValue(StateLayoutEnum.COMPLETE)
        model.msgListLiveData.postValue(category)
    }
}
