/*
 * Base adapter that keeps its items in its own mutable list; subclasses create and bind the
 * holders, while the helpers here change the list and send the matching RecyclerView
 * notifications.
 */
package com.aldevia.main.adapters.base

import androidx.recyclerview.widget.RecyclerView

abstract class ABaseRecyclerAdapterKt<T>(val originalData: List<T> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val data: MutableList<T> = mutableListOf()

    override fun getItemCount() = data.size

    open fun getItem(position: Int): T {
        return data[position]
    }

    fun isEmpty() = data.isEmpty()

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    open fun setItems(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * New items go at the end, so the inserted range starts at the old size: adding 3 items to 5
     * notifies positions 5 to 7.
     */
    open fun addItems(items: List<T>) {
        val start = data.size
        data.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    open fun addItem(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    fun removeItem(element: T) {
        val position = data.indexOf(element)
        data.remove(element)
        notifyItemRemoved(position)
    }

    fun getAllItems(): List<T> {
        return data
    }

    /**
     * Unlike setItems, sends no notification, so the caller must refresh the view.
     */
    fun setData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
    }
}
