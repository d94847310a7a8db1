/*
 * Saves a usable access token, then posts the login result, which may be null, to loginLiveData.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZLoginData
import com.core.utils.SPHelper
import kotlinx.coroutines.flow.FlowCollector

class LoginCollector(private val model: YGLZViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as YGLZLoginData?
        if (data?.accessToken != null && data.accessToken.isNotEmpty()) {
            SPHelper.put("key_yglz_token", data.accessToken)
        }
        // The token is stored before this post is queued, and the result is posted even when no
        // token was saved.
        model.loginLiveData.postValue(data)
    }
}
