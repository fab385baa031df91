/*
 * A single shared dialog click listener whose onClick does nothing, for buttons that need no
 * action.
 */
package app.login.listeners

import android.content.DialogInterface

internal object EmptyDialogClickListener : DialogInterface.OnClickListener {
  override fun onClick(
    dialog: DialogInterface,
    which: Int,
  ) {
  }
}
