/*
 * RelativeLayout subclass that adds no behaviour of its own.
 */
package com.torlanix.base.views.foreground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * A RelativeLayout that may draw a foreground (a pressed state or a dimming layer) over its
 * children, set through setForeground.
 */
public class ForegroundRelativeLayout extends RelativeLayout {

    /**
     * The only constructor declared; creating the view in code needs a default style attribute, 0
     * for none.
     */
    public ForegroundRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
