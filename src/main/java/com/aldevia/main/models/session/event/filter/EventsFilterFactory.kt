package com.aldevia.main.models.session.event.filter

import com.aldevia.main.adapters.base.ARecyclerViewAdapter

/**
 * Keeps only the selection entries of type T, as a new mutable set.
 */
inline fun <reified T> ARecyclerViewAdapter<*, *>.extractSelection(): MutableSet<T> =
	(selection?.filterIsInstance<T>()?.toMutableSet() as MutableSet<T>)
