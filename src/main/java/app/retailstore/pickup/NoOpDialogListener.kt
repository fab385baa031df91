/*
 * Dialog button handler that does nothing, so the click is simply ignored.
 */
package app.retailstore.pickup

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
