/*
 * Kotlin object with one static set-up step for a TextView: auto-size is turned off and the text
 * is held to one line.
 */
package core.ui.text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Text view set-up of the product cards.
 */
object ErrorReporter {
    /**
     * Clears any auto-size set before, so a card's label starts from a single line of its own size.
     */
    @JvmStatic
    fun prepareTextView(textView: TextView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        // maxLines is set after auto-size is turned off. Turning auto-size off first means the
        // view keeps whatever text size it has when this runs.
        textView.maxLines = 1
    }
}
