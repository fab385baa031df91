/*
 * Shared stateless dialog click listener that ignores every click.
 */
package app.coupon.selectstore

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
