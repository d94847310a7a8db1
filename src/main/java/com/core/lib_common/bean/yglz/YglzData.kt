package com.core.lib_common.bean.yglz

import java.io.Serializable

/**
 * A named figure of the public-message statistics.
 */
data class YglzData(
    var name: String? = null,
    var num: Int = 0
) : Serializable
