/*
 * Holds one department reply with its content, rating, approval state and an integer score, all
 * nullable.
 */
package com.core.lib_common.bean.yglz

data class DeptReply(
    val approveState: String?,
    val inDate: String?,
    val mhId: String?,
    val netizenRating: String?,
    val replyContent: String?,
    val replyDeptName: String?,
    val replyId: String?,
    val score: Int?
)
