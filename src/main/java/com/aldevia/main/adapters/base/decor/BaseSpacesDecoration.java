/*
 * Sets item offsets for a RecyclerView from two pixel sizes: a regular spacing and one for the
 * leading item or column. Constructors take raw pixel values or a dimension resource resolved
 * through the app context. The chained restrictToOrientation and matchToGrid calls switch modes
 * before the decoration is attached. On each layout pass getItemOffsets reads span count and
 * orientation from the layout manager, sets left and right itself and leaves top and bottom to
 * applyVerticalSpacing.
 */
package com.aldevia.main.adapters.base.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.AldeViaApp;

public class BaseSpacesDecoration extends RecyclerView.ItemDecoration {
	/**
	 * When true, both neighbours contribute spacing to a shared edge, so the gap becomes twice the
	 * spacing instead of once.
	 */
	private boolean allowSpacingDoubling;
	private boolean onlyOrientationSpacing = false;
	private boolean useWholeGrid = false;

	private int spacing;
	private int spacingForFirst;

	public BaseSpacesDecoration(float space) {
		this(space, space);
	}

	public BaseSpacesDecoration(int spaceRes, boolean allowSpacingDoubling) {
		this(
				AldeViaApp.Companion.getContext().getResources().getDimensionPixelSize(spaceRes),
				AldeViaApp.Companion.getContext().getResources().getDimensionPixelSize(spaceRes),
				allowSpacingDoubling
		);
	}

	public BaseSpacesDecoration(int spaceRes) {
		this(spaceRes, false);
	}

	public BaseSpacesDecoration(float space, float spaceForFirst) {
		this(space, spaceForFirst, false);
	}

	public BaseSpacesDecoration(float space, float spaceForFirst, boolean allowSpacingDoubling) {
		// The casts truncate toward zero, so 7.9f becomes 7 pixels.
		spacing = (int) space;
		spacingForFirst = (int) spaceForFirst;
		this.allowSpacingDoubling = allowSpacingDoubling;
	}

	public BaseSpacesDecoration restrictToOrientation() {
		onlyOrientationSpacing = true;
		return this;
	}


	public BaseSpacesDecoration matchToGrid() {
		useWholeGrid = true;
		return this;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemPosition = parent.getChildLayoutPosition(view);
		int spanCount = 0;
		int orientation = 0;

		RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
		boolean isGrid = mLayoutManager instanceof GridLayoutManager;
		if (isGrid) {
			spanCount = ((GridLayoutManager) mLayoutManager).getSpanCount();
			orientation = ((GridLayoutManager) mLayoutManager).getOrientation();
		} else if (mLayoutManager instanceof LinearLayoutManager) {
			orientation = ((LinearLayoutManager) mLayoutManager).getOrientation();
		} else {
			// Any other manager counts as vertical, with spanCount left at 0.
			orientation = LinearLayoutManager.VERTICAL;
		}

		if (onlyOrientationSpacing) {
			if (orientation == LinearLayoutManager.HORIZONTAL || isGrid) {
				// With a 3-span grid and matchToGrid, positions 0, 3 and 6 start rows and get
				// spacingForFirst on the left.
				outRect.left = (itemPosition == 0 || (useWholeGrid && isGrid && itemPosition % spanCount == 0)) ? spacingForFirst : (allowSpacingDoubling ? spacing : 0);
				// Without matchToGrid, a 3-span grid gives positions 2, 5 and 8 no right offset,
				// so the last column sits flush with the edge.
				outRect.right = (!isGrid || (itemPosition + 1) % spanCount != 0 || useWholeGrid) ? spacing : 0;
				// Reversed layouts swap the sides so the leading offset stays on the item's start
				// side; grids pass this check too, since they are linear managers.
				if (mLayoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) mLayoutManager).getReverseLayout()) {
					int left = outRect.left;
					outRect.left = outRect.right;
					outRect.right = left;
				}
			}
			if (orientation == LinearLayoutManager.VERTICAL || isGrid) applyVerticalSpacing(outRect, itemPosition, orientation, spanCount, isGrid);
		} else {
			outRect.left = spacing;
			outRect.right = spacing;
			applyVerticalSpacing(outRect, itemPosition, orientation, spanCount, isGrid);
		}
	}

	private void applyVerticalSpacing(Rect outRect, int itemPosition, int orientation, int spanCount, boolean isGrid) {
		outRect.bottom = spacing;
		// Only lists and single-span grids give the first item spacingForFirst on top.
		if (itemPosition == 0 && (!isGrid || spanCount == 1)) {
			outRect.top = spacingForFirst;
		} else if (orientation == LinearLayoutManager.HORIZONTAL) {
			if (!isGrid || itemPosition % spanCount == 0) outRect.top = spacing;
		} else {
			// In a vertical 2-span grid, positions 0 and 1 get top spacing and later rows rely on
			// the bottom offset of the row above, unless doubling is on.
			outRect.top = (itemPosition >= spanCount && !allowSpacingDoubling) ? 0 : spacing;
		}
	}
}
