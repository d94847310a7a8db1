package com.cyvirex.daily.module_home.ui.activity.sunny

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDLocation
import com.core.lib_common.location.DataLocation
import com.core.lib_common.location.LocationManager
import com.core.lib_common.utils.nav.Nav
import com.core.utils.ToastUtils
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgBinding
import com.cyvirex.daily.module_home.ui.fragment.yglz.YglzBottomSelectFragment
import com.cyvirex.daily.module_usercenter.ui.widget.SingleWheelDialog

/**
 * The grid of a message's pictures and videos: three a row, sized by their items.
 */
class YglzLeaveMsgLayoutManager(context: Context?) : GridLayoutManager(context, 3)

/**
 * Keeps the title on one line: a line break typed or pasted into it is taken out.
 */
class YglzLeaveMsgTitleWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        val index = text.indexOf('\n')
        if (index >= 0) {
            text.delete(index, index + 1)
        }
    }
}

/**
 * Holds the message text to MAX_DETAIL_LENGTH characters: what goes beyond is cut off with a toast
 * and the cursor stays at the end.
 */
class YglzLeaveMsgDetailWatcher(private val binding: ActivityYglzMsgBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        if (text.length > YglzLeaveMsgActivity.MAX_DETAIL_LENGTH) {
            text.delete(YglzLeaveMsgActivity.MAX_DETAIL_LENGTH, text.length)
            binding.userPressDetail.setSelection(text.length)
            ToastUtils.showToast("留言内容不超过${YglzLeaveMsgActivity.MAX_DETAIL_LENGTH}个字")
        }
    }
}

/**
 * Writes the value picked in the wheel into the text view (公开 / 不公开).
 */
class YglzLeaveMsgWheelListener(private val textView: TextView) : SingleWheelDialog.OnWheelSelectListener {
    override fun onSelected(value: String, position: Int) {
        textView.text = value
    }

    override fun onCancel() {}
}

/**
 * The place the phone is at becomes the message's location (address and its field), from the
 * location service's fix or else from the network address; a failure leaves it to be picked.
 */
class YglzLeaveMsgLocationCallback(
    private val activity: YglzLeaveMsgActivity,
    private val binding: ActivityYglzMsgBinding
) : LocationManager.LocationCallback {
    override fun gps_locationSucess(location: BDLocation?) {
        show(location?.let { listOfNotNull(it.province, it.city, it.district, it.street).joinToString("") })
    }

    override fun ip_locationSucess(location: DataLocation?) {
        show(location?.let { listOfNotNull(it.province, it.city).joinToString("") })
    }

    override fun locationFail(reason: String?) {}

    private fun show(place: String?) {
        if (place.isNullOrEmpty() || activity.isFinishing) return
        activity.address = place
        binding.userPressLocation.text = place
    }
}

/**
 * A choice in the bottom sheet of a message's media: pictures or videos open the picker (with the
 * paths already chosen) for REQUEST_PICS or REQUEST_VIDEOS; the sheet closes.
 */
class YglzBottomSelectCallback(
    private val activity: YglzLeaveMsgActivity,
    private val param: Bundle,
    private val configs: ArrayList<String?>,
    private val dialog: YglzBottomSelectFragment
) : YglzBottomSelectFragment.OnSelectCallback {
    override fun onSelectPics() {
        open(YglzLeaveMsgActivity.REQUEST_PICS, false)
    }

    override fun onSelectVideos() {
        open(YglzLeaveMsgActivity.REQUEST_VIDEOS, true)
    }

    private fun open(requestCode: Int, video: Boolean) {
        param.putStringArrayList("key_selected", configs)
        param.putBoolean("key_video", video)
        param.putInt("key_max", YglzLeaveMsgActivity.MAX_PIC_COUNT)
        dialog.dismiss()
        Nav.with(activity).setExtras(param).toPath("/native/media/select", requestCode)
    }
}
