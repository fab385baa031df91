/*
 * Shared dialog click listener that dismisses the dialog, whichever button was pressed.
 */
package login.password.presenter

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) =
            dialog.dismiss()
}
