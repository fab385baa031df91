/*
 * An image view that measures normally and then makes itself square, taking the side from either
 * its measured width or its measured height as set by the accordingTo styleable attribute.
 */
package com.torlanix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torlanix.shop.s039996.R;

/**
 * An ImageView that is a square.
 * @see ImageView
 * @see android.view.View
 * @see android.view.ViewGroup
 */
public class SquareImageView extends AppCompatImageView {

    /**
     * 0 copies the width to the height, 1 copies the height to the width, and any other value
     * keeps the superclass measurement unchanged.
     */
    public int aspectMode = 0; //default mode

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SquareImageView,
                0, 0);
        if (a.hasValue(R.styleable.SquareImageView_accordingTo)) {
            aspectMode = a.getInt(R.styleable.SquareImageView_accordingTo, 0);
        }

        // The TypedArray must be recycled once read, so no read of it may come after this line.
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs the normal measure first, so the measured width and height already reflect the
        // drawable and the specs before one is copied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (aspectMode == 0) { // follow width
            int mWidth = getMeasuredWidth();
            setMeasuredDimension(mWidth, mWidth);
        } else if (aspectMode == 1) { // follow height
            int mHeight = getMeasuredHeight();
            setMeasuredDimension(mHeight, mHeight);
        }
    }
}
