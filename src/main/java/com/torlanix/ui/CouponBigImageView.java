/*
 * Measures as a square whose side is the spec width minus the left and right padding, ignoring
 * both the height spec and the drawable.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CouponBigImageView extends ImageView {

	public CouponBigImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int paddingHorizontal = this.getPaddingLeft() + this.getPaddingRight();
		int getWidthRemovePadding = MeasureSpec.getSize(widthMeasureSpec)
				- paddingHorizontal;
		// The height also comes from the width spec. A 400 px width with 16 px padding on each
		// side gives 368 by 368.
		int getHeightRemovePadding = MeasureSpec.getSize(widthMeasureSpec)
				- paddingHorizontal;
		
		this.setMeasuredDimension(getWidthRemovePadding,
				getHeightRemovePadding);
	}
}
