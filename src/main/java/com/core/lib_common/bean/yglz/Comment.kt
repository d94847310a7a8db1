/*
 * Holds one comment's text with its commentor, account, headImg and inDate, all nullable strings.
 */
package com.core.lib_common.bean.yglz

data class Comment(
    val account: String?,
    val comment: String?,
    val commentor: String?,
    val headImg: String?,
    val inDate: String?
)
