package com.core.lib_common.network.retrofit.dto

/**
 * The envelope of an API answer. Services answer with code/msg or with statusCode/message; a
 * non-zero statusCode stands for code (the repositories copy it over). Code 0 or 200 is success.
 */
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var statusCode: Int = 0
    var message: String? = null
    var data: T? = null

    override fun toString(): String = "BaseResponse(code=$code, msg=$msg, statusCode=$statusCode, message=$message, data=$data)"
}
