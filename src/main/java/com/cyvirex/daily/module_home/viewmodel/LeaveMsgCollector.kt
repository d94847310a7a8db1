/*
 * Treats any emitted value, even null, as success and posts "success" to the view model's title
 * LiveData.
 */
package com.cyvirex.daily.module_home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LeaveMsgCollector(private val viewModel: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.titleLiveData.postValue("success")
    }
}
