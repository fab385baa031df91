/*
 * Shared stateless dialog listener whose click does nothing of its own.
 */
package app.shoppingcart.checkout.dialog

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
