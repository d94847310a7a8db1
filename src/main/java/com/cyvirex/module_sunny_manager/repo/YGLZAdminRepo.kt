/*
 * Builds one shared OkHttp client and Retrofit instance when constructed, then uses them to post a
 * login request and return the outcome as a Flow of Token. The init block sets up the client's
 * interceptors, cache, timeouts and SSL factory, then builds Retrofit on that client. Both create
 * overloads return service proxies from that Retrofit. doLogin builds its JSON body right away,
 * but the network call, status mapping and error handling run only when the flow is collected. An
 * unsuccessful status shows a toast and ends the flow with ApiException instead of emitting.
 */
package com.cyvirex.module_sunny_manager.repo

import com.core.SettingManager
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.network.retrofit.interceptor.RequestOfflineInterceptor
import com.core.lib_common.network.retrofit.interceptor.ResponseInterceptor
import com.core.lib_common.network.retrofit.interceptor.YGLZRequestInterceptor
import com.core.lib_common.network.retrofit.interceptor.provideCache
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import com.core.lib_common.network.retrofit.utils.SSLContextUtils
import com.cyvirex.module_sunny_manager.R
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.peldevia.zheng.bean.Token
import com.selrovel.core.utils.AppContextUtils

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Retrofit

class YGLZAdminRepo() : BaseDataRepository() {
    companion object {
        const val YGLZ_BASE = "https://api.portal.example"
        const val YGLZ_BASE_TEST = "http://10.1.8.17:8765"
    }

    /**
     * Both okHttpClient and retrofit are assigned in init, so they are set before any create call.
     */
    var okHttpClient: OkHttpClient
    var isRelease = false
    var retrofit: Retrofit

    init {
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(RetrofitManager.logger)
            .addInterceptor(YGLZRequestInterceptor())
            .addInterceptor(ResponseInterceptor())
            .addInterceptor(RequestOfflineInterceptor(RetrofitManager.networkConnectivity))
            .cache(provideCache())
            .connectTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            .readTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .apply {
                // Construction throws NullPointerException here if the SSL params, socket factory
                // or trust manager are null.
                val sslParams = SSLContextUtils.getSslSocketFactory()!!
                sslSocketFactory(sslParams.sslSocketFactory!!, sslParams.trustManager!!)
            }
            .build()

        // True only when the configured host equals the env_host_online string resource.
        isRelease = SettingManager.get()
            .getHost() == AppContextUtils.getString(R.string.env_host_online)

        retrofit = Retrofit.Builder()
            .baseUrl(YGLZ_BASE)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
    }

    fun <S> create(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    /**
     * Lets callers write create<YGLZAdminApi>() and passes T's class to the overload above.
     */
    inline fun <reified T> create(): T = create(T::class.java)

    suspend fun doLogin(accountId: String?, sessionId: String?): Flow<Token> {
        val json = JSONObject()
        json.put("accountId", accountId)
        json.put("sessionId", sessionId)
        val body = json.toString().toRequestBody("application/json".toMediaType())

        // Cold flow: nothing is sent until collection, and flowOn moves this block onto
        // ioDispatcher.
        return flow<Token> {
            val service = create(YGLZAdminApi::class.java)
            val response = try {
                service.Login(body)
            } catch (exception: IOException) {
                showToast(openToast, 1002)
                // An IOException from the call is rethrown as ApiException 1002.
                throw ApiException(1002, ErrorMapper().getErrorString(1000))
            }

            val result = response

            // 接口以 statusCode/message 返回状态时，转为 code/msg
            result.apply {
                // A statusCode of 0 leaves code and msg as parsed. For example, statusCode 404
                // with message "Not Found" becomes code 404 and msg "Not Found".
                if (statusCode != 0) {
                    code = statusCode
                    msg = message
                }
            }

            try {
                // Codes 0 and 200 both count as success. Code 403 shows toast 403 and throws
                // ApiException(403, msg). Code 418 takes the else branch and shows toast 1000. A
                // null msg becomes an empty string.
                if (result.code != 0 && result.code != 200) {
                    val toast = openToast
                    when (result.code) {
                        401 -> showToast(toast, 401)
                        403 -> showToast(toast, 403)
                        404 -> showToast(toast, 404)
                        408 -> showToast(toast, 408)
                        500 -> showToast(toast, 500)
                        503 -> showToast(toast, 503)
                        else -> showToast(toast, 1000)
                    }
                    result.toString()
                    throw ApiException(result.code, result.msg ?: "")
                }
            } catch (exception: IOException) {
                showToast(openToast, 1002)
                exception.toString()
                throw ApiException(1002, ErrorMapper().getErrorString(1000))
            }
            // Runs only after the checks pass, so the flow emits at most one Token.
            emit(result.data)
        }.flowOn(ioDispatcher)
    }
}
