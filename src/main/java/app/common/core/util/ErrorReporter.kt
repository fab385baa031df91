/*
 * Static wrappers for Java callers. handleViewClick and findEnum forward to
 * app.lib.core.util.ErrorReporter, while createSubscriber builds its subscriber here.
 */
package app.common.core.util

import android.content.Context
import android.util.Log
import android.view.View
import io.reactivex.subscribers.DisposableSubscriber

/** Stream, click and enum helpers of the CMS, home and sale page presenters. */
object ErrorReporter {

    /**
     * The end subscriber of a stream whose items and errors are handled by its own doOnNext and
     * doOnError steps: it only keeps the stream running and logs an error.
     */
    @JvmStatic
    fun <T> createSubscriber(owner: Any?, kind: Int): DisposableSubscriber<T> =
        object : DisposableSubscriber<T>() {
            // Items are ignored here because the stream's own doOnNext steps handle them.
            override fun onNext(t: T) {}

            // Logs the message under the tag ErrorReporter, or "error" when the message is null,
            // together with the stack trace.
            override fun onError(t: Throwable) {
                Log.e("ErrorReporter", t.message ?: "error", t)
            }

            override fun onComplete() {}
        }

    /** After a tap on a quantity button, the soft keyboard of the quantity field is closed. */
    @JvmStatic
    fun handleViewClick(context: Context, view: View) = app.lib.core.util.ErrorReporter.hideKeyboard(context, view)

    /** The constant of [values] named exactly [name], or null. */
    @JvmStatic
    fun <T : Enum<T>> findEnum(name: String?, values: Array<T>): T? = app.lib.core.util.ErrorReporter.findEnumByName(name, values)
}
