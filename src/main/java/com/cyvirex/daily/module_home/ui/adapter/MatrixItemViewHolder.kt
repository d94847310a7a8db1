package com.cyvirex.daily.module_home.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.core.lib_common.bean.articlelist.HebeiMatrixItemData
import com.cyvirex.daily.module_home.databinding.GridHebeiMatrixBinding
import com.selrovel.core.recycleView.BaseRecyclerViewHolder

/**
 * A grid row of the media matrix: its accounts in as many columns as the list's adapter gives.
 */
class MatrixItemViewHolder(val binding: GridHebeiMatrixBinding) :
    BaseRecyclerViewHolder<List<HebeiMatrixItemData>>(binding.root) {

    override fun bindView() {
        val spanCount = (bindingAdapter as? HebeiAdapter<*>)?.spanCount ?: 1
        binding.rvMatrix.layoutManager = GridLayoutManager(itemView.context, spanCount)
        binding.rvMatrix.adapter = HebeiMatrixItemAdapter(mData)
    }
}
