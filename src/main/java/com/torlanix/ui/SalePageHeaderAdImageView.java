/*
 * Banner image view that takes its width from the measure spec and sets its height to that width
 * divided by 2.13, ignoring the height spec. For example, 1080 wide gives 507 high.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Fixed ratio for this banner image view.
 */
public class SalePageHeaderAdImageView extends ImageView {

    private static final float RATIO = 2.13f;

    public SalePageHeaderAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float w = MeasureSpec.getSize(widthMeasureSpec);
        float h = w / RATIO;
        setMeasuredDimension(Math.round(w), Math.round(h));
    }
}
