/*
 * Ignores the cause and emits nothing, so commentListLiveData is left unchanged on failure.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.Comment
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleCommentListError(
    collector: FlowCollector<in List<Comment>>,
    cause: Throwable
) {
}
