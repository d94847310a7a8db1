package com.core.lib_common.bean.yglz

import com.core.lib_common.bean.usercenter.Entity

/**
 * A picture or video of a message to upload: the file (path), its compressed copy, the upload state,
 * and the id and address the server gave the uploaded file. Each upload is one picked file: it equals
 * only itself, as the form's lists remove it.
 */
data class YglzUploadEntity(
    var isVideo: Boolean = false,
    var state: Int = 0,
    var tempPath: String? = null,
    var url: String? = null,
    var id: String? = null,
    var imageUrl: String? = null
) : Entity() {
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}
