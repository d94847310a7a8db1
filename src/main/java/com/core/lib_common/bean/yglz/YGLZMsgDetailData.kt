/*
 * Holds the detail of one message as a plain data class: title, content, counts, status, media
 * lists, and nested comment, reply and log lists.
 */
package com.core.lib_common.bean.yglz

/**
 * Every field except dicCode is nullable and has no default, so callers must pass each one;
 * dicCode falls back to 0 when omitted.
 */
data class YGLZMsgDetailData(
    val commentCount: Int?,     //评论数
    val commentList: List<Comment>?,
    val depName: String?,
    val deptReplyList: List<DeptReply>?,    //部门回复列表
    val hitCount: Int?,     //浏览量
    val inDate: String?,
    val messageLogList: List<MessageLog>?,
    val mhId: String?,
    val msgContent: String?,
    val msgId: String?,
    val msgTitle: String?,
    val dicCode: Int = 0,
    val dicName: String?,
    val netizenRating: String?,
    val oneselfMessage: Int?,
    val pictureList: List<String>?,
    val status: Int?,
    val statusName: String?,
    val videoList: List<String>?,
    val isOpen: Boolean?,    // 是否展开
    val ignoreReason: String?   //驳回理由

)
