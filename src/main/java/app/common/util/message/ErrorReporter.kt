/*
 * Shows a failure message as a short toast built on the application context, so any context can be
 * passed in.
 */
package app.common.util.message

import android.content.Context
import android.widget.Toast

/**
 * Tells the user about a failure in a short toast.
 */
object ErrorReporter {
    @JvmStatic
    fun report(context: Context, message: String) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
