/*
 * On a published comment, shows a fixed success toast and posts the same text to the result
 * LiveData, whatever value was emitted.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class PublishCommentCollector(private val viewModel: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ToastUtils.showToast("发布成功")
        viewModel.resultLiveData.postValue("发布成功")
    }
}
