package com.core.lib_common.network.retrofit.state

/** A failed API answer: its code and message. */
class ApiException(val code: Int, val msg: String) : Exception(msg)
