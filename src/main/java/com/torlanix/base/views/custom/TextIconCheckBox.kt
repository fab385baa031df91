/*
 * Checkbox that draws icon-font glyphs instead of the standard button. The constructor reads an
 * icon size from attributes, builds two StateListDrawables with createIconStateDrawable and shows
 * one as the left compound drawable. setEnabled swaps between them: selectedIcon (unchecked and
 * checked glyphs in black and blue) when enabled, and unselectedIcon (only the unchecked glyph,
 * faded) when disabled.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.torlanix.shop.s039996.R
import app.ui.product.DummyClickListener
import app.ui.theme.createIconStateDrawable

internal class TextIconCheckBox(
    context: Context,
    set: AttributeSet?
) : AppCompatCheckBox(context, set, 0) {
    val size: Float
    private val selectedIcon: StateListDrawable
    private val unselectedIcon: StateListDrawable

    init {
        val typedArray = context.obtainStyledAttributes(set, R.styleable.TextIconCheckBox, 0, 0)
        // Icon size from iconFontSizeDp, 24 when the attribute is absent, passed on as sizeSp.
        size = typedArray.getFloat(R.styleable.TextIconCheckBox_iconFontSizeDp, 24f)
        typedArray.recycle()

        selectedIcon = createIconStateDrawable(
            context = context,
            iconRes = R.string.icon_checkbox_unselected,
            checkedIconRes = R.string.icon_checkbox_selected,
            sizeSp = size,
            borderPx = 1,
            iconColor = ContextCompat.getColor(context, R.color.cms_color_black_865),
            checkedIconColor = ContextCompat.getColor(context, R.color.cms_color_regularBlue)
        )
        unselectedIcon = createIconStateDrawable(
            context = context,
            iconRes = R.string.icon_checkbox_unselected,
            sizeSp = size,
            borderPx = 1,
            iconColor = ContextCompat.getColor(context, R.color.cms_color_black_20_alpha_50)
        )

        // Skipped in the layout editor preview, which keeps the default button there.
        if (!isInEditMode) {
            buttonDrawable = null
            setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null)
        }
        setOnClickListener(DummyClickListener.instance)
    }

    override fun setEnabled(enabled: Boolean) {
        // A disabled box shows only the faded unchecked glyph whatever its checked state.
        if (enabled) {
            setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(unselectedIcon, null, null, null)
        }

        super.setEnabled(enabled)
    }
}
