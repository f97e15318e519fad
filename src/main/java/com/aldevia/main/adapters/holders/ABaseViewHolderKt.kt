/*
 * Base view holder that makes the whole row clickable and passes the bound item first to an
 * optional lambda, then to the onItemClick hook.
 */
package com.aldevia.main.adapters.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ABaseViewHolderKt<T>(view: View, private val listener: ((T) -> Unit)?) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup, layoutId: Int, listener: ((T) -> Unit)? = null)
            : this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), listener)

    /**
     * Subclasses that override this must call super to keep the row click.
     */
    open fun onBind(item: T) {
        itemView.setOnClickListener {
            listener?.invoke(item)
            onItemClick(item)
        }
    }

    protected open fun onItemClick(item: T) {}

}
