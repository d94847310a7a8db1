/*
 * Shows a fixed failure toast for any cause and emits nothing downstream.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleScoreError(collector: FlowCollector<in Any>, cause: Throwable) {
    ToastUtils.showToast("评分失败")
}
