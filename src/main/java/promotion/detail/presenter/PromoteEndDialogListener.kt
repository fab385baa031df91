/*
 * Button listener for the discount-end dialog that reaches the fragment through the dialog object
 * and finishes its activity; nothing happens if the fragment has no activity.
 */
package promotion.detail.presenter

import android.content.DialogInterface

class PromoteEndDialogListener(private val fragment: PromoteDiscountEndDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.fragment.activity?.finish()
    }

}
