package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.popup.BubbleHintPopup
import app.core.module.shoppingcart.ui.checkout.list.CheckoutAdapter
import app.util2.DebouncedClickListener

/**
 * Vertical list container; the adapter and click listener are held here and the caller assigns the
 * popup.
 */
class CheckoutListView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {

    val checkoutAdapter: CheckoutAdapter = CheckoutAdapter()
    var onCheckoutViewItemClickListener: DebouncedClickListener? = null
    var popupWindow: BubbleHintPopup? = null

    init {
        orientation = VERTICAL
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The popup is dismissed here so it is not left showing against a view that is no longer
        // attached to a window.
        popupWindow?.popupWindow?.dismiss()
    }
}
