/*
 * Calls the shared ImgTypeTransform instance's yglzCompressBitmap with the entity's path and
 * returns its nullable String unchanged.
 */
package com.cyvirex.daily.module_home.viewmodel

import com.core.lib_common.bean.yglz.YglzUploadEntity
import com.core.lib_common.utils.ImgTypeTransform

internal fun compressYglzBitmap(entity: YglzUploadEntity): String? {
    return ImgTypeTransform.get().yglzCompressBitmap(entity.path)
}
