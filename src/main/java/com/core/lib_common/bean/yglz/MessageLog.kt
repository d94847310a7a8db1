/*
 * Pairs an operation's content with its date, both as nullable strings.
 */
package com.core.lib_common.bean.yglz

data class MessageLog(
    val operationContent: String?,
    val operationDate: String?
)
