/*
 * Binds one special topic row through its view binding. The row shows a round picture and the
 * title, and published_at is passed through TimeUtils.formatTime rather than shown raw.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder

import com.core.glide.PH
import com.core.lib_common.bean.articlelist.HebeiSpecialListData
import com.core.lib_common.utils.glide.GlideUtils
import com.cyvirex.daily.module_home.databinding.LayoutHebeiSpecialListBinding
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.utils.TimeUtils

/**
 * A special topic of the list: its picture, title and publish time.
 */
class HebeiSpecialListHolder(val binding: LayoutHebeiSpecialListBinding) :
    BaseRecyclerViewHolder<HebeiSpecialListData>(binding.root) {

    override fun bindView() {
        GlideUtils.loadRound(binding.ivPic, mData.pic_url, PH.zheBig())
        binding.tvTitle.text = mData.title
        binding.tvTime.text = TimeUtils.formatTime(mData.published_at)
    }
}
