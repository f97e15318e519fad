/*
 * Callback that takes a clicked item's position and the item, which may be null.
 */
package com.aldevia.main.adapters.base

interface OnItemClickListener {

    fun onItemClick(position: Int, item: Any?)
}
