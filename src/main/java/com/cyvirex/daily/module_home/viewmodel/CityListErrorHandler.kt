/*
 * Ignores the cause and emits nothing, so cityLiveData is left unchanged on failure.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZCityData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleCityListError(
    collector: FlowCollector<in List<YGLZCityData>>,
    cause: Throwable
) {
}
