/*
 * Base activity that listens for a local "load more" broadcast and may answer it with a
 * page-specific toast. onStart registers a VerticalVideoLoadMoreReceiver with this activity as its
 * callback, and onReceive decides whether to show the toast. onDestroy unregisters the last
 * receiver and releases the ToastHelper instance. Subclasses supply pageKey and the onPlayVideo
 * behaviour.
 */
package com.cyvirex.module_detail.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.core.lib_common.broadcast.RefreshFollowIgnoreSettingReceiver
import com.core.lib_common.broadcast.VerticalVideoLoadMoreReceiver
import com.core.lib_common.ui.activity.DailyActivity
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder
import com.cyvirex.module_detail.utils.ToastHelper
import com.selrovel.core.utils.ActivityStackManager

import com.cyvirex.module_detail.listener.OnPlayVideoListener

open class SpecialBaseActivity : DailyActivity(), VerticalVideoLoadMoreReceiver.ReceiverCallback, OnPlayVideoListener {
    protected var loadMoreReceiver: VerticalVideoLoadMoreReceiver? = null
    /**
     * Passed to ToastHelper.create in onReceive; subclasses override it for their page.
     */
    protected open var pageKey = ""

    override fun onDestroy() {
        super.onDestroy()
        if (loadMoreReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loadMoreReceiver!!)
        }
        ToastHelper.getInstance()?.release()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val preActivity = ActivityStackManager.get()
                .preActivity(ActivityStackManager.get().currentActivity())
            // Compares the activity just below the current top of the stack with this activity's
            // local class name, and toasts only when they match; any exception from the lookup or
            // the toast is printed and swallowed.
            val preClassName = preActivity.localClassName
            if (preClassName == localClassName) {
                ToastHelper.create(
                    pageKey,
                    0
                )
                    .show()
            }
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // 避免重复注册
        loadMoreReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        loadMoreReceiver = VerticalVideoLoadMoreReceiver(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            loadMoreReceiver!!, IntentFilter(
                VerticalVideoLoadMoreReceiver.LOADMORE
            )
        )
    }

    fun sendRefreshFollowIgnoreSettingBroadcast() {
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process for that action.
        val newsIntent = Intent(RefreshFollowIgnoreSettingReceiver.REFRESHFOLLOWIGNORESETTING)
        LocalBroadcastManager.getInstance(this).sendBroadcast(newsIntent)
    }

    override fun onPlayVideo(itemView: View?, position: Int, playVideoHolder: PlayVideoHolder?, isClickSpread: Boolean) {
        //implemented by subclass
    }
}
