/*
 * Checkbox that replaces the standard button with the ic_checkbox drawable on its left side,
 * except in the layout editor preview, and registers SilentClickListener.instance as its click
 * listener.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.torlanix.shop.s039996.R
import app.ui.product.SilentClickListener

class VectorIconCheckBox(context: Context, set: AttributeSet?) :
    AppCompatCheckBox(context, set, 0) {
    init {
        if (!isInEditMode) {
            buttonDrawable = null
            setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.drawable.ic_checkbox),
                null,
                null,
                null
            )
        }
        super.setOnClickListener(SilentClickListener.instance)
    }
}
