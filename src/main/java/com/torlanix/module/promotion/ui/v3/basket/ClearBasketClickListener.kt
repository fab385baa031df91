/*
 * Handles the button of the submit-result dialog. It closes the basket only when the originating
 * callback had shouldRefresh set; otherwise it does nothing.
 */
package com.torlanix.module.promotion.ui.v3.basket

import android.content.DialogInterface

internal class ClearBasketClickListener(private val callback: BasketSubmitCallback) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        if (callback.shouldRefresh) {
            callback.layout.onCloseClick()
        }
    }
}
