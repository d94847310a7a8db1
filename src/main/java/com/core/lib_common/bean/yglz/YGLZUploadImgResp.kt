/*
 * Holds an image upload result; only isSuccess and filePath are var, so they can change after
 * construction.
 */
package com.core.lib_common.bean.yglz

data class YGLZUploadImgResp(
    var isSuccess: Boolean,
    val image: String? = null,
    val imageId: String? = null,
    var filePath: String?
)
