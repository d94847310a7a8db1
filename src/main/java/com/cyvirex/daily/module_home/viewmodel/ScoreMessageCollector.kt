/*
 * Ignores each emitted value and posts the constructor's message to anyLiveData on every emission
 * instead.
 */
package com.cyvirex.daily.module_home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ScoreMessageCollector(
    private val model: YGLZViewModel,
    private val message: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        model.anyLiveData.postValue(message)
    }
}
