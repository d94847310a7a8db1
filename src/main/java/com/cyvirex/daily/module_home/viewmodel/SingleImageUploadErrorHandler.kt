package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports a failed upload together with the local file path.
 */
internal class SingleImageUploadErrorHandler(private val path: String, private val viewModel: YGLZViewModel) {
    suspend operator fun invoke(collector: FlowCollector<YGLZUploadImgResp>, e: Throwable) {
        // The failure result keeps the local path so the caller can tell which file failed.
        val data = YGLZUploadImgResp(false, filePath = path)
        viewModel.messageCallback?.onResult(data)
    }
}
