/*
 * Wraps Toast in a static call for Java and Kotlin callers; as with any Toast, call it from a
 * thread with a Looper.
 */
package app.core.prompt

import android.content.Context
import android.widget.Toast

/**
 * Short notices shown over the current screen.
 */
object InAppMessage {
    @JvmStatic
    fun showShortToast(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
