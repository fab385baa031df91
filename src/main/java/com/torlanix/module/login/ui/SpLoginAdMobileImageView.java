/*
 * Image view that sizes itself to the full screen width, with a height that keeps the drawable's
 * height-to-width ratio. It ignores the measure specs from its parent.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.theme.UiUtilsKt;

public class SpLoginAdMobileImageView extends AppCompatImageView {

    public SpLoginAdMobileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the default display's size in pixels, so the result is the whole screen width, not the
     * parent's width.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, the view measures to zero by zero.
        if (drawable == null) {
            setMeasuredDimension(0, 0);
        }else{
            int h = UiUtilsKt.pxToDp(drawable.getIntrinsicHeight(), getResources().getDisplayMetrics());
            int w = UiUtilsKt.pxToDp(drawable.getIntrinsicWidth(), getResources().getDisplayMetrics());
            // Height is h divided by w, times the screen width. For h 300 and w 600 on a
            // 1080-pixel-wide screen this gives 540. The float casts stop the ratio from
            // truncating to 0.
            int height = (int) ((float) h / (float) w * (float) getScreenWidth());
            setMeasuredDimension(getScreenWidth(), height);
        }

    }
}
