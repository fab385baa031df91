/*
 * Hides the soft keyboard for whichever view has focus in this activity, then clears that focus.
 * With no focused view it returns at once and does nothing.
 */
package app.prompt

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Readies a screen that is about to leave for another app and finish: the soft keyboard, if it is
 * open for a field of this screen, is closed so it does not stay over the next screen.
 */
fun Activity.prepareToFinish() {
    val focused = currentFocus ?: return
    // as? turns a missing or unexpected service into null, and the hide call is then skipped.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
    focused.clearFocus()
}
