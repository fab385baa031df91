/*
 * A shared dialog click listener whose onClick ignores the click entirely.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.DialogInterface

object EmptyClickListenerG : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
