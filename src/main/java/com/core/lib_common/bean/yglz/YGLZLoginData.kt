/*
 * Holds the access token from a login response, which may be null.
 */
package com.core.lib_common.bean.yglz

data class YGLZLoginData(
    val accessToken: String?
)
