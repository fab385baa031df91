/*
 * Dialog click listener that closes the dialog, whichever button was pressed.
 */
package i.a.a.b.forcereset

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
