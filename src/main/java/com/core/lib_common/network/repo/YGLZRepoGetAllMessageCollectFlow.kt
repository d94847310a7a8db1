/*
 * Posts the request body to getAllMessageCollect and emits the single SunCityBean it returns, or
 * null when the reply has no data. The reply is first normalised so that a non-zero statusCode
 * wins. It is then checked: 0 and 200 succeed, other codes show a toast and throw ApiException,
 * and I/O failures show toast 1002 and throw ApiException with code 1002.
 */
package com.core.lib_common.network.repo

import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean
import com.core.lib_common.network.YGLZApi
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

suspend fun YGLZRepo.getAllMessageCollectFlow(requestBody: RequestBody, collector: FlowCollector<SunCityBean?>) {
    val api = create(YGLZApi::class.java)
    var data: SunCityBean? = null
    try {
        var resp = api.getAllMessageCollect(requestBody)
        // a non-zero statusCode takes the place of code and msg
        if (resp.statusCode != 0) {
            resp.code = resp.statusCode
            resp.msg = resp.message
        }
        // This only shows toasts; the throw for failing codes comes after it, so a 500 reply shows
        // toast 500 and then throws ApiException(500, msg).
        when (resp.code) {
            0, 200 -> {}
            401 -> {
                showToast(openToast, 401)
            }

            403 -> {
                showToast(openToast, 403)
            }

            404 -> {
                showToast(openToast, 404)
            }

            408 -> {
                showToast(openToast, 408)
            }

            500 -> {
                showToast(openToast, 500)
            }

            503 -> {
                showToast(openToast, 503)
            }

            else -> {
                showToast(openToast, 1000)
            }
        }
        if (resp.code != 0 && resp.code != 200) {
            resp.toString()
            throw ApiException(resp.code, resp.msg ?: "")
        }
        data = resp.data
    } catch (e: IOException) {
        showToast(openToast, 1002)
        e.toString()
        throw ApiException(1002, ErrorMapper().getErrorString(1000))
    }

    // The collector receives a value only on the success path.
    collector.emit(data)
}
