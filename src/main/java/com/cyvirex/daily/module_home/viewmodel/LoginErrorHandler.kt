/*
 * Ignores the cause and emits nothing, so loginLiveData is left unchanged on failure.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZLoginData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleLoginError(
    collector: FlowCollector<in YGLZLoginData>,
    cause: Throwable
) {
}
