/*
 * Binds each matrix entry to one grid-cell holder with a single view type.
 */
package com.cyvirex.daily.module_home.ui.adapter

import android.view.ViewGroup
import com.core.lib_common.bean.articlelist.HebeiMatrixItemData
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ItemHebeiMatrixBinding
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter
import com.selrovel.core.utils.AppContextUtils

/**
 * 矩阵适配器
 */
class HebeiMatrixItemAdapter(val list: List<HebeiMatrixItemData>): BaseRecyclerAdapter<HebeiMatrixItemData>(list) {
    /**
     * Every position gets the same holder type; the layout is inflated with attach false so the
     * RecyclerView adds it itself.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*> {
        return MatrixGridItemViewHolder(
            ItemHebeiMatrixBinding.bind(AppContextUtils.inflate(R.layout.item_hebei_matrix, parent, false)))
    }
}
