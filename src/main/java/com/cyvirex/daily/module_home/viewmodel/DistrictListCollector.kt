package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZCityData
import kotlinx.coroutines.flow.FlowCollector

class DistrictListCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast checks only that it is a List; elements are not checked.
        val district = value as List<YGLZCityData>?
        model.districtLiveData.postValue(district)
    }
}
