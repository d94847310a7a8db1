/*
 * Declares one listener that receives an image upload result, which may be null.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZUploadImgResp

interface ImageUploadCallback {
    fun onResult(data: YGLZUploadImgResp?)
}
