/*
 * Broadcast receiver that passes each received context and intent, unchanged, to the callback
 * given at construction. A companion string constant sits beside it.
 */
package com.core.lib_common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * @Description: 关注页面数据刷新
 */
class RefreshFollowIgnoreSettingReceiver(callback: ReceiverCallback) : BroadcastReceiver() {
    /**
     * The callback is nullable and mutable, so setting it to null turns every later onReceive into
     * a no-op.
     */
    var receiverCallback: ReceiverCallback? = callback

    companion object {
        val REFRESHFOLLOWIGNORESETTING = "RefreshFollowIgnoreSetting"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        receiverCallback?.onReceive(context, intent)
    }

    interface ReceiverCallback {
        public fun onReceive(context: Context?, intent: Intent?)
    }
}
