package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.network.YGLZApi
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

/**
 * The place search of the message board (AMap's web service "place/text"): its answer is not
 * wrapped in BaseResponse.
 */
class LocationSearchRepo : BaseDataRepository() {
    companion object {
        const val AMAP_BASE = "https://restapi.amap.com/v3/"
    }

    private val retrofit: Retrofit = plainRetrofit(AMAP_BASE)

    suspend fun search(keywords: String?, page: Int, city: String?): Flow<AmapSearchResp> = flow {
        emit(retrofit.create(YGLZApi::class.java).locationSearch(keywords, page, city))
    }.flowOn(ioDispatcher)
}
