/*
 * Lists mixed items for a grid view: String items become title rows, List items become grid rows,
 * and any other type falls back to the base adapter's view type and holder. Each view type maps to
 * its own binding, inflated without attaching to the parent.
 */
package com.cyvirex.daily.module_home.ui.adapter

import android.view.ViewGroup
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.GridHebeiMatrixBinding
import com.cyvirex.daily.module_home.databinding.ItemMatrixTitleBinding
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.utils.AppContextUtils

class HebeiMatrixAdapter(val list: List<Any>?) : HebeiAdapter<Any>(list) {
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_GRID = 2
    }

    override fun getAbsItemViewType(position: Int): Int {
        // A value can't be both a List and a String, so the order of these checks doesn't change
        // the result.
        return if (getData(position) is List<*>) {
            TYPE_GRID
        } else if (getData(position) is String) {
            TYPE_TITLE
        } else {
            super.getAbsItemViewType(position)
        }
    }

    override fun onAbsCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*>? {
        return when (viewType) {
            TYPE_TITLE -> MatrixTitleViewHolder(
                ItemMatrixTitleBinding.bind(AppContextUtils.inflate(R.layout.item_matrix_title, viewGroup, false))
            )

            TYPE_GRID -> MatrixItemViewHolder(
                GridHebeiMatrixBinding.bind(AppContextUtils.inflate(R.layout.grid_hebei_matrix, viewGroup, false))
            )

            else -> {
                super.onAbsCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    /**
     * Returns a fixed 5 as the span count for the base HebeiAdapter.
     */
    override fun getSpanCount(): Int {
        return 5
    }
}
