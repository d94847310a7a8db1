/*
 * Retrofit service for three GET endpoints under api/sunshine_governance. Two of them take
 * caller-built query maps, so the parameters are chosen outside this interface. Every return is a
 * nullable BaseResponse.
 */
package com.core.lib_common.network

import com.core.lib_common.bean.sunny.SunnyDetailTabData
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.bean.sunny.SunnyResourceData
import com.core.lib_common.network.retrofit.dto.BaseResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SunnyApi {

    /**
     * 正能量资源链接
     */
    @GET("api/sunshine_governance/resources")
    suspend fun getSunnyResource(): BaseResponse<SunnyResourceData>?


    /**
     * 正能量榜单 tab
     */
    @GET("api/sunshine_governance/detail_list")
    suspend fun getSunnyGovernanceDetail(
        @QueryMap params:Map<String, String>
    ): BaseResponse<SunnyDetailTabData>?


    /**
     * 正能量攻略与曝光栏目列表
     */
    @GET("api/sunshine_governance/list")
    suspend fun getSunnyGovernanceData(
        @QueryMap params:Map<String, String>
    ): BaseResponse<SunnyNewsData>?
}
