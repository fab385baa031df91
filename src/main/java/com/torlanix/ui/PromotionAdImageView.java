package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for promotion ad.
 *
 * Fixed ratio for this Ad banner image view.
 */
public class PromotionAdImageView extends ImageView {
	/**
	 * Ratio for image width : height = 2.56 : 1
	 */
	private static final float RATIO = 2.56f;

	public PromotionAdImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The height comes only from the width, so a 1280 px width measures 1280 x 500; the height
		// spec is ignored.
		float w = MeasureSpec.getSize(widthMeasureSpec);
		float h = w / RATIO;
		setMeasuredDimension(Math.round(w), Math.round(h));
	}

}
