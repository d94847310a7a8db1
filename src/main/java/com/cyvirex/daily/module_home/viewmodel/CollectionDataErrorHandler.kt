/*
 * Ignores the cause and emits nothing, so collectionLiveData is left unchanged on failure.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.CollectionData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleCollectionDataError(
    collector: FlowCollector<in CollectionData>,
    cause: Throwable
) {
}
