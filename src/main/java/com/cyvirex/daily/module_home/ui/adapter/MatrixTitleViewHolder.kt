/*
 * Shows one section title of the media matrix; the bound data is the title string itself.
 */
package com.cyvirex.daily.module_home.ui.adapter

import com.cyvirex.daily.module_home.databinding.ItemMatrixTitleBinding
import com.selrovel.core.recycleView.BaseRecyclerViewHolder

/**
 * A section title of the media matrix.
 */
class MatrixTitleViewHolder(val binding: ItemMatrixTitleBinding) : BaseRecyclerViewHolder<String>(binding.root) {

    override fun bindView() {
        binding.tvTitle.text = mData
    }
}
