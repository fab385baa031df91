/*
 * Groups stream, keyboard and enum helpers that share no state; the keyboard pair fetches the
 * InputMethodManager from the given context on each call.
 */
package app.lib.core.util

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.reactivex.subscribers.DisposableSubscriber

/** Stream, soft keyboard and enum helpers of the phone number and e-coupon pages. */
object ErrorReporter {

    /** A subscriber that hands every item to [onNext]; an error is logged and ends the stream. */
    @JvmStatic
    fun <T> toConsumer(onNext: (T) -> Unit): DisposableSubscriber<T> =
        object : DisposableSubscriber<T>() {
            override fun onNext(t: T) = onNext(t)

            // Reactive Streams make onError terminal, so no items follow a logged error; the log
            // message falls back to "error" when the throwable has none.
            override fun onError(t: Throwable) {
                Log.e("ErrorReporter", t.message ?: "error", t)
            }

            override fun onComplete() {}
        }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // Focus comes first, because the input method is shown only for the focused view.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's window token picks the window whose keyboard closes; flags 0 hide it with no
        // extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The constant of [values] named exactly [name], or null. */
    @JvmStatic
    fun <T : Enum<T>> findEnumByName(name: String?, values: Array<T>): T? =
        values.firstOrNull { it.name == name }
}
