/*
 * Collects a message (title, detail, type, location, incident area, visibility choices and
 * attached pictures or videos) and submits it through YGLZViewModel. initView wires the clicks,
 * requests location permission and builds the media grid. Media returned in onActivityResult
 * become upload entities that are uploaded one at a time, and the view model's callbacks then mark
 * each entity's upload state. submit checks the fields, joins the ids of finished uploads and
 * calls leaveMsg; the result arrives on titleLiveData and is handled by showPublishResult.
 * imageList is the grid's shared backing list, with addEntity as a trailing add-button
 * placeholder, while picList and videoList hold the upload entities themselves.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.location.BDLocation
import com.core.lib_common.bean.usercenter.Entity
import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import com.core.lib_common.bean.yglz.YglzUploadEntity
import com.core.lib_common.location.LocationManager
import com.core.lib_common.media.MediaEntity
import com.core.lib_common.ui.widget.dialog.PermissionStorageTipDialog
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.vertical.VFullscreenActivity
import com.core.utils.ToastUtils
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgBinding
import com.cyvirex.daily.module_home.ui.adapter.YglzUploadImageAdapter
import com.cyvirex.daily.module_home.ui.fragment.yglz.YglzBottomSelectFragment
import com.cyvirex.daily.module_home.ui.widget.YglzLocationSelectDialog
import com.cyvirex.daily.module_home.viewmodel.ImageUploadCallback
import com.cyvirex.daily.module_home.viewmodel.VideoUploadCallback
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.widget.NewsTopBarViewHolder
import com.cyvirex.daily.module_usercenter.ui.widget.SingleWheelDialog
import com.selrovel.core.permission.AnrMonitor
import com.selrovel.core.permission.Permission
import com.selrovel.core.permission.PermissionManager
import com.selrovel.core.utils.AppContextUtils

/**
 * 我要留言
 */
