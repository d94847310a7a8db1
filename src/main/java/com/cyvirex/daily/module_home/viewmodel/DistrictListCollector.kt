package com.cyvirex.daily.module_home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DistrictListCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The star-projected cast checks only List; observers must handle the element type.
        val district = value as List<*>?
        model.districtLiveData.postValue(district)
    }
}
