/*
 * Handles a failed leave-message flow by toasting the error text and posting "error" to the title
 * LiveData, emitting nothing further.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveMsgErrorHandler(private val viewModel: YGLZViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        // A null message renders as the text "null" through the string template.
        ToastUtils.showToast("${e.message}")
        viewModel.titleLiveData.postValue("error")
    }
}
