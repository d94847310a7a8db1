/*
 * Bottom dialog offering pictures, videos or cancel. showDialog stores the callback and then shows
 * the dialog in the activity's fragment manager under a fixed tag. The two choice rows forward to
 * the callback; only cancel dismisses the sheet. The callback is set only by showDialog, so
 * without it the choice taps do nothing.
 */
package com.cyvirex.daily.module_home.ui.fragment.yglz

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cyvirex.daily.module_home.R

/**
 * The bottom sheet of a message's media: 图片, 视频 or 取消; a choice goes to the callback.
 */
class YglzBottomSelectFragment : DialogFragment() {

    interface OnSelectCallback {
        fun onSelectPics()
        fun onSelectVideos()
    }

    private var callback: OnSelectCallback? = null

    fun showDialog(activity: FragmentActivity, callback: OnSelectCallback) {
        this.callback = callback
        show(activity.supportFragmentManager, "YglzBottomSelectFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_yglz_bottom_select, container, false)
        // Picking pictures or videos leaves the sheet open; closing it is left to the callback.
        view.findViewById<TextView>(R.id.tv_select_pics)!!.setOnClickListener { callback?.onSelectPics() }
        view.findViewById<TextView>(R.id.tv_select_videos)!!.setOnClickListener { callback?.onSelectVideos() }
        view.findViewById<TextView>(R.id.tv_select_cancel)!!.setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so this is where it is pinned to the bottom edge,
        // stretched to full width, with height wrapping the content.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
