/*
 * Sizes an image view to its drawable's aspect ratio when one side of the measure spec is zero,
 * taking the other side from the spec.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ApiClientManager;
import app.ui.theme.UiUtilsKt;

public class FitImageView extends ImageView {
    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a drawable, the size from ImageView.onMeasure stands.
        if (getDrawable() != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            if (height == 0 && width == 0) {
                this.setMeasuredDimension(width, height);
            } else {
                if (height == 0) {
                    // Width 1000 with an 800 by 1200 drawable gives 1500, and the result is then
                    // capped at 400 dp.
                    int dHeight =
                            (width * getDrawable().getIntrinsicHeight()) / getDrawable().getIntrinsicWidth();
                    int target = UiUtilsKt.dpToPx(400.0F, ApiClientManager.getAppResources().getDisplayMetrics());
                    this.setMeasuredDimension(width, Math.min(target, dHeight));
                } else {
                    if (width == 0) {
                        // Width is derived from the height with no cap, unlike the height case
                        // above.
                        int dWidth = (height * getDrawable().getIntrinsicWidth()) / getDrawable().getIntrinsicHeight();
                        this.setMeasuredDimension(dWidth, height);
                    } else {
                        this.setMeasuredDimension(width, height);
                    }

                }
            }
        }
    }
}
