/*
 * Requires implementers to hold a mutable, nullable notification channel id and name.
 */
package com.core.lib_common.callback

interface FloatCallback {

    /**
     * 通知栏渠道id
     */
     var mChannelId: String?
    /**
     * 通知栏渠道名称
     */
    var mChannelName: String?

}
