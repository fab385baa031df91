/*
 * Dialog button listener that opens the main activity and then the trades orders screen from the
 * captured activity, whichever button was pressed.
 */
package app.shoppingcart.checkout.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.prompt.CoroutineUtils

class FinishActivityClickListener(
    private val activity: FragmentActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        CoroutineUtils.openMainActivity(activity)
        CoroutineUtils.openMyTradesOrders(activity)
    }
}
