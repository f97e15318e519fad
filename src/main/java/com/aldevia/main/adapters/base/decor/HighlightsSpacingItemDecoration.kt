/*
 * Item decoration that spaces list or grid items with an 8 dp gap.
 */
package com.aldevia.main.adapters.base.decor

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing between items of a RecyclerView
 *
 * @param spanCount Number of columns in RecyclerView
 */
class HighlightsSpacingItemDecoration(context: Context, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        if (spanCount == 1) {
            outRect.set(0, 0, 0, spacing)
        } else {
            // Outer edges get the full gap and neighbouring columns share it: with a 16 px gap and
            // 2 columns, column 0 gets left 16 and right 8, and column 1 gets left 8 and right 16.
            val column = itemPosition % spanCount

            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top gap; every row gets a bottom gap.
            outRect.top = if (itemPosition < spanCount) spacing else 0
            outRect.bottom = spacing
        }
    }
}
