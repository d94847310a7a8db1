package com.core.base.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes and binds the rows of one item type of a [MultiTypeAdapter]; [adapter] is the adapter it is
 * registered with.
 */
abstract class ViewHolderInflater<T, VH : RecyclerView.ViewHolder> {

    lateinit var adapter: MultiTypeAdapter

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)
}
