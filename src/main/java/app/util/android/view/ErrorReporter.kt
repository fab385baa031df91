/*
 * Asks the input method service to hide the soft keyboard for the window that the given view
 * belongs to.
 */
package app.util.android.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers. */
object ErrorReporter {

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 puts no condition on the hide, so the keyboard closes whether it was opened
        // explicitly or implicitly.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
