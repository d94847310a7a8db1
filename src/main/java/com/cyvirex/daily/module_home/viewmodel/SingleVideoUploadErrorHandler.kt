package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a failed upload together with the local file path.
 */
internal class SingleVideoUploadErrorHandler(private val path: String, private val viewModel: YGLZViewModel) {
    suspend operator fun invoke(collector: FlowCollector<YGLZUploadVideoResp>, e: Throwable) {
        // The failure result carries the local path so the caller can match it to the file it
        // picked.
        val data = YGLZUploadVideoResp(false, filePath = path)
        viewModel.messageObserver?.onResult(data)
    }
}
