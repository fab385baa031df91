/*
 * Sets a text view's typeface to the app's icon font.
 */
package app.core.base.util.theme

import android.widget.TextView
import app.ui.theme.iconTypeface

/** Draws the text view's text in the app's icon font. */
fun TextView.setIconTypeface() {
    typeface = iconTypeface(context)
}
