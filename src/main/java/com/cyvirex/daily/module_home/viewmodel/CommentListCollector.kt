/*
 * Forwards each emitted value into the view model's commentListLiveData as a nullable list of
 * Comment.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.Comment
import kotlinx.coroutines.flow.FlowCollector

class CommentListCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value passes the cast; the elements are not checked at runtime.
        val data = value as List<Comment>?
        model.commentListLiveData.postValue(data)
    }
}
