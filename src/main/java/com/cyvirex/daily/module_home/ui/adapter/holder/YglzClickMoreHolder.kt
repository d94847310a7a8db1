/*
 * Creates and binds the final row of a comment preview. The row shows the string it is given, and
 * a tap reports the row's view id and position to an optional callback.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.callback.RecycleViewClickCallback
import com.cyvirex.daily.module_home.R

/**
 * The last row of a comment preview: its text, and a tap asks the callback for the full list.
 */
class YglzClickMoreHolder(private val callback: RecycleViewClickCallback?) :
    ViewHolderInflater<String, YglzClickMoreHolder.MViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
        return MViewHolder(inflater.inflate(R.layout.item_yglz_click_more, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, item: String) {
        holder.tvMore.text = item
        holder.itemView.setOnClickListener {
            // The position is the absolute adapter position read at tap time. A null callback
            // makes the tap do nothing.
            callback?.onClick(it.id, holder.absoluteAdapterPosition)
        }
    }

    class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMore: TextView = itemView.findViewById<TextView>(R.id.tv_more)!!
    }
}
