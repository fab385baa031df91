/*
 * Static dialog helpers. One forwards to the theme package's no-cancel dialog; the other builds
 * and shows a one-button AlertDialog.
 */
package app.core.base.util.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The settings page's update dialogs.
 */
object DialogUtils {
    /** A message the user has to confirm with OK. */
    @JvmStatic
    fun showNoCancelDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
        app.ui.theme.showNoCancelDialog(context, message, listener)

    /** A message with one button that runs [listener]; [cancelable] decides whether back closes it. */
    @JvmStatic
    fun showOneButtonDialog(
        context: Context,
        message: String,
        cancelable: Boolean,
        buttonText: String,
        listener: DialogInterface.OnClickListener,
    ) {
        // The dialog is shown immediately and not returned. The positive button dismisses it after
        // running the listener.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText, listener)
            .show()
    }
}
