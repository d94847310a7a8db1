/*
 * Holds one lazily built Retrofit whose base URL comes from the current settings. Its OkHttp
 * client adds logging, the session header, a 401 check, an offline fallback to the cache, and a
 * disk cache. create builds it on first use, with double-checked locking on the volatile field.
 * Calling init again replaces it, so later create calls use the new host, while service instances
 * made earlier keep the old client.
 */
package com.core.lib_common.network.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.core.lib_common.network.compatible.APIBaseTask
import com.core.lib_common.network.retrofit.interceptor.RequestOfflineInterceptor
import com.core.lib_common.network.retrofit.interceptor.ResponseInterceptor
import com.core.lib_common.network.retrofit.interceptor.provideCache
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import com.core.utils.SPHelper
import com.selrovel.core.utils.AppContextUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The Retrofit of the app's API ([APIBaseTask.getBaseUrl], the host of the settings). [init] builds
 * it again after the environment was switched.
 */
object RetrofitManager {

    /** Logs requests and answers in debug builds. */
    @JvmStatic
    val logger: Interceptor = HttpLoggingInterceptor().apply {
        // The level is fixed when the object first loads, so it reflects the debug flag at that
        // moment only.
        level = if (isDebug()) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
    }

    /** Whether the device is online now. */
    @JvmStatic
    val networkConnectivity: () -> Boolean = {
        val cm = AppContextUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Sends the logged-in session ("X-SESSION-ID"), as the API tasks do. */
    private val session = Interceptor { chain ->
        val session = SPHelper.getString("key_session_id", "")
        val b = chain.request().newBuilder()
        if (session.isNotEmpty()) b.header("X-SESSION-ID", session)
        chain.proceed(b.build())
    }

    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * An IllegalStateException from the debug check is treated as a release build.
     */
    private fun isDebug(): Boolean = try {
        AppContextUtils.isDebug()
    } catch (e: IllegalStateException) {
        false
    }

    @JvmStatic
    fun init() {
        // Interceptors run in the order added, so the logger sees each request before the session
        // header is set, and the offline cache rule is applied last.
        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .addInterceptor(session)
            .addInterceptor(ResponseInterceptor())
            .addInterceptor(RequestOfflineInterceptor(networkConnectivity))
            .cache(provideCache())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(APIBaseTask.getBaseUrl() + "/")
            .client(client)
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun <S> create(service: Class<S>): S {
        if (retrofit == null) synchronized(this) { if (retrofit == null) init() }
        return retrofit!!.create(service)
    }

    inline fun <reified S> create(): S = create(S::class.java)
}
