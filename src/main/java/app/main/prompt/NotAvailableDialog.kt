/*
 * Shows an OK-only alert on the activity that carries the error code after the message.
 */
package app.main.prompt

import android.app.Activity
import android.app.AlertDialog
import app.R

/** Tells that the data could not be loaded, with the [errorCode] in brackets. */
fun Activity.showNotAvailableDialog(errorCode: Int) {
    // A finishing activity gets no dialog, because its window may already be going away.
    if (isFinishing) return
    // For errorCode 500 the message gains a new line and then "(label:500)", where the label is
    // the error-code string.
    AlertDialog.Builder(this)
        .setMessage(getString(R.string.salepage_not_available) + "\n(" + getString(R.string.alert_error_code) + ":" + errorCode + ")")
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
