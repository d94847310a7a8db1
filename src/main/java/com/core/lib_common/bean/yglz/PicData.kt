/*
 * Holds a non-null media URL and a flag marking it as video.
 */
package com.core.lib_common.bean.yglz

data class PicData(
    val url: String,
    val isVideo: Boolean
)
