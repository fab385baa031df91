/*
 * Runs the action before dismissing the dialog, whatever button was pressed; if the action throws,
 * the dismissal is skipped.
 */
package app.login.listeners

import android.content.DialogInterface

/**
 * onClick -> action()
 */
internal class RunActionOnClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    action()
    dialog.dismiss()
  }
}
