/*
 * Lists special-list entries with one holder type, and can attach a refresh header whose view the
 * base adapter shows above the items.
 */
package com.cyvirex.daily.module_home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.core.lib_common.bean.articlelist.HebeiSpecialListData
import com.core.lib_common.load.RefreshHeader
import com.cyvirex.daily.module_home.databinding.LayoutHebeiSpecialListBinding
import com.cyvirex.daily.module_home.ui.adapter.holder.HebeiSpecialListHolder
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter

open class HebeiSpecialListAdapter(open val list: List<HebeiSpecialListData>) : BaseRecyclerAdapter<HebeiSpecialListData>(list) {
    /**
     * The header is kept here, and its itemView is also passed to the base adapter.
     */
    private var refreshHeader: RefreshHeader? = null

    /**
     * 绑定刷新 Header
     */
    fun setRefreshHeader(mRefresh: RefreshHeader?) {
        refreshHeader = mRefresh
        // Passing null clears both the stored header and the header view.
        setHeaderRefresh(mRefresh?.itemView)
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*> {
        return HebeiSpecialListHolder(LayoutHebeiSpecialListBinding.inflate(LayoutInflater.from(parent?.context), parent,false))
    }
}
