/*
 * Builds its own OkHttp client and Retrofit instance aimed at JSON_BASE, then exposes two cold
 * flows that fetch through StaticJsonApi. Each flow calls the API and copies a nonzero statusCode
 * into code and msg. On an IOException or a code other than 0 or 200 it shows a toast and throws
 * ApiException; otherwise it emits response.data. The work runs on ioDispatcher through flowOn,
 * and both flows use the retrofit that init sets up.
 */
package com.core.lib_common.network.repo

import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.network.StaticJsonApi
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.network.retrofit.interceptor.RequestOfflineInterceptor
import com.core.lib_common.network.retrofit.interceptor.ResponseInterceptor
import com.core.lib_common.network.retrofit.interceptor.provideCache
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class StaticJsonRepo : BaseDataRepository() {
    companion object {
        const val JSON_BASE = "https://cms.app.example"
    }

    /**
     * Has no initializer, so the init block must assign it before create or either flow can be
     * used.
     */
    var okHttpClient: OkHttpClient

    var retrofit: Retrofit

    /**
     * The reified overload passes T's class on, so create<StaticJsonApi>() becomes
     * retrofit.create(StaticJsonApi::class.java).
     */
    inline fun <reified T> create(): T = create(T::class.java)

    fun <S> create(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    init {
        // Interceptors run in the order they are added: the shared logger first, then
        // ResponseInterceptor, then the offline interceptor that reads
        // RetrofitManager.networkConnectivity.
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(RetrofitManager.logger)
            addInterceptor(ResponseInterceptor())
            // 离线缓存
            addInterceptor(RequestOfflineInterceptor(RetrofitManager.networkConnectivity))
            cache(provideCache())
            // 600 * 1000 ms is 600 seconds, or ten minutes, and the same limit is used for
            // connect, read and write.
            connectTimeout(600 * 1000L, TimeUnit.MILLISECONDS)
            readTimeout(600 * 1000L, TimeUnit.MILLISECONDS)
            writeTimeout(600 * 1000L, TimeUnit.MILLISECONDS)
            // OkHttp does not retry failed connections here, so these failures reach the flows as
            // IOException.
            retryOnConnectionFailure(false)
        }
        okHttpClient = builder.build()
        retrofit = Retrofit.Builder().apply {
            baseUrl(JSON_BASE)
            client(okHttpClient)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(FastJsonConverterFactory.create())
        }.build()
    }

    /**
     * The flow is cold: no request is made until it is collected, and each collection creates a
     * new service proxy and sends a new request.
     */
    suspend fun dataList(
        channelId: String
    ): Flow<DataArticleList> =
        flow {
            val api = this@StaticJsonRepo.create<StaticJsonApi>()
            // A network failure or timeout shows toast 1002 and throws ApiException with code 1002
            // and the ErrorMapper text for 1000.
            val response = try {
                api.dataList(channelId)
            } catch (e: IOException) {
                showToast(openToast, 1002)
                throw ApiException(1002, ErrorMapper().getErrorString(1000))
            }

            // A nonzero statusCode overrides code and msg. For example, statusCode 404 replaces a
            // code of 200, so the check below treats the response as a failure.
            if (response.statusCode != 0) {
                response.code = response.statusCode
                response.msg = response.message
            }
            try {
                // Both 0 and 200 count as success. An unlisted code such as 418 shows toast 1000,
                // and then ApiException(418, msg or "") is thrown.
                if (response.code != 0 && response.code != 200) {
                    // 接口请求异常code，弹吐司提示
                    when (response.code) {
                        401 -> showToast(openToast, 401)
                        403 -> showToast(openToast, 403)
                        404 -> showToast(openToast, 404)
                        408 -> showToast(openToast, 408)
                        500 -> showToast(openToast, 500)
                        503 -> showToast(openToast, 503)
                        else -> showToast(openToast, 1000)
                    }
                    response.toString()
                    throw ApiException(
                        response.code,
                        with(response) {
                            msg ?: ""
                        })
                }
            } catch (e: IOException) {
                showToast(openToast, 1002)
                e.toString()
                throw ApiException(
                    1002,
                    ErrorMapper().getErrorString(
                        1000
                    )
                )
            }

            // This is reached only when nothing above threw; response.data is emitted as it is.
            emit(response.data)
        }.flowOn(ioDispatcher)


    /**
     * Follows the same steps as dataList, but the request has no channel id and the flow emits
     * NavListResponse data.
     */
    suspend fun navList(
    ): Flow<NavListResponse> =
        flow {
            val api = this@StaticJsonRepo.create<StaticJsonApi>()
            val response = try {
                api.navList()
            } catch (e: IOException) {
                showToast(openToast, 1002)
                throw ApiException(1002, ErrorMapper().getErrorString(1000))
            }

            // This normalization works the same way as in dataList, so a nonzero statusCode
            // decides whether the call succeeds.
            if (response.statusCode != 0) {
                response.code = response.statusCode
                response.msg = response.message
            }
            try {
                if (response.code != 0 && response.code != 200) {
                    // 接口请求异常code，弹吐司提示
                    when (response.code) {
                        401 -> showToast(openToast, 401)
                        403 -> showToast(openToast, 403)
                        404 -> showToast(openToast, 404)
                        408 -> showToast(openToast, 408)
                        500 -> showToast(openToast, 500)
                        503 -> showToast(openToast, 503)
                        else -> showToast(openToast, 1000)
                    }
                    response.toString()
                    throw ApiException(
                        response.code,
                        with(response) {
                            msg ?: ""
                        })
                }
            } catch (e: IOException) {
                showToast(openToast, 1002)
                e.toString()
                throw ApiException(
                    1002,
                    ErrorMapper().getErrorString(
                        1000
                    )
                )
            }

            // Emits once per collection, and only after the code check passes.
            emit(response.data)
        }.flowOn(ioDispatcher)

}
