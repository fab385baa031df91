/*
 * Singleton dialog button listener that dismisses whichever dialog sent the click, whatever button
 * was pressed.
 */
package promotion.detail.presenter

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
