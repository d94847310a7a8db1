/*
 * Pairs a dictionary code with its display name; both may be null.
 */
package com.core.lib_common.bean.yglz

data class YGLZMsgTypeData(
    val dicCode: String?,
    val showName: String?
)
