package com.core.lib_common.bean.yglz

/**
 *描述：用户信息
 */
data class UserInfo(
        var account: String? = null,
        var userName: String? = null,
        var phoneIsOpen: Int? = null,
        var headImg: String? = null
)
