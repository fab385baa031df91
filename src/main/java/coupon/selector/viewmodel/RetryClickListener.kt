/*
 * Button handler used by DialogObserver that only runs the dialog item's action.
 */
package coupon.selector.viewmodel

import android.content.DialogInterface

internal class RetryClickListener(
        private val dialogItem: ConfirmDialogItem
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogItem.action()
    }
}
