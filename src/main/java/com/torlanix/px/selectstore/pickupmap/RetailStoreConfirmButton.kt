/*
 * A button that takes its text color and background from the shared CmsColor instance and centers
 * its text.
 */
package com.torlanix.px.selectstore.pickupmap

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import app.ui.theme.CmsColor

class RetailStoreConfirmButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * This runs after the superclass constructor has applied the XML attributes, so it overrides
     * any text color, background or gravity set in layout.
     */
    init {
        val colorShop = CmsColor.getInstance()
        setTextColor(colorShop.textColor)
        background = CmsColor.getInstance().getBackgroundDrawable(context)
        gravity = Gravity.CENTER
    }
}
