/*
 * Shared singleton dialog listener: any button dismisses the dialog, whichever button id arrives.
 */
package app.sidebar.presenter

import android.content.DialogInterface

/** OK on the dialog that names the member's referee: it closes. */
object RefereeDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
