package com.core.lib_common.network.retrofit

import android.os.Handler
import android.os.Looper
import com.core.lib_common.network.retrofit.dto.BaseResponse
import com.core.lib_common.network.retrofit.state.ApiException
import com.core.lib_common.network.retrofit.state.mapper.ErrorMapper
import com.core.utils.ToastUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException

/**
 * Base of the API repositories: a request becomes a cold [Flow] of its data, run on [ioDispatcher];
 * a failed answer shows its error ([openToast]) and ends the flow with [ApiException].
 */
open class BaseDataRepository {

    /** Whether failures are shown as toasts. */
    var openToast: Boolean = true

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val retrofitManager: RetrofitManager = RetrofitManager

    /** Shows the text of an error code ([ErrorMapper]) when show is on, on the main thread. */
    fun showToast(show: Boolean, code: Int) {
        if (!show) return
        val text = ErrorMapper().getErrorString(code)
        Handler(Looper.getMainLooper()).post { ToastUtils.showToast(text) }
    }

    /**
     * The data of the answer of block: statusCode/message stand for code/msg when set; code 0 or
     * 200 emits data, any other ends in [ApiException] (code, msg); a failed connection in
     * [ApiException] 1002.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> dealDataFlow(block: suspend () -> BaseResponse<out T?>?): Flow<T> = flow {
        val response = try {
            block() ?: throw ApiException(1000, ErrorMapper().getErrorString(1000))
        } catch (e: IOException) {
            showToast(openToast, 1002)
            throw ApiException(1002, ErrorMapper().getErrorString(1002))
        }
        if (response.statusCode != 0) {
            response.code = response.statusCode
            response.msg = response.message
        }
        if (response.code != 0 && response.code != 200) {
            showToast(openToast, when (response.code) {
                401, 403, 404, 408, 500, 503 -> response.code
                else -> 1000
            })
            throw ApiException(response.code, response.msg ?: "")
        }
        emit(response.data as T)
    }.flowOn(ioDispatcher)
}
