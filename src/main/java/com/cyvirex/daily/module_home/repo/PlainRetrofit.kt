package com.cyvirex.daily.module_home.repo

import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * A Retrofit of a service outside the app's API (no session header): JSON answers of baseUrl.
 */
internal fun plainRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(
        OkHttpClient.Builder()
            .addInterceptor(RetrofitManager.logger)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    )
    .addConverterFactory(FastJsonConverterFactory.create())
    .build()
