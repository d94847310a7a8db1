/*
 * Broadcast receiver that forwards each broadcast's context and intent straight to the supplied
 * callback. The companion exposes a string constant.
 */
package com.core.lib_common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * @Description: 竖版视频加载更多
 */
class VerticalVideoLoadMoreReceiver(callback: ReceiverCallback) : BroadcastReceiver() {
    /**
     * This field is mutable and nullable, so assigning null after construction makes incoming
     * broadcasts do nothing.
     */
    var receiverCallback: ReceiverCallback? = callback

    companion object {
        val LOADMORE = "request_loadMore"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        receiverCallback?.onReceive(context, intent)
    }

    interface ReceiverCallback {
        fun onReceive(context: Context?, intent: Intent?)
    }
}
