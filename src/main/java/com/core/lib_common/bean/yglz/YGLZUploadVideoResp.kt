/*
 * Carries one upload result: a mutable success flag and file path, plus optional video values.
 */
package com.core.lib_common.bean.yglz

data class YGLZUploadVideoResp(
    var isSuccess: Boolean,
    val video: String? = null,
    val videoId:String? = null,
    var filePath:String?
)
