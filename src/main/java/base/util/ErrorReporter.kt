/*
 * Trims the whitespace around a link, and shows a non-empty message as a short toast.
 */
package base.util

import android.content.Context
import android.widget.Toast

/** Link and message helpers of the cart web page and the member page. */
object ErrorReporter {

    /** The link without the spaces around it, as the web view reports it. */
    @JvmStatic
    fun normalizeUrl(url: String): String = url.trim()

    /** Shows the server's message as a short toast; an empty message shows nothing. */
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        if (!message.isNullOrEmpty()) {
            // The application context keeps the toast from holding on to the caller's activity.
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }
}
