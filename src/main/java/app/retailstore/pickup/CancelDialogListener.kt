/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package app.retailstore.pickup

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
