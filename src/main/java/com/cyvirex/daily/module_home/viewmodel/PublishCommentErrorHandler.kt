/*
 * On a failed publish, only toasts the error message. The result LiveData is not posted, so its
 * observers get nothing.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class PublishCommentErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        ToastUtils.showToast("${e.message}")
    }
}
