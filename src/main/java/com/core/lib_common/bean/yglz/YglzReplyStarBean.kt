package com.core.lib_common.bean.yglz

import java.io.Serializable

/**
 * A rating a user can give a reply.
 */
data class YglzReplyStarBean(
    var stid: String? = null,
    var stname: String? = null
) : Serializable
