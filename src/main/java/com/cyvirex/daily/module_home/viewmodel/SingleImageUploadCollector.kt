/*
 * Completes one image upload by tagging the response with its local path and a success flag, then
 * handing it to the view model's callback.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import kotlinx.coroutines.flow.FlowCollector

class SingleImageUploadCollector(private val viewModel: YGLZViewModel, private val path: String) : FlowCollector<YGLZUploadImgResp?> {
    override suspend fun emit(value: YGLZUploadImgResp?) {
        // This edits the response in place. A null response skips tagging and reaches the callback
        // as null.
        value?.apply {
            filePath = path
            isSuccess = true
        }
        viewModel.messageCallback?.onResult(value)
    }
}
