/*
 * Calls getAllUserScoreNameList and emits the List<YglzReplyStarBean> from the reply, possibly
 * null, to the collector. Status handling comes in three steps. First, statusCode overrides code
 * and msg when it is non-zero. Next, the when shows a toast for failing codes. Finally, the check
 * that follows throws ApiException unless code is 0 or 200.
 */
package com.core.lib_common.network.repo

import com.core.lib_common.bean.yglz.YglzReplyStarBean
import com.core.lib_common.network.YGLZApi
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

suspend fun YGLZRepo.getAllUserScoreNameListFlow(requestBody: RequestBody, collector: FlowCollector<List<YglzReplyStarBean>?>) {
    val api = create(YGLZApi::class.java)
    var data: List<YglzReplyStarBean>? = null
    try {
        var resp = api.getAllUserScoreNameList(requestBody)
        // a non-zero statusCode takes the place of code and msg
        if (resp.statusCode != 0) {
            resp.code = resp.statusCode
            resp.msg = resp.message
        }
        // Unlisted codes map to toast 1000; for instance, code 302 shows toast 1000 yet still
        // throws ApiException(302, msg).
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
        // On a network I/O failure this shows toast 1002, and an ApiException with code 1002 then
        // replaces the IOException.
        showToast(openToast, 1002)
        e.toString()
        throw ApiException(1002, ErrorMapper().getErrorString(1000))
    }

    collector.emit(data)
}
