/*
 * Abstract scroll listener that registers itself on the given RecyclerView when constructed. It
 * asks the subclass for the next page as the user nears the end of the list. The check runs on
 * scroll-state changes only, not on every scroll offset. The layout manager is captured once at
 * construction.
 */
package com.aldevia.main.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewPaginator(recyclerView: RecyclerView): RecyclerView.OnScrollListener() {

    /**
     * Read once here, so a layout manager set on the view after construction is not seen, and a
     * null one gives a count of 0.
     */
    private val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun loadMore()

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val totalItemCount = layoutManager?.itemCount ?: 0
        val lastVisibleItem = when (layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> {
                // Other layout managers report position 0, so loading then triggers only when the
                // list holds 10 or fewer items.
                0
            }
        }

        // Both guards are checked before loading, so loadMore() is never called again while a load
        // is in progress or after the last page.
        if (isLoading()) {
            return
        }

        if (isLastPage()) {
            return
        }

        // Load the next page once 10 or fewer items remain after the last visible one
        if (totalItemCount - lastVisibleItem <= 10) {
            // Example: 50 items with last visible position 42 gives 8, so a page is requested; at
            // position 39 the gap is 11 and nothing happens.
            loadMore()
        }

    }
}
