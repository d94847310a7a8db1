/*
 * Forwards each emitted value into the view model's collectionLiveData as a nullable
 * CollectionData.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.CollectionData
import kotlinx.coroutines.flow.FlowCollector

class CollectionDataCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value passes through and is posted; any other type throws ClassCastException
        // here.
        val data = value as CollectionData?
        model.collectionLiveData.postValue(data)
    }
}
