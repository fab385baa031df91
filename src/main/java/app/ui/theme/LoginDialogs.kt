/*
 * Builds and shows platform alert dialogs for the login flow. Both skip silently without a context
 * and leave out the title when it is null or empty.
 */
package app.ui.theme

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * A login-flow message dialog: an OK button, and a cancel button only when [onNegativeListener]
 * is given. It cannot be dismissed by tapping outside, so one of its buttons decides.
 */
fun showLoginConfirmDialog(
    context: Context?,
    title: String?,
    subtitle: String?,
    onPositiveListener: DialogInterface.OnClickListener?,
    onNegativeListener: DialogInterface.OnClickListener?,
) {
    // No context means no dialog, so no listener ever runs.
    if (context == null) return
    val builder = AlertDialog.Builder(context)
        .setMessage(subtitle)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, onPositiveListener)
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    // With a null negative listener the dialog has only OK, and since it cannot be cancelled, OK
    // is the only way out.
    if (onNegativeListener != null) builder.setNegativeButton(android.R.string.cancel, onNegativeListener)
    builder.show()
}

/**
 * A two-button question dialog of the login flow (confirm and cancel), as used to offer a
 * password reset or to confirm the phone number a code is sent to.
 */
fun showForgetPasswordDialog(
    context: Context?,
    title: String?,
    message: String?,
    posListener: DialogInterface.OnClickListener?,
    negListener: DialogInterface.OnClickListener?,
) {
    if (context == null) return
    // Unlike the confirm dialog, this one always adds the cancel button, even with a null
    // listener; the button then just closes the dialog.
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, posListener)
        .setNegativeButton(android.R.string.cancel, negListener)
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    builder.show()
}
