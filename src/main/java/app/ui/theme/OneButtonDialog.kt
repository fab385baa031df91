package app.ui.theme

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * A message with one button that runs [listener]; [cancelable] decides whether back closes it.
 * The dialog is built, not shown: the caller shows it.
 */
fun showOneButtonDialog(
    context: Context,
    message: String,
    cancelable: Boolean,
    buttonText: String,
    listener: DialogInterface.OnClickListener,
): AlertDialog = AlertDialog.Builder(context)
    .setMessage(message)
    .setCancelable(cancelable)
    .setPositiveButton(buttonText, listener)
    .create()
