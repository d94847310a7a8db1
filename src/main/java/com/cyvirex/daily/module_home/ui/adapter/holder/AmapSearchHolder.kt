/*
 * Creates and binds the rows of a place search result. Each row shows an AmapPoisData's name and
 * address and reports taps to an optional RecycleViewClickCallback.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.bean.AmapPoisData
import com.core.lib_common.callback.RecycleViewClickCallback
import com.cyvirex.daily.module_home.R

/**
 * A place found by the place search: its name and address; a tap hands its position to the
 * callback.
 */
class AmapSearchHolder(private val callback: RecycleViewClickCallback?) :
    ViewHolderInflater<AmapPoisData, AmapSearchHolder.MViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
        return MViewHolder(inflater.inflate(R.layout.item_amap_search, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, item: AmapPoisData) {
        holder.tvName.text = item.name
        holder.tvAddress.text = item.address
        // The tap passes the tapped view's id and the row's absolute adapter position, read at tap
        // time. With a null callback a tap does nothing.
        holder.itemView.setOnClickListener {
            callback?.onClick(it.id, holder.absoluteAdapterPosition)
        }
    }

    class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Because of the !!, a layout without these ids fails when the holder is created rather
         * than later at bind.
         */
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val tvAddress: TextView = itemView.findViewById<TextView>(R.id.tv_address)!!
    }
}
