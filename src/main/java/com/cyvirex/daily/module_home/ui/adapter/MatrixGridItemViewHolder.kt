/*
 * Binds one account cell of the media matrix: a rounded icon loaded from the item's pic_url with a
 * placeholder, and the account's name. A tap navigates to the url the item carries.
 */
package com.cyvirex.daily.module_home.ui.adapter

import android.view.View
import com.core.glide.PH
import com.core.lib_common.bean.articlelist.HebeiMatrixItemData
import com.core.lib_common.utils.glide.GlideUtils
import com.core.lib_common.utils.nav.Nav
import com.cyvirex.daily.module_home.databinding.ItemHebeiMatrixBinding
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.listener.ItemClickListener

/**
 * One account of the media matrix: its icon and name; a tap opens the account's page.
 */
class MatrixGridItemViewHolder(val binding: ItemHebeiMatrixBinding) :
    BaseRecyclerViewHolder<HebeiMatrixItemData>(binding.root), ItemClickListener {

    override fun bindView() {
        GlideUtils.loadRound(binding.ivIcon, mData.pic_url, PH.zheBig())
        binding.tvName.text = mData.name
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Uses the tapped view's context, so navigation starts from whatever screen shows the
        // grid.
        Nav.with(itemView.context).to(mData.url)
    }
}
