/*
 * Carries a user's access token, openId, user name and head image.
 */
package com.core.lib_common.bean.yglz

data class YGLZTokenData(
    val headImg: String?,
    val openId: String?,
    val accessToken: String?,
    val userName: String?
)
