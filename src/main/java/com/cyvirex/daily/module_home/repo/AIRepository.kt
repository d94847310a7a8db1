/*
 * Asks the assistant's service for suggested questions to show beside the ones already on screen.
 * The texts already shown go out as one JSON body, and the call is wrapped in the shared
 * repository's flow handling, as the other repositories' calls are.
 */
package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.ai.AIQuestionBean
import com.core.lib_common.network.AIApi
import com.core.lib_common.network.httpstream.URLUtil
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * The AI assistant's service ([URLUtil.SERVER_ROBOT_HOST]): the questions it suggests.
 */
class AIRepository : BaseDataRepository() {

    /**
     * Built once for each repository object. Its client adds only the logger interceptor and the
     * timeouts, so these requests carry none of the app API's own headers.
     */
    private val retrofit: Retrofit = plainRetrofit(URLUtil.SERVER_ROBOT_HOST)

    /**
     * 猜你想问: questions other than the ones shown (param, their texts).
     */
    suspend fun getExamples(param: List<String>): Flow<List<AIQuestionBean>> {
        val params = JSONObject()
        // For param ["a", "b"] the body is {"questions":["a","b"]}; an empty list sends an empty
        // array.
        params.put("questions", JSONArray(param))
        val body = params.toString().toRequestBody("application/json".toMediaType())
        // The service interface is created anew on each call from the retrofit built for this
        // host.
        return dealDataFlow { retrofit.create(AIApi::class.java).example(body) }
    }
}
