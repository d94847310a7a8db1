/*
 * Calls getAllDistricts through the API that create(YGLZApi) builds, folds statusCode into code,
 * and emits the reply data to the collector. Codes 0 and 200 pass; any other code shows a toast
 * and throws ApiException, and an IOException becomes ApiException with code 1002.
 */
package com.core.lib_common.network.repo

import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.network.YGLZApi
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

/**
 * 描述： 获取全部地区
 */
suspend fun YGLZRepo.getAllDistrictsFlow(requestBody: RequestBody, collector: FlowCollector<List<YGLZCityData>?>) {
    val api = create(YGLZApi::class.java)
    var data: List<YGLZCityData>? = null
    try {
        var resp = api.getAllDistricts(requestBody)
        // a non-zero statusCode takes the place of code and msg
        if (resp.statusCode != 0) {
            resp.code = resp.statusCode
            resp.msg = resp.message
        }
        // The codes listed here go to showToast as they are; any other failing code, such as 302,
        // shows 1000 instead.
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
        // With statusCode 404, code becomes 404, toast 404 shows, and ApiException(404, msg) is
        // thrown here; a null msg becomes an empty string.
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

    // Reached only if nothing was thrown; data may still be null when the reply carried none.
    collector.emit(data)
}
