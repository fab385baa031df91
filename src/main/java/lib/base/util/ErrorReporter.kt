/*
 * Stateless helpers: report suspends until the short link is built, while the others return at
 * once.
 */
package lib.base.util

import android.content.Context
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import app.dynamiclink.DynamicLinkParameters
import app.util4.awaitDynamicLink

/** Short links, e-mail checks, error logging and toasts of the back-in-stock and tag pages. */
object ErrorReporter {

    private const val TAG = "ErrorReporter"

    /** The short link made for the parameters; a failure is thrown to the caller. */
    @JvmStatic
    suspend fun report(params: DynamicLinkParameters): String = awaitDynamicLink(params)

    /**
     * Null or empty text is refused before matching; matches() needs the whole text to be an
     * address, so a valid address with a trailing space fails.
     */
    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    @JvmStatic
    fun logError(t: Throwable) {
        // A throwable without a message is logged under the text error, together with its stack
        // trace.
        Log.e(TAG, t.message ?: "error", t)
    }

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        // Uses the application context, so the toast keeps no reference to a short-lived activity.
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
