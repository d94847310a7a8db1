/*
 * Retrofit service with one suspend POST that sends a raw request body and decodes a wrapped list
 * of AIQuestionBean.
 */
package com.core.lib_common.network

import com.core.lib_common.bean.ai.AIQuestionBean
import com.core.lib_common.network.retrofit.dto.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AIApi {

    /**
     * 猜你想问
     * @return
     */
    @POST("example")
    suspend fun example(@Body params: RequestBody): BaseResponse<List<AIQuestionBean>>

}
