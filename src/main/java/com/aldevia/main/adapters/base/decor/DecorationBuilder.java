/*
 * Gathers pixel offsets through chained calls started from with, then prepare returns an item
 * decoration that reads those builder fields on every layout pass, so later builder calls still
 * change it. Horizontal spacing fills the right offset, vertical spacing the bottom, and
 * firstItemSpacing fills left and top for the first item. forLast switches from spacing every item
 * to padding only the final one.
 */
package com.aldevia.main.adapters.base.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DecorationBuilder {
	private Context context;
	private int offsetLeft, offsetRight, offsetTop, offsetBottom;
	private boolean applyToFirst = false;
	private boolean appliedToAll;

	/**
	 * Gives the same result as with(context).
	 */
	@Deprecated
	public DecorationBuilder(Context context) {
		this(context, true);
	}

	private DecorationBuilder(Context context, boolean allItems) {
		this.context = context;
		this.appliedToAll = allItems;
	}

	public static DecorationBuilder with(Context context) {
		return new DecorationBuilder(context, true);
	}

	public DecorationBuilder includeFirst() {
		applyToFirst = true;
		return this;
	}

	public DecorationBuilder horizontalSpacing(int resource) {
		return spacing(context.getResources().getDimensionPixelOffset(resource), LinearLayoutManager.HORIZONTAL);
	}

	public DecorationBuilder verticalSpacing(int resource) {
		return spacing(context.getResources().getDimensionPixelOffset(resource), LinearLayoutManager.VERTICAL);
	}

	public DecorationBuilder spacing(int spacingInPx, int orientation) {
		if (orientation == LinearLayoutManager.HORIZONTAL) {
			offsetRight = spacingInPx;
		} else {
			offsetBottom = spacingInPx;
		}
		return this;
	}

	public DecorationBuilder firstItemSpacing(int resource) {
		// One resource sets both leading sides; getItemOffsets later uses left or top depending on
		// orientation.
		offsetTop = offsetLeft = context.getResources().getDimensionPixelOffset(resource);
		return includeFirst();
	}

	public DecorationBuilder forLast(){
		appliedToAll = false;
		return this;
	}

	public RecyclerView.ItemDecoration prepare() {
		return new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
				int spanCount;
				int orientation;
				if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
					spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
					orientation = ((GridLayoutManager) layoutManager).getOrientation();
				} else {
					// non-grid managers are treated as a single span, in a linear manager's own orientation (else vertical)
					spanCount = 1;
					orientation = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation() : LinearLayoutManager.VERTICAL;
				}
				int itemPos = parent.getChildLayoutPosition(view);
				// The total item count decides which items fall in the last spanCount positions.
				int count = parent.getAdapter().getItemCount();
				// In forLast mode only the item at count - 1 gets offsetBottom, and every other
				// item keeps zero offsets.
				if (appliedToAll) {
					// Position 0 and every item that starts a span group get the right offset.
					if (itemPos == 0 || itemPos % spanCount == 0) outRect.right = offsetRight;
					if (itemPos == 0 && applyToFirst) {
						if (orientation == LinearLayoutManager.HORIZONTAL)
							outRect.left = offsetLeft;
						else if (orientation == LinearLayoutManager.VERTICAL)
							outRect.top = offsetTop;
					}
					// Bottom goes to the first spanCount items and to any item with at least
					// spanCount items after it; with 10 items and 3 spans, position 6 has 3 after
					// it and gets it, while positions 7 to 9 do not.
					if ((orientation == LinearLayoutManager.HORIZONTAL || spanCount >= 1) && (itemPos < spanCount || count - (itemPos + 1) >= spanCount))
						outRect.bottom = offsetBottom;
				} else if (itemPos == count - 1) outRect.bottom = offsetBottom;
			}
		};
	}
}
