/*
 * Fetches the full message list with getAllMessageList and emits it to the collector as a possibly
 * null List<YGLZMsgData>. A reply whose statusCode is non-zero has its code and msg replaced
 * first. The when then picks a toast code, and the check after it throws ApiException for anything
 * but 0 or 200. An IOException from the call ends as ApiException with code 1002.
 */
package com.core.lib_common.network.repo

import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.network.YGLZApi
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

suspend fun YGLZRepo.getAllMessageListFlow(requestBody: RequestBody, collector: FlowCollector<List<YGLZMsgData>?>) {
    val api = create(YGLZApi::class.java)
    var data: List<YGLZMsgData>? = null
    try {
        var resp = api.getAllMessageList(requestBody)
        // a non-zero statusCode takes the place of code and msg
        if (resp.statusCode != 0) {
            resp.code = resp.statusCode
            resp.msg = resp.message
        }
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
        // Runs after the toast, so a failing reply both shows a message and stops with
        // ApiException; for example, code 403 throws ApiException(403, msg).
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

    collector.emit(data)
}
