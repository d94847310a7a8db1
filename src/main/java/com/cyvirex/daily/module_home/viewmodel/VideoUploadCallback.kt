/*
 * Declares one listener that receives a video upload result, which may be null.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YGLZUploadVideoResp

interface VideoUploadCallback {
    fun onResult(data: YGLZUploadVideoResp?)
}
