/*
 * Measures an image view from its drawable's aspect ratio, always scaling from the width spec.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewScaleTypeTopCrop extends ImageView {

	public ImageViewScaleTypeTopCrop(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Drawable d = this.getDrawable();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		if (d != null) {
			// Landscape or square images widen instead: a 300 by 300 spec with a 400 by 200
			// drawable measures 600 by 300. Portrait images keep the width and grow in height.
			if (d.getIntrinsicWidth() >= d.getIntrinsicHeight()) {
				int imageWidth = (int) Math.ceil((float) width
						* (float) d.getIntrinsicWidth()
						/ (float) d.getIntrinsicHeight());
				this.setMeasuredDimension(imageWidth, height);
			} else {
				int imageHeight = (int) Math.ceil((float) width
						* (float) d.getIntrinsicHeight()
						/ (float) d.getIntrinsicWidth());
				this.setMeasuredDimension(width, imageHeight);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
