/*
 * Shows a list of mixed item types in a RecyclerView. register pairs a class with its inflater.
 * getItemViewType turns an item into the index of its class, and creating and binding a row both
 * go to the inflater at that index.
 */
package com.core.base.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items of several types: each type has its [ViewHolderInflater] ([register]); a row's
 * view type is the index of its item's type.
 */
class MultiTypeAdapter(var items: List<Any> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val types = ArrayList<Class<*>>()
    private val inflaters = ArrayList<ViewHolderInflater<Any, RecyclerView.ViewHolder>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> register(clazz: Class<T>, inflater: ViewHolderInflater<T, *>) {
        inflater.adapter = this
        // Registering a class again replaces its inflater in place, so view types already handed
        // out still point at the same index.
        val i = types.indexOf(clazz)
        if (i >= 0) {
            inflaters[i] = inflater as ViewHolderInflater<Any, RecyclerView.ViewHolder>
        } else {
            types.add(clazz)
            inflaters.add(inflater as ViewHolderInflater<Any, RecyclerView.ViewHolder>)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An exact class match wins first, then the first registered supertype. With Object
        // registered before String, a String gets 1 and an Integer gets 0. An item that matches
        // nothing throws IllegalArgumentException.
        val exact = types.indexOf(item.javaClass)
        if (exact >= 0) return exact
        val i = types.indexOfFirst { it.isInstance(item) }
        require(i >= 0) { "no ViewHolderInflater registered for ${item.javaClass.name}" }
        return i
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflaters[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        inflaters[getItemViewType(position)].onBindViewHolder(holder, items[position])
    }
}
