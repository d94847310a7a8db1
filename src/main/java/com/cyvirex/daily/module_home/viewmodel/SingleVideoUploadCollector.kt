/*
 * Completes one video upload by tagging the response with its local path and a success flag, then
 * passing it to the view model's observer.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import kotlinx.coroutines.flow.FlowCollector

class SingleVideoUploadCollector(private val viewModel: YGLZViewModel, private val path: String) : FlowCollector<YGLZUploadVideoResp?> {
    override suspend fun emit(value: YGLZUploadVideoResp?) {
        // This edits the response in place. A null response is passed on untagged, and nothing
        // happens if no observer is set.
        value?.apply {
            filePath = path
            isSuccess = true
        }
        viewModel.messageObserver?.onResult(value)
    }
}
