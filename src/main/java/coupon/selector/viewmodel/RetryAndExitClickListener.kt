/*
 * Main button handler for ConfirmDialogObserver that runs the dialog item's action first, then
 * asks the fragment's activity to go back, skipped when detached.
 */
package coupon.selector.viewmodel

import android.content.DialogInterface

internal class RetryAndExitClickListener(
        private val confirmObserver: ConfirmDialogObserver,
        private val dialogItem: ConfirmDialogItem
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogItem.action()
        confirmObserver.fragment.activity?.onBackPressed()
    }
}
