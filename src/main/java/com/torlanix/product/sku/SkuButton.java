/*
 * Makes a button draw its text struck through whenever it is disabled and plain whenever it is
 * enabled.
 */
package com.torlanix.product.sku;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

public class SkuButton extends Button {

    public SkuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            // Only the strike-through bit is toggled, so other paint flags such as anti-aliasing
            // keep their state.
            this.setPaintFlags(this.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        else {
            this.setPaintFlags(this.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
