/*
 * A ViewGroup that places visible children left to right and wraps to a new row when the next
 * child plus childMargin would pass its measured width. onMeasure simulates this flow to find a
 * wrap-content size, and onLayout repeats it to position the children. Per-child margins reach
 * measureChildWithMargins but are not applied when positioning; only childMargin separates the
 * children.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.theme.UiUtilsKt;

public class StackLayout extends ViewGroup {

	/**
	 * The gap in pixels between children and between rows, 10 dp by default. setChildMargin
	 * changes it without requesting a new layout.
	 */
	public int childMargin;

	public StackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		childMargin = UiUtilsKt.dpToPx(10.0F, getResources().getDisplayMetrics());
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new StackLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new StackLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		// Any MarginLayoutParams is accepted because measureChildWithMargins casts the child
		// params to that type.
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		// Converting foreign params keeps only width and height; any margins they held are lost.
		return new StackLayoutParams(p.width, p.height);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Flows against its own measured width rather than r - l.
		int maxWidth = getMeasuredWidth();

		int childCount = getChildCount();
		int xPostion = 0;
		int yPostion = 0;

		int rowMaxHeight = 0;

		// Place the children
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();

			// The trailing margin counts, so with width 300, margin 10 and 140-wide children, the
			// second child fits at x=150 (150+140+10=300) and the third wraps. A first child wider
			// than the view also takes this branch and is pushed down by childMargin.
			if ((xPostion + width + childMargin) > maxWidth) {
				xPostion = 0;
				yPostion = yPostion + rowMaxHeight + childMargin;
				rowMaxHeight = 0;
			}

			// Keep track of the tallest view in the row it
			// is used as the y offset for the next row
			if (height > rowMaxHeight)
				rowMaxHeight = height;

			child.layout(
					xPostion, yPostion, xPostion + width,
					yPostion + height);

			// Advances past the child and one gap; a GONE child leaves no gap.
			xPostion += width + childMargin;

		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int maxWidth = 0;
		int maxHeight = 0;

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

		boolean widthDynamic = false;
		boolean heightDynamic = false;

		// layout.width is read below, so the view needs layout params before it is measured, or a
		// NullPointerException follows.
		LayoutParams layout = getLayoutParams();

		// Width is computed from the children only when the spec is not EXACTLY and the params ask
		// for WRAP_CONTENT; the height check below follows the same rule.
		if ((widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED)
				&& layout.width == LayoutParams.WRAP_CONTENT) {
			widthDynamic = true;
		}
		if ((heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED)
				&& layout.height == LayoutParams.WRAP_CONTENT) {
			heightDynamic = true;
		}

		int childCount = getChildCount();

		if (widthDynamic || heightDynamic) {
			int maxRowWidth = 0;
			int rowMaxHeight = 0;
			boolean firstChild = true;

			for (int i = 0; i < childCount; i++) {

				View child = getChildAt(i);
				if (child.getVisibility() == GONE) {
					continue;
				}

				// No used space is passed, so each child may take the full spec minus its own
				// margins.
				measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
				if (firstChild) {
					firstChild = false;
					rowMaxHeight = child.getMeasuredHeight();
					if (heightDynamic) {
						// The first row's height starts from the first visible child.
						maxHeight = child.getMeasuredHeight();
					}
				}

				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();

				// Start a new row when the child does not fit in the measured width
				if ((maxRowWidth + width + childMargin) > getMeasuredWidth()) {
					// A wrapped row adds the height of the child that wrapped; taller later
					// children of that row add the difference below.
					maxHeight += (height + childMargin);
					maxRowWidth = (width + childMargin);
					rowMaxHeight = height;

				} else {
					maxRowWidth += (width + childMargin);
				}

				if (height > rowMaxHeight) {
					maxHeight += (height - rowMaxHeight);
					rowMaxHeight = height;
				}

				// Sums every child and gap across all rows, so it can exceed one row's width; the
				// cap below trims it.
				maxWidth += (width + childMargin);

			}

			// If parent's width is known, use it as max
			if (getMeasuredWidth() != 0 && maxWidth > getMeasuredWidth()) {
				maxWidth = getMeasuredWidth();
			}
		} else {
			// With fixed sizes the children are measured only for onLayout, and super's size is
			// kept.
			measureChildren(widthMeasureSpec, heightMeasureSpec);
		}

		// Report absolute dimensions
		setMeasuredDimension(
				resolveSize(widthDynamic ? maxWidth : getMeasuredWidth(), widthMeasureSpec),
				resolveSize(heightDynamic ? maxHeight : getMeasuredHeight(), heightMeasureSpec)
		);
	}

	/**
	 * The new gap takes effect only at the next measure and layout.
	 */
	public void setChildMargin(int margin) {
		this.childMargin = margin;
	}

	/**
	 * Plain margin params, so layout XML can set margins, which the measure pass reads.
	 */
	public static class StackLayoutParams extends MarginLayoutParams {

		public StackLayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public StackLayoutParams(int width, int height) {
			super(width, height);
		}

	}
}
