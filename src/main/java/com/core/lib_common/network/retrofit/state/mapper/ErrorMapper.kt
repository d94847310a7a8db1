package com.core.lib_common.network.retrofit.state.mapper

/** The text shown for an error code of an API answer. */
class ErrorMapper {

    fun getErrorString(code: Int): String = when (code) {
        401 -> "登录已失效，请重新登录"
        403 -> "没有访问权限"
        404 -> "请求的内容不存在"
        408 -> "请求超时，请稍后再试"
        500 -> "服务器开小差了，请稍后再试"
        503 -> "服务暂不可用，请稍后再试"
        1002 -> "网络连接失败，请检查网络"
        else -> "请求失败，请稍后再试"
    }
}
