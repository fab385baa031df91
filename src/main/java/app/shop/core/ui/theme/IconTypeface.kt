/*
 * Java-callable wrapper that applies the shared icon font extension to a text view.
 */
package app.shop.core.ui.theme

import android.widget.TextView
import app.ui.theme.setIconTypeface as applyIconTypeface

/** Shows the view's text in the app's icon font. */
fun setIconTypeface(view: TextView) {
    view.applyIconTypeface()
}
