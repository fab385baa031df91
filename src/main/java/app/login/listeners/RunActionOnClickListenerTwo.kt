/*
 * Behaves the same as RunActionOnClickListener: action first, then dismissal, with the which
 * argument ignored.
 */
package app.login.listeners

import android.content.DialogInterface

/**
 * onClick -> action()
 */
internal class RunActionOnClickListenerTwo(private val action: () -> Unit) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    action()
    dialog.dismiss()
  }
}
