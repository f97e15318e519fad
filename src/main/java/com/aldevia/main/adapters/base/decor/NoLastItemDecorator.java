/*
 * Draws a divider drawable between RecyclerView children, skipping the last attached child. onDraw
 * picks a direction from the layout manager. Vertical non-grid linear lists get horizontal bars
 * via drawVertical. Every other LinearLayoutManager, grids included, gets vertical bars via
 * drawHorizontal, and other managers get nothing. No offsets are reserved, so each divider is
 * painted over the bottom or right edge of its child.
 */
package com.aldevia.main.adapters.base.decor;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoLastItemDecorator extends RecyclerView.ItemDecoration {
	private Drawable mDivider;

	public NoLastItemDecorator(Drawable divider) {
		mDivider = divider;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		// A missing manager or divider draws nothing.
		if (layoutManager == null || mDivider == null) return;
		if (layoutManager instanceof LinearLayoutManager) {
			if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL && !(layoutManager instanceof GridLayoutManager)) {
				drawVertical(c, parent);
			} else drawHorizontal(c, parent);
		}
	}

	private void drawVertical(Canvas c, RecyclerView parent) {
		c.save();
		final int left;
		final int right;
		final int childCount;
		// With clipToPadding, dividers span only the padded width and are clipped to the padded
		// area.
		if (parent.getClipToPadding()) {
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
		} else {
			left = 0;
			right = parent.getWidth();
		}
		childCount = parent.getChildCount();
		// Stops at childCount - 1, so the last laid-out child has no divider, even when more
		// adapter items exist off screen.
		for (int i = 0; i < childCount - 1; i++) {
			final View child = parent.getChildAt(i);
			final float translationY = child.getTranslationY();
			// Adds the child's translation so dividers follow item animations.
			final int bottom = child.getBottom() + Math.round(translationY);
			final int top = bottom - mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
		c.restore();
	}

	private void drawHorizontal(Canvas c, RecyclerView parent) {
		c.save();
		final int top;
		final int bottom;
		final int childCount;
		if (parent.getClipToPadding()) {
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
		} else {
			top = 0;
			bottom = parent.getHeight();
		}
		childCount = parent.getChildCount();
		// Mirrors drawVertical, with each bar as wide as the drawable's intrinsic width and ending
		// at the child's right edge.
		for (int i = 0; i < childCount - 1; i++) {
			final View child = parent.getChildAt(i);
			final float translationX = child.getTranslationX();
			final int right = child.getRight() + Math.round(translationX);
			final int left = right - mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
		c.restore();
	}
}
