@file:JvmName("LogKt")

package com.selrovel.core.utils

/** Debug log under the tag "core". */
fun i(msg: String?) {
    Logger.i("core", msg)
}