class YglzLeaveMsgActivity
    : BaseUIActivity<ActivityYglzMsgBinding, YGLZViewModel>(), YglzUploadImageAdapter.ImageActionListener {
    // 留言类型
    var type = ""

    // 事发位置
    var position: String? = null

    // 留言定位
    var address: String? = null

    // 事发位置 - 城市
    var city: YGLZCityData? = null

    // 事发位置- 区域
    var district: YGLZCityData? = null
    private var baiduLocation: BDLocation? = null
    // Built in setupRecyclerView over imageList; every change to the media list below must be
    // followed by notifyDataSetChanged on it.
    private lateinit var mImageAdapter: YglzUploadImageAdapter
    // Backing list for the grid: upload entities, optionally followed by addEntity. Code that
    // needs only the media filters with "is YglzUploadEntity" so that the placeholder is skipped.
    private var imageList: MutableList<Entity?> = ArrayList()
    // Picked pictures, newest first because addMediaEntity inserts at index 0. The list keeps
    // growing across picker results and is only shrunk by removeItem.
    private val picList: MutableList<YglzUploadEntity> = ArrayList()
    private val videoList: MutableList<YglzUploadEntity> = ArrayList()
    // Placeholder matched by identity in contains and remove calls, so it must stay the same
    // instance that the list holds.
    private var addEntity = Entity()
    // Linear scan by path over picList or videoList; addMediaEntity uses it to skip a file that
    // was already picked.
    private fun contains(path: String, isPics: Boolean): Boolean {
        for (entity in if (isPics) picList else videoList) {
            if (path == entity.path) {
                return true
            }
        }
        return false
    }

    /**
     * 发布结果显示
     */
    private fun showPublishResult(status: String) {
        // Only the exact "error" status resets the button; any other value is treated as success,
        // which broadcasts SUBMIT_SUCCESS_ACTION locally and closes the screen.
        if ("error" == status) {
            mBinding.tvConfirm.setCompoundDrawables(null, null, null, null)
            mBinding.tvConfirm.text = "发布"
        } else { // success
            val drawable = resources.getDrawable(R.mipmap.ic_yglz_published)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.tvConfirm.compoundDrawablePadding = AppContextUtils.dp2px(4f)
            mBinding.tvConfirm.setCompoundDrawables(drawable, null, null, null)
            mBinding.tvConfirm.text = "发布成功"
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(SUBMIT_SUCCESS_ACTION))
            finish()
        }
    }

    /**
     * 图片文件上传完毕
     */
    private fun updatePicUploadResult(response: YGLZUploadImgResp?) {
        if (response == null) {
            return
        }
        for (entity in imageList) {
            if (entity !is YglzUploadEntity) {
                continue
            }
            // Entities are matched on tempPath when it is non-empty, otherwise on path, against
            // response.filePath. Only the first match is updated. State becomes 2 on success or -1
            // on failure, replacing the 1 set while the upload was pending.
            var key = entity.path
            val tempPath = entity.tempPath
            if (tempPath != null && tempPath.length > 0) {
                key = tempPath
            }
            if (key == response.filePath) {
                entity.id = response.imageId
                entity.imageUrl = response.image
                entity.state = if (response.isSuccess) 2 else -1
                break
            }
        }
        mImageAdapter.notifyDataSetChanged()
    }

    /**
     * 视频文件上传完毕
     */
    private fun updateVideoUploadResult(response: YGLZUploadVideoResp?) {
        if (response == null) {
            return
        }
        for (entity in imageList) {
            if (entity !is YglzUploadEntity) {
                continue
            }
            // Videos are matched on path alone, since addMediaEntity uploads a video by its path
            // only.
            if (entity.path == response.filePath) {
                entity.id = response.videoId
                entity.imageUrl = response.video
                entity.state = if (response.isSuccess) 2 else -1
                break
            }
        }
        mImageAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        // Starts with just the placeholder, so an empty form shows only the add button. The same
        // list instance is handed to the adapter, and later code mutates it in place instead of
        // reassigning it.
        imageList = ArrayList()
        addEntity = Entity()
        imageList.add(addEntity)
        mImageAdapter = YglzUploadImageAdapter(imageList, this)
        mBinding.recycleview.adapter = mImageAdapter
        mBinding.recycleview.layoutManager = YglzLeaveMsgLayoutManager(this)
    }

    /**
     * 城市区域选择
     */
    private fun showLocationSelectDialog() {
        //地点
        val dialog = YglzLocationSelectDialog()
        val bundle = Bundle()
        bundle.putSerializable("selectCity", city)
        bundle.putSerializable("selectDistrict", district)
        // The chosen city and district are stored for submit, which sends their region codes.
        // position, shown as "city-district", is what submit checks for emptiness.
        dialog.listener = (object : YglzLocationSelectDialog.OnLocationSelectedListener {
            override fun onLocationSelected(city: YGLZCityData?, district: YGLZCityData?) {
                this@YglzLeaveMsgActivity.city = city
                this@YglzLeaveMsgActivity.district = district
                position = city?.regionName + '-' + district?.regionName
                //重新计算事发地
                mBinding.msgPositionText.text = position
            }
        })
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "yglzLocationSelect")
    }

    private fun showPublicWheel(textView: TextView) {
        // The current text is passed as the preselected entry. submit later reads this TextView
        // and treats only the exact text "公开" as public.
        val bundle = Bundle()
        val listData: MutableList<String> = mutableListOf("公开", "不公开")
        bundle.putStringArrayList("WHEEL_DATA_LIST", ArrayList(listData))
        bundle.putString("WHEEL_SELECT_DATA", textView.text.toString())
        val wheelDialog = SingleWheelDialog()
        wheelDialog.arguments = bundle
        wheelDialog.setOnWheelSelectListener(YglzLeaveMsgWheelListener(textView))
        wheelDialog.show(supportFragmentManager)
    }

    private fun showTypeWheel() {
        val bundle = Bundle()
        val listData: MutableList<String> = mutableListOf("投诉", "咨询", "建议", "求助", "感谢信")
        bundle.putStringArrayList("WHEEL_DATA_LIST", ArrayList(listData))
        // The current type is preselected; the listener stores the chosen label, which submit maps
        // to a numeric code.
        bundle.putString("WHEEL_SELECT_DATA", type)
        val wheelDialog = SingleWheelDialog()
        wheelDialog.arguments = bundle
        wheelDialog.setOnWheelSelectListener(object : SingleWheelDialog.OnWheelSelectListener {
            override fun onSelected(value: String, position: Int) {
                type = value
                mBinding.msgTypeText.text = type
            }

            override fun onCancel() {}
        })
        wheelDialog.show(supportFragmentManager)
    }

    /**
     * 我要留言 - 提交
     */
    private fun submit() {
        // The button text becomes "发布中" once a request is sent, so this check ignores repeated
        // taps until showPublishResult changes the text.
        if (mBinding.tvConfirm.text.toString() == "发布中") {
            return
        }
        val title = mBinding.userPressTitle.text.toString()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请填写标题")
            return
        }
        // Valid titles are 10 to MAX_TITLE_LENGTH characters inclusive: 9 is rejected, 25 is
        // accepted and 26 is rejected.
        if (title.length < 10) {
            ToastUtils.showToast("标题长度至少10个字")
            return
        }
        if (title.length > MAX_TITLE_LENGTH) {
            ToastUtils.showToast("标题标题长度不超过25个字")
            return
        }
        val detail = mBinding.userPressDetail.text.toString()
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showToast("请填写留言内容")
            return
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("请选择留言类型")
            return
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请选择定位地点")
            return
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showToast("请选择事发地点")
            return
        }
        if (!mBinding.checkbox.isChecked) {
            ToastUtils.showToast("请阅读并勾选投诉条款")
            return
        }
        val isPublicMsg = mBinding.publicMsgText.text.toString() == "公开"
        val isPublicPhone = mBinding.publicPhoneText.text.toString() == "公开"
        // 求助 and any unmatched label keep the default 1004; for example 建议 gives 1003.
        var tcode = 1004 // 求助及其他类型
        when (type) {
            "投诉" -> tcode = 1001
            "咨询" -> tcode = 1002
            "建议" -> tcode = 1003
            "感谢信" -> tcode = 1045
        }
        val items = ArrayList<String?>()
        // 上传投诉图片
        var commitIds = ""
        // Only entities with a non-empty id, which the upload callbacks set, are sent. Pending or
        // failed uploads are left out. Ids "a" and "b" become "a,b"; with no uploads the string
        // stays empty.
        if (imageList.size > 1) {
            for (entity in imageList) {
                if (entity is YglzUploadEntity) {
                    val id = entity.id
                    if (id != null && id.length > 0) {
                        items.add(id)
                    }
                }
            }
            commitIds = items.joinToString(",")
        }
        // The button shows the publishing state before the request goes out; showPublishResult
        // either restores "发布" or closes the screen.
        mBinding.tvConfirm.text = "发布中"
        val drawable = resources.getDrawable(R.mipmap.ic_yglz_publishing)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mBinding.tvConfirm.compoundDrawablePadding = AppContextUtils.dp2px(4f)
        mBinding.tvConfirm.setCompoundDrawables(drawable, null, null, null)
        mViewModel.leaveMsg(
            tcode,
            title,
            detail,
            isPublicMsg,
            isPublicPhone,
            city!!.regionCode,
            district!!.regionCode,
            address!!,
            commitIds
        )
    }

    override fun ActivityYglzMsgBinding.initView() {
        tvConfirm.setOnClickListener { submit() }
        msgType.setOnClickListener { showTypeWheel() }
        msgLocation.setOnClickListener { showLocationSelectDialog() }
        publicMsg.setOnClickListener { showPublicWheel(publicMsgText) }
        publicPhone.setOnClickListener { showPublicWheel(publicPhoneText) }
        tvContract.setOnClickListener {
            Nav.with(this@YglzLeaveMsgActivity).to("https://help.portal.example/agreement/complaint_yglz.html")
        }
        userPressTitle.addTextChangedListener(YglzLeaveMsgTitleWatcher())
        userPressDetail.addTextChangedListener(YglzLeaveMsgDetailWatcher(this))
        userPressLocation.setOnClickListener {
            Nav.with(this@YglzLeaveMsgActivity).toPath("/yglz/location/search", 3501)
        }
        // Location is started only once both location permissions are granted. Denial leaves
        // address unset until the user picks one through the search page.
        PermissionManager.getInstance().request(this@YglzLeaveMsgActivity, object : AnrMonitor {
            override fun onGranted(b: Boolean) {
                LocationManager.getInstance()
                    .setLocationCallback(YglzLeaveMsgLocationCallback(this@YglzLeaveMsgActivity, this@initView))
                LocationManager.getInstance().startLocation()
            }

            override fun onDenied(list: List<String>?) {}
            override fun onElse(list: List<String>?, list1: List<String>?) {}
        }, Permission.LOCATION_COARSE, Permission.LOCATION_FINE)
        // Builds the grid last, after all listeners are attached.
        setupRecyclerView()
    }

    override fun initRequestData() {
        // The observed value is cast to String and handed to showPublishResult; null values are
        // ignored.
        mViewModel.titleLiveData.observe(this,
            { `object` -> `object`?.let { showPublishResult(it as String) } })
        // These callbacks route each upload response to the matching update method and are cleared
        // again in onDestroy.
        mViewModel.messageCallback = (object : ImageUploadCallback {
            override fun onResult(t: YGLZUploadImgResp?) {
                updatePicUploadResult(t)
            }
        })
        mViewModel.messageObserver = (object : VideoUploadCallback {
            override fun onResult(t: YGLZUploadVideoResp?) {
                updateVideoUploadResult(t)
            }
        })
    }

    // The entity is removed from whichever source list holds it. The placeholder is re-added at
    // the end when fewer than 5 items remain and it is absent. Example: 5 media and no
    // placeholder, remove one, leaves 4, then the placeholder is added for 5 items.
    override fun removeItem(position: Int) {
        val entity = imageList[position]
        picList.remove(entity)
        videoList.remove(entity)
        imageList.removeAt(position)
        if (imageList.size < 5 && !imageList.contains(addEntity)) {
            imageList.add(addEntity)
        }
        mImageAdapter.notifyDataSetChanged()
    }

    override fun isShowTopBar(): Boolean {
        return true
    }

    override fun onCreateTopBar(parent: ViewGroup?): View? {
        return NewsTopBarViewHolder(parent, this, "我要留言").getView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_PICS || requestCode == REQUEST_VIDEOS) {
                    val entities = data.getParcelableArrayListExtra<MediaEntity>("key_data")
                    // The grid is rebuilt as videos, then pictures, each newest first, then the
                    // placeholder. Reaching 6 entries means 5 media, so the placeholder is
                    // dropped. Example: 2 videos and 3 pictures give 6 entries, and the add button
                    // disappears.
                    imageList.clear()
                    for (entity in entities!!) { // 文件上传
                        addMediaEntity(requestCode == REQUEST_PICS, entity)
                    }
                    imageList.addAll(videoList)
                    imageList.addAll(picList)
                    imageList.add(addEntity)
                    if (imageList.size >= 6) {
                        imageList.remove(addEntity)
                    }
                    mImageAdapter.notifyDataSetChanged()
                } else if (requestCode == 3501) { //留言定位
                    address = data.getStringExtra("intent_address")
                    if (!(address == null || address!!.length == 0)) {
                        mBinding.userPressLocation.setText(address)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these stops the view model from calling back into this finished activity.
        mViewModel.messageCallback = null
        mViewModel.messageObserver = null
    }

    // A video opens the fullscreen player. A picture opens the preview with every picture path and
    // the index of the tapped one, which falls back to 0 if its path is not found in picList.
    override fun onItemClick(position: Int) {
        val entity = imageList[position]
        if (entity is YglzUploadEntity) {
            if (entity.isVideo) {
                VFullscreenActivity.startActivity(this, "", entity.path)
            } else {
                val picses = java.util.ArrayList<String>()
                var pstn = 0
                var i = 0
                var count = picList.size
                while (i < count) {
                    if (entity.path == picList[i].path) {
                        pstn = i
                    }
                    picses.add(picList[i].path)
                    i++
                }
                val bundle = Bundle()
                bundle.putStringArrayList("values", picses)
                bundle.putInt("position", pstn)
                Nav.with(this).setExtras(bundle).toPath("/native/image/preview", REQUEST_PREVIEW)
            }
        }
    }

    override fun requestStoragePermission() {
        PermissionStorageTipDialog.showStorage(object : PermissionStorageTipDialog.OnPermissionClick {
            override fun onPermission() {
                val param = Bundle()
                // The paths of the media already shown are passed to the bottom sheet callback,
                // together with an empty bundle.
                val configs = ArrayList<String?>()
                if (imageList.size > 1) {
                    for (obj in imageList) {
                        if (obj is YglzUploadEntity) {
                            configs.add(obj.path)
                        }
                    }
                }
                val dialog = YglzBottomSelectFragment()
                dialog.showDialog(this@YglzLeaveMsgActivity,
                    YglzBottomSelectCallback(this@YglzLeaveMsgActivity, param, configs, dialog))
            }

            override fun onDenied() {}
        })
    }

    // A null entity or an already-picked path is ignored. State 1 marks the upload as pending.
    // Pictures are uploaded as the entity, videos by path only, which is why
    // updateVideoUploadResult matches on path.
    private fun addMediaEntity(isPics: Boolean, data: MediaEntity?) {
        if (data == null) {
            return
        }
        val key = data.path
        if (contains(key, isPics)) {
            return
        }
        val uploadEntity = YglzUploadEntity()
        uploadEntity.path = data.path
        uploadEntity.isVideo = !isPics
        uploadEntity.state = 1
        if (isPics) {
            picList.add(0, uploadEntity)
        } else {
            videoList.add(0, uploadEntity)
        }
        if (isPics) {
            mViewModel.uploadSingleImage(uploadEntity)
        } else {
            mViewModel.uploadSingleVideo(data.path)
        }
    }

    companion object {
        /**
         * The limit of 5 media is also enforced by the literals 5 and 6 in removeItem and
         * onActivityResult, so changing it means changing those as well.
         */
        const val MAX_PIC_COUNT = 5 // 图片文件的最大数量
        const val MAX_TITLE_LENGTH = 25 // 标题的最大字数
        const val MAX_DETAIL_LENGTH = 500 // 详情的最大字数

        /**
         * Picker request codes checked in onActivityResult; REQUEST_PREVIEW is only used to open
         * the image preview page.
         */
        const val REQUEST_PICS = 100
        const val REQUEST_VIDEOS = 101
        const val REQUEST_PREVIEW = 111
        const val SUBMIT_SUCCESS_ACTION = "BROADCAST_SUBMIT_SUCCESS"
    }
}
