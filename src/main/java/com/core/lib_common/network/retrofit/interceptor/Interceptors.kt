@file:JvmName("Interceptors")

package com.core.lib_common.network.retrofit.interceptor

import com.core.utils.SPHelper
import com.selrovel.core.utils.AppContextUtils
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/** The HTTP cache of the API clients (10 MB in the app's cache folder). */
fun provideCache(): Cache = Cache(File(AppContextUtils.getApp().cacheDir, "http_cache"), 10L * 1024 * 1024)

/** Without a network the answer comes from the HTTP cache (up to a week old). */
class RequestOfflineInterceptor(private val networkConnectivity: () -> Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!networkConnectivity()) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(7, TimeUnit.DAYS).build())
                .build()
        }
        return chain.proceed(request)
    }
}

/**
 * Looks at each JSON answer: a 401 code (the public-message token ran out) drops the stored token,
 * so the next visit logs in again.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val type = response.body?.contentType()
        if (type != null && type.subtype.contains("json")) {
            val text = response.peekBody(64 * 1024).string()
            val code = try {
                val json = JSONObject(text)
                if (json.optInt("statusCode") != 0) json.optInt("statusCode") else json.optInt("code")
            } catch (e: Exception) {
                0
            }
            if (code == 401) SPHelper.put(KEY_YGLZ_TOKEN, null)
        }
        return response
    }
}

/** Sends the public-message service's token ("token" header) and the client type. */
class YGLZRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("clientType", "android")
        val token = SPHelper.getString(KEY_YGLZ_TOKEN, "")
        if (token.isNotEmpty()) builder.header("token", token)
        return chain.proceed(builder.build())
    }
}

private const val KEY_YGLZ_TOKEN = "key_yglz_token"
