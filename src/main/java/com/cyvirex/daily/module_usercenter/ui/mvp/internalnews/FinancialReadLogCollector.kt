/*
 * Collects the read-log upload flow and sets the view model's shared state view to COMPLETE on
 * each emission, ignoring the emitted string.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.internalnews

import com.core.utils.StateLayoutEnum

import kotlinx.coroutines.flow.FlowCollector

class FinancialReadLogCollector(private val model: InternalNewsViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model.stateViewLD.value = StateLayoutEnum.COMPLETE
    }

}
