/*
 * Measures at the full spec width with a 16:9 height, ignoring the height spec and the drawable.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InfoModuleDetailMainImageView extends ImageView {

	public InfoModuleDetailMainImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The divisor is 16/9, so a 1920 px width gives a height of 1080.
		int height = Math.round(width / 1.7777778f);
		this.setMeasuredDimension(width, height);
	}
}
