package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.utils.StateLayoutEnum
import kotlinx.coroutines.flow.FlowCollector

/**
 * Newest messages share the same list LiveData as the user's own messages.
 */
class NewestMsgListCollector(private val viewModel: YGLZViewModel) : FlowCollector<List<YGLZMsgData>> {
    /**
     * Whichever list flow emits last wins, because this overwrites the list posted by the
     * user's-messages collector.
     */
    override suspend fun emit(value: List<YGLZMsgData>) {
        viewModel.stateViewLD.postValue(StateLayoutEnum.COMPLETE)
        viewModel.msgListLiveData.postValue(value)
    }
}
