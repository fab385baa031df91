/*
 * Makes an image view that crops its image to fill and sizes itself from the offered width alone.
 */
package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 攔截 ImageView 並強制尺寸比例為 16:9
 */
public class YoutubeThumbnailImageView extends ImageView {
    public YoutubeThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The offered height spec is ignored. For example, a 1080 px width spec with 20 px padding
        // on each side gives 1040 wide and 1040 * 9 / 16 = 585 high, using integer division.
        float horizontalPadding = getPaddingLeft() + getPaddingRight();
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding);
        int height = width * 9 / 16;
        setMeasuredDimension(width, height);
    }

}
