/*
 * RelativeLayout that hands every touch event reaching it to its touch listener before normal
 * dispatch, so the listener sees touches its children go on to handle.
 */
package com.torlanix.base.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * A RelativeLayout that lets its touch listener see every touch on its area, including touches
 * that go on to its children (to notice scrolling under a floating bar).
 */
public class TouchDetectRelativeLayout extends RelativeLayout {

    @Nullable
    private OnTouchListener touchListener;

    public TouchDetectRelativeLayout(Context context) {
        super(context);
    }

    public TouchDetectRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTouchListener(@Nullable OnTouchListener listener) {
        // Not passed to super, so the listener is called only from dispatchTouchEvent and never
        // through the view's own touch handling.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // The return value is ignored: the listener watches but cannot consume, and dispatch
            // continues unchanged.
            touchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
