/*
 * Gives every instance the icon font loaded from the app's assets, so icon glyph strings render as
 * symbols.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that draws its text with the bundled icon font.
 */
class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    init {
        // Skipped when isInEditMode is true, as in the IDE layout preview.
        if (!isInEditMode) {
            this.typeface = Typeface.createFromAsset(context.assets, "fonts/iconEditor.ttf")
        }
    }
}
